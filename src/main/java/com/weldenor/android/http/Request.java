/*
 * One HTTPS call built from a Builder. execute opens the connection with the stored method,
 * headers and timeouts and writes the body for POST. It then reads the status, the headers and,
 * for 2xx only, the body into a Response, and disconnects. The connection field is set by
 * initConnection and used by postBody and response, so those steps must run in that order.
 * executeAsync hands the work to HttpAsyncTask, while executeSync runs it on the calling thread;
 * both report to the same HttpCallback.
 */
package com.weldenor.android.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class Request {
    private static final String ACCEPT_CHARSET = "Accept-Charset";
    private static final String TYPE_TEXT_HTML = "text/html";
    private static final String TYPE_JSON = "application/json";
    private static final String CONTENT_TYPE = "Content-Type";
    /**
     * Timeouts in milliseconds: 10 seconds to connect, 20 seconds to read.
     */
    private static final int CONNECT_TIME_OUT_MILLISECOND = 10000;
    private static final int READ_TIME_OUT_MILLISECOND = 20000;
    private final HttpCallback httpCallback;
    private String url;
    private String encode;
    private String tag;

    /**
     * A flat list of alternating header names and values, as filled by Builder.headers.
     */
    private List<String> headers;
    private HttpsURLConnection connection;

    private HttpMethod method;
    private byte[] buff;


    private Request(Builder builder, HttpCallback httpCallback) {
        this.url = builder.url;
        this.encode = builder.encode;
        this.tag = builder.tag;
        this.headers = builder.headers;
        this.method = builder.method;
        this.buff = builder.buff;
        this.httpCallback = httpCallback;
    }

    public static Request newRequest(Request.Builder builder) {
        return newRequest(builder, null);
    }

    public static Request newRequest(Request.Builder builder, HttpCallback httpCallback) {
        return new Request(builder, httpCallback);
    }

    public void executeAsync() {
        // The request runs in the background, and the callback is called on the main thread in
        // onPostExecute.
        new HttpAsyncTask(this, connection, httpCallback).execute();
    }

    public Response execute() throws IOException {
        // Any method other than POST takes the get path.
        if (method == HttpMethod.POST) {
            post();
        } else {
            get();
        }
        return response(connection);
    }

    public void executeSync() {
        try {
            Response response = execute();
            if (null != httpCallback) {
                if (null != response) {
                    httpCallback.onComplete(response);
                } else {
                    httpCallback.onError(new Exception("Occur Exception!"));
                }
            }
        } catch (IOException e) {
            if (null != httpCallback) {
                httpCallback.onError(e);
            }
            // On an IOException the connection, if it was opened, is disconnected after the
            // callback has been told.
            if (null != connection) {
                try {
                    connection.disconnect();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    private void get() throws IOException {
        initConnection(false);
    }

    private void post() throws IOException {
        initConnection(true);
        postBody();
    }

    private void initConnection(boolean doOutput) throws IOException {
        // The cast requires an https URL; for an http URL the connection is not an
        // HttpsURLConnection and the cast throws.
        connection = (HttpsURLConnection) new URL(url).openConnection();
        // SSL settings and request properties are applied before connect(), since
        // HttpURLConnection does not allow them to change once connected.
        initSSL();
        connection.setRequestMethod(String.valueOf(method));
        connection.setRequestProperty(ACCEPT_CHARSET, this.encode);
        // Every request, GET included, is labelled application/json. A caller header with the same
        // name, added later by addHeaders, replaces it.
        connection.setRequestProperty(CONTENT_TYPE, TYPE_JSON);
        connection.setConnectTimeout(CONNECT_TIME_OUT_MILLISECOND);
        connection.setReadTimeout(READ_TIME_OUT_MILLISECOND);
        connection.setDoInput(true);
        connection.setDoOutput(doOutput);
        connection.setUseCaches(false);
        connection.setHostnameVerifier(hostnameVerifier);
        addHeaders();
        connection.connect();
    }

    private void postBody() throws IOException {
        if (buff != null) {
            OutputStream outputStream = connection.getOutputStream();
            // The body is written after connect(); with a null buff no body is sent.
            outputStream.write(buff);
        }
    }

    private void addHeaders() {
        if (headers != null) {
            // Steps by two: index i is a name and i + 1 is its value. Builder.headers always adds
            // both, so the list length is even.
            for (int i = 0; i < headers.size(); i += 2) {
                connection.setRequestProperty(headers.get(i), headers.get(i + 1));
            }
        }
    }

    protected void initSSL() {
        SSLContext sslcontext = CertTrustManager.getSSLContext();
        connection.setHostnameVerifier(hostnameVerifier);
        // Every connection gets a fresh SSLContext whose trust manager checks against the platform
        // trust store.
        connection.setSSLSocketFactory(sslcontext.getSocketFactory());
    }

    private Response response(HttpURLConnection urlConnection) throws IOException {
        // getResponseCode sends the request and reads the status line.
        int code = urlConnection.getResponseCode();
        Response.Builder builder = new Response.Builder()
                .code(code)
                .message(urlConnection.getResponseMessage())
                .method(urlConnection.getRequestMethod())
                .contentType(urlConnection.getContentType())
                .contentLength(urlConnection.getContentLength())
                .headers(getResponseHeader(urlConnection));
        // Only codes 200 to 299 read the body; other codes get an empty array, so callers see no
        // error body.
        if (code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE)
            builder.content(getResponseBody(urlConnection.getInputStream()));
        else
            builder.content(new byte[0]);

        // Disconnects after the body is read into memory, so the Response holds no open stream.
        urlConnection.disconnect();
        return builder.build();
    }

    private Map<String, String> getResponseHeader(HttpURLConnection connection) {
        Map<String, String> map = new HashMap<>();
        int size = connection.getHeaderFields().size();
        // Index 0 is often the status line with a null key, which HashMap accepts. A repeated
        // header name keeps only its last value.
        for (int i = 0; i < size; i++) map.put(connection.getHeaderFieldKey(i), connection.getHeaderField(i));
        return map;
    }

    public static byte[] getResponseBody(InputStream in) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            // Reads in 8 KB chunks until read returns -1; the input stream is closed in finally
            // even if a read fails.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1)
                outStream.write(buffer, 0, len);
            outStream.close();
        } finally {
            in.close();
        }
        return outStream.toByteArray();
    }


    HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public String getUrl() {
        return url;
    }

    public String getEncode() {
        return encode;
    }

    public String getTag() {
        return tag;
    }

    public String getRequestMethod() {
        return String.valueOf(method);
    }

    public HttpCallback getHttpCallback() {
        return httpCallback;
    }


    public static class Builder {
        private String url;
        /**
         * Defaults: UTF-8 charset, empty tag, GET, no headers and no body.
         */
        private String encode = HttpClient.CHARSET;
        private String tag = "";
        private List<String> headers = new ArrayList<>();
        private HttpMethod method = HttpMethod.GET;
        private byte[] buff;

        public Builder url(String url) {
            // A null or empty url fails here, when the builder is filled, rather than when the
            // request runs.
            if (url == null || url.isEmpty())
                throw new IllegalArgumentException("url is empty or null!");
            this.url = url;
            return this;
        }

        public Builder encode(String encode) {
            this.encode = encode;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder method(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder headers(String key, String value) {
            this.headers.add(key);
            this.headers.add(value);
            return this;
        }

        public Builder buff(byte[] buff) {
            this.buff = buff;
            return this;
        }

        public Builder buff(String buff) {
            try {
                this.buff = buff.getBytes(HttpClient.CHARSET);
            } catch (UnsupportedEncodingException e) {
                // Falls back to the platform default charset if the UTF-8 name is rejected.
                this.buff = buff.getBytes();
            }
            return this;
        }
    }
}
