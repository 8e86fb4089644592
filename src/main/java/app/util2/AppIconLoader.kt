/*
 * Walks the installed applications reported by the package manager and appends the icon of each
 * one without the system flag to the shared App.drawables list. Nothing is added when that list is
 * null, and exceptions from adding are swallowed.
 */
package app.util2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.example.myapplication.App
import com.example.myapplication.bean.AppProcessInfo

object AppIconLoader {

    fun loadAppIcons(context: Context) {
        val packageManager: PackageManager = context.packageManager
        val applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        for (applicationInfo in applications) {
            // The record is used only to hold the system flag. Nothing clears the list first, so
            // each call appends the icons again.
            val appProcessInfo = AppProcessInfo()
            appProcessInfo.isSystem = applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            val icon = applicationInfo.loadIcon(context.packageManager)
            try {
                if (appProcessInfo.isSystem == false) {
                    App.drawables?.add(icon)
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
