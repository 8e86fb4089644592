/*
 * Exercises the config fetch against the local backend and the virus-scan flow from VirusActivity
 * through the result, detail and no-Google screens. Tests install packages into the shadow package
 * manager with temporary APK files, installer names, signatures and icons. They then read outcomes
 * from screen text, preferences, App's static lists and FirebaseAnalytics lines captured by
 * ShadowLog. reset empties those statics, the preferences and the log before each test, because
 * they outlive a single test.
 */
package com.example.myapplication

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.common.CommenJson
import app.network.NetApi
import app.network.NetWork
import app.network.RetrofitClient
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.ui.main.activity.virus.AppDetailActivity
import com.example.myapplication.ui.main.activity.virus.NoGoogleActivity
import com.example.myapplication.ui.main.activity.virus.VirusActivity
import com.example.myapplication.ui.main.activity.virus.VirusResultActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.trustlook.sdk.data.AppInfo
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.security.MessageDigest

@Config(qualifiers = "h1000dp") // tall enough for every scanned app's row
class VirusConfigTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        App.processInfos.clear()
        App.appInfos = emptyList()
        SPStaticUtils.clear()
        ShadowLog.clear()
    }

    @Test
    fun configRoundTripStoresSettingsReloadsAdsAndGivesLocation() {
        // Starts from an empty ad list, so the four configs counted below can only come from the
        // fetched config.
        SPStaticUtils.put("adConfig", "[]")
        AdManager.loadConfigs()
        runBlocking { NetWork.getInstance().getConfig() }

        val conf = JsonParser.parseString(File("stubs/backend/config.json").readText()).asJsonObject
        // For each primitive in the config file, the preference under the same key must match by
        // string form. For example, a file value 3 passes only if the stored value prints as "3".
        // The key serves as the failure message.
        for ((key, value) in conf.entrySet()) {
            if (value.isJsonPrimitive) assertEquals(key, value.asString, SPStaticUtils.getAll()[key].toString())
        }
        // Nested values are stored as JSON text and compared parsed, so formatting differences do
        // not matter. Note that the file's "adconfig" is stored under "adConfig".
        assertEquals(conf["connectmodes"], JsonParser.parseString(SPStaticUtils.getString("connectmodes")))
        assertEquals(conf["adconfig"], JsonParser.parseString(SPStaticUtils.getString("adConfig")))
        val adConfigs = AdManager::class.java.getDeclaredField("adConfigs").apply { isAccessible = true }
        assertEquals(4, (adConfigs.get(AdManager) as List<*>).size)
        assertTrue(logged("Backstage_request", "result=success"))

        val body = Gson().toJson(CommenJson().getcommon()).toRequestBody("application/json".toMediaType())
        val api = RetrofitClient.getInstance().createService(NetApi::class.java)
        // The address the backend reports is the caller's; over loopback it is 127.0.0.1.
        assertEquals("127.0.0.1", runBlocking { api.getLocation(body) }.data?.iploaction)
    }

    @Test
    fun nonSuccessCodeIsLoggedAsFailed() {
        // The finally block puts the code back to 200 even if getConfig throws, so later tests
        // fetch normally.
        AppDriver.backend.setConfCode(500)
        try {
            runBlocking { NetWork.getInstance().getConfig() }
        } finally {
            AppDriver.backend.setConfCode(200)
        }
        assertTrue(logged("Backstage_request", "result=failed", "code=500"))
    }

    @Test
    fun scanFindsKnownBadSideloadedAppThroughResultScreens() {
        // The standard antivirus test string, used as the sideloaded package's APK content.
        val eicar = "X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR" + "-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*"
        install("com.test.bad", eicar, "com.other.store")
        // com.android.vending is the Play Store installer, so this package counts as installed
        // from Play.
        install("com.test.play", "safe", "com.android.vending")
        SPStaticUtils.put("apiLimit", 3)
        // One scan of the limit of three is used, so a scan is allowed and the count rises to 2.
        SPStaticUtils.put("scantimes", 1)
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        // With ADB enabled, USB debugging is one of the three risks counted on the result screen.
        Settings.Secure.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)

        val virus = AppDriver.launch<VirusActivity>(Intent(app, VirusActivity::class.java))
        val result = AppDriver.followTo(VirusResultActivity::class.java, 30000)
        val bar = virus.findViewById<ProgressBar>(R.id.progressBar3)
        // The bar's max covers at least the two installed apps, and the bar is full once the
        // result opens.
        assertTrue(bar.max >= 2 && bar.progress == bar.max)
        assertEquals("success", result.intent.getBundleExtra("extal")?.getString("result"))
        assertEquals(2, SPStaticUtils.getInt("scantimes"))
        assertEquals(listOf("com.test.bad"), App.processInfos.map { it.packName })
        assertEquals("3", result.text(R.id.resultCount))
        assertEquals("1 pieces of malware present in the phone.", result.text(R.id.textView24))

        result.findViewById<View>(R.id.todetail).performClick()
        val rows = rows(AppDriver.follow() as AppDetailActivity)
        val bad = rows.first { it.text(R.id.textView25) == "com.test.bad" }
        val sha1 = MessageDigest.getInstance("SHA-1").digest("com.test.bad".toByteArray()).joinToString("") { "%02x".format(it) }
        // The sha1 line is of the signature bytes, which install sets to the package name's bytes.
        // Note the trailing space after it.
        assertEquals("md5:44d88612fea8a8f36de82e1278abb02f\nsha1:$sha1 ", bad.text(R.id.content))
        assertEquals("malware", bad.text(R.id.risk))
        val play = rows.first { it.text(R.id.textView25) == "com.test.play" }
        assertEquals("safe", play.text(R.id.risk))
        assertEquals(View.GONE, play.findViewById<View>(R.id.button3).visibility)
        bad.findViewById<View>(R.id.button3).performClick()
        // The malware row's button starts an intent whose data is a package: URI for that app.
        assertEquals("package:com.test.bad", shadowOf(app).nextStartedActivity.dataString)

        result.findViewById<View>(R.id.toNoGoogle).performClick()
        // Only the package not installed from Play is listed; tapping it opens its Play Store
        // page.
        rows(AppDriver.follow() as NoGoogleActivity).single().performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.test.bad",
            shadowOf(app).nextStartedActivity.dataString)

        result.findViewById<View>(R.id.todevelop).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Each ignore button removes one risk, taking the count 3→2→1→0. At zero the risk panel
        // hides and the good panel shows.
        for ((button, left) in listOf(R.id.ignorerisk to "2", R.id.ignoresource to "1", R.id.ignoreusb to "0")) {
            result.findViewById<View>(button).performClick()
            assertEquals(left, result.text(R.id.resultCount))
        }
        assertEquals(View.GONE, result.findViewById<View>(R.id.content).visibility)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.good).visibility)
    }

    @Test
    fun atApiLimitResultOpensWithErrAndNoScan() {
        SPStaticUtils.put("apiLimit", 3)
        // The count already equals apiLimit, so no scan runs: the result is "err", the count stays
        // at 3 and appInfos stays empty.
        SPStaticUtils.put("scantimes", 3)
        AppDriver.launch<VirusActivity>(Intent(app, VirusActivity::class.java))
        val result = AppDriver.followTo(VirusResultActivity::class.java, 30000)
        assertEquals("err", result.intent.getBundleExtra("extal")?.getString("result"))
        assertEquals(3, SPStaticUtils.getInt("scantimes"))
        assertTrue(App.appInfos.isEmpty())
        assertEquals(View.GONE, result.findViewById<View>(R.id.rirus).visibility)
    }

    @Test
    fun scoresCountFromThreeAndAreMalwareFromEight() {
        // The last AppInfo argument is the score. Scores 3, 7 and 8 count toward "3 pieces", but
        // only 8 is labelled malware and shows the row button.
        App.appInfos = listOf(2, 3, 7, 8).map {
            install("com.test.s$it", "s$it", "com.other.store")
            AppInfo("s$it", "com.test.s$it", "", "", it)
        }
        val extal = Bundle().apply { putString("result", "success") }
        // Launched directly with result=success, using the appInfos set above instead of a scan.
        val result = AppDriver.launch<VirusResultActivity>(
            Intent(app, VirusResultActivity::class.java).putExtra("extal", extal))
        assertEquals("3 pieces of malware present in the phone.", result.text(R.id.textView24))
        result.findViewById<View>(R.id.todetail).performClick()
        val rows = rows(AppDriver.follow() as AppDetailActivity)
        assertEquals(listOf("safe", "safe", "safe", "malware"), rows.map { it.text(R.id.risk) })
        assertEquals(listOf(false, false, false, true), rows.map { it.findViewById<View>(R.id.button3).isShown })
    }

    private fun install(pkg: String, apkText: String, installer: String) {
        // Each call writes a new temp APK whose path becomes sourceDir. The package gets a
        // signature from its name's bytes, the given installer and a red icon.
        val apk = File.createTempFile(pkg, ".apk").apply { writeText(apkText) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; sourceDir = apk.path }
            signatures = arrayOf(Signature(pkg.toByteArray()))
        })
        app.packageManager.setInstallerPackageName(pkg, installer)
        shadowOf(app.packageManager).setApplicationIcon(pkg, ColorDrawable(Color.RED))
    }

    private fun rows(activity: Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits up to 3000 ms for rows to be laid out. Only attached children are returned, which
        // is why the tall h1000dp screen is configured.
        AppDriver.runUntil(3000) { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * True when one FirebaseAnalytics log message contains every part, not when the parts are
     * spread across several messages.
     */
    private fun logged(vararg parts: String) =
        ShadowLog.getLogsForTag("FirebaseAnalytics").any { log -> parts.all { log.msg.contains(it) } }
}
