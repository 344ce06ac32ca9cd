/*
 * Each Ping owns at most one worker thread: start creates it, pause interrupts and forgets it, and
 * stop also drops the Ping from its PingManager. Each result reaches the callback through a
 * Handler on the main looper.
 */
package com.renlato.vpn.http;

import android.os.Handler;
import android.os.Looper;

import com.renlato.vpn.utils.Log;

import java.net.InetAddress;

/**
 * One host's live ping: a worker thread times InetAddress.isReachable every few seconds.
 */
public class Ping implements Runnable {
    private static final String TAG = Ping.class.getSimpleName();
    private static final int TIMEOUT = 3000;
    private static final long INTERVAL = 2000;

    private final PingManager manager;
    private final String host;
    private final PingManager.Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set while a worker should be running; start and pause touch it only under this object's
     * lock.
     */
    private Thread thread;

    Ping(PingManager manager, String host, PingManager.Callback callback) {
        this.manager = manager;
        this.host = host;
        this.callback = callback;
    }

    synchronized void start() {
        if (thread == null) {
            thread = new Thread(this, "ping-" + host);
            thread.start();
        }
    }

    synchronized void pause() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * Ends this ping for good.
     */
    public void stop() {
        pause();
        manager.remove(this);
    }

    @Override
    public void run() {
        try {
            // An unknown host throws before the loop starts, and the worker ends after logging.
            // thread stays set, so start does not retry until pause clears it.
            InetAddress address = InetAddress.getByName(host);
            while (!Thread.currentThread().isInterrupted()) {
                long begin = System.currentTimeMillis();
                boolean reachable = address.isReachable(TIMEOUT);
                // Example: a reply after 40 ms gives 40, while no reply within 3000 ms gives -1,
                // however long the attempt took.
                long ms = reachable ? System.currentTimeMillis() - begin : -1;
                // This is checked again because pause may interrupt during the wait, and that
                // round is then not reported.
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }
                handler.post(() -> callback.onPing(ms));
                // An interrupt during the sleep ends the loop through InterruptedException, which
                // is caught silently below.
                Thread.sleep(INTERVAL);
            }
        } catch (InterruptedException ignore) {
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }
}
