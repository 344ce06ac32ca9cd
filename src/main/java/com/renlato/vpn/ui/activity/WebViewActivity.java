/*
 * Shows a URL in an in-app WebView with an optional toolbar title. The static startActivity helper
 * passes both as Intent extras. Without a URL the screen finishes at once, and links inside the
 * page load in the same WebView.
 */
package com.renlato.vpn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.vpn.R;
import com.renlato.vpn.Constants;
import com.renlato.vpn.ui.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(Constants.TITLE, title);
        intent.putExtra(Constants.URL, url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.updateLocale();
        setContentView(R.layout.webview_activity);
        super.initToolbar();

        String title = getIntent().getStringExtra(Constants.TITLE);
        // The title is applied only when an action bar exists after initToolbar and the extra is
        // non-empty; otherwise the bar keeps its default title.
        if (null != getSupportActionBar() && !TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        }
        String url = getIntent().getStringExtra(Constants.URL);
        if (TextUtils.isEmpty(url)) {
            // An empty or missing URL closes the screen before any WebView setup.
            finish();
        } else {
            settingWebView(findViewById(R.id.webview), url);
        }
    }


    private void settingWebView(WebView webView, String url) {
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            // 不使用系统浏览器打开新的网页而使用本WebView控件
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells WebView the app has handled this navigation, having just
                // loaded the URL itself.
                return true;
            }
        });

        //关闭javascript脚本支持
        webView.getSettings().setJavaScriptEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置缩放
        webSettings.setLoadWithOverviewMode(true);
        // Zoom support and built-in zoom controls are both turned off, so the user cannot scale
        // the page.
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);
    }
}
