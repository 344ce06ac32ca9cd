/*
 * Declares what the network layer asks of the app: version name and code as strings, a debug flag
 * and the Application.
 */
package com.seldenix.cleaner.fourth.base.net_api.network.base;

import android.app.Application;

public interface INetworkRequiredInfo {

    /**
     * 返回App版本号
     */
    String getAppVersionName();

    String getAppVersionCode();

    /**
     * 返回App是否是调试版本
     */
    boolean isDebug();


    /**
     * 返回Application
     */
    Application getApplicationContext();
}
