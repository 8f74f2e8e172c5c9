// Stands in for the old-photo repair service the app calls (its address was hidden and can't be had) and for the
// Qiniu object storage it uploads to. Two loopback servers:
// - the repair API (RepairApiHolder's base URL): GET with the query parameter filename issues a Qiniu upload token
//   for that key; POST with a JSON body names an uploaded image (under the key the app reads the image from), which is
//   repaired by pixel processing (a median filter against dust and scratches, then per-channel level stretching
//   against fading and colour cast) and answered with the URL the repaired JPEG is served at.
// - the upload storage (the Qiniu zone host QiniuUploader uses): the Qiniu form upload (multipart fields token, key,
//   file), which checks the token's signature, deadline and scope and keeps the bytes; GET /<key> serves them back.
// JSON answers use the same (hidden, empty) field names the app reads.
package standin.server

import com.sun.net.httpserver.HttpExchange
import org.json.JSONObject
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

class RepairServer {
    private val accessKey = UUID.randomUUID().toString().replace("-", "")
    private val secretKey = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val bucket = UUID.randomUUID().toString()

    /** Uploaded files by key. */
    val stored = ConcurrentHashMap<String, ByteArray>()

    /** Repaired images by id. */
    private val results = ConcurrentHashMap<String, ByteArray>()

    private val storage = loopbackServer(::handleStorage)
    private val api = loopbackServer(::handleApi)

    val apiUrl: String = "http://" + api.hostPort + "/"
    val uploadHost: String = storage.hostPort

    private fun handleApi(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            exchange.requestMethod == "GET" && path == "/" -> {
                val key = exchange.query()["filename"]
                if (key.isNullOrEmpty()) exchange.respondJson(400, JSONObject().put("", "filename missing"))
                else exchange.respondJson(200, JSONObject().put("", uploadToken(key)))
            }
            exchange.requestMethod == "POST" && path == "/" -> {
                val request = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                val key = request.optString("").substringAfterLast('/')
                val image = stored[key]?.let { ImageIO.read(ByteArrayInputStream(it)) }
                if (image == null) {
                    exchange.respondJson(404, JSONObject().put("", "no uploaded image under $key"))
                    return
                }
                val id = UUID.randomUUID().toString()
                results[id] = ByteArrayOutputStream().also { ImageIO.write(repairPhoto(image), "jpg", it) }.toByteArray()
                exchange.respondJson(200, JSONObject().put("", apiUrl + "result/" + id))
            }
            exchange.requestMethod == "GET" && path.startsWith("/result/") -> {
                val bytes = results[path.removePrefix("/result/")]
                if (bytes == null) exchange.respond(404, ByteArray(0), "text/plain")
                else exchange.respond(200, bytes, "image/jpeg")
            }
            else -> exchange.respond(404, ByteArray(0), "text/plain")
        }
    }

    private fun handleStorage(exchange: HttpExchange) {
        if (exchange.requestMethod == "GET") {
            val bytes = stored[exchange.requestURI.path.removePrefix("/")]
            if (bytes == null) exchange.respond(404, ByteArray(0), "text/plain") else exchange.respond(200, bytes, "application/octet-stream")
            return
        }
        val parts = multipart(exchange)
        val key = parts["key"]?.toString(Charsets.UTF_8)
        val file = parts["file"]
        val refusal = when {
            // A form without key is refused here, unlike Qiniu's form upload, where key is
            // optional and the service names the object itself.
            key == null || file == null -> "key and file are required"
            !tokenAllows(parts["token"]?.toString(Charsets.UTF_8).orEmpty(), key) -> "invalid upload token"
            else -> null
        }
        exchange.responseHeaders.set("X-Reqid", UUID.randomUUID().toString())
        if (refusal != null) {
            exchange.respondJson(401, JSONObject().put("error", refusal))
            return
        }
        stored[key!!] = file!!
        // The hash answered here is the hex SHA-1 of the bytes, unlike Qiniu, whose hash is its
        // own etag in URL-safe Base64.
        val hash = MessageDigest.getInstance("SHA-1").digest(file).joinToString("") { "%02x".format(it) }
        exchange.respondJson(200, JSONObject().put("key", key).put("hash", hash))
    }

    /** A Qiniu upload token: access key, signature and the encoded put policy (scope bucket:key, deadline in an hour). */
    private fun uploadToken(key: String): String {
        val policy = JSONObject().put("scope", "$bucket:$key").put("deadline", System.currentTimeMillis() / 1000 + 3600)
        val encoded = base64(policy.toString().toByteArray())
        return accessKey + ":" + base64(sign(encoded)) + ":" + encoded
    }

    private fun tokenAllows(token: String, key: String): Boolean {
        val parts = token.split(':')
        if (parts.size != 3 || parts[0] != accessKey || parts[1] != base64(sign(parts[2]))) return false
        val policy = JSONObject(String(Base64.getUrlDecoder().decode(parts[2])))
        val scope = policy.optString("scope")
        return policy.optLong("deadline") >= System.currentTimeMillis() / 1000 && (scope == bucket || scope == "$bucket:$key")
    }

    private fun sign(data: String): ByteArray =
        Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secretKey, "HmacSHA1")) }.doFinal(data.toByteArray())

    private fun base64(bytes: ByteArray) = Base64.getUrlEncoder().encodeToString(bytes)

    /** The parts of a multipart/form-data body by field name. */
    private fun multipart(exchange: HttpExchange): Map<String, ByteArray> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "")
            .trim('"').takeIf { it.isNotEmpty() } ?: return emptyMap()
        val body = exchange.requestBody.readBytes()
        val delimiter = "--$boundary".toByteArray()
        val parts = mutableMapOf<String, ByteArray>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val headersStart = start + delimiter.size + 2
            val end = indexOf(body, delimiter, headersStart)
            if (end < 0) break
            val headersEnd = indexOf(body, "\r\n\r\n".toByteArray(), headersStart)
            if (headersEnd in 0 until end) {
                val headers = String(body, headersStart, headersEnd - headersStart)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                if (name != null) parts[name] = body.copyOfRange(headersEnd + 4, end - 2)
            }
            start = end
        }
        return parts
    }

    private fun indexOf(data: ByteArray, target: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - target.size) {
            for (j in target.indices) if (data[i + j] != target[j]) continue@outer
            return i
        }
        return -1
    }
}

/**
 * Repairs an old photo: a 3x3 median filter takes out dust, specks and scratches a pixel or so wide, then each colour
 * channel's levels are stretched so that its 1st..99th percentile spans 0..255, which gives faded contrast back and
 * takes out a yellowed or reddish cast.
 */
internal fun repairPhoto(source: BufferedImage): BufferedImage {
    val w = source.width
    val h = source.height
    val pixels = source.getRGB(0, 0, w, h, null, 0, w)
    val filtered = IntArray(w * h)
    val window = Array(3) { IntArray(9) }
    for (y in 0 until h) for (x in 0 until w) {
        var n = 0
        for (dy in -1..1) for (dx in -1..1) {
            val p = pixels[(y + dy).coerceIn(0, h - 1) * w + (x + dx).coerceIn(0, w - 1)]
            for (c in 0..2) window[c][n] = p shr (16 - 8 * c) and 0xff
            n++
        }
        var rgb = 0
        for (c in 0..2) rgb = rgb shl 8 or window[c].apply { sort() }[4]
        filtered[y * w + x] = rgb
    }
    val levels = Array(3) { c -> stretch(filtered, 16 - 8 * c) }
    val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    out.setRGB(0, 0, w, h, IntArray(w * h) { i ->
        var rgb = 0
        for (c in 0..2) rgb = rgb shl 8 or levels[c][filtered[i] shr (16 - 8 * c) and 0xff]
        rgb
    }, 0, w)
    return out
}

/** A lookup table mapping the channel at [shift] from its 1st..99th percentile onto 0..255. */
private fun stretch(pixels: IntArray, shift: Int): IntArray {
    val histogram = IntArray(256)
    pixels.forEach { histogram[it shr shift and 0xff]++ }
    val clip = pixels.size / 100
    var low = 0
    var count = histogram[0]
    while (low < 255 && count <= clip) count += histogram[++low]
    var high = 255
    count = histogram[255]
    while (high > 0 && count <= clip) count += histogram[--high]
    if (high <= low) return IntArray(256) { it }
    return IntArray(256) { ((it - low) * 255 / (high - low)).coerceIn(0, 255) }
}
