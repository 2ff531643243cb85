// Backend stand-in (the app's API and config servers cannot be had): a small HTTP server that
// answers each request from the JSON file <data>/<path>.json, answers an error envelope where no
// such file exists, logs each request with its path and params, and stores an uploaded object
// (a PUT, as the UFile client sends) at <data>/<path>. It also takes requests sent to it as an
// HTTP proxy (absolute URIs), so -Dhttp.proxyHost/-Dhttp.proxyPort point the app at it.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

object BackendStandIn {

    /** Starts serving data on port; the server runs until the JVM ends. */
    fun start(port: Int, data: File): HttpServer {
        val server = HttpServer.create(InetSocketAddress(port), 0)
        server.createContext("/") { exchange -> exchange.use { answer(it, data) } }
        server.start()
        println("[backend] serving ${data.absolutePath} on port $port")
        return server
    }

    private fun answer(exchange: HttpExchange, data: File) {
        val path = exchange.requestURI.path.trim('/')
        val body = exchange.requestBody.readBytes()
        if (exchange.requestMethod == "PUT") {
            File(data, path).apply { parentFile.mkdirs() }.writeBytes(body)
            println("[backend] PUT /$path stored ${body.size} bytes")
            exchange.responseHeaders.add("ETag", "\"${body.contentHashCode()}\"")
            send(exchange, 200, "")
            return
        }
        val params = parse(exchange.requestURI.rawQuery) + parse(String(body))
        println("[backend] ${exchange.requestMethod} /$path $params")
        val file = File(data, "$path.json")
        if (file.isFile) send(exchange, 200, file.readText())
        else send(exchange, 404, """{"code":404,"success":false,"message":"no file $path.json in the stand-in's data folder"}""")
    }

    private fun parse(form: String?): Map<String, String> =
        form.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    /** Args: [data folder (stubs/backend/data)] [port (8900)]. */
    @JvmStatic
    fun main(args: Array<String>) {
        start(args.getOrNull(1)?.toInt() ?: 8900, File(args.getOrNull(0) ?: "stubs/backend/data"))
    }
}
