package app.event

import app.ads.AdManager
import app.network.NetWork
import com.blankj.utilcode.util.w_2
import com.example.myapplication.bean.net.ConfigData
import com.example.myapplication.bean.net.Connectmode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConfigFactory {

    /**
     * Read once when the object is first accessed; later saveToSp calls do not change this list.
     */
    private val connectModes = defaultConnectModes()

    suspend fun init() = withContext(Dispatchers.IO) {
        val data = NetWork.instance.getConfig()

    }

    fun defaultConnectModes(): List<Connectmode> {
        // Key "connectmodes" matches the one saveToSp writes.
        val defaultString =
            w_2.j(
                "connectmodes",
                "[{\"connectmode\":1,\"connectconfigs\":[{\"connectouttime\":15,\"connecttype\":2}]},{\"connectmode\":2,\"connectconfigs\":[{\"connectouttime\":15,\"connecttype\":2}]},{\"connectmode\":1,\"connectconfigs\":[{\"connectouttime\":15,\"connecttype\":1}]}]"
            )
        // The anonymous TypeToken keeps the generic list type, which Gson needs to build
        // Connectmode items rather than maps.
        val typeToken: Type = object : TypeToken<List<Connectmode?>?>() {}.type
        return Gson().fromJson(defaultString, typeToken)
    }

    /**
     * 刷新广告配置
     */
    suspend fun refreshAdConfig(data: ConfigData) = withContext(Dispatchers.IO) {
        w_2.p("adConfig", Gson().toJson(data.adconfig))
        AdManager.loadConfigs()
    }

    /**
     * 保存到sp
     */
    suspend fun saveToSp(data: ConfigData) = withContext(Dispatchers.IO) {
        // connectmodes and topTag are always written; each nullable field is written only when
        // present, so a null field writes nothing under its key.
        w_2.p("connectmodes", Gson().toJson(data.connectmodes))
        data.startTime?.let { w_2.l("startTime", it) }
        w_2.p("topTag", data.topTag)
        data.maxSize?.let { w_2.l("maxSize", it) }
        data.maxtime?.let { w_2.l("maxtime", it) }
        data.reLoadMinute?.let { w_2.l("reLoadMinute", it) }
        data.extSwitch?.let { w_2.r("extSwitch", it) }
        data.rpNavFirst?.let { w_2.r("rpNavFirst", it) }
        data.autoFirstClean?.let { w_2.r("autoFirstClean", it) }
        data.firstGuideVpn?.let { w_2.r("firstGuideVpn", it) }
        data.firstClean?.let { w_2.r("firstClean", it) }
        data.maxClicktime?.let { w_2.l("maxClicktime", it) }
        data.apiLimit?.let { w_2.l("apiLimit", it) }
        data.noVpnPackage?.let { w_2.p("noVpnPackage", it) }
        data.firstLaunchAd?.let { w_2.r("firstLaunchAd", it) }
        refreshAdConfig(data)
    }
}
