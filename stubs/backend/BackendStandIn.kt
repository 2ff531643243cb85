// Backend stand-in (the app's API and config servers cannot be had): a small HTTP server that
// answers each request from the JSON file <data>/<path>.json, answers an error envelope where no
// such file exists, logs each request with its path, params and token, and stores an uploaded object
// (a PUT, as the UFile client sends) at <data>/<path>. It also takes requests sent to it as an
// HTTP proxy, so -Dhttp.proxyHost/-Dhttp.proxyPort point the app at it; an HTTPS request through
// it (a CONNECT, as for the config fetch and UFile uploads) is answered under the key in the
// keystore that -Djavax.net.ssl.trustStore names (stand-in.p12 beside this file, for
// *.local.stand-in.test and config-store.example).
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

object BackendStandIn {

    /** Starts serving data on port until closed or the JVM ends. */
    fun start(port: Int, data: File): Closeable {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> exchange.use { answer(it, data) } }
        server.start()
        val front = ServerSocket(port)
        thread(isDaemon = true) {
            while (!front.isClosed) {
                val client = runCatching { front.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { relay(client, server.address.port) }
            }
        }
        println("[backend] serving ${data.absolutePath} on port $port")
        return Closeable { front.close(); server.stop(0) }
    }

    /** Hands a connection to the server; a CONNECT first becomes a TLS tunnel that ends here. */
    private fun relay(client: Socket, serverPort: Int) = runCatching {
        val firstLine = readLine(client.getInputStream())
        var from = client
        if (firstLine.startsWith("CONNECT ")) {
            while (readLine(client.getInputStream()).isNotBlank()) continue
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
            from = (tls.socketFactory.createSocket(client, null, client.port, true) as SSLSocket).apply { useClientMode = false }
        }
        val to = Socket("127.0.0.1", serverPort)
        if (from === client) to.getOutputStream().write(firstLine.toByteArray(Charsets.ISO_8859_1))
        thread(isDaemon = true) { pipe(from.getInputStream(), to.getOutputStream()); to.close() }
        pipe(to.getInputStream(), from.getOutputStream())
        from.close()
    }

    internal val tls by lazy {
        val password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { File(System.getProperty("javax.net.ssl.trustStore")).inputStream().use { load(it, password) } }
        SSLContext.getInstance("TLS").apply { init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, password) }.keyManagers, null, null) }
    }

    /** One line, with its line end, read byte by byte so nothing after it is taken. */
    private fun readLine(input: InputStream): String {
        val line = StringBuilder()
        while (!line.endsWith("\n")) line.append(input.read().takeIf { it >= 0 }?.toChar() ?: break)
        return line.toString()
    }

    private fun pipe(input: InputStream, output: OutputStream) = runCatching { input.copyTo(output) }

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
        println("[backend] ${exchange.requestMethod} /$path $params token=${exchange.requestHeaders.getFirst("token").orEmpty()}")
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
