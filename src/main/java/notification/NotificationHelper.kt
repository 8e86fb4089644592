package notification

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import com.dailybooster.cleaner.R
import com.example.myapplication.App

/**
 * Posts the app's notifications. Every button sends ACTION_BUTTON_CLICK with the "ButtonId" that
 * NotifyBroadCast handles.
 */
class NotificationHelper {

    /**
     * Notification 1: the ongoing tool bar from notification_item. The views are kept in
     * App.remoteView so other screens can change them and post App.notification again.
     */
    fun setupNotification(activity: Activity, nm: NotificationManager) {
        createChannels(nm)
        val remoteView = RemoteViews(activity.packageName, R.layout.notification_item)
        // NotifyBroadCast: 1 boost, 2 cool, 3 clean, 4 vpn, 5 light.
        remoteView.setOnClickPendingIntent(R.id.boost, buttonIntent(activity, 1))
        remoteView.setOnClickPendingIntent(R.id.power, buttonIntent(activity, 2))
        remoteView.setOnClickPendingIntent(R.id.clean, buttonIntent(activity, 3))
        remoteView.setOnClickPendingIntent(R.id.vpn, buttonIntent(activity, 4))
        remoteView.setOnClickPendingIntent(R.id.light, buttonIntent(activity, 5))
        // The battery temperature, once PowerBroadCast has stored one.
        val temperature = App.temperature ?: 0f
        if (temperature > 0f) {
            remoteView.setTextViewText(R.id.tem, "${temperature.toInt()}\u2103")
        }
        App.remoteView = remoteView
        val notification = NotificationCompat.Builder(activity, CHANNEL_TOOLS)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCustomContentView(remoteView)
            .setOngoing(true)
            .build()
        App.notification = notification
        App.notificationManager = nm
        nm.notify(1, notification)
    }

    /**
     * Notification 2: an alert with the given icon and text and the actions Clean (7), Optimize
     * (8) and Dismiss (9).
     */
    fun showNotification(ctx: Context, nm: NotificationManager, icon: Int, text: String) {
        createChannels(nm)
        val notification = NotificationCompat.Builder(ctx, CHANNEL_ALERTS)
            .setSmallIcon(icon)
            .setContentText(text)
            .setStyle(BigTextStyle().bigText(text))
            .addAction(0, "Clean", buttonIntent(ctx, 7))
            .addAction(0, "Optimize", buttonIntent(ctx, 8))
            .addAction(0, "Dismiss", buttonIntent(ctx, 9))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        nm.notify(2, notification)
    }

    /** The button id is also the request code, so each button keeps its own PendingIntent. */
    private fun buttonIntent(ctx: Context, buttonId: Int): PendingIntent {
        // The package makes the broadcast explicit to this app, where App registers NotifyBroadCast.
        val intent = Intent(ACTION_BUTTON_CLICK)
            .setPackage(ctx.packageName)
            .putExtra("ButtonId", buttonId)
        return PendingIntent.getBroadcast(
            ctx,
            buttonId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createChannels(nm: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_TOOLS, "Tools", NotificationManager.IMPORTANCE_LOW)
            )
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_ALERTS, "Alerts", NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    companion object {
        const val ACTION_BUTTON_CLICK = "com.notification.intent.action.ButtonClick"
        private const val CHANNEL_TOOLS = "tools"
        private const val CHANNEL_ALERTS = "alerts"
    }
}
