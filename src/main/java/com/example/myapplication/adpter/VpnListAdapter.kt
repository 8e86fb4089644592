/*
 * Shows VPN server groups as rows with a reformatted group name, a color-coded delay, a country
 * flag read from assets and a check box. convert reads each GroupBean, and the companion's
 * loadAssetBitmap turns an asset path into a Bitmap, returning null when the asset cannot be
 * opened.
 */
package com.example.myapplication.adpter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.net.GroupBean
import java.io.IOException
import java.io.InputStream

class VpnListAdapter protected constructor() :
    BaseQuickAdapter<GroupBean, BaseViewHolder>(0, null) {
    override fun convert(baseViewHolder: BaseViewHolder, groupBean: GroupBean) {
        // Keeps the first two characters, inserts a dash, then resumes after index 2. For example,
        // "US_East" becomes "US-East".
        baseViewHolder.setText(R.id.groupname,
            groupBean.groupName?.substring(0, 2) + "-" + groupBean.groupName?.substring(3))
        baseViewHolder.setText(R.id.ping, "Time delay: " + groupBean.ping.toInt() + " ms")
        // ping is truncated to Int before comparing. For example, 300 gets #1DCEAE, 700 gets red,
        // and 250 or lower gets green.
        if (groupBean.ping.toInt() > 250 && groupBean.ping.toInt() < 600) {
            baseViewHolder.setTextColor(
                R.id.ping,
                Color.parseColor("#1DCEAE")
            )
        } else if (groupBean.ping.toInt() > 600) {
            baseViewHolder.setTextColor(R.id.ping, Color.RED)
        } else baseViewHolder.setTextColor(
            R.id.ping,
            Color.GREEN
        )
        val checkBox: CheckBox = baseViewHolder.getView(R.id.check)
        // The flag is looked up at country/<scountry>.webp inside assets, and a missing file
        // leaves the image bitmap null.
        val des = "country/" + groupBean.scountry
        baseViewHolder.setImageBitmap(R.id.iconcountry,
            AssetBitmapLoader.loadAssetBitmap(context, "$des.webp"))
        // The check box only mirrors ischeck on each bind, and nothing here writes a change back
        // to the bean.
        checkBox.isChecked = groupBean.ischeck
    }

    companion object AssetBitmapLoader {
        /**
         * Returns null when path is null, when opening the asset throws IOException (which is
         * printed), or when the decoder cannot read the stream.
         */
        fun loadAssetBitmap(mContext: Context, path: String?): Bitmap? {
            val asset = mContext.assets
            var bitmap: Bitmap? = null
            var inputStream: InputStream? = null
            try {
                inputStream = path?.let { asset.open(it) }
                bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return bitmap
        }
    }
}
