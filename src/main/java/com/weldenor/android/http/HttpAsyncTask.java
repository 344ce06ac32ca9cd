/*
 * An AsyncTask that runs a Request's blocking execute off the main thread. It reports the outcome
 * to an HttpCallback in onPostExecute, which AsyncTask runs on the main thread. The exception
 * field carries an IOException from the background step to that report.
 */
package com.weldenor.android.http;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpAsyncTask extends AsyncTask<Void, Void, Response> {
    private final HttpURLConnection connection;
    private final HttpCallback callback;
    private final Request request;
    private Exception exception;

    public HttpAsyncTask(Request request, HttpURLConnection connection, HttpCallback callback) {
        this.connection = connection;
        this.callback = callback;
        this.request = request;
    }

    @Override
    protected Response doInBackground(Void... params) {
        try {
            if (request != null) {
                return request.execute();
            }
        } catch (IOException e) {
            exception = e;
            if (null != connection) {
                try {
                    connection.disconnect();
                } catch (Throwable ignore) {
                }
            }
        }
        // Reached with a null request or after an IOException; other exceptions are not caught
        // here.
        return null;
    }

    @Override
    protected void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (null != callback) {
            if (null != response) {
                callback.onComplete(response);
            } else {
                if (null != exception) {
                    callback.onError(exception);
                } else {
                    // A null response with no stored exception, as with a null request, still ends
                    // in onError, so the callback is told of a failure.
                    callback.onError(new Exception("Occur Exception!"));
                }
            }
        }
    }

}
