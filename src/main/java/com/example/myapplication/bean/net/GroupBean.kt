/*
 * Mutable group of Vpslist entries under a name; ping, ischeck and fastVps are set after
 * construction, and, unlike a data class, it has no generated equality.
 */
package com.example.myapplication.bean.net

class GroupBean(vpslist: List<Vpslist?>?, groupName: String, scountry: String?) {
    var vpslist: List<Vpslist?>?
    var groupName: String
    var scountry: String? = null
    /**
     * Default ping of 1000f.
     */
    var ping = 1000f
    var ischeck = false
    var fastVps: Vpslist? = null
    init {
        this.vpslist = vpslist
        this.groupName = groupName
        this.scountry = scountry
    }
}
