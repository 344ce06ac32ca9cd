package com.seldenix.cleaner.fourth.base.net_api.errorhandler;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns any failure of a call into a ServerException whose message can be shown or logged.
 */
public class ExceptionHandle {

    /** Codes for failures that never got an app-level answer from the server. */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;

    /**
     * A ServerException (a reply whose code is not 2000) is handed on as it is; an HTTP error
     * keeps its status code; anything else gets one of the codes above.
     */
    public static ServerException handleException(Throwable e) {
        if (e instanceof ServerException) {
            return (ServerException) e;
        }
        ServerException ex = new ServerException();
        if (e instanceof HttpException) {
            ex.code = ((HttpException) e).code();
            ex.message = "HTTP error " + ex.code;
        } else if (e instanceof JsonParseException) {
            ex.code = PARSE_ERROR;
            ex.message = "Parse error: " + e.getMessage();
        } else if (e instanceof IOException) {
            ex.code = NETWORK_ERROR;
            ex.message = "Network error: " + e.getMessage();
        } else {
            ex.code = UNKNOWN;
            ex.message = "Unknown error: " + e.getMessage();
        }
        return ex;
    }

    /**
     * A failure with its code (the server's, an HTTP status or one of the codes above) and message.
     */
    public static class ServerException extends RuntimeException {
        public int code;
        public String message;

        @Override
        public String getMessage() {
            return message;
        }
    }
}
