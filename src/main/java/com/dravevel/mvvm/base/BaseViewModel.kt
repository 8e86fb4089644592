package com.dravevel.mvvm.base

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils

open class BaseViewModel : ViewModel() {
    /**
     * Set by the screen that owns this view model.
     */
    var activity: Activity? = null

    fun getApplication(): Application = Utils.getApp()
}
