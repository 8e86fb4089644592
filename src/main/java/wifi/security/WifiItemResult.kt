package wifi.security

/**
 * One checked item: value 0 is safe, any other value is a risk.
 */
data class WifiItemResult(val item: String, val value: Int)
