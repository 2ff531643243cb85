package zyx.unico.sdk.basic

import com.jiandanlangman.requester.Requester
import com.jiandanlangman.requester.Response

/**
 * Starts a request to path on the API host; its answer is parsed into a BaseResponseBean.
 */
fun Requester.request(path: String) = RequestBuilder(path)

class RequestBuilder(private val path: String) {
    private var method: RequestMethod = DEPRECATED_GET_OR_POST
    private val params = LinkedHashMap<String, Any?>()

    fun method(method: RequestMethod) = apply { this.method = method }

    fun addParam(name: String) = Param(name)

    inner class Param(private val name: String) {
        fun value(value: Any?) = this@RequestBuilder.apply { params[name] = value }
    }

    /** The callback runs on the main thread. */
    fun responseAsync(callback: (Response<BaseResponseBean<*>>) -> Unit) {
        // DEPRECATED_GET_OR_POST, the default, is sent as a POST.
        val name = when (method) {
            PUT -> "PUT"
            PATCH -> "PATCH"
            DELETE -> "DELETE"
            else -> "POST"
        }
        val request = Requester.request(name, path, null)
        params.forEach { (key, value) -> request.addParam(key, value) }
        request.start(BaseResponseBean::class.java, callback)
    }
}
