/*
 * Base for the VPN screens: onCreate stores the activity itself as mContext, and the class offers
 * toolbar and locale helpers for subclasses.
 */
package com.renlato.vpn.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.base.vpn.R;
import com.renlato.vpn.utils.LocaleUtils;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is null in anything that runs before super.onCreate, such as field
        // initialisers.
        mContext = this;
    }

    /**
     * The layout's toolbar becomes the action bar; call it after setContentView.
     */
    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Applies the language chosen in LanguageActivity, or the system's when none was chosen.
     */
    protected void updateLocale() {
        Locale locale = LocaleUtils.getUserLocale(mContext);
        // This uses mContext, so onCreate must have run before it is called.
        LocaleUtils.updateLocale(mContext, locale == null ? LocaleUtils.getSystemLocale() : locale);
    }
}
