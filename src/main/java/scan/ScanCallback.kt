package scan

import com.trustlook.sdk.data.AppInfo

/**
 * Events of one cloud scan, as CloudScanClient.scan reports them on the main thread.
 */
interface ScanCallback {
    fun onScanStarted()

    fun onScanError(id: Int, errMessage: String)

    fun onScanFinished(results: List<AppInfo>)

    fun onScanProgress(current: Int, total: Int, result: AppInfo)

    fun onScanCanceled()
}
