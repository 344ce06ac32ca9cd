package com.renlato.vpn.ui.base;

import android.os.Bundle;

import com.renlato.vpn.utils.StatusBar;

public class ImmersiveActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so BaseActivity's setup is already done.
        StatusBar.immersive(this);
    }
}
