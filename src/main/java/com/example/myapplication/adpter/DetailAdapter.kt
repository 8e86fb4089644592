/*
 * Lists scanned apps from AppInfo results, showing name, package, icon, file hashes and a malware
 * or safe badge. An uninstall button appears only for high-score apps, and tapping it hands the
 * package to AppUtils.
 */
package com.example.myapplication.adpter

import android.view.View
import android.widget.Button
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dailybooster.cleaner.R
import com.trustlook.sdk.data.AppInfo

class DetailAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_app_detail) {
    override fun convert(helper: BaseViewHolder, item: AppInfo) {
        helper.setText(R.id.textView23, item.appName)
        helper.setText(R.id.textView25, item.packageName)
        //icon
        helper.setImageDrawable(R.id.imageView14,
            context.packageManager.getApplicationIcon(item.packageName))
        // Shows the md5 and the certificate sha1 on two lines, using an id from another module's R
        // class.
        helper.setText(com.dravevel.mvvm.R.id.content,
            ("md5:" + item.md5 + "\n"
                    + "sha1:" + item.certSha1 + " "))
        // A score of 8 or more marks the app as malware. For example, 8 gets the red badge and a
        // visible button, while 7 gets the green safe badge and no button.
        if (item.score >= 8) {
            helper.setText(R.id.risk, ("malware"))
            helper.setVisible(R.id.button3, true)
            helper.setBackgroundResource(
                R.id.risk,
                R.drawable.bg_text_round5_red
            )
        } else {
            helper.setText(R.id.risk, ("safe"))
            // setGone takes the button out of the layout. The other branch sets it visible again,
            // which a recycled row needs.
            helper.setGone(R.id.button3, true)
            helper.setBackgroundResource(
                R.id.risk,
                R.drawable.bg_text_round6_green
            )
        }

        val button: Button = helper.getView(R.id.button3)

        // The listener is replaced on every bind, so a recycled row acts on the app it currently
        // shows.
        button.setOnClickListener { view -> onDetailButtonClick(item, view) }
    }

    private fun onDetailButtonClick(item: AppInfo, view: View) {
        // Passes only the package name to AppUtils.uninstallApp, and nothing here observes the
        // outcome.
        AppUtils.uninstallApp(item.packageName)
    }


}
