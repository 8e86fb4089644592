/*
 * Home screen that lists six feature tiles from HomeViewModel. A tile tap, an EventBus IntHolder
 * message, or the main clean and animation buttons open the matching screen. Boost, cooler and
 * battery saver all open AnimActvivty, told apart by a "type" string in the launch bundle. onStart
 * reads the stored "lastDo" value to set the background, animation and button label, and both
 * click handlers then branch on that label. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.example.myapplication.ui.main.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.view.View

import app.event.IntHolder

import com.airbnb.lottie.LottieDrawable
import com.dravevel.mvvm.base.BaseFragment
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.FlashlightUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.adpter.HomeAdapter
import com.example.myapplication.databinding.FragmentHomeBinding
import com.example.myapplication.ui.main.activity.anim.AnimActvivty
import com.example.myapplication.ui.main.activity.clean.CleanActivity
import com.example.myapplication.ui.main.activity.virus.VirusActivity
import com.example.myapplication.ui.main.activity.wifi.WifiAnimActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ads.AdManager
import app.dialog.AppDialogs
import toggle.Toggle

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    private val adapter=HomeAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        adapter.setList(viewModel.items)
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        // Positions follow the order of HomeViewModel.createItems: 0 boost, 1 CPU cooler, 2
        // battery saver, 3 junk clean, 4 malware, 5 Wi-Fi. Reordering that list without changing
        // this mapping sends taps to the wrong screen.
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            when(position){
                0->{

                    openSpeedAnim()
                }
                1->{


                    openCoolAnim()
                }
                2->{

                    openPowerAnim()
                }
                3->{

                    toActivity(CleanActivity::class.java)
                }
                4->{

                    toActivity(VirusActivity::class.java)
                }
                5->{

                    // The Wi-Fi scan starts only on a Wi-Fi connection. Otherwise the no-Wi-Fi
                    // dialog is shown, and only if lifecycleActivity is non-null.
                    if (NetworkUtils.isWifiConnected()) {

                        toActivity(WifiAnimActivity::class.java)
                    } else {

                        lifecycleActivity?.let { AppDialogs.createNoWifiDialog(it).show() }
                    }
                }
            }
        }
        super.initView(savedInstanceState)
        mBinding.recyclerView.adapter=adapter
        mBinding.clean.setOnClickListener {
            onCleanClick(it)
        }
        mBinding.anim.setOnClickListener {
            onAnimClick(it)
        }
    }

    /**
     * The three open helpers differ only in the "type" value put in the bundle: "cool", "power" or
     * "speed".
     */
    private fun openCoolAnim() {
        val bundle = Bundle()
        bundle.putString("type", "cool")
        toActivity(AnimActvivty::class.java, bundle)
    }

    private fun openPowerAnim() {
        val bundle = Bundle()
        bundle.putString("type", "power")
        toActivity(AnimActvivty::class.java, bundle)
    }

    private fun openSpeedAnim() {
        val bundle = Bundle()
        bundle.putString("type", "speed")
        toActivity(AnimActvivty::class.java, bundle)
    }

    private fun onAnimClick(it: View?) {

        // The label written in onStart decides the target. "Clean" opens CleanActivity, and any
        // other text, such as "Accelerate" or the layout's initial text, opens the speed
        // animation.
        if (mBinding.clean.text == "Clean"){
            toActivity(CleanActivity::class.java)

        }else{
            openSpeedAnim()
        }
    }

    private fun onCleanClick(it: View?) {
        if (mBinding.clean.text == "Clean"){
            toActivity(CleanActivity::class.java)

        }else{
            openSpeedAnim()
        }
    }

    override fun lazyLoadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        FlashlightUtils.destroy()
    }

    /**
     * Runs on the main thread, so it can navigate. Codes: 1 speed, 2 cool, 3 clean, 5 power, 6
     * flashlight toggle. Any other value, for example 4, does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: IntHolder) {
        when(message.getValue()){
            5 -> {
                openPowerAnim()
            }
            6->{



                // Toggle is flipped only when the FlashlightUtils.isFlashlightEnable() check passes;
                // otherwise code 6 does nothing.
                if (FlashlightUtils.isFlashlightEnable()){
                    if (Toggle.isOn){

                        Toggle.switchOff()
                    }else{
                            Toggle.switchOn()

                    }
            }

            }
            2->{
                openCoolAnim()
            }
            3->{
                toActivity(CleanActivity::class.java)
            }
            1->{

                openSpeedAnim()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // An ad failure is caught, so the "lastDo" styling below still runs.
        try {
            AdManager.showInlineAd(requireActivity(),"HM",mBinding.adContainer)
        } catch (e: Exception) {
            // ad loading failures are ignored
        }
        // "lastDo" defaults to "speed", so a fresh install shows the blue "Clean" state. A stored
        // value of "speed" offers cleaning, and "clean" offers acceleration. Any other value
        // leaves the views unchanged.
        if (SPStaticUtils.getString("lastDo","speed")=="speed"){
            mBinding.relativeLayout.setBackgroundResource(R.drawable.ic_home_bg_blue)
            mBinding.anim.setAnimation("anim/gabage.json")
            mBinding.anim.setRepeatCount(LottieDrawable.INFINITE)
            mBinding.clean.text = "Clean"
            mBinding.clean.setTextColor(Color.parseColor("#5149EF"))
            mBinding.anim.playAnimation()
        }else if(SPStaticUtils.getString("lastDo","speed")=="clean"){
            mBinding.relativeLayout.setBackgroundResource(R.drawable.ic_home_bg_red)
            mBinding.anim.setAnimation("anim/home_speed.json")
            mBinding.anim.setRepeatCount(LottieDrawable.INFINITE)
            mBinding.clean.text = "Accelerate"
            mBinding.clean.setTextColor(Color.parseColor("#ED606D"))
            mBinding.anim.playAnimation()
        }

    }

    override fun onStop() {
        super.onStop()
    }
}
