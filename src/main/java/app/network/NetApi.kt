/*
 * Declares two POST endpoints that Retrofit turns into suspend calls, each sending a given body
 * and decoding the JSON reply into a bean.
 */
package app.network

import com.example.myapplication.bean.net.ConfigX
import com.example.myapplication.bean.net.LocationBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface NetApi {
    @POST("/conf")
    suspend fun getConfig(@Body body: RequestBody): ConfigX

    @POST("/util/new/ipJson")
    suspend fun getLocation(@Body body: RequestBody): LocationBean

}
