/*
 * Builds the single Retrofit instance for the network layer, on an OkHttp client that logs full
 * bodies and passes traffic through CryptInterceptor. The holder object creates the only
 * RetrofitClient on the first getInstance call. Its init fills the companion's retrofit, which
 * createService then reads.
 */
package app.network

import app.crypt.CryptInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    init {
        retrofit = Retrofit.Builder()
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("backend.url") ?: "https://api.backend.example")
            .build()
        // This is set after the client is built, but the client holds this same interceptor
        // object, so body logging still applies to its calls.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
    }

    companion object {

        private val loggingInterceptor = HttpLoggingInterceptor() //日志拦截器
        private lateinit var retrofit: Retrofit

        fun getInstance(): RetrofitClient {
            return SingletonHolder.getInstance()
        }

    }

    private object SingletonHolder {
        private val instance = RetrofitClient()
        fun getInstance(): RetrofitClient {
            return instance
        }
    }

    /*
    *根据接口生成方法
    * */
    fun <T> createService(tClass: Class<T>): T {
        val t: T? = retrofit.create(tClass)
        if (t != null) {
            return t
        } else {
            throw RuntimeException("Api service is null!")
        }
    }

    /*
    * 创建 OkHttp 客户端
    * */
    private fun createHttpClient(): OkHttpClient {
        // Logging is added before CryptInterceptor, so it sees requests before that interceptor
        // changes them and responses after it does.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS) // 设置连接超时时间
            .readTimeout(20, TimeUnit.SECONDS) // 设置读取超时时间
            .addInterceptor(loggingInterceptor)
            .connectionPool(
                ConnectionPool(  // okhttp连接池设置
                    8, 15, TimeUnit.SECONDS
                )
            )
            .addInterceptor(CryptInterceptor())
            .build()
    }
}
