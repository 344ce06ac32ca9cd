/*
 * Retrofit declaration of a GET to config. Each argument is sent as a query parameter, and the
 * call yields a Result.
 */
package com.renlato.vpn.net

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The VPN config server's call.
 */
interface ConfigInterface {
    @GET("config")
    fun getConfig(
        @Query("appId") appId: String,
        @Query("version") version: String,
        @Query("channel") channel: String,
        @Query("platform") platform: Int
    ): Call<Result>
}
