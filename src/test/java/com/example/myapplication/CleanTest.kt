/*
 * Robolectric tests of the junk cleaner. CleanActivity scans storage into four groups shown as
 * group and child rows, and the user can uncheck items. The checked paths are handed through
 * AnimActvivty's extal bundle to ReportActivity, which deletes them and adds their size to the
 * allclean total. The tests also cover the permission dialog flow and CacheUtil's size formatting
 * and directory sizes. Each test builds its files on Robolectric's file system, launches the
 * screen through AppDriver, and waits until the clean button becomes visible, which marks the end
 * of the scan.
 */
package com.example.myapplication

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.CacheUtil
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.adpter.NodeSectionAdapter
import com.example.myapplication.bean.ChildBean
import com.example.myapplication.bean.CleanBean
import com.example.myapplication.ui.main.activity.anim.AnimActvivty
import com.example.myapplication.ui.main.activity.clean.CleanActivity
import com.example.myapplication.ui.main.activity.report.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.Properties

class CleanTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Both storage permissions are always granted or requested together.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Before
    fun setUp() {
        // Storage must be mounted; otherwise external cache sizes read as 0, as the end of
        // sizeRules shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // A nonzero cleanTime lets the test see ReportActivity set it to 0 after cleaning.
        App.cleanTime = 4000L
    }


    /**
     * Writes a file of the given number of zero bytes, creating parent dirs; sizes count file
     * length, not content.
     */
    private fun file(dir: File, name: String, bytes: Int) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /** Installs [pkg] and fills its external cache with nested files; returns the cache dir. */
    private fun installWithCache(pkg: String): File {
        // Registering the package is what makes the scan list its cache under the Junk App label.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = "Junk App" }
        })
        val dir = app.createPackageContext(pkg, 2).externalCacheDir!!
        // One of the two files is two levels deep, so the listed 5000 bytes show that the size
        // walk descends into subdirectories.
        file(dir, "img/a.tmp", 3000)
        file(dir, "img/deep/b.tmp", 2000)
        return dir
    }

    private fun launchClean(): CleanActivity =
        AppDriver.launch<CleanActivity>(Intent(app, CleanActivity::class.java))

    private fun groups(a: CleanActivity) =
        a.findViewById<RecyclerView>(R.id.cleanrv).adapter as NodeSectionAdapter

    /**
     * Waits up to 20 s for the button that appears only when scanning has ended.
     */
    private fun scanDone(a: CleanActivity) =
        AppDriver.runUntil(20000) { a.findViewById<View>(R.id.clean).visibility == View.VISIBLE }

    /** The on-screen row of the group or child named [text], scrolled into view. */
    private fun rowOf(a: CleanActivity, text: String): View {
        val rv = a.findViewById<RecyclerView>(R.id.cleanrv)
        val pos = groups(a).data.indexOfFirst { (it as? CleanBean)?.title == text || (it as? ChildBean)?.name == text }
        // Scrolling and then idling lays the row out, so its view holder exists.
        rv.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun cleanJobScansListsDeletesAndCounts() {
        shadowOf(app).grantPermissions(*storage)
        val junkCache = installWithCache("com.example.junk")
        val apkDir = File(PathUtils.getExternalAppCachePath())
        // a.apk is a real archive (the app's own resource APK), b.apk is not
        val props = Properties().apply { load(CleanTest::class.java.getResourceAsStream("/com/android/tools/test_config.properties")) }
        // copyTo keeps the archive's bytes, so sizeA is the archive's real length.
        val apkA = File(props.getProperty("android_resource_apk")).copyTo(File(apkDir, "a.apk"))
        val apkB = file(apkDir, "dl/b.apk", 700)
        val sizeA = apkA.length()
        // Total of the two package files, counted both in the app-cache group and in the package
        // group.
        val apks = sizeA + 700
        // A prior total that the clean must add to.
        SPStaticUtils.put("allclean", 100L)

        val a = launchClean()
        assertTrue(scanDone(a))
        val list = groups(a).data.filterIsInstance<CleanBean>()
        assertEquals(listOf("APP cache", "APP uninstall residue", "Installiation package", "Advertising spam"),
            list.map { it.title })
        val kids = list.map { g -> g.childNode!!.map { it as ChildBean } }
        // the app's own cache holds the two .apk files, so it is listed too
        assertEquals(mapOf(junkCache.absolutePath to 5000L, apkDir.absolutePath to apks),
            kids[0].associate { it.path to it.size })
        assertTrue(kids[1].isEmpty())
        assertEquals(mapOf(apkA.absolutePath to sizeA, apkB.absolutePath to 700L), kids[2].associate { it.path to it.size })
        // Sorted by name, a.apk comes first, and only this real archive yields an icon.
        assertEquals(listOf(true, false), kids[2].sortedBy { it.name }.map { it.icon != null })
        // No file in this test provides the ad entry or its 4000 bytes.
        assertEquals(listOf("ad" to 4000L), kids[3].map { it.path to it.size })
        // The header sums every group, so the package bytes count twice.
        assertEquals(CacheUtil.formatSize(5000L + apks + apks + 4000), a.findViewById<TextView>(R.id.cleanText).text)
        assertFalse(list.any { it.isScan })

        // group rows show their totals; a tap expands the collapsed app cache group
        val cacheRow = rowOf(a, "APP cache")
        assertEquals(CacheUtil.formatSize(5000L + apks), cacheRow.findViewById<TextView>(R.id.size).text)
        assertEquals(CacheUtil.formatSize(apks), rowOf(a, "Installiation package").findViewById<TextView>(R.id.size).text)
        // The click expands the group and adds its children to the list, so Junk App can be found.
        cacheRow.performClick()
        assertEquals(CacheUtil.formatSize(5000L), rowOf(a, "Junk App").findViewById<TextView>(R.id.size).text)

        // keep the own cache (with b.apk inside) by unchecking it and b.apk
        rowOf(a, kids[0].first { it.path == apkDir.absolutePath }.name!!).findViewById<CheckBox>(R.id.check).performClick()
        rowOf(a, "b.apk").findViewById<CheckBox>(R.id.check).performClick()
        a.findViewById<View>(R.id.clean).performClick()
        val anim = shadowOf(app).nextStartedActivity
        assertEquals(AnimActvivty::class.java.name, anim.component!!.className)
        val extal = anim.getBundleExtra("extal")!!
        assertEquals("clean", extal.getString("type"))
        val arr = extal.getStringArrayList("arr")!!
        // Only checked items are passed on; b.apk and the app's own cache dir are left out.
        assertEquals(listOf(junkCache.absolutePath, apkA.absolutePath, "ad"), arr)
        // The clean screen finishes once it has handed off.
        assertTrue(a.isFinishing)

        // ReportActivity is launched directly with the same extal, bypassing the animation screen,
        // and launching it performs the delete.
        AppDriver.launch<ReportActivity>(Intent(app, ReportActivity::class.java).putExtra("extal", extal))
        assertFalse(junkCache.exists() || apkA.exists())
        assertTrue(apkB.exists())
        assertEquals(0L, App.cleanTime)
        // allclean grows only by the deleted sizes, 5000 + sizeA + 4000 on top of 100, so b.apk's
        // 700 is not included.
        assertEquals(100L + 5000 + sizeA + 4000, SPStaticUtils.getLong("allclean"))
    }

    @Test
    fun withoutPermissionTheDialogAsksAndTheCallbackScans() {
        val a = launchClean()
        // A condition that is never true simply runs the looper for 500 ms.
        AppDriver.runUntil(500) { false }
        // Without the permission, nothing has been scanned yet.
        assertTrue(groups(a).data.filterIsInstance<CleanBean>().all { it.childNode!!.isEmpty() })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // each insert the list is told of lies inside the list
        val inserts = ArrayList<Boolean>()
        groups(a).registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Records, for each insert, whether its range ends within the item count.
            override fun onItemRangeInserted(start: Int, count: Int) { inserts += start + count <= groups(a).itemCount }
        })
        dialog.findViewById<View>(R.id.ok).performClick()
        assertFalse(dialog.isShowing)

        // utilcode's request screen asks; the user grants
        val request = AppDriver.follow()!!
        val asked = shadowOf(request).lastRequestedPermission
        assertTrue(asked.requestedPermissions.toList().containsAll(storage.toList()))
        shadowOf(app).grantPermissions(*storage)
        // An all-zero results array grants every permission, since PERMISSION_GRANTED is 0.
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size))
        assertTrue(scanDone(a))
        // With no app caches or packages set up, only the ad entry is listed.
        assertEquals(listOf("ad"), groups(a).data.filterIsInstance<ChildBean>().map { it.path })
        // Exactly one insert arrived, and it was within range.
        assertEquals(listOf(true), inserts)
    }

    @Test
    fun sizeRules() {
        // Below 100 bytes sizes show in B. KB shows whole and truncated: 102399 bytes is 99.99 KB
        // and shows 99KB. From 100 KB the unit moves up with one decimal: 102400 bytes is about
        // 0.098 MB and shows 0.1MB, and 200 MB shows 0.2GB. A whole value such as 3 GB drops the
        // decimal.
        assertEquals("99B", CacheUtil.formatSize(99))
        assertEquals("0KB", CacheUtil.formatSize(150))
        assertEquals("99KB", CacheUtil.formatSize(102399))
        assertEquals("0.1MB", CacheUtil.formatSize(102400))
        assertEquals("0.2GB", CacheUtil.formatSize(209715200))
        assertEquals("3GB", CacheUtil.formatSize(3L shl 30))

        val dir = File(app.cacheDir, "nested")
        file(dir, "x", 10); file(dir, "a/y", 20); file(dir, "a/b/z", 30)
        // 10 + 20 + 30 bytes across three levels.
        assertEquals(60L, CacheUtil.getDirSize(dir))
        // A plain file, not a directory, gives 0.
        assertEquals(0L, CacheUtil.getDirSize(File(dir, "x")))
        file(app.externalCacheDir!!, "c", 40)
        // Only the external cache's 40 bytes count; the nested dir lies in the internal cache.
        assertEquals(40L, CacheUtil.getExternalCacheSize(app))
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        // Unmounted storage reads 0 even though the file is still there.
        assertEquals(0L, CacheUtil.getExternalCacheSize(app))
    }
}
