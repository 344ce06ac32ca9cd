/*
 * Maps any Throwable to a ServerException so callers deal with one error type whose text comes
 * from a public field.
 */
package com.seldenix.cleaner.fourth.base.net_api.errorhandler;

/**
 * Turns any failure of a call into a ServerException whose message can be shown or logged.
 */
public class ExceptionHandle {

    /**
     * A ServerException (a reply whose code is not 2000) is handed on as it is; any other failure
     * is wrapped with its message.
     */
    public static ServerException handleException(Throwable e) {
        if (e instanceof ServerException) {
            return (ServerException) e;
        }
        // A wrapped failure keeps code at 0 and copies only the message, which may be null.
        ServerException ex = new ServerException();
        ex.message = e.getMessage();
        return ex;
    }

    /**
     * A failure with the server's code and message.
     */
    public static class ServerException extends RuntimeException {
        public int code;
        public String message;

        /**
         * Overridden so the public message field, not the constructor's detail message, is what
         * getMessage returns.
         */
        @Override
        public String getMessage() {
            return message;
        }
    }
}
