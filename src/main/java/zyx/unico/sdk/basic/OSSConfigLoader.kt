/*
 * Fetches HTTP DNS and host-replacement settings as JSON and publishes them through httpDNSConfig.
 * loadConfig downloads and parses the JSON with Gson on a background thread, and on failure it
 * logs the error and calls itself with one fewer attempt. When no attempts are left, it posts the
 * built-in DEFAULT_CONFIG instead.
 */
package zyx.unico.sdk.basic

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import zyx.unico.sdk.tools.Util

object OSSConfigLoader {

    data class HttpDNSConfig(
        @SerializedName("apiHosts")
        val apiHosts: List<String>,
        @SerializedName("assetsHosts")
        val assetsHosts: List<String>,
        @SerializedName("enable")
        val enable: Int,
        @SerializedName("requestApiHost")
        val requestApiHost: String,
        @SerializedName("requestAssetsHost")
        val requestAssetsHost: String,
        @SerializedName("resolveApiHost")
        val resolveApiHost: String,
        @SerializedName("resolveAssetsHost")
        val resolveAssetsHost: String,
        @SerializedName("serverURL")
        val serverURL: String,
        @SerializedName("apiPro")
        val apiPro: String,
        @SerializedName("apiPre")
        val apiPre: String,
        @SerializedName("apiTestout")
        val apiTestout: String,
        @SerializedName("apiTest")
        val apiTest: String
    )

    /**
     * These are the values compared against HttpDNSConfig.enable, and the built-in config uses
     * FORCE_DISABLE_DNS_SERVICE.
     */
    const val FORCE_DISABLE_DNS_SERVICE = -1
    const val DISABLE_HTTPS_DNS = 0
    const val DISABLE_HTTP_DNS_BUT_OPEN_HOST_REPLACE = 1
    const val ENABLE_HTTP_DNS = 2

    /**
     * Gson skips the two descriptive keys, which match no field of HttpDNSConfig.
     */
    private const val DEFAULT_CONFIG = """{
        "enable":-1,
        "serverURL":"https://180.76.76.200/v4/resolve",
        "apiHosts":[
            "api.service-one.example"
        ],
        "assetsHosts":[
            "static.service-one.example"
        ],
        "resolveApiHost":"api.resolve-two.example",
        "requestApiHost":"api.request-two.example",
        "resolveAssetsHost":"assets.resolve-two.example",
        "requestAssetsHost":"assets.request-two.example",
        "工作原理":"当检查到请求的host位于hosts素组里面时，将使用requestHost替换原url中的host，然后解析resolveHost，将解析到的ip绑定到替换后的host中",
        "enable字段说明":"-1强制禁用HttpDNS服务, 0禁用HttpDNS服务, 1禁用HttpDNS但启用域名替换, 2启用HttpDNS并启用域名替换",
        "apiPro": "https://api.service-one.example/",
	    "apiPre": "http://pre-api.service-one.example/",
	    "apiTestout": "http://apitest.service-one.example:9090/",
	    "apiTest": "http://test-api.service-one.example/"
    }"""

    /**
     * It is written only through postValue, so the worker thread can set it, and observers receive
     * the value on the main thread.
     */
    val httpDNSConfig: MutableLiveData<HttpDNSConfig> = MutableLiveData()

    /**
     * retryCount is the number of network attempts left: loadConfig(2) tries the endpoint, tries
     * once more after a failure, and posts the default after a second failure.
     */
    fun loadConfig(retryCount: Int) {
        val gson = GsonBuilder().create()
        // Out of retries: fall back to the built-in config
        if (retryCount == 0) {
            httpDNSConfig.postValue(gson.fromJson(DEFAULT_CONFIG, HttpDNSConfig::class.java))
            return
        }
        // Each attempt, including each retry, runs on its own new thread, so the caller never
        // blocks on the network.
        Thread {
            Util.tryCatchInvoke({
                val connection = URL("https://config-store.example/config/config_4").openConnection() as HttpURLConnection
                try {
                    InputStreamReader(connection.inputStream).use { reader ->
                        synchronized(this) {
                            httpDNSConfig.postValue(gson.fromJson<HttpDNSConfig>(reader, HttpDNSConfig::class.java))
                        }
                    }
                } finally {
                    // This runs whether parsing succeeded or not, and it releases the connection
                    // before any retry starts.
                    connection.disconnect()
                }
            }, {
                it.printStackTrace()
                loadConfig(retryCount - 1)
            })
        }.start()
    }

}
