/*
 * Mutable record of one app's names, icon, system flag, memory and path; every field is nullable.
 */
package com.example.myapplication.bean

import android.graphics.drawable.Drawable

class AppProcessInfo {
    var appName: String? = null
    var packName: String? = null
    var icon: Drawable? = null
    var isSystem: Boolean? = null
    var memory: Long? = null
    var path: String? = null
}
