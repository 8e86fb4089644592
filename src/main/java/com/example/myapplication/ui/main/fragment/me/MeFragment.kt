/*
 * Shows the menu screen: binds its view model into fragment_me, gives it the host activity, and
 * has it fill the menu on lazy load.
 */
package com.example.myapplication.ui.main.fragment.me

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravevel.mvvm.base.BaseFragment
import com.dailybooster.cleaner.R
import com.example.myapplication.databinding.FragmentMeBinding

class MeFragment : BaseFragment<MeViewModel,FragmentMeBinding>() {
    override fun layoutId(): Int {
       return R.layout.fragment_me
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel

        // Throws if the host is not an AppCompatActivity.
        viewModel.activity = lifecycleActivity as AppCompatActivity // 传入 Activity 引用
    }

    override fun lazyLoadData() {
        viewModel.loadItems()
    }
}
