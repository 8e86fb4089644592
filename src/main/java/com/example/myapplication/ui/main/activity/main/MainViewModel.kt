/*
 * Empty view model, paired with MainActivity through BaseActivity's type parameters.
 */
package com.example.myapplication.ui.main.activity.main

import com.dravevel.mvvm.base.BaseViewModel

class MainViewModel : BaseViewModel() {

}
