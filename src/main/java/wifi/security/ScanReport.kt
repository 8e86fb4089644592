package wifi.security

/**
 * All items of one check, in the order they were checked.
 */
class ScanReport(val items: List<WifiItemResult>)
