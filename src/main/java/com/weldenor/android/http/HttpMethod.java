/*
 * Only GET and POST are offered, so no other method can be named.
 */
package com.weldenor.android.http;

/**
 * Request methods; the name is what goes on the wire.
 */
public enum HttpMethod {
    GET, POST
}
