/*
 * Builds and caches Retrofit clients for subclasses that supply a base URL, an extra interceptor
 * and an app-level error mapper. getRetrofit looks up a static cache keyed by base URL plus
 * service class name and, on a miss, builds a Retrofit over this instance's OkHttpClient, which is
 * created once on first need. Because the cache is static, a key already built by another NetApi
 * instance keeps that instance's client. applySchedulers wraps a call's Observable in the thread
 * switch and error handling and subscribes the given observer.
 */
package com.seldenix.cleaner.fourth.base.net_api.network.base;

import com.seldenix.cleaner.fourth.base.BaseApplication;
import com.seldenix.cleaner.fourth.base.net_api.errorhandler.HttpErrorHandler;
import com.seldenix.cleaner.fourth.base.net_api.network.NetworkRequiredInfo;
import com.seldenix.cleaner.fourth.base.net_api.network.interceptors.CommonRequestInterceptor;
import com.seldenix.cleaner.fourth.base.net_api.network.interceptors.CommonResponseInterceptor;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the Retrofit entry points: one OkHttpClient with the common interceptors and one
 * Retrofit per base URL and service, built on first use.
 */
public abstract class NetApi {

    /**
     * Shared by every NetApi instance and subclass; entries are never removed.
     */
    private static final HashMap<String, Retrofit> retrofitHashMap = new HashMap<>();
    private final String mBaseUrl;
    private OkHttpClient mOkHttpClient;

    protected NetApi(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public Retrofit getRetrofit(Class service) {
        return getRetrofit(service, mBaseUrl);
    }

    public synchronized Retrofit getRetrofit(Class service, String baseUrl) {
        // Plain concatenation, so one service under two base URLs gets two Retrofit entries, while
        // the same pair always returns the cached one.
        String key = baseUrl + service.getName();
        Retrofit retrofit = retrofitHashMap.get(key);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitHashMap.put(key, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient getOkHttpClient() {
        // Built on first use; only the synchronized getRetrofit calls this.
        if (mOkHttpClient == null) {
            INetworkRequiredInfo info = new NetworkRequiredInfo(BaseApplication.Companion.getApplication());
            // Interceptors run in the order added: the common request one, the common response
            // one, then the subclass's.
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new CommonRequestInterceptor(info))
                    .addInterceptor(new CommonResponseInterceptor())
                    .addInterceptor(getInterceptor())
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * Runs the call on io and delivers on the main thread. Server-side failures (the app error
     * handler) and transport failures (HttpErrorHandler) both reach observer.onError in handled
     * form. The observer is subscribed here, so compose() alone starts the call.
     */
    public <T> ObservableTransformer<T, T> applySchedulers(final Observer<T> observer) {
        return upstream -> {
            // map comes before onErrorResumeNext, so an exception thrown by the app error handler
            // is also passed through HttpErrorHandler.
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(NetApi.this.<T>getAppErrorHandler())
                    .onErrorResumeNext(new HttpErrorHandler<T>());
            // The chain is cold, so every further subscription to the returned Observable runs the
            // request again.
            observable.subscribe(observer);
            return observable;
        };
    }

    protected abstract <T> Function<T, T> getAppErrorHandler();

    protected abstract Interceptor getInterceptor();
}
