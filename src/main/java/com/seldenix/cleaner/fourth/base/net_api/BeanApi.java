/*
 * Sets up the network layer on one default base address, hands out Retrofit service proxies
 * through a lazily built shared instance, and turns Bean replies whose code is not 2000 into
 * ServerException errors. getsInstance must run before getService or getService2, since both read
 * the shared instance rather than the receiver. The error handler passes non-Bean values and Beans
 * with code 2000 through unchanged, and the interceptor forwards each request untouched.
 */
package com.seldenix.cleaner.fourth.base.net_api;

import com.seldenix.cleaner.fourth.base.net_api.errorhandler.ExceptionHandle;
import com.seldenix.cleaner.fourth.base.net_api.network.base.NetApi;
import com.seldenix.cleaner.fourth.base.net_api.network.bean.Bean;

import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class BeanApi extends NetApi {

    public static final String BASE_URL = "http://api.example/v1/";
    public static final String BASE_URL2 = "http://api.example/v2/";
    public static final String PIC_URL = "http://pic.example:8345/";
    /**
     * Volatile so a thread that sees it non-null outside the lock also sees a fully built
     * instance.
     */
    private static volatile BeanApi sInstance;

    public BeanApi() {
        super(BASE_URL);
    }

    /**
     * 获取单例对象
     */
    public static BeanApi getsInstance() {

        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two racing threads from each building one.
        if (sInstance == null) {
            synchronized (BeanApi.class) {
                if (sInstance == null) {
                    sInstance = new BeanApi();
                }
            }
        }
        return sInstance;
    }

    public <T> T getService(Class<T> service){
        return sInstance.getRetrofit(service).create(service);
    }
    /**
     * Same as getService, but the service is resolved against BASE_URL2 instead of BASE_URL, or
     * against the system property cleaner.config.url when it is set.
     */
    public <T> T getService2(Class<T> service) {
        return sInstance.getRetrofit(service, System.getProperty("cleaner.config.url", BASE_URL2)).create(service);
    }

    @Override
    protected <T> Function<T, T> getAppErrorHandler() {

        return new Function<T, T>() {
            @Override
            public T apply(T t) throws Exception {
                if (t instanceof Bean) {
                    Bean response = (Bean) t;
                    // code不为2000时视为服务器异常
                    if (response.code != 2000){
                        ExceptionHandle.ServerException exception = new ExceptionHandle.ServerException();
                        exception.code = response.code;
                        exception.message = response.message;
                        throw exception;
                    }
                }
                return t;
            }
        };
    }

    @Override
    protected Interceptor getInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };
    }
}
