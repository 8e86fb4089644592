package com.example.myapplication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.ads.AdLoader2
import app.ads.AdManager
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/**
 * Drives the app the way Android would under Robolectric: the stand-in backend on 127.0.0.1 with the app
 * pointed at it, activities started from intents, and every activity an activity starts launched in turn.
 */
object AppDriver {
    val backend: BackendServer by lazy {
        BackendServer().also { System.setProperty("backend.url", "http://127.0.0.1:" + it.start()) }
    }

    private val launched = ArrayList<ActivityController<*>>()

    /** The resumed activity, the last one launched by [launch] or [follow]. */
    var current: Activity? = null
        private set

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    fun <T : Activity> launch(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<T>, intent).setup()
        launched += controller
        val activity = controller.get()
        current = activity
        return activity
    }

    /** Destroys every activity [launch] started, so that none of their coroutines or subscribers outlives a test. */
    fun destroyLaunched() {
        shadowOf(Looper.getMainLooper()).idle()
        launched.filterNot { it.get().isDestroyed }.forEach { it.destroy() }
        launched.clear()
    }

    /** Launches the next activity the app has started, or returns null when there is none. */
    fun follow(): Activity? {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        return launch(next)
    }

    /** Runs the main looper (advancing its clock) and lets background work go on, until [done] or the timeout. */
    fun runUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Waits until [count] config fetches (one per App.onCreate) have ended, so that none writes into a later test. */
    fun awaitFetches(count: Int = 1) = runUntil {
        ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.contains("Backstage_request") } >= count
    }

    /** Follows started activities until one of [cls] is resumed. */
    fun <T : Activity> followTo(cls: Class<T>, timeoutMs: Long = 20000): T {
        runUntil(timeoutMs) {
            if (!cls.isInstance(current)) follow()
            cls.isInstance(current)
        }
        return cls.cast(current)!!
    }

    fun savePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * Base of the app's Robolectric tests: the stand-in backend runs before the first App is created, each test starts
 * once the App's start-up config fetch has ended, and what outlives an App (utilcode's cached preferences, the ad
 * queues, launched activities) is reset after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun awaitStartUpFetch() {
        AppDriver.awaitFetches()
    }

    @After
    fun resetState() {
        AppDriver.destroyLaunched()
        SPStaticUtils.clear(true)
        AdManager.appOpenQueue.clear()
        AdManager.adQueue.clear()
        AdLoader2.getPendingPlaces().clear()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.backend
        }
    }
}
