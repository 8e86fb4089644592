package app.common

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import java.util.Locale

/**
 * The common request body: app package and version, OS, language and country.
 */
class CommenJson {
    fun getcommon(): Map<String, String> {
        val locale = Locale.getDefault()
        return mapOf(
            "pkg" to AppUtils.getAppPackageName(),
            "version" to AppUtils.getAppVersionName(),
            "os" to "android" + Build.VERSION.RELEASE,
            "lang" to locale.language,
            "country" to locale.country
        )
    }
}
