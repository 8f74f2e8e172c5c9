// Stands in for the watermark-free video link parser the app calls (ApiServiceBuilder's base URL; its address was
// hidden and can't be had). POST: finds the first web link in the text it is sent, fetches what the link points to
// (a video, or a page whose <video>/<source> src or og:video names one), keeps the video and serves it itself; the
// answer names its type and the URL it is served at (fields type, data.videoUrl, as the app's response bean reads).
// Videos can also be published on it, each with a share page (publish); GET serves pages and videos.
package standin.server

import com.sun.net.httpserver.HttpExchange
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class VideoLinkServer {
    private class Video(val bytes: ByteArray, val type: String)

    private val videos = ConcurrentHashMap<String, Video>()
    private val server = loopbackServer(::handle)

    val url: String = "http://" + server.hostPort + "/"

    /** Keeps a video and gives the link of its share page, the link a user would paste. */
    fun publish(bytes: ByteArray, type: String): String {
        val id = UUID.randomUUID().toString()
        videos[id] = Video(bytes, type)
        return url + "share/" + id
    }

    /** The bytes served under [videoUrl], if it is one of this server's videos. */
    fun video(videoUrl: String): ByteArray? = videos[videoUrl.substringAfterLast('/')]?.bytes

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            exchange.requestMethod == "POST" -> parse(exchange)
            path.startsWith("/share/") && videos.containsKey(path.removePrefix("/share/")) ->
                exchange.respond(200, "<html><body><video src=\"/video/${path.removePrefix("/share/")}\"></video></body></html>"
                    .toByteArray(), "text/html")
            path.startsWith("/video/") -> {
                val video = videos[path.removePrefix("/video/")]
                if (video == null) exchange.respond(404, ByteArray(0), "text/plain") else exchange.respond(200, video.bytes, video.type)
            }
            else -> exchange.respond(404, ByteArray(0), "text/plain")
        }
    }

    private fun parse(exchange: HttpExchange) {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val link = LINK.find(text)?.value
        val video = link?.let { runCatching { fetchVideo(URL(it), 2) }.getOrNull() }
        if (video == null) {
            exchange.respondJson(404, JSONObject())
            return
        }
        val id = UUID.randomUUID().toString()
        videos[id] = video
        exchange.respondJson(200, JSONObject().put("type", video.type).put("data", JSONObject().put("videoUrl", url + "video/" + id)))
    }

    /** The video at [link]; a page is searched for the video it shows, up to [depth] pages deep. */
    private fun fetchVideo(link: URL, depth: Int): Video? {
        val connection = link.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            val type = connection.contentType.orEmpty().substringBefore(';').trim()
            val bytes = connection.inputStream.use { it.readBytes() }
            if (type.startsWith("video/")) return Video(bytes, type)
            if (depth == 0 || !type.startsWith("text/html")) return null
            val src = SOURCE.find(bytes.toString(Charsets.UTF_8))?.groupValues?.drop(1)?.firstOrNull { it.isNotEmpty() } ?: return null
            return fetchVideo(URL(link, src), depth - 1)
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        val LINK = Regex("https?://[^\\s\"'<>]+")
        val SOURCE = Regex("<(?:video|source)[^>]*\\ssrc=\"([^\"]+)\"|<meta[^>]*property=\"og:video\"[^>]*content=\"([^\"]+)\"")
    }
}
