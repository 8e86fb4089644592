/*
 * Persists server configuration to shared preferences through SPStaticUtils and reads the stored
 * connect modes back as typed objects. saveToSp writes the connect modes and each optional field,
 * then calls refreshAdConfig last. refreshAdConfig stores the ad config JSON and only then calls
 * AdManager.loadConfigs, so the ad step follows every other write.
 */
package app.event

import app.ads.AdManager
import app.network.NetWork
import com.blankj.utilcode.util.SPStaticUtils
import com.example.myapplication.bean.net.ConfigData
import com.example.myapplication.bean.net.Connectmode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConfigFactory {

    /**
     * Evaluated once, when the object is first accessed, so later saveToSp calls do not change
     * this list.
     */
    private val connectModes = defaultConnectModes()

    suspend fun init() = withContext(Dispatchers.IO) {
        val data = NetWork.getInstance().getConfig()

    }

    fun defaultConnectModes(): List<Connectmode> {
        // The built-in JSON array of three entries is used only when no "connectmodes" key has
        // been stored yet.
        val defaultString =
            SPStaticUtils.getString(
                "connectmodes",
                "[{\"connectmode\":1,\"connectconfigs\":[{\"connectouttime\":15,\"connecttype\":2}]},{\"connectmode\":2,\"connectconfigs\":[{\"connectouttime\":15,\"connecttype\":2}]},{\"connectmode\":1,\"connectconfigs\":[{\"connectouttime\":15,\"connecttype\":1}]}]"
            )
        // The TypeToken keeps the generic element type, so Gson builds Connectmode objects rather
        // than untyped maps.
        val typeToken: Type = object : TypeToken<List<Connectmode?>?>() {}.type
        return Gson().fromJson(defaultString, typeToken)
    }

    /**
     * 刷新广告配置
     */
    suspend fun refreshAdConfig(data: ConfigData) = withContext(Dispatchers.IO) {
        // Written before AdManager.loadConfigs is called, so the stored value is already replaced
        // when loading starts.
        SPStaticUtils.put("adConfig", Gson().toJson(data.adconfig))
        AdManager.loadConfigs()
    }

    /**
     * 保存到sp
     */
    suspend fun saveToSp(data: ConfigData) = withContext(Dispatchers.IO) {
        SPStaticUtils.put("connectmodes", Gson().toJson(data.connectmodes))
        // Nullable fields are written only when present, so a field missing from the response
        // keeps its previously stored value instead of being cleared.
        data.startTime?.let { SPStaticUtils.put("startTime", it) }
        SPStaticUtils.put("topTag", data.topTag)
        data.maxSize?.let { SPStaticUtils.put("maxSize", it) }
        data.maxtime?.let { SPStaticUtils.put("maxtime", it) }
        data.reLoadMinute?.let { SPStaticUtils.put("reLoadMinute", it) }
        data.extSwitch?.let { SPStaticUtils.put("extSwitch", it) }
        data.rpNavFirst?.let { SPStaticUtils.put("rpNavFirst", it) }
        data.autoFirstClean?.let { SPStaticUtils.put("autoFirstClean", it) }
        data.firstGuideVpn?.let { SPStaticUtils.put("firstGuideVpn", it) }
        data.firstClean?.let { SPStaticUtils.put("firstClean", it) }
        data.maxClicktime?.let { SPStaticUtils.put("maxClicktime", it) }
        data.apiLimit?.let { SPStaticUtils.put("apiLimit", it) }
        data.noVpnPackage?.let { SPStaticUtils.put("noVpnPackage", it) }
        data.firstLaunchAd?.let { SPStaticUtils.put("firstLaunchAd", it) }
        // Nested withContext on the same IO dispatcher; called last so ad reloading follows every
        // other write.
        refreshAdConfig(data)
    }
}
