/*
 * Pairs a title and a state string; neither may be null.
 */
package com.example.myapplication.bean

data class WifiBean(val title: String, val state: String)
