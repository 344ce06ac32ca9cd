/*
 * Shows the about screen, with the version text from DeviceUtils and two handlers that open the
 * terms and privacy pages from settings in WebViewActivity.
 */
package com.renlato.vpn.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.vpn.R;
import com.renlato.vpn.service.SettingService;
import com.renlato.vpn.ui.base.BaseActivity;
import com.renlato.vpn.utils.DeviceUtils;

public class AboutActivity extends BaseActivity {

    private final static String TAG = AboutActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        super.initToolbar();
        TextView versionView = findViewById(R.id.version);
        // The returned string goes into the TextView as is.
        final String version = DeviceUtils.getVersionCode(mContext);
        versionView.setText(version);
    }

    /**
     * Takes the View parameter that layout click handlers need. A null or empty terms URL does
     * nothing; otherwise the page opens under the terms title.
     */
    public void onTermsClicked(View view) {
        String url = SettingService.getInstance(mContext).getTermsUrl();
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.startActivity(this, getString(R.string.text_terms), url);
        }
    }

    public void onPrivacyClicked(View view) {
        // Follows the same flow as onTermsClicked, using the privacy URL and title.
        String url = SettingService.getInstance(mContext).getPrivacyUrl();
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.startActivity(this, getString(R.string.text_privacy), url);
        }
    }

}
