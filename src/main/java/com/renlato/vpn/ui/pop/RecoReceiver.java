package com.renlato.vpn.ui.pop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlato.vpn.utils.Log;

public class RecoReceiver extends BroadcastReceiver {
    private static final String TAG = RecoReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "Receive a broadcast:" + intent.getAction());

        if (intent != null) {
            PopService.startService(context);
        }
    }
}
