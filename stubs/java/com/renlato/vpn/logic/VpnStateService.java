/*
 * Stand-in for the VPN engine's VpnStateService (outside code): a plain stand-in with no tunnel,
 * which would need the phone's VPN device and a native IKEv2 client. It is a state machine: connect
 * takes the profile from the Bundle and reports CONNECTING, then CONNECTED once the profile's
 * gateway resolves on this machine, or DISABLED with LOOKUP_FAILED when it does not; disconnect
 * reports DISCONNECTING, then DISABLED. State changes happen on the main looper and each one is
 * told to the registered listeners.
 */
package com.renlato.vpn.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.renlato.vpn.core.R;
import com.renlato.vpn.data.VpnProfile;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Set;

public class VpnStateService extends Service {
    private final Set<VpnStateListener> mListeners = new HashSet<>();
    private final IBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private State mState = State.DISABLED;
    private ErrorState mError = ErrorState.NO_ERROR;
    private VpnProfile mProfile;
    /**
     * Seconds; kept as given. The stand-in makes no retries, so getRetryIn and getRetryTimeout
     * stay 0.
     */
    private int mUserTimeout;

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public enum ErrorState {
        NO_ERROR(0),
        LOOKUP_FAILED(R.string.engine_error_lookup_failed),
        SERVICE_UNAVAILABLE(R.string.engine_error_service_unavailable);

        private final int mText;

        ErrorState(int text) {
            mText = text;
        }
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void registerListener(VpnStateListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        mListeners.remove(listener);
    }

    public State getState() {
        return mState;
    }

    public ErrorState getErrorState() {
        return mError;
    }

    /**
     * Sets the error without a state change, so listeners are not told.
     */
    public void setError(ErrorState error) {
        mError = error;
    }

    /**
     * The current error in words, or "" without one.
     */
    public String getErrorText() {
        return mError == ErrorState.NO_ERROR ? "" : getString(mError.mText);
    }

    public VpnProfile getProfile() {
        return mProfile;
    }

    public int getRetryIn() {
        return 0;
    }

    public int getRetryTimeout() {
        return 0;
    }

    public void setUserTimeout(int timeout) {
        mUserTimeout = timeout;
    }

    /**
     * Called on the main thread. The gateway is looked up on a worker thread; its answer counts
     * only while this profile is still the one connecting.
     */
    public void connect(Bundle profileInfo, boolean fromScratch) {
        final VpnProfile profile = (VpnProfile) profileInfo.getSerializable("profile");
        mProfile = profile;
        mError = ErrorState.NO_ERROR;
        setState(State.CONNECTING);
        new Thread(() -> {
            boolean resolved;
            try {
                InetAddress.getByName(profile.getGateway());
                resolved = true;
            } catch (UnknownHostException e) {
                resolved = false;
            }
            final boolean found = resolved;
            mHandler.post(() -> {
                if (mProfile != profile || mState != State.CONNECTING) return;
                if (!found) {
                    mError = ErrorState.LOOKUP_FAILED;
                }
                setState(found ? State.CONNECTED : State.DISABLED);
            });
        }).start();
    }

    /**
     * Clears the error; DISABLED follows on the main looper.
     */
    public void disconnect() {
        mError = ErrorState.NO_ERROR;
        setState(State.DISCONNECTING);
        mHandler.post(() -> setState(State.DISABLED));
    }

    private void setState(State state) {
        mState = state;
        for (VpnStateListener listener : mListeners) {
            listener.stateChanged();
        }
    }
}
