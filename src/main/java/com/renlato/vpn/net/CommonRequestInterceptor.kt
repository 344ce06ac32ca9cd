/*
 * An OkHttp interceptor that changes nothing: the request goes on as it is, and the reply comes
 * back untouched.
 */
package com.renlato.vpn.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The config client's common request step: hands every request on as it is.
 */
class CommonRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
