/*
 * Hands each request to the next interceptor and returns that response as is, adding no handling
 * of its own.
 */
package com.seldenix.cleaner.fourth.base.net_api.network.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 拦截公共返回结果
 */
public class CommonResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
