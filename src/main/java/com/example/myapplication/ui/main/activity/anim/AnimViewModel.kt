/*
 * A view model with no members beyond what BaseViewModel provides.
 */
package com.example.myapplication.ui.main.activity.anim

import com.dravevel.mvvm.base.BaseViewModel

class AnimViewModel : BaseViewModel() {
}
