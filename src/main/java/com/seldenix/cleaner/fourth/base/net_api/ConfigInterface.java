/*
 * Declares a single Retrofit POST to the relative path config that sends package name, version
 * name, channel, project code and platform as form fields and emits the decoded Bean reply.
 */
package com.seldenix.cleaner.fourth.base.net_api;

import com.seldenix.cleaner.fourth.base.net_api.network.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The config server's call. The form fields go out as JSON (CommonRequestInterceptor).
 */
public interface ConfigInterface {

    /**
     * Retrofit requires FormUrlEncoded on any method that has Field parameters.
     */
    @FormUrlEncoded
    @POST("config")
    Observable<Bean> getConfig(@Field("packageName") String packageName, @Field("versionName") String versionName,
                               @Field("channel") String channel, @Field("projectCode") String projectCode,
                               @Field("platform") int platform);
}
