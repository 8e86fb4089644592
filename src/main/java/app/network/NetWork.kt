/*
 * Sends the shared common payload to the backend and acts on the replies. A config reply is saved
 * and reported to analytics, and a location reply goes to the app's tracking calls. One lazily
 * created Retrofit service serves both suspend methods, which build the same JSON body and return
 * nothing to the caller.
 */
package app.network

import android.os.Bundle
import app.common.CommenJson
import app.event.ConfigFactory
import app.util2.AnalyticsLogger
import com.example.myapplication.App
import com.example.myapplication.bean.net.ConfigX
import com.example.myapplication.bean.net.LocationBean
import com.example.myapplication.network.net.NetExcept
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class NetWork {
    companion object {
        @Volatile
        private var instance: NetWork? = null

        fun getInstance(): NetWork {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: NetWork().also { instance = it }
            }
        }
    }

    // 单例（使用 by lazy 确保线程安全）
    private val apiService: NetApi by lazy {
        // Created on the first request, so RetrofitClient is only built once a call is made.
        RetrofitClient.getInstance().createService(NetApi::class.java)
    }

    suspend fun getConfig() {
        val JSON = "application/json; charset=utf-8".toMediaType()
        val bodyJson = Gson().toJson(CommenJson().getcommon())
        val body = RequestBody.create(JSON, bodyJson)
        // A non-200 code arrives as NetExcept from CryptInterceptor and is logged as failed; any
        // other exception ends the call quietly.
        try {
            val result: ConfigX = apiService.getConfig(body)
            if (result.code == 200) {
                // Only a 200 with non-null data is saved, but a 200 with null data is still logged
                // as success.
                result.data?.let { configBean -> ConfigFactory.saveToSp(configBean) }
                val params = Bundle()
                params.putString("result", "success")
                AnalyticsLogger.logEvent("Backstage_request", params)
            } else {
                logFailure(result.code, result.info)
            }
        } catch (throwable: NetExcept) {
            logFailure(throwable.code, throwable.mes)
        } catch (throwable: Exception) {
        }

    }

    private fun logFailure(code: Int?, message: String?) {
        val params = Bundle()
        params.putString("result", "failed")
        // A null code is stored as the text "null".
        params.putString("code", code.toString())
        params.putString("message", message)
        AnalyticsLogger.logEvent("Backstage_request", params)
    }

    suspend fun getLocation() {
        val JSON = "application/json; charset=utf-8".toMediaType()
        val bodyJson = Gson().toJson(CommenJson().getcommon())
        val body = RequestBody.create(JSON, bodyJson)
        var result: LocationBean? = null
        try {
            result = apiService.getLocation(body)
        } catch (ignored: Exception) {
            // A failed location request returns before any tracking call.
            return
        }
        try {
            // Null data passes null to both calls, and an exception from the first call skips the
            // second.
            App.trackPurchase(result?.data?.iploaction);
            App.trackEvent(result?.data?.scountry);
        } catch (ignored: Exception) {
        }

    }

}
