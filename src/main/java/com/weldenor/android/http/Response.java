/*
 * Holds one HTTP reply as a set of final fields filled through the nested Builder. The constructor
 * is private and only the builder has setters. Builder values left unset stay 0 or null. The
 * header map and the body array are stored by reference, so a later change to either shows through
 * every Response built from them.
 */
package com.weldenor.android.http;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * A finished HTTP exchange as Request reads it: status, headers and body.
 */
public class Response {
    private final int code;
    private final String message;
    private final String method;
    private final String contentType;
    /**
     * Kept as the int the builder was given; nothing checks it against the length of content.
     */
    private final int contentLength;
    private final Map<String, String> headers;
    private final byte[] content;

    private Response(Builder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.method = builder.method;
        this.contentType = builder.contentType;
        this.contentLength = builder.contentLength;
        this.headers = builder.headers;
        this.content = builder.content;
    }

    /**
     * True for a 2xx status.
     */
    public boolean isSuccess() {
        // Any status from 200 up to but not including 300 counts. For example, 204 is a success,
        // while 301 and 404 are not.
        return code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    public int getCode() {
        return code;
    }

    public byte[] getContent() {
        return content;
    }

    public static class Builder {
        private int code;
        private String message;
        private String method;
        private String contentType;
        private int contentLength;
        private Map<String, String> headers;
        private byte[] content;

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder contentLength(int contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder content(byte[] content) {
            this.content = content;
            return this;
        }

        /**
         * May be called more than once. Each Response gets the builder's current values, so
         * responses built this way share the same map and array.
         */
        public Response build() {
            return new Response(this);
        }
    }
}
