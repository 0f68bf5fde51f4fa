/*
 * Builds Retrofit services against a base URL read from preferences, all sharing one lazily built
 * OkHttpClient. Every request on that client passes through one interceptor. It adds the stored
 * login token as the client-token header and forces a network fetch for service methods marked
 * ResponseNoCache. create parses response bodies with Gson, and createDownload reads them as plain
 * text into a ContentBean.
 */
package com.app.bimo.library_common.helper.http

import com.app.bimo.library_common.annotation.ResponseNoCache
import com.app.bimo.library_common.api.NovelService
import com.app.bimo.library_common.api.ShopService
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.getPrefString
import com.app.bimo.library_common.model.bean.ContentBean
import com.blankj.utilcode.util.Utils
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {
    /** Read each time a service is made, so a changed setting takes effect. */
    private val baseUrl
        get() = Utils.getApp().getPrefString(PreferKey.ApiUrl) ?: "http://127.0.0.1:8080/api/"

    /** The same server's web pages, without a trailing slash. */
    val h5Host: String get() = baseUrl.toHttpUrl().resolve("/h5").toString()

    /**
     * Built once on first use. The base URL is not part of the client, so a new URL needs no new
     * client.
     */
    private val client by lazy {
        OkHttpClient.Builder().dns(OkHttpDns).addInterceptor { chain ->
            val request = chain.request().newBuilder()
            Utils.getApp().getPrefString("client-token")?.let { request.header("client-token", it) }
            // Retrofit tags each request with an Invocation that holds the called service method.
            // A request made without Retrofit has no such tag, so it gets null here and skips the
            // check.
            val method = chain.request().tag(Invocation::class.java)?.method()
            if (method?.isAnnotationPresent(ResponseNoCache::class.java) == true) {
                request.cacheControl(CacheControl.FORCE_NETWORK)
            }
            chain.proceed(request.build())
        }.build()
    }

    /**
     * A new Retrofit is built on every call, which is how a changed base URL gets picked up.
     */
    private fun retrofit(converter: Converter.Factory) = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(converter).build()

    fun <T> create(service: Class<T>): T = retrofit(GsonConverterFactory.create()).create(service)

    /** For raw chapter text (cdn or oss), read into a ContentBean. */
    fun <T> createDownload(service: Class<T>): T = retrofit(TextConverter).create(service)

    fun getNovelApi() = create(NovelService::class.java)

    fun getShopApi() = create(ShopService::class.java)

    private object TextConverter : Converter.Factory() {
        // Ignores the declared return type. Every method of a download service therefore yields a
        // ContentBean built from null and the whole body read as a string.
        override fun responseBodyConverter(type: java.lang.reflect.Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
            Converter<ResponseBody, ContentBean> { ContentBean(null, it.string()) }
    }
}
