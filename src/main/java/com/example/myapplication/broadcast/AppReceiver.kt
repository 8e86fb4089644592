/*
 * Reacts to app install and removal broadcasts by posting a fixed notification through
 * NotificationHelper and logging the affected package name.
 */
package com.example.myapplication.broadcast

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.dailybooster.cleaner.R
import notification.NotificationHelper

class AppReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // This method is called when the BroadcastReceiver is receiving an Intent broadcast.
        LogUtils.i("enter")
        if (intent.action == "android.intent.action.PACKAGE_ADDED") {
            // Drops the first eight characters of the data URI, the "package:" scheme prefix, so
            // "package:com.foo" becomes "com.foo"; it is null when the intent has no data.
            val packageName: String? = intent.getDataString()?.substring(8)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var resultStr = "Install successfully! Clean up 36M residual \nfiles to get more storage space."
            // A new NotificationHelper is built for each broadcast, and the system
            // NotificationManager is passed in.
            NotificationHelper().showNotification(context,notificationManager, R.drawable.ic_pic_install, resultStr);
            Log.i("main", "安装了:" + packageName + "包名的程序");
        }
        // This is a separate if rather than an else-if, but an intent carries only one action, so
        // at most one branch runs.
        if (intent.action == "android.intent.action.PACKAGE_REMOVED") {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var resultStr = "Uninstall successfully! Clean up 36M residual\nfiles to get more storage space.";
            NotificationHelper().showNotification(context,notificationManager, R.drawable.ic_dialog_unistall, resultStr);
            Log.i("main", "卸载了:" + intent.getDataString()?.substring(8) + "包名的程序");
        }
    }

}
