package com.pelbeza.module.repair

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

interface RepairApi {
    @o_2
    suspend fun uploadRepairImage(
        @y_2 url: String,
        @a_2 body: RequestBody
    ): Response<ResponseBody>

    @f_2
    suspend fun downloadFile(
        @y_2 url: String,
        @t_2("product") product: String,
        @t_2("filename") filename: String
    ): Response<ResponseBody>
}
