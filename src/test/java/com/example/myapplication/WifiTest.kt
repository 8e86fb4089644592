/*
 * Checks the Wi-Fi safety scan from WifiAnimActivity to WifiActivity, using shadowed Wi-Fi and
 * connectivity services. connect() describes the current network, and its capability string alone
 * decides the Encryption row. The teal and red fields are the expected text colors for Safe and
 * Risk. Each test starts with App.wifiList, the static the scan fills, emptied. Results are read
 * from that list, the list's state texts and colors, and the header icon's resource id.
 */
package com.example.myapplication

import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.children
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.WeightedAd
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.WifiBean
import com.example.myapplication.ui.main.activity.wifi.WifiActivity
import com.example.myapplication.ui.main.activity.wifi.WifiAnimActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo

class WifiTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These are the expected state text colors for "Safe" and "Risk".
     */
    private val teal = Color.parseColor("#0DCDBD")
    private val red = Color.parseColor("#F84316")

    @Before
    fun reset() {
        App.wifiList = emptyList()
    }

    @Test
    fun securedNetworkIsListedSafeAfterTheAd() {
        connect("[WPA2-PSK-CCMP][ESS]")
        // An interstitial is loaded and queued under FN with weight 2. The looper is then idled so
        // the load callback runs before the scan screen starts.
        InterstitialAd.load(app, "fn", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                AdManager.appOpenQueue.add(WeightedAd(2, "FN", ad))
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        val anim = AppDriver.launch<WifiAnimActivity>(Intent(app, WifiAnimActivity::class.java))
        // The ad's close button is the only Button among the children of its content's first view
        // group.
        val ad = AppDriver.followTo(AdActivity::class.java)
        (ad.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).children
            .filterIsInstance<Button>().single().performClick()
        val wifi = AppDriver.followTo(WifiActivity::class.java)
        assertTrue(anim.isFinishing)
        assertEquals(listOf("Encryption", "Connection", "DNS"), App.wifiList.map { it.title })
        // All three rows are Safe in teal, because the network uses WPA2 encryption.
        assertEquals(List(3) { "Safe" to teal }, states(wifi))
        assertEquals(R.drawable.ic_wifi_good, icon(wifi))
        assertEquals("Your wifi is safe!", wifi.findViewById<TextView>(R.id.content).text.toString())
    }

    @Test
    fun openNetworkIsARisk() {
        // "[ESS]" lists no WPA or WEP scheme, so Encryption becomes Risk while Connection and DNS
        // stay Safe.
        connect("[ESS]")
        AppDriver.launch<WifiAnimActivity>(Intent(app, WifiAnimActivity::class.java))
        val wifi = AppDriver.followTo(WifiActivity::class.java)
        assertEquals(listOf("Risk" to red, "Safe" to teal, "Safe" to teal), states(wifi))
        assertEquals(R.drawable.ic_wife_bad, icon(wifi))
        assertEquals("Your wifi is at risk!", wifi.findViewById<TextView>(R.id.content).text.toString())
    }

    @Test
    fun noConnectionClosesTheAnimationWithoutTouchingTheList() {
        val earlier = listOf(WifiBean("DNS", "Safe"))
        // A list left from earlier must stay as the same instance when no network is connected.
        App.wifiList = earlier
        val anim = AppDriver.launch<WifiAnimActivity>(Intent(app, WifiAnimActivity::class.java))
        // With no connection set up, the animation finishes on its own within 3000 ms and starts
        // nothing.
        assertTrue(AppDriver.runUntil(3000) { anim.isFinishing })
        assertSame(earlier, App.wifiList)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun leavingTheScanStopsTheCheck() {
        connect("[WPA2-PSK-CCMP][ESS]")
        AppDriver.launch<WifiAnimActivity>(Intent(app, WifiAnimActivity::class.java))
        // The screen is destroyed mid-scan. The false condition makes runUntil let the full 3000
        // ms pass, after which the list is still empty and nothing was started.
        AppDriver.destroyLaunched()
        AppDriver.runUntil(3000) { false }
        assertTrue(App.wifiList.isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The connected network as the platform reports it: Wi-Fi info, its scan result, DHCP and connectivity. */
    private fun connect(capabilities: String) {
        val wifi = app.getSystemService(WifiManager::class.java)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setBSSID("00:11:22:33:44:55")
        shadowOf(info).setNetworkId(1)
        shadowOf(wifi).setConnectionInfo(info)
        // The scan result has the same BSSID as the connection info, which is how its capabilities
        // apply to the current network. It uses frequency 2412 MHz and level -50 dBm.
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", capabilities, 2412, -50)))
        // dns1 gives the DHCP info a non-zero DNS server.
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { dns1 = 0x08080808 })
        // Reports the Wi-Fi network as connected and available.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    private fun states(activity: WifiActivity): List<Pair<String, Int>> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits up to 3000 ms for rows, then pairs each row's state text with its current color.
        AppDriver.runUntil(3000) { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.state) }
            .map { it.text.toString() to it.currentTextColor }
    }

    /**
     * createdFromResId gives the resource the drawable was inflated from, so it can be compared
     * with R.drawable ids.
     */
    private fun icon(activity: WifiActivity) =
        shadowOf(activity.findViewById<ImageView>(R.id.imageView20).drawable).createdFromResId
}
