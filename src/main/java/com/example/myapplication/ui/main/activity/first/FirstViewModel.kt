/*
 * A view model with no members beyond what BaseViewModel provides.
 */
package com.example.myapplication.ui.main.activity.first

import com.dravevel.mvvm.base.BaseViewModel

class FirstViewModel : BaseViewModel() {
}
