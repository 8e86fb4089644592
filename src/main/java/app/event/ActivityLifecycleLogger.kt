/*
 * Logs every activity lifecycle callback under the tag "activitylife" with the activity's local
 * class name plus a stage label. Resume and pause are also forwarded to Adjust, so its session
 * tracking follows whichever activity is in the foreground. Callbacks arrive only once an instance
 * is registered with the Application.
 */
package app.event

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.blankj.utilcode.util.LogUtils

class ActivityLifecycleLogger: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.i("activitylife",activity.localClassName+"   oncreate")
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtils.i("activitylife",activity.localClassName+"   start")
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.i("activitylife",activity.localClassName+"   onresumed")
        // Runs on every activity resume, including moving between the app's own activities, and is
        // paired with Adjust.onPause below.
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtils.i("activitylife",activity.localClassName+"   paused")
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtils.i("activitylife",activity.localClassName+"   stop")

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.i("activitylife",activity.localClassName+"   ondestroy")
    }
}
