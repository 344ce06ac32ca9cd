/*
 * Hands out one process-wide instance, created on the first getInstance call, and swaps in the
 * caller's Context each time; it holds only that Context and a long lastUpdateToken that starts at
 * 0.
 */
package com.renlato.vpn.service;

import android.content.Context;

public class AuthService {
    private static final String TAG = AuthService.class.getSimpleName();
    private long lastUpdateToken = 0L;

    private Context mContext;

    private static AuthService INSTANCE;
    private static final Object mLock = new Object();

    public static AuthService getInstance(Context cxt){
        if (INSTANCE == null) {
            synchronized (mLock) {
                if (INSTANCE == null) {
                    INSTANCE = new AuthService(cxt);
                }
            }
        }
        INSTANCE.mContext = cxt;
        return INSTANCE;
    }

    private AuthService(Context cxt){
        this.mContext = cxt;
    }
}
