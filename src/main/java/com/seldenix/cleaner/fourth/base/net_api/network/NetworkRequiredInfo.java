/*
 * Supplies fixed app details to the network layer: version name 1.0.0, version code 100 as a
 * string, debug always false, and whichever Application the constructor received, returned as is
 * on each call.
 */
package com.seldenix.cleaner.fourth.base.net_api.network;

import android.app.Application;

import com.seldenix.cleaner.fourth.base.net_api.network.base.INetworkRequiredInfo;

public class NetworkRequiredInfo implements INetworkRequiredInfo {

    private Application mApplication;

    public NetworkRequiredInfo(Application application) {
        this.mApplication = application;
    }

    @Override
    public String getAppVersionName() {
        return "1.0.0";
    }

    @Override
    public String getAppVersionCode() {
        return String.valueOf(100);
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public Application getApplicationContext() {
        return mApplication;
    }
}
