package com.renlato.vpn.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every config request for a JSON reply.
 */
class CommonRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
