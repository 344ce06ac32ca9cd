/*
 * Hooks the VPN code into the host app: it registers Demon's shared instance for activity
 * lifecycle callbacks, then passes the application to T.Companion.init.
 */
package com.renlato.vpn;

import android.app.Application;

import com.renlato.vpn.utils.T;

/**
 * Start-up of the VPN part, run from the host application's onCreate.
 */
public class VPNApplication {

    public void onCreate(Application application) {
        // Demon counts started activities and drives SplashTask.
        application.registerActivityLifecycleCallbacks(Demon.Companion.getInstance());
        T.Companion.init(application);
    }
}
