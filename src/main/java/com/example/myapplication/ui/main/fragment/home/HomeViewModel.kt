/*
 * Builds the fixed list of six home tiles once, when the view model is created, and exposes it as
 * items for HomeFragment's adapter.
 */
package com.example.myapplication.ui.main.fragment.home

import com.dravevel.mvvm.base.BaseViewModel
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.HomeBean

class HomeViewModel : BaseViewModel() {
    val items= createItems()

    fun createItems() :List<HomeBean>{
       // The order matters: HomeFragment maps click positions 0 to 5 directly onto these entries.
       return listOf(
            HomeBean(R.drawable.ic_boost, "Phone Boost", true),
            HomeBean(R.drawable.ic_cpu, "CPU Cooler"),
            HomeBean(R.drawable.ic_power, "Battery Saver"),
            HomeBean(R.drawable.ic_garbage, "Junk Clean"),
            HomeBean(R.drawable.ic_scan_dis, "Malware Detection"),
            HomeBean(R.drawable.ic_wifi, "Wifi security"),
        )
    }

}
