// Starts the local stand-ins for the two outside services the app calls, which can't be had here: the old-photo
// repair service with its Qiniu upload storage (RepairServer) and the watermark-free video link parser
// (VideoLinkServer). Both listen on the loopback address only, and the settings the app reads where it builds their
// addresses (system properties named after the reading classes) are pointed at them.
package standin.server

import com.pelbeza.module.repair.QiniuUploader
import com.pelbeza.module.repair.RepairApiHolder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.ixvofen.pelbeza.module.waterclean.ApiServiceBuilder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object StandInServers {

    val repair: RepairServer by lazy { RepairServer() }
    val videoLinks: VideoLinkServer by lazy { VideoLinkServer() }

    /** Starts both servers (once) and points the app at them. */
    @JvmStatic
    fun start() {
        System.setProperty(RepairApiHolder::class.java.name, repair.apiUrl)
        System.setProperty(QiniuUploader::class.java.name, repair.uploadHost)
        System.setProperty(ApiServiceBuilder::class.java.name, videoLinks.url)
    }
}

/** An HTTP server on a free loopback port whose threads never keep the process alive. */
internal fun loopbackServer(handler: (HttpExchange) -> Unit): HttpServer {
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    server.createContext("/") { exchange ->
        try {
            handler(exchange)
        } catch (e: Exception) {
            exchange.respond(500, (e.message ?: e.toString()).toByteArray(), "text/plain")
        } finally {
            exchange.close()
        }
    }
    server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
    // the dispatcher thread takes its daemon flag from the thread that starts the server
    Thread { server.start() }.apply { isDaemon = true; start(); join() }
    return server
}

/** host:port of the server. */
internal val HttpServer.hostPort: String get() = address.address.hostAddress + ":" + address.port

internal fun HttpExchange.respond(code: Int, body: ByteArray, contentType: String) {
    responseHeaders.set("Content-Type", contentType)
    sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
    if (body.isNotEmpty()) responseBody.use { it.write(body) }
}

internal fun HttpExchange.respondJson(code: Int, json: Any) = respond(code, json.toString().toByteArray(), "application/json")

internal fun HttpExchange.query(): Map<String, String> = requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
    .associate { pair -> pair.substringBefore('=').decoded() to pair.substringAfter('=', "").decoded() }

private fun String.decoded() = URLDecoder.decode(this, Charsets.UTF_8.name())
