/*
 * Turns notification button clicks into EventBus posts of IntHolder codes, and for some buttons
 * also closes the notification with id 2.
 */
package com.example.myapplication.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.event.IntHolder
import com.example.myapplication.App
import org.greenrobot.eventbus.EventBus

class NotifyBroadCast : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == "com.notification.intent.action.ButtonClick") {
            // A missing extra gives 0, which matches no branch, so the broadcast is ignored; 6 and
            // values above 9 are ignored too.
            val buttonId = intent.getIntExtra("ButtonId", 0)
            // 通知栏按钮被点击 做相应的操作
            when (buttonId) {
                1 -> {
                    EventBus.getDefault().post(IntHolder(1))
                }
                2 -> {
                    EventBus.getDefault().post(IntHolder(2))
                }
                3 -> {
                    EventBus.getDefault().post(IntHolder(3))
                }
                4 -> {
                    EventBus.getDefault().post(IntHolder(4))
                }
                5 ->{
                    // Button 5 maps to code 6, not 5; code 5 is sent by button 8.
                    EventBus.getDefault().post(IntHolder(6))
                }
                7->{
                    EventBus.getDefault().post(IntHolder(3))
                    // The safe call skips the cancel when App.notificationManager is null; button
                    // 9 only cancels.
                    App.notificationManager?.cancel(2)
                }
                8 ->{
                    EventBus.getDefault().post(IntHolder(5))
                    App.notificationManager?.cancel(2)
                }
                9 ->{
                    App.notificationManager?.cancel(2)
                }
            }
        }
    }
}
