/*
 * Starts with FLAG_ACTIVITY_NEW_TASK so that callers outside an activity can launch it. It then
 * closes itself in onCreate through fetchAD without setting a layout.
 */
package com.renlato.vpn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class PopActivity extends Activity {

    private static final String TAG = PopActivity.class.getSimpleName();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        fetchAD();
    }

    /**
     * Closes the screen; the View parameter fits a layout click handler.
     */
    public void onClicked(View view) {
        finish();
    }

    private void fetchAD() {
        finish();
    }

}
