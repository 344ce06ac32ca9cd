/*
 * Static HTTP helpers that build a Request from a URL, an optional header map and an optional
 * body, run it, and turn the Response into a UTF-8 string for the caller. getAsync and postAsync
 * run through Request.executeAsync and answer via HttpHelper.Callback. postSync runs the request
 * on the calling thread and returns the body or null. A non-2xx status, a transport error or a
 * decoding error all yield null.
 */
package com.weldenor.android.http;

import android.content.Context;

import com.renlato.vpn.http.HttpHelper;
import com.renlato.vpn.utils.Log;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HttpClient {
    /**
     * Shared with Request.Builder as its default Accept-Charset and body encoding.
     */
    static final String CHARSET = "utf-8";
    private static final String TAG = HttpClient.class.getSimpleName();

    /**
     * callback.onCompleted is called exactly once, even if it throws. It gets the body decoded as
     * UTF-8 for a 2xx response, and null for any other status, a decoding error or a transport
     * error.
     */
    public static void getAsync(final Context context, final String url, Map<String, String> headers, final HttpHelper.Callback callback) {
        Request.Builder builder = new Request.Builder().url(url).method(HttpMethod.GET);
        // Each map entry is added as a header pair; a null map sends no extra headers.
        if (headers != null) for (String key : headers.keySet()) builder.headers(key, headers.get(key));
        Request.newRequest(builder, new HttpCallback() {
            @Override
            public void onComplete(Response response) {
                try {
                    if (response.isSuccess()) {
                        // deliver catches anything the callback throws, so control never reaches
                        // the catch below, and onCompleted is not called a second time with null.
                        deliver(callback, new String(response.getContent(), CHARSET));
                        return;
                    }
                    Log.e(TAG, "request failure! url:" + url + " code:" + response.getCode());
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
                callback.onCompleted(null);
            }

            @Override
            public void onError(Throwable e) {
                log(context, url, e.getMessage());
                Log.e(TAG, e);
                callback.onCompleted(null);
            }
        }).executeAsync();
    }

    public static void postAsync(final Context context, final String url, Map<String, String> headers, final String data, final HttpHelper.Callback callback) {
        // buff(String) encodes data as UTF-8, so data must not be null, or this throws before any
        // request is made.
        Request.Builder builder = new Request.Builder().url(url).method(HttpMethod.POST).buff(data);
        if (headers != null) for (String key : headers.keySet()) builder.headers(key, headers.get(key));
        Request.newRequest(builder, new HttpCallback() {
            @Override
            public void onComplete(Response response) {

                try {
                    if (response.isSuccess()) {
                        deliver(callback, new String(response.getContent(), CHARSET));
                        return;
                    }
                    Log.e(TAG, "request failure! url:" + url + " code:" + response.getCode());
                } catch (Throwable e) {
                    log(context, url, e.getMessage());
                    Log.e(TAG, e);
                }
                callback.onCompleted(null);
            }

            @Override
            public void onError(Throwable e) {
                log(context, url, e.getMessage());
                Log.e(TAG, e);
                callback.onCompleted(null);
            }
        }).executeAsync();
    }

    /**
     * Must run off the main thread, since executeSync does the network work on the calling thread
     * before the callback fills result[0] and counts the latch down.
     */
    public static String postSync(final Context context, final String url, Map<String, String> headers, final String data) {
        // A one-element array, so the anonymous callback can set the result from inside.
        final String[] result = new String[1];
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            // data.getBytes throws for null data; the outer catch logs it and the method returns
            // null.
            Request.Builder builder = new Request.Builder().url(url).method(HttpMethod.POST).buff(data.getBytes(CHARSET));
            if (headers != null) for (String key : headers.keySet()) builder.headers(key, headers.get(key));
            Request.newRequest(builder, new HttpCallback() {
                @Override
                public void onComplete(Response response) {
                    try {
                        if (response.isSuccess()) {
                            result[0] = new String(response.getContent(), CHARSET);
                            return;
                        }
                        Log.e(TAG, "request failure! url:" + url + " code:" + response.getCode());
                    } catch (Throwable e) {
                        Log.e(TAG, e);
                    } finally {
                        // finally counts down on the success path too, where the early return
                        // would otherwise skip it.
                        latch.countDown();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    log(context, url, e.getMessage());
                    Log.e(TAG, e);
                    latch.countDown();
                }
            }).executeSync();

            // Because executeSync has already run the callback, which counts down on both paths,
            // this wait normally returns at once; it is capped at five seconds.
            latch.await(5, TimeUnit.SECONDS);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        // Null unless a 2xx response was decoded.
        return result[0];
    }

    /**
     * Hands a reply to the callback. What the callback itself throws is only logged: it has been
     * called, and must not be called again with null.
     */
    private static void deliver(HttpHelper.Callback callback, String json) {
        try {
            callback.onCompleted(json);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    private static void log(final Context context, String url, String message) {
    }
}
