/*
 * Rewrites form-encoded POST bodies as JSON before the request goes on down the chain. Each form
 * field becomes a string entry in a map that Gson serialises, so fields a=1 and b=2 become a JSON
 * object with "a":"1" and "b":"2", with key order following the map rather than the form.
 */
package com.seldenix.cleaner.fourth.base.net_api.network.interceptors;

import com.seldenix.cleaner.fourth.base.net_api.network.base.INetworkRequiredInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 将表单请求体转换为JSON请求体
 */
public class CommonRequestInterceptor implements Interceptor {

    private INetworkRequiredInfo iNetworkRequiredInfo;

    public CommonRequestInterceptor(INetworkRequiredInfo iNetworkRequiredInfo) {
        this.iNetworkRequiredInfo = iNetworkRequiredInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Request newRequest = originalRequest;

        RequestBody body = originalRequest.body();
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            // A HashMap keeps only the last value when a name repeats, so a form with a=1 and then
            // a=2 sends just "a":"2".
            Map<String, Object> fields = new HashMap<>();
            int n = formBody.size();
            for(int i =0;  i < n; ++i){
                fields.put(formBody.name(i), formBody.value(i));
            }
            body = RequestBody.create(JSON, new Gson().toJson(fields));
        }

        if (body != null) {
            // Only POST requests get the rebuilt body; other methods proceed with the original
            // request, form body included.
            if (originalRequest.method().equals("POST")) {
                newRequest = originalRequest.newBuilder().post(body).build();
            }
        }

        return chain.proceed(newRequest);
    }
}
