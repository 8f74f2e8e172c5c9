/*
 * Holds the Retrofit client for the video-link parser. parseUrl POSTs its body to the base URL
 * itself ("." resolves to the base path), with two query values for the signature and timestamp.
 * The answer carries a type and a data block whose URL fields may each be missing.
 */
package com.ixvofen.pelbeza.module.waterclean

import com.ahzy.common.net.RetrofitBuilder
import com.ahzy.plugin.utils.ObfuscateHelper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The link parser of the watermark-free video page: its base URL is the setting (system property) named after this
 * class, else the built-in address.
 */
class ApiServiceBuilder : RetrofitBuilder() {

    /**
     * The system property is read on every build call, so it must be set before build to take
     * effect.
     */
    fun build(): VideoParseService =
        createRetrofit(System.getProperty(ApiServiceBuilder::class.java.name) ?: ObfuscateHelper.decode("", ""))
            .create(VideoParseService::class.java)
}

interface VideoParseService {
    /** Sends the share text; the answer names the video the link in it points to. */
    @POST(".")
    suspend fun parseUrl(@Body body: RequestBody, @Query("") sign: String, @Query("") timestamp: String): VideoParseResponse
}

class VideoParseResponse(val type: String?, val data: VideoParseData?)

/**
 * Every field is nullable; a parser answer may fill only some of the URLs, so callers have to
 * check each one.
 */
class VideoParseData(val videoUrl: String?, val playUrl: String?, val url: String?, val cover: String?)
