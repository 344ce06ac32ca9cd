/*
 * Window helpers for screens drawn under the status bar: immersive puts the content beneath it,
 * setMargin moves a view clear of it, and darkMode darkens its icons.
 */
package com.renlato.vpn.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBar {

    /**
     * Dark status bar icons, for a light screen (API 23 and later). Keeps the flags already set.
     */
    public static void darkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // immersive replaces the whole flag set and so drops this light flag. On a screen that
            // uses both, darkMode must come after immersive.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The content is laid out under a transparent status bar.
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The color only takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set above.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Moves the view below the status bar that an immersive screen draws under.
     */
    public static void setMargin(Context context, View view) {
        // The platform dimen is found by name. An id of 0 means it is missing, and the margin is
        // then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The cast fails with ClassCastException when the parent's LayoutParams carry no margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }
}
