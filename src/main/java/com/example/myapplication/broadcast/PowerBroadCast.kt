/*
 * Handles battery broadcasts: battery updates may publish the temperature to App.temperature after
 * a delay, and plugging in power posts a fixed notification.
 */
package com.example.myapplication.broadcast

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.App
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notification.NotificationHelper

class PowerBroadCast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (Intent.ACTION_BATTERY_CHANGED == action) {
            GlobalScope.launch {
                // Only report the temperature if the last saved time is at least 30 minutes old
                val time = SPStaticUtils.getLong("powertime", 0L)
                // Both sides are in seconds; with powertime 1000 the check passes from second 2800
                // on, and the default 0 lets it pass.
                if (time + 60 * 30 <= System.currentTimeMillis() / 1000) {
                    // The extra is in tenths of a degree Celsius, so 312 becomes 31.2; a missing
                    // extra gives 0.0.
                    val temperature = intent.getIntExtra("temperature", 0) / 10.0f
                    // This runs in GlobalScope, so the 10-second wait outlives onReceive and the
                    // receiver.
                    delay(10000)
                    App.temperature = temperature
                }
            }
        }
        if (Intent.ACTION_POWER_CONNECTED == action) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var resultStr = "Detected some apps slowing down charging \nspeed. Click to improve!";
            NotificationHelper().showNotification(context,notificationManager, R.drawable.ic_notify_pic_power, resultStr);
        }
    }
}
