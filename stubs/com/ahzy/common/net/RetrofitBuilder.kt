// Stand-in for the ahzy network base (private framework, not served; named here by what it does): createRetrofit
// builds a Retrofit for a base URL with the given timeouts, a Moshi converter and the NetHeaders on every request.
package com.ahzy.common.net

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

open class RetrofitBuilder {

    fun createRetrofit(baseUrl: String, connectMs: Int = 15000, readMs: Int = 90000, writeMs: Int = 90000): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(connectMs.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(readMs.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(writeMs.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                NetHeaders.headers().forEach { (name, value) -> if (value != null) request.header(name, value.toString()) }
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
    }
}
