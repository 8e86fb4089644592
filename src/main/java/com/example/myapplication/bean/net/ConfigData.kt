/*
 * Immutable configuration payload carried inside ConfigX; every property is nullable, and the
 * adconfig and connectmodes lists may also hold null elements, so each value needs a null check.
 */
package com.example.myapplication.bean.net

data class ConfigData(
    val adconfig: List<Adconfig?>?,
    val connectmodes: List<Connectmode?>?,
    val extSwitch: Boolean?,
    val maxClicktime: Int?,
    val maxSize: Int?,
    val maxtime: Int?,
    val reLoadMinute: Int?,
    val startTime: Int?,
    val topTag: String?,
    val rpNavFirst: Boolean?,
    val autoFirstClean: Boolean?,
    val firstGuideVpn: Boolean?,
    val firstClean: Boolean?,
    val apiLimit: Int?,
    val firstLaunchAd:Boolean?,
    val noVpnPackage:String?
)
