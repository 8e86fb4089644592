/*
 * Holds the agreed state, which starts as true, and builds the consent line's spans. The "Privacy
 * Policy" span opens PrivacyDetailActivity through the activity reference that PrivacyActivity
 * assigns.
 */
package com.example.myapplication.ui.main.activity.privacy

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.dravevel.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.SpanUtils
import com.example.myapplication.ui.main.activity.PrivacyDetailActivity

class PrivacyViewModel: BaseViewModel() {
    val agreed = MutableLiveData<Boolean>().apply { value = true }

    init {
        MutableLiveData<String>().value = "test"
    }

    fun start(v: View){
    }

    /**
     * Does nothing while activity is still null, that is, before PrivacyActivity assigns it.
     */
    private fun openPrivacyDetail(view: View) {
        activity?.startActivity(
            Intent(activity, PrivacyDetailActivity::class.java)
        )
    }

    fun setupPolicyText(spanAboutTv: TextView) {
        SpanUtils.with(spanAboutTv)
            .append("Agree to the ")
            .setForegroundColor(Color.parseColor("#6A64FD"))
            .append("Privacy Policy")
            .setClickSpan(Color.parseColor("#F8D25E"), true) { view ->
                openPrivacyDetail(view)
            }
            .create()
    }
}
