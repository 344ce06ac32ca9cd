/*
 * Lets a loader tell its screen when loading begins and what it loaded.
 */
package com.renlato.vpn.service;

import java.util.List;

/**
 * Progress of a list load; both calls arrive on the main thread.
 */
public interface LoadCallback<T> {
    void onLoadStart();

    void onLoadCompleted(List<T> result);
}
