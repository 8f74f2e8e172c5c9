/*
 * Declares Retrofit suspend calls that take a full URL on each call. One posts a raw body, the
 * other gets an upload token by product and filename, and both return the unparsed response.
 */
package com.pelbeza.module.repair

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

interface RepairApi {
    @POST
    suspend fun requestRepair(
        @Url url: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    @GET
    suspend fun requestUploadToken(
        @Url url: String,
        @Query("product") product: String,
        @Query("filename") filename: String
    ): Response<ResponseBody>
}
