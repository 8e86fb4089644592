/*
 * An IOException subclass that carries an integer code and a message string.
 */
package com.example.myapplication.network.net

import java.io.IOException

class NetExcept(var code: Int, var mes:String) : IOException()
