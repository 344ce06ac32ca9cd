/*
 * Puts up the splash layout with dark status bar icons, then hands the end of the screen to
 * CleanOpenAd with a fixed timeout.
 */
package com.renlato.vpn.ui.activity;

import android.os.Bundle;

import com.base.vpn.R;
import com.renlato.vpn.ad.CleanOpenAd;
import com.renlato.vpn.ui.base.ImmersiveActivity;
import com.renlato.vpn.utils.StatusBar;

/**
 * Splash shown when the app comes back from the background: the open ad, or its timeout, then
 * back to the screen below.
 */
public class Splash2Activity extends ImmersiveActivity {

    /**
     * The timeout given to CleanOpenAd.show: 4000 ms, or four seconds.
     */
    private static final long DELAY_MS = 4000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar.darkMode(this);
        setContentView(R.layout.splash_activity);
        // Whichever comes first of the ad's end, its failure and the timeout closes this screen.
        new CleanOpenAd().show(this, DELAY_MS, this::finish);
    }
}
