/*
 * The callback shape for requests: one method takes the Response that was read, the other the
 * Throwable raised in its place.
 */
package com.weldenor.android.http;

/**
 * Outcome of a Request: onComplete with any response (whatever its status), onError when none
 * came.
 */
public interface HttpCallback {
    void onComplete(Response response);

    void onError(Throwable e);
}
