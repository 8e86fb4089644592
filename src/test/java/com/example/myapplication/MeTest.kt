/*
 * Drives the Me tab of MainActivity and the rating dialog under Robolectric. Tests find texts and
 * the settings RecyclerView by walking the view tree, then check the dialog or intent that each
 * row and each star rating produces.
 */
package com.example.myapplication

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AppDialogs
import app.util2.CacheUtil
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.ui.main.activity.PrivacyDetailActivity
import com.example.myapplication.ui.main.activity.about.AboutActivity
import com.example.myapplication.ui.main.activity.main.MainActivity
import com.hedgehog.ratingbar.RatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MeTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by each test before rate() uses it.
     */
    private lateinit var main: MainActivity

    /**
     * The non-null return type makes a test fail with an exception when no activity was started.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Depth-first list of a view and all its descendants, each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Stars count from 1: the bar's child at index stars-1 is clicked.
     */
    private fun rate(stars: Int) {
        AppDialogs.showRatingDialog(main)
        val bar = ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.rating)
        bar.getChildAt(stars - 1).performClick()
    }

    @Test
    fun meTabShowsTotalAndRowsOpenTheirScreens() {
        // 3 shl 20 is 3145728 bytes, stored before launch so the tab reads it.
        SPStaticUtils.put("allclean", 3L shl 20)
        main = AppDriver.launch(Intent(app, MainActivity::class.java))
        val a = main
        a.findViewById<View>(R.id.navigation_me).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val root = a.findViewById<View>(R.id.nav_host_fragment_activity_main2)
        // The total must appear formatted exactly as CacheUtil.formatSize gives it.
        assertTrue(texts(root).contains(CacheUtil.formatSize(3L shl 20)))

        val rv = views(root).filterIsInstance<RecyclerView>().single()
        // Every row must already be laid out; !! fails otherwise.
        val rows = (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Rate US", "Feedback", "Privacy Policy", "About US"), rows.map { texts(it).single() })
        // Each row shows an icon.
        rows.forEach { assertNotNull(it.findViewById<ImageView>(R.id.imageView6).drawable) }

        rows[0].performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.rating))
        rows[1].performClick()
        next().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals(Uri.parse("mailto:support@mail.example"), it.data)
        }
        rows[2].performClick()
        assertEquals(PrivacyDetailActivity::class.java.name, next().component!!.className)
        rows[3].performClick()
        val about = AppDriver.launch<AboutActivity>(next())
        // The About screen shows the version text, and its back view finishes it.
        assertEquals("Current Version:1.0", about.findViewById<TextView>(R.id.textView11).text.toString())
        about.findViewById<View>(R.id.back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun ratingOfThreeOrLessMailsFeedbackMoreOpensTheStore() {
        main = AppDriver.launch(Intent(app, MainActivity::class.java))
        // Three stars or fewer send a feedback mail; four open the app's store page.
        rate(3)
        next().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals(Uri.parse("mailto:feedback@mail.example"), it.data)
        }
        rate(4)
        next().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.dailybooster.cleaner"), it.data)
        }
    }
}
