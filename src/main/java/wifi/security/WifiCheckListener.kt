package wifi.security

/**
 * Progress of WifiSecurityChecker.startCheck, delivered on the main thread.
 */
interface WifiCheckListener {
    fun onStart()

    fun onCancelled()

    fun onSsid(ssid: String?)

    fun onItemChecked(index: Int, count: Int, result: WifiItemResult?)

    fun onError(code: Int)

    fun onComplete(report: ScanReport?)
}
