/*
 * Retrofit interface for the ad server. It has a GET of the online params by group, a form POST of
 * a show log, and a form POST of one ad report with its fields. The paths are relative, so each
 * one resolves against the base URL the service is built with.
 */
package com.pelrizo.support.adp.d

import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The ad server: online params, show log and ad reports.
 */
interface ApiService {
    @GET("params")
    fun getOnlineParams(@Query("group") group: String): com.pelrizo.support.data.a<ResponseBody>

    @FormUrlEncoded
    @POST("showlog")
    fun uploadShowLog(@Field("log") log: String): com.pelrizo.support.data.a<ResponseBody>

    @FormUrlEncoded
    @POST("report")
    fun uploadAdReport(
        @Field("ad_id") adId: String,
        @Field("tag") tag: String?,
        @Field("source") source: String,
        @Field("report_ad_id") reportAdId: String,
        @Field("action") action: String,
        @Field("open_type") openType: String,
        @Field("package_name") packageName: String,
        @Field("platform") platform: Int,
        @Field("desc") desc: String,
        @Field("material") material: String,
        @Field("scheme") scheme: String,
        @Field("download_url") downloadUrl: String,
        @Field("h5") h5: String,
        @Field("name") name: String,
        @Field("bundle") bundle: String,
        @Field("version") version: String,
        @Field("company") company: String,
        @Field("extra") extra: String?
    ): com.pelrizo.support.data.a<ResponseBody>
}
