// Stand-in for the request library com.jiandanlangman.requester (not served by any registry):
// real HTTP with HttpURLConnection to the host the app sets through init, form-encoded params,
// the headers the app sets through setHeaders, the JSON answer parsed with Gson into the requested
// type, the callback on the main thread.
package com.jiandanlangman.requester

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

object Requester {

    private val executor = Executors.newCachedThreadPool { Thread(it, "requester").apply { isDaemon = true } }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val gson = Gson()
    private val running = mutableListOf<Request>()
    private var baseUrl: () -> String? = { null }
    private var headers: () -> Map<String, String> = { emptyMap() }

    /** Paths are resolved against the URL this returns, read again for every request. */
    fun init(baseUrl: () -> String?) {
        this.baseUrl = baseUrl
    }

    /** Every request carries the headers this returns, read again for every request. */
    fun setHeaders(headers: () -> Map<String, String>) {
        this.headers = headers
    }

    fun post(path: String, tag: Any?) = request("POST", path, tag)

    fun request(method: String, path: String, tag: Any?) = Request(method, path, tag)

    /** Requests with this tag that have not answered yet never call back. */
    fun cancelAll(tag: Any?) {
        synchronized(running) { running.filter { it.tag == tag }.forEach { it.cancelled = true } }
    }

    class Request internal constructor(private val method: String, private val path: String, internal val tag: Any?) {
        private val params = LinkedHashMap<String, String>()
        @Volatile internal var cancelled = false

        /** A null value is left out. */
        fun addParam(name: String, value: Any?) = apply { if (value != null) params[name] = value.toString() }

        fun <T : ParsedData> start(type: Class<T>, listener: (Response<T>) -> Unit) {
            synchronized(running) { running.add(this) }
            val url = (baseUrl() ?: "") + path
            val headers = headers()
            executor.execute {
                val response = execute(url, headers, type)
                mainHandler.post {
                    synchronized(running) { running.remove(this) }
                    if (!cancelled) listener(response)
                }
            }
        }

        private fun <T : ParsedData> execute(url: String, headers: Map<String, String>, type: Class<T>): Response<T> {
            val body = params.entries.joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
            val answer: String?
            var errorCode = ErrorCode.NO_ERROR
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = method
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                connection.outputStream.use { it.write(body.toByteArray()) }
                if (connection.responseCode !in 200..299) errorCode = ErrorCode.NETWORK_ERROR
                answer = (if (errorCode == ErrorCode.NO_ERROR) connection.inputStream else connection.errorStream)
                    ?.bufferedReader()?.use { it.readText() }
                connection.disconnect()
            } catch (e: Exception) {
                return Response(ErrorCode.NETWORK_ERROR, "", gson.fromJson("{}", type))
            }
            val parsed = try {
                gson.fromJson(answer, type)
            } catch (e: RuntimeException) {
                null
            }
            if (parsed == null && errorCode == ErrorCode.NO_ERROR) errorCode = ErrorCode.PARSE_ERROR
            return Response(errorCode, answer ?: "", parsed ?: gson.fromJson("{}", type))
        }
    }
}
