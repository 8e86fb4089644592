package wifi.security

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

/**
 * Checks the security of the connected Wi-Fi network, one item at a time, and reports each
 * result to a WifiCheckListener on the main thread.
 */
class WifiSecurityChecker private constructor(private val context: Context?) {

    class Builder(private val context: Context?) {
        fun build(): WifiSecurityChecker {
            return WifiSecurityChecker(context?.applicationContext)
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Without a connected network only onError(ERROR_NOT_CONNECTED) is called. Otherwise onStart,
     * onSsid, onItemChecked for each item ITEM_DELAY ms apart, then onComplete.
     */
    fun startCheck(listener: WifiCheckListener) {
        val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val info = wifiManager?.connectionInfo
        if (wifiManager == null || info == null || info.networkId == -1) {
            handler.post { listener.onError(ERROR_NOT_CONNECTED) }
            return
        }
        val checks = listOf(
            { checkEncryption(wifiManager, info) },
            { checkConnection() },
            { checkDns(wifiManager) }
        )
        val results = ArrayList<WifiItemResult>()
        handler.post {
            listener.onStart()
            listener.onSsid(info.ssid?.removeSurrounding("\""))
        }
        checks.forEachIndexed { index, check ->
            handler.postDelayed({
                val result = check()
                results.add(result)
                listener.onItemChecked(index, checks.size, result)
            }, ITEM_DELAY * (index + 1))
        }
        handler.postDelayed({
            listener.onComplete(ScanReport(results))
        }, ITEM_DELAY * (checks.size + 1))
    }

    /** Drops the steps of a check not yet run, so its listener hears nothing more. */
    fun stopCheck() {
        handler.removeCallbacksAndMessages(null)
    }

    /** WPA/WPA2/WPA3 (and enterprise or OWE) is safe; WEP, open, or no matching scan result is a risk. */
    private fun checkEncryption(wifiManager: WifiManager, info: WifiInfo): WifiItemResult {
        val ssid = info.ssid?.removeSurrounding("\"")
        val scanResults = wifiManager.scanResults ?: emptyList()
        val scan = scanResults.firstOrNull { it.BSSID == info.bssid }
            ?: scanResults.firstOrNull { it.SSID == ssid }
        val capabilities = scan?.capabilities ?: ""
        val encrypted = !capabilities.contains("WEP") &&
                listOf("WPA", "RSN", "SAE", "EAP", "OWE").any { capabilities.contains(it) }
        return WifiItemResult("Encryption", if (encrypted) 0 else 1)
    }

    /** Safe when the system reports the Wi-Fi network as connected. */
    private fun checkConnection(): WifiItemResult {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        val connected = cm?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true
        return WifiItemResult("Connection", if (connected) 0 else 1)
    }

    /** Safe when the network has given a DNS server through DHCP. */
    private fun checkDns(wifiManager: WifiManager): WifiItemResult {
        @Suppress("DEPRECATION")
        val dns = wifiManager.dhcpInfo?.dns1 ?: 0
        return WifiItemResult("DNS", if (dns != 0) 0 else 1)
    }

    companion object {
        const val ERROR_NOT_CONNECTED = 1
        private const val ITEM_DELAY = 400L
    }
}
