/*
 * Holds two observable lists, one of CleanViewModel and one of CleanBean, plus a replaceable item
 * click callback.
 */
package com.example.myapplication.ui.main.activity.clean

import androidx.databinding.ObservableArrayList
import com.dravevel.mvvm.base.BaseViewModel
import com.example.myapplication.bean.CleanBean

class CleanViewModel : BaseViewModel() {

    interface ItemClickCallback {
        fun onItemClick(item: CleanBean)
    }

    class DefaultItemClickCallback : ItemClickCallback {
        override fun onItemClick(item: CleanBean) {

        }
    }

    val mCleanVMList: ObservableArrayList<CleanViewModel> = ObservableArrayList<CleanViewModel>()

    /**
     * Starts as a callback that does nothing, so it is never null; assign another one to react to
     * item clicks.
     */
    var mItemClickCallback: ItemClickCallback = DefaultItemClickCallback()

    val aAllItemVMs = ObservableArrayList<CleanBean>()
}
