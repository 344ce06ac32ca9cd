package com.renlato.vpn.ui.base;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.renlato.vpn.Constants;
import com.renlato.vpn.ad.Constant;
import com.renlato.vpn.ad.K;
import com.renlato.vpn.core.R;
import com.renlato.vpn.data.VpnProfile;
import com.renlato.vpn.http.HttpHelper;
import com.renlato.vpn.logic.VpnStateService;
import com.renlato.vpn.logic.VpnStateService.ErrorState;
import com.renlato.vpn.logic.VpnStateService.State;
import com.renlato.vpn.model.ServerProfileVO;
import com.renlato.vpn.service.AppFilterService;
import com.renlato.vpn.ui.activity.ConnectSuccessActivity;
import com.renlato.vpn.ui.activity.VpnServerInfo;

/**
 * Binds to VpnStateService for the activity's whole life and feeds every state change to
 * updateVpnView, which subclasses implement to draw the connection UI.
 */
public abstract class VpnActivity extends ImmersiveActivity {
    private static final int RC_VPN_PREPARE = 8;
    private static final String TAG = VpnActivity.class.getSimpleName();

    private VpnStateService mService;
    private Bundle mProfileInfo;
    private VpnStateService.VpnStateListener mStateListener;
    private ServiceConnection mServiceConnection;
    protected K kk = new K(this);
    protected ServerProfileVO profile;
    protected VpnInfo vpnInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects must exist before bindService, because onServiceConnected registers
        // mStateListener.
        mStateListener = new VPNStateListener(this);
        mServiceConnection = new VPNServiceConnection(this);

        // Binding is asynchronous; until onServiceConnected runs, mService is null, so every use
        // below checks it first.
        bindService(new Intent(this, VpnStateService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        vpnInfo = new VpnInfo(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // On the first start the service may not be bound yet; onServiceConnected then registers
        // the listener and refreshes the view instead.
        if (mService != null) {
            mService.registerListener(mStateListener);
            updateVpnView();
        }
    }

    @Override
    public void onStop() {
        if (mService != null) {
            mService.unregisterListener(mStateListener);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        kk.onDestroy();
        // The binding made in onCreate is released even if the service never connected or went
        // away.
        unbindService(mServiceConnection);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reached after the VpnService.prepare consent screen; mProfileInfo was filled by
        // connect(ServerProfileVO) before that screen opened. Declined, nothing connects and the
        // view goes back to disconnected.
        if (requestCode == RC_VPN_PREPARE) {
            if (resultCode != RESULT_OK) {
                updateVpnView(State.DISABLED, "", "", ErrorState.NO_ERROR);
                kk.onConnectingState(); // enables the connect button again
            } else if (mService != null) {
                mService.connect(mProfileInfo, true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows CONNECTING at once, then waits for vpnInfo to deliver either a server profile or an
     * error. Each observer removes itself after its first value. If the LiveData already holds a
     * value, it is delivered as soon as the activity is active.
     */
    protected void connect() {
        kk.connect();

        updateVpnView(State.CONNECTING, "", "", ErrorState.NO_ERROR);
        if (vpnInfo.getError().getValue() != null) vpnInfo = new VpnInfo(this); // a failed lookup is made again
        final MutableLiveData<ServerProfileVO> data = vpnInfo.getData();
        data.observe(this, new Observer<ServerProfileVO>() {
            @Override
            public void onChanged(ServerProfileVO vo) {
                connect(vo);
                VpnServerInfo.instance.profile.postValue(vo);
                data.removeObserver(this);
            }
        });
        final MutableLiveData<String> err = vpnInfo.getError();
        err.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // An error state makes isConnected return false regardless of the reported state.
                if (mService != null) {
                    mService.setError(ErrorState.SERVICE_UNAVAILABLE);
                }
                HttpHelper.postConnectLog(mContext, "", 0, Constants.FB_ERR_SERVER, "", errorMessage);
                updateVpnView(State.DISABLED, "", getString(R.string.err_unreachable), ErrorState.SERVICE_UNAVAILABLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(VpnActivity.this);
                builder.setMessage(errorMessage);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.create().show();
                kk.onConnectingState(); // enables the connect button again for a retry
                err.removeObserver(this);
            }
        });
    }

    /**
     * The view switches to DISCONNECTING immediately and the pending server lookup is cancelled;
     * the service disconnect itself runs only inside the callback passed to kk.disconnect.
     */
    protected void disconnect() {
        updateVpnView(State.DISCONNECTING, "", "", ErrorState.NO_ERROR);
        vpnInfo.cancel(this);
        kk.disconnect(() -> {
            Log.e(TAG, "real disconnect: ");
            if (mService != null) {
                mService.disconnect();
            }
        });
    }

    /**
     * CONNECTING counts as connected, but any error state overrides both states.
     */
    protected boolean isConnected() {
        if (mService == null) return false;
        if (mService.getErrorState() != ErrorState.NO_ERROR) {
            return false;
        } else {
            return mService.getState() == VpnStateService.State.CONNECTED || mService.getState() == VpnStateService.State.CONNECTING;
        }
    }

    protected VpnStateService getVpnService() {
        return mService;
    }

    /**
     * Returns 0 until a connect in this activity has stored an id under "b01".
     */
    protected int getCurrentProfileId() {
        return mProfileInfo != null ? mProfileInfo.getInt("b01", 0) : 0;
    }

    /**
     * Dereferences mService, so it may only run after binding.
     */
    private void updateVpnView() {
        String name = "";
        if (mService.getProfile() != null) {
            name = mService.getProfile().getName();
        }
        updateVpnView(mService.getState(), name, mService.getErrorText(), mService.getErrorState());
    }

    abstract protected void updateVpnView(State state, String name, String errorText, ErrorState errorState);

    /**
     * mProfileInfo is built before asking for VPN consent because onActivityResult reuses it once
     * the consent screen returns.
     */
    private void connect(ServerProfileVO vo) {
        mProfileInfo = new Bundle();
        VpnProfile profile = vo.toVpnProfile();
        // Reset to 0 each time so apps are restricted only while the filter is enabled now.
        profile.setSelectedAppsHandling(0);

        if (AppFilterService.getInstance(mContext).isFilterEnabled()) {
            // Package names are joined with single spaces, e.g. "a.b c.d" for two selections.
            profile.setSelectedApps(TextUtils.join(" ", AppFilterService.getInstance(mContext).getSelections()));
            profile.setSelectedAppsHandling(VpnProfile.SelectedAppsHandling.SELECTED_APPS_ONLY);
        }

        mProfileInfo.putSerializable(Constants.PROFILE, profile);
        mProfileInfo.putInt("b01", vo.getId());
        // Returns null when VPN consent is already granted, so the connect can go straight to the
        // service.
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            startActivityForResult(intent, RC_VPN_PREPARE);
        } else {
            // Does not start a second connect while already connected or connecting without error.
            if (isConnected()) return;
            if (mService != null) {
                mService.connect(mProfileInfo, true);
            }
        }
    }

    class VPNServiceConnection implements ServiceConnection {
        private final VpnActivity activity;

        public VPNServiceConnection(VpnActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Assumes the binder is VpnStateService.LocalBinder; mService must be set before the
            // listener, view refresh and configService use it.
            mService = ((VpnStateService.LocalBinder) service).getService();
            mService.registerListener(activity.mStateListener);
            activity.updateVpnView();
            configService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    }

    public void configService() {
        // Does nothing until the service is bound; onServiceConnected calls it again.
        if (mService == null) return;
        mService.setUserTimeout(Constant.Companion.getUserTimeout());
    }

    class VPNStateListener implements VpnStateService.VpnStateListener {
        final VpnActivity activity;

        public VPNStateListener(VpnActivity activity) {
            this.activity = activity;
        }

        @Override
        public void stateChanged() {
            Log.e(TAG, "stateChanged: " + mService.getState());
            if (mService.getState() == VpnStateService.State.CONNECTED) {
                // On CONNECTED, the view refresh and start time run only from the callback given
                // to kk.onConnectState.
                kk.onConnectState(() -> {
                    Log.e(TAG, "stateChanged: updateUI");
                    activity.updateVpnView();
                    // Milliseconds since the epoch; -1 marks a non-connected state.
                    VpnServerInfo.instance.startTime = System.currentTimeMillis();
                    // On the next resumes: first open the success screen, then show the ad once
                    getLifecycle().addObserver(new LifecycleEventObserver() {
                        Runnable successRunnable = () -> ConnectSuccessActivity.start(activity);
                        Runnable adRunnable = () -> kk.showAd();
                        @Override
                        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                            // Only resumes count. The first opens the success screen and returns;
                            // the second shows the ad and removes the observer. If the activity is
                            // already resumed when added, the lifecycle replays ON_RESUME at once.
                            if (event != Lifecycle.Event.ON_RESUME) return;
                            if (successRunnable != null) {
                                successRunnable.run();
                                successRunnable = null;
                                return;
                            }
                            if (adRunnable != null) {
                                adRunnable.run();
                                adRunnable = null;
                            }
                            getLifecycle().removeObserver(this);
                        }
                    });
                });
            } else {
                // Every state other than CONNECTED goes through onDisconnectState; CONNECTING also
                // calls onConnectingState first.
                if (mService.getState() == VpnStateService.State.CONNECTING) {
                    kk.onConnectingState();
                }
                kk.onDisconnectState();
                VpnServerInfo.instance.startTime = -1L;
                activity.updateVpnView();
            }
        }
    }

    protected void showInterstitialAd() {
    }

}
