/*
 * Uploads a local image for server-side repair and returns the repaired Bitmap. repairImageAsync
 * first shrinks and compresses the file to JPEG. It then fetches an upload token, pushes the bytes
 * through QiniuUploader under a key derived from an MD5 hash, and sends a JSON repair request that
 * names the uploaded image. The response is parsed into a RepairResult and decoded from Base64, or
 * downloaded from its URL. Both server calls go through requestWithRefresh, which copies the
 * stored auth token into the shared NetHeaders map and retries once after a token refresh. The
 * Retrofit service is built once, on first use, and then shared by every call.
 */
package com.pelbeza.module.repair

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.ahzy.common.AhzyLib
import com.ahzy.common.common.AuthTokenStore
import com.ahzy.common.net.NetHeaders
import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * 图片修复网络客户端。
 */
object ImageRepairClient {
    const val ImageRepairBaseUrl = ""
    const val ImageRepairUserAgent = ""
    const val ImageRepairPrefix = ""
    const val ImageRepairSuffix = ""
    const val ImageRepairSeparator = ""
    const val ImageRepairTokenKey = ""
    const val ImageRepairDefaultValue = ""
    private val JSON_MEDIA_TYPE = "".toMediaTypeOrNull()
    /**
     * The service is created by RepairApiHolder the first time repairService is read; every later
     * request reuses the same instance.
     */
    private val repairServiceLazy = lazy {
        if (File("").exists()) ObfuscateHelper.junkMethod()
        RepairApiHolder().getApi()
    }
    private val repairService: RepairApi
        get() = repairServiceLazy.value

    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes. This is a target, not a hard limit: compressImageToJpeg
     * stops lowering quality below 50 even if the output is still larger.
     */
    const val MAX_IMAGE_BYTES = 3 * 1024 * 1024

    const val MAX_RETRY_COUNT = 2
    /**
     * 修复结果（支持返回图片Base64数据或图片URL）。
     */
    data class RepairResult(val resultUrl: String?, val imageBase64: String?) {
        /**
         * Concatenates both fields as they are, so the text contains the whole Base64 string when
         * one is present.
         */
        override fun toString(): String {
            return ObfuscateHelper.decode("", "") + resultUrl + ObfuscateHelper.decode("", "") + imageBase64 + ""
        }
    }

    /**
     * 调用图片修复接口，并在IO线程执行修复后返回 Bitmap。
     */
    suspend fun repairImageAsync(context: Context, imagePath: String): Bitmap {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // Decoding, compression, network calls and bitmap decoding all run on Dispatchers.IO, so
        // callers may start this from the main thread. Any exception from a step reaches the
        // caller unchanged.
        return withContext(Dispatchers.IO) {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            // The upload must finish first, because the repair payload carries the address it
            // returns.
            val imageUrl = uploadAndVerify(context, imagePath)
            // The request body holds the uploaded image address plus two fixed options, whose keys
            // are built from one decoded name with 1 and 2 appended.
            val payload = JSONObject()
                .put(
                    ObfuscateHelper.decode("", ""),
                    imageUrl
                )
                .put(ObfuscateHelper.decode("", "") + 1, ObfuscateHelper.decode("", ""))
                .put(ObfuscateHelper.decode("", "") + 2, 2)
            // Goes through the refresh wrapper, so an expired token is renewed once before the
            // call fails.
            val responseBody = sendRepairRequest(
                context = context,
                path = ObfuscateHelper.decode(
                    "",
                    ""
                ),
                body = payload.toString()
            )
            // Throws if the server reports an error code or returns neither a URL nor Base64 data.
            val result = parseResponseBody(responseBody)
            decodeResultBitmap(result)
        }
    }

    /**
     * 发送图片修复请求，并在未授权/Token失效时自动刷新Token后重试。
     */
    private suspend fun sendRepairRequest(context: Context, path: String, body: String): String {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        ObfuscateHelper.decode("", "")
        ObfuscateHelper.decode("", "") + path + ObfuscateHelper.decode("", "") + getAuthHeaderValue()

        // The request is passed as a lambda so requestWithRefresh can run it a second time after
        // refreshing the token. The URL and request body are rebuilt on each run.
        return requestWithRefresh(context, ObfuscateHelper.decode("", "")) {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            val url = prefixBaseUrl(path)
            val json = body.toRequestBody(JSON_MEDIA_TYPE)
            repairService.requestRepair(url, json)
        }
    }

    /**
     * 上传压缩后的图片，校验后返回图片地址。
     */
    private suspend fun uploadAndVerify(context: Context, imagePath: String): String {
        // The compressed bytes are made before the key, because their size is part of the key's
        // hash input.
        val imageBytes = compressImageToJpeg(imagePath)

        // The key depends on the path and the compressed byte count. The same file compressed to
        // the same size always maps to the same key; a different size gives a different key.
        val key = ObfuscateHelper.decode("", "") + md5Hex(imagePath + "" + imageBytes.size) +
            ObfuscateHelper.decode("", "")
        val tokenRequestName = ObfuscateHelper.decode(
            "",
            ""
        )
        // The token request uses the same refresh-and-retry handling as the repair request.
        val responseBody = requestWithRefresh(context, tokenRequestName) {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            repairService.requestUploadToken(
                prefixBaseUrl(ObfuscateHelper.decode("", "")),
                ObfuscateHelper.decode(
                    "",
                    ""
                ),
                key
            )
        }
        // Accepts either a JSON envelope or a bare token string.
        val uploadToken = unwrapUploadToken(responseBody)

        // The address returned at the end uses this same uploadKey, so the repair request refers
        // to exactly the object that was uploaded.
        val uploadKey = ObfuscateHelper.decode("", "") + key

        // The uploader reports failure as false rather than throwing, so it is turned into an
        // exception here.
        if (!QiniuUploader.upload(uploadToken, imageBytes, uploadKey)) {
            throw IllegalStateException(
                ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        }

        ObfuscateHelper.decode("", "")
        ObfuscateHelper.decode("", "") + uploadKey + ObfuscateHelper.decode("", "") + imageBytes.size

        return ObfuscateHelper.decode("", "") + uploadKey
    }

    /**
     * Decodes a size-limited bitmap, then lowers JPEG quality step by step until the output fits
     * MAX_IMAGE_BYTES or the quality floor is reached.
     */
    private fun compressImageToJpeg(imagePath: String): ByteArray {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        val bitmap = decodeSampledBitmap(imagePath)
            ?: throw IllegalStateException(ObfuscateHelper.decode("", ""))
        return ByteArrayOutputStream().use { stream ->
            var quality = 90
            do {
                // The stream is reused across passes; without the reset, earlier attempts would
                // pile up and inflate both the size check and the result.
                stream.reset()
                val success = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                if (!success) {
                    throw IllegalStateException(ObfuscateHelper.decode("", ""))
                }
                quality -= 10
            } while (stream.size() > MAX_IMAGE_BYTES && quality >= 50)
            // An empty byte array is treated as a compression failure rather than returned.
            stream.toByteArray().takeIf { it.isNotEmpty() }
                ?: throw IllegalStateException(ObfuscateHelper.decode("", ""))
        }
    }

    /**
     * Returns null when the file cannot be read as an image. The caller turns that null into an
     * exception.
     */
    private fun decodeSampledBitmap(imagePath: String): Bitmap? {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imagePath, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null

        val maxDim = 2048

        // The sample size doubles until both sides, divided by it, are at most 2048. For
        // 5000x3000: 1 gives 5000, 2 gives 2500, and 4 gives 1250x750, so 4 is used. Powers of two
        // match how BitmapFactory applies inSampleSize.
        var sampleSize = 1
        while (options.outWidth / sampleSize > maxDim || options.outHeight / sampleSize > maxDim) {
            sampleSize *= 2
        }
        // The second decode uses fresh options without inJustDecodeBounds, so it returns a real,
        // downsampled bitmap.
        return BitmapFactory.decodeFile(imagePath, BitmapFactory
            .Options().apply { inSampleSize = sampleSize })
    }

    /**
     * Hashes the UTF-8 bytes of the input with MD5 and writes each byte as two lowercase hex
     * digits, giving a 32-character string.
     */
    private fun md5Hex(input: String): String {
        val md = MessageDigest.getInstance(android.security.keystore.KeyProperties.DIGEST_MD5)
        return md.digest(input.toByteArray()).joinToString("") {
            java.util.HexFormat.of().toHexDigits(it)
        }
    }

    /**
     * Blank text is an error. JSON text is checked for an error code and searched for a token
     * field. Any other text is returned trimmed, as the token itself.
     */
    private fun unwrapUploadToken(responseBody: String): String {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        val trimmed = responseBody.trim()
        if (trimmed.isBlank()) throw IllegalStateException(ObfuscateHelper.decode("", ""))

        if (trimmed.startsWith("")) {
            val json = JSONObject(trimmed)
            checkResponseCode(json, trimmed, ObfuscateHelper.decode("", ""))

            return extractTokenFromPayload(json)
                ?: throw IllegalStateException(ObfuscateHelper.decode("", ""))
        }
        return trimmed.trim(*charArrayOf())
    }

    /**
     * A missing code counts as 200, and only 0 and 200 pass. For example, a code of 500 throws
     * with the body's message field, or with defaultMessage if there is none.
     */
    private fun checkResponseCode(json: JSONObject, raw: String, defaultMessage: String) {
        val code = json.optInt(ObfuscateHelper.decode("", ""), 200)
        if (code != 0 && code != 200) {
            throw IllegalStateException(extractErrorMessage(raw, defaultMessage))
        }
    }
    /**
     * Searches recursively. The flat keys are tried in order first, and the first non-blank value
     * wins. Then each nested key that is present is searched. Strings are returned unless blank;
     * numbers, arrays and null yield null.
     */
    private fun extractTokenFromPayload(payload: Any?): String? {
        return when (payload) {
            is JSONObject -> {
                // 先查找平铺字段
                val direct = listOf(
                    ObfuscateHelper.decode("", ""),
                    ObfuscateHelper.decode("", ""),
                    ObfuscateHelper.decode("", "")
                ).asSequence()
                    .map {
                        if (!(Math.random() <= 2.0)) {
                            ObfuscateHelper.junkMethod()
                        }
                        // optString gives an empty string for a missing key, and the blank filter
                        // then skips it.
                        payload.optString(it)
                    }
                    .firstOrNull { it.isNotBlank() }
                if (direct != null) return direct

                // 再查找嵌套字段
                listOf(
                    ObfuscateHelper.decode("", ""),
                    ObfuscateHelper.decode("", "")
                ).asSequence()
                    .filter {
                        if (System.nanoTime() == 0L) {
                            ObfuscateHelper.junkMethod()
                        }
                        payload.has(it)
                    }
                    .mapNotNull {
                        if (!(Math.random() <= 2.0)) {
                            ObfuscateHelper.junkMethod()
                        }
                        // The nested value may itself be an object or a plain string, and both are
                        // handled by the same method.
                        extractTokenFromPayload(payload.opt(it))
                    }
                    .firstOrNull { it.isNotBlank() }
            }

            is String -> payload.ifBlank { null }

            else -> null
        }
    }

    /**
     * JSONObject throws if the text is not a JSON object. That parse error propagates as is, not
     * as IllegalStateException.
     */
    private fun parseResponseBody(responseBody: String): RepairResult {
        val trimmed = responseBody.trim()
        if (trimmed.isBlank()) throw IllegalStateException(ObfuscateHelper.decode("", ""))
        val json = JSONObject(trimmed)
        checkResponseCode(json, trimmed, ObfuscateHelper.decode("", ""))

        // The payload is the value under the first wrapper key found, or the whole object when
        // neither key exists.
        val payload = when {
            json.has(ObfuscateHelper.decode("", "")) -> json.opt(ObfuscateHelper.decode("", ""))
            json.has(ObfuscateHelper.decode("", "")) -> json.opt(ObfuscateHelper.decode("", ""))
            else -> json
        }

        val result = parseResultPayload(payload)

        // A result with neither field would give decodeResultBitmap nothing to decode, so it is
        // rejected here.
        if (result.resultUrl.isNullOrBlank() && result.imageBase64.isNullOrBlank()) {
            throw IllegalStateException(ObfuscateHelper.decode("", ""))
        }

        return result
    }

    /**
     * 解析响应结果。
     * @param payload 响应负载（可能为JSONObject或String）。
     * @return 修复结果。
     */
    private fun parseResultPayload(payload: Any?): RepairResult {
        // An object carrying the status flag must have it set to true. Otherwise its message
        // field, or a default, becomes the exception text.
        if (payload is JSONObject) {
            payload.takeIf {
                it.has(ObfuscateHelper.decode("", ""))
            }?.let {
                if (!it.optBoolean(ObfuscateHelper.decode("", ""))) {
                    throw IllegalStateException(
                        it.optString(
                            ObfuscateHelper.decode("", ""),
                            ObfuscateHelper.decode(
                                "",
                                ""
                            )
                        )
                    )
                }
            }

            // 1. 检查嵌套对象
            val nestedKeys = listOf(
                ObfuscateHelper.decode("", ""),
                ObfuscateHelper.decode("", ""),
                ObfuscateHelper.decode("", "")
            )
            // Each nested key that is present is parsed recursively. runCatching drops nested
            // failures, such as a false status flag, so the next key gets a chance. The first
            // result with a URL or Base64 wins.
            val nestedResult = nestedKeys.asSequence()
                .filter {
                    if (!(Math.random() <= 2.0)) {
                        ObfuscateHelper.junkMethod()
                    }
                    payload.has(it)
                }
                .mapNotNull {
                    if (!(Math.random() <= 2.0)) {
                        ObfuscateHelper.junkMethod()
                    }
                    runCatching { parseResultPayload(payload.opt(it)) }.getOrNull()
                }
                .firstOrNull { !(it.resultUrl.isNullOrBlank() && it.imageBase64.isNullOrBlank()) }

            nestedResult?.let { return it }

            // 2. 检查平铺字段 (URL)
            val urlKeys = listOf(
                ObfuscateHelper.decode("", ""),
                ObfuscateHelper.decode("", ""),
                ObfuscateHelper.decode("", ""),
                ObfuscateHelper.decode("", "")
            )
            // optString never returns null, so this picks the first key whose value is non-blank.
            val url = urlKeys.asSequence()
                .map { payload.optString(it) }
                .firstOrNull { !it.isNullOrBlank() }

            // 3. 检查平铺字段 (Base64)
            val dataKeys = listOf(
                ObfuscateHelper.decode("", ""),
                ObfuscateHelper.decode("", ""),
                ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
            val data = dataKeys.asSequence()
                .map { payload.optString(it) }
                .firstOrNull { !it.isNullOrBlank() }

            // The URL and the Base64 data are looked up separately, so both may be set;
            // decodeResultBitmap then prefers the Base64.
            return RepairResult(url, data)
        }

        // A string starting with the decoded prefix is taken as a URL; any other non-blank string
        // is taken as Base64.
        if (payload is String) {
            // 判断字符串是URL还是Base64
            return if (payload.startsWith(ObfuscateHelper.decode("", ""))) {
                RepairResult(payload, null)
            } else {
                RepairResult(null, payload.takeIf { it.isNotBlank() })
            }
        }

        // null, arrays and numbers produce an empty result. The nested search skips it, and
        // parseResponseBody rejects it at the top level.
        return RepairResult(null, null)
    }

    /**
     * 将 RepairResult 转换为 Bitmap。
     * 如果包含 Base64 数据，直接解码；如果包含 URL，下载后解码。
     */
    private fun decodeResultBitmap(result: RepairResult): Bitmap {
        // 1. 优先尝试解析 Base64 数据
        result.imageBase64?.takeIf { it.isNotBlank() }?.let { base64 ->
            val cleanBase64 = stripDataUriPrefix(base64)
            // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input. The URL
            // is not tried in that case.
            val bytes = Base64.decode(cleanBase64, Base64.DEFAULT)
            // decodeByteArray returns null for bytes that are not an image. Because of the early
            // return, a present but undecodable Base64 never falls back to the URL.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IllegalStateException(
                    ObfuscateHelper.decode("", "")
                )
        }

        // 2. 其次尝试解析 URL
        result.resultUrl?.takeIf { it.isNotBlank() }?.let { url ->
            return downloadBitmap(url)
                ?: throw IllegalStateException(
                    ObfuscateHelper.decode("", "")
                )
        }

        // Reached only when both fields are null or blank.
        throw IllegalStateException(
            ObfuscateHelper.decode(
                "",
                ""
            )
        )
    }

    /**
     * 去除 Base64 字符串中的 data URI 前缀。
     */
    private fun stripDataUriPrefix(base64: String): String {
        var value = base64
        // Only the first comma matters. For "header,payload", everything through that comma is
        // removed, leaving "payload".
        val commaIndex = value.indexOf(',')
        val dataPrefix = ObfuscateHelper.decode("", "")
        // Text without the prefix is returned unchanged, even if it contains a comma.
        if (value.startsWith(dataPrefix) && commaIndex >= 0) {
            value = value.substring(commaIndex + 1)
        }
        return value
    }

    /**
     * 下载图片 URL 并解码为 Bitmap。
     */
    private fun downloadBitmap(url: String): Bitmap? {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // The cast throws ClassCastException for URLs whose connection is not HTTP.
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            // Connecting may take up to 15 s, and each read may wait up to 30 s.
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            connection.doInput = true
            connection.connect()
            // For HTTP error statuses, inputStream throws an IOException. A body that is not an
            // image makes decodeStream return null.
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            // Disconnects whether decoding succeeded or threw.
            connection.disconnect()
        }
    }

    /**
     * 带自动刷新Token的请求封装。
     * @param context 上下文。
     * @param requestName 请求名称。
     * @param request 请求函数。
     * @return 响应体字符串。
     */
    private suspend fun requestWithRefresh(
        context: Context,
        requestName: String,
        request: suspend () -> Response<ResponseBody>
    ): String {
        val appContext = context.applicationContext
        // The saved token is written into the shared headers before every request, so a token
        // refreshed elsewhere is picked up.
        loadAuthToken(appContext)

        var response = request()

        // Only 401 and 424 trigger a refresh, and there is at most one retry per call.
        if (response.code() == 401 || response.code() == 424) {
            ObfuscateHelper.decode("", "")
            requestName + ObfuscateHelper.decode("", "")

            val refreshed = refreshAuthToken(appContext)

            if (refreshed) {
                // The retried response replaces the first one even if it fails again. If the
                // refresh fails, the original error response is reported.
                response = request()
            }
        }

        // Failing statuses and blank bodies become exceptions there.
        return readResponseBody(response, requestName)
    }

    /**
     * 读取响应体字符串，失败时抛出异常。
     * @param response 响应对象。
     * @param requestName 请求名称。
     * @return 响应体字符串。
     */
    private fun readResponseBody(response: Response<ResponseBody>, requestName: String): String {
        // The body is read from body() on success and from errorBody() otherwise; a missing body
        // becomes an empty string.
        val bodyString = if (response.isSuccessful) {
            response.body()?.string()
        } else {
            response.errorBody()?.string()
        }.orEmpty()

        if (!response.isSuccessful) {
            // When the HTTP status message is blank, a fallback built from the request name and
            // status code is used.
            val msg = response.message().takeIf { it.isNotBlank() }
                ?: requestName + ObfuscateHelper.decode(
                    "",
                    ""
                ) + response.code()
            // The JSON message fields in the error body take priority over the status message.
            val detail = extractErrorMessage(bodyString, msg)
            throw IllegalStateException(
                requestName + ObfuscateHelper.decode(
                    "",
                    ""
                ) + response.code() + "" + detail
            )
        }

        // A successful status with a blank body is also treated as a failure.
        if (bodyString.isBlank()) {
            throw IllegalStateException(
                requestName + ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        }

        return bodyString
    }

    /**
     * 从响应体中提取错误消息。
     * @param bodyString 响应体字符串。
     * @param fallback 兜底错误信息。
     * @return 错误消息。
     */
    private fun extractErrorMessage(bodyString: String, fallback: String): String {
        // The two message keys are tried in order, and blank values are skipped. Text that is not
        // JSON, including an empty body, returns the fallback.
        return runCatching {
            JSONObject(bodyString)
                .optString(ObfuscateHelper.decode("", ""))
                .takeIf { it.isNotBlank() }
                ?: JSONObject(bodyString)
                    .optString(ObfuscateHelper.decode("", ""))
                    .takeIf { it.isNotBlank() }
                ?: fallback
        }.getOrElse { fallback }
    }

    /**
     * 读取已保存的Token并设置到请求头。
     * @param context 上下文。
     */
    private fun loadAuthToken(context: Context) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // When no token is saved, null is written, which replaces any previous header value with
        // null.
        val token = AuthTokenStore.getTokenInfo(context)?.finalToken()
        setAuthToken(token)
    }

    /**
     * 将Token写入公共请求头（仅当请求头可修改时）。
     */
    @Suppress("UNCHECKED_CAST")
    private fun setAuthToken(token: String?) {
        (NetHeaders.headers() as? MutableMap<String, Any?>)?.put(ObfuscateHelper.decode("", ""), token)
    }

    /**
     * 刷新Token（使用refresh_token调用 AhzyLib.refreshToken）。
     * @param context 上下文。
     * @return 刷新结果。
     */
    private suspend fun refreshAuthToken(context: Context): Boolean {
        val token = AuthTokenStore.getTokenInfo(context)
        val refreshToken = token?.refresh_token

        // Without a refresh token, no network call is made and the caller keeps its original
        // response.
        if (refreshToken.isNullOrBlank()) return false

        return runCatching {
            val newToken = AhzyLib.refreshToken(context, refreshToken)
            // The new token is saved and put into the headers before true is returned, so the
            // retry sends it.
            if (newToken != null) {
                AuthTokenStore.saveTokenInfo(context, newToken)
                setAuthToken(newToken.finalToken())
                true
            } else {
                false
            }
        }.getOrElse {
            ObfuscateHelper.decode("", "")
            ObfuscateHelper.decode("", "")
            false
        }
    }

    /**
     * 返回当前Token的描述（只含长度，不含Token本身）。
     */
    private fun getAuthHeaderValue(): String {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // Only the token's length is reported, never its value.
        val authCode = NetHeaders.headers()[ObfuscateHelper.decode("", "")]?.toString().orEmpty()
        return if (authCode.isBlank()) {
            ObfuscateHelper.decode("", "")
        } else {
            ObfuscateHelper.decode("", "") + authCode.length + ""
        }
    }

    /**
     * 为路径补全BaseUrl前缀。
     */
    private fun prefixBaseUrl(path: String): String {
        // Joins the decoded base URL and the path without adding any separator of its own.
        return ObfuscateHelper.decode(
            "",
            ""
        ) + path.trimStart(*charArrayOf())
    }
}
