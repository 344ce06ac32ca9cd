/*
 * Owns a screen's Pings and the started flag. start and stop run or pause every Ping, and create
 * starts a new Ping only while the flag is set.
 */
package com.renlato.vpn.http;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pings of a screen: they measure only between start() and stop().
 */
public class PingManager {
    private final List<Ping> pings = new ArrayList<>();
    /**
     * Pings created while this is false stay idle until the next start.
     */
    private boolean started = false;

    public synchronized void start() {
        started = true;
        for (Ping ping : pings) {
            ping.start();
        }
    }

    public synchronized void stop() {
        started = false;
        for (Ping ping : pings) {
            // pause keeps each Ping in the list, so the next start resumes it.
            ping.pause();
        }
    }

    /**
     * Pings host over and over; the callback gets each round trip in ms (-1 when the host did not
     * answer) on the main thread.
     */
    public synchronized Ping create(String host, Callback callback) {
        Ping ping = new Ping(this, host, callback);
        pings.add(ping);
        if (started) {
            ping.start();
        }
        return ping;
    }

    /**
     * Ping.stop calls this.
     */
    synchronized void remove(Ping ping) {
        pings.remove(ping);
    }

    public interface Callback {
        void onPing(long ms);
    }
}
