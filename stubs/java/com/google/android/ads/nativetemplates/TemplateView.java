// Stand-in for com.google.android.ads.nativetemplates.TemplateView (Google's native-ad templates):
// a frame whose subclass (the app's TemplateView2) inflates its template; puts a native ad's
// headline, body and call to action into the template's views primary, body and cta.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    protected int templateType;
    private NativeTemplateStyle styles;

    public TemplateView(Context context) {
        super(context);
        initView(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /** The app inflates only TemplateView2, which brings its own template. */
    public void initView(Context context, AttributeSet attrs) {
    }

    /** The default style sets nothing, so there is nothing to apply to the views. */
    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    /**
     * Only the three texts are set here. The library also fills the icon, the rating or the store
     * or advertiser line and the media view, and then hands the ad to the template's
     * UnifiedNativeAdView.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        ((TextView) findViewById(R.id.primary)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.body)).setText(nativeAd.getBody());
        ((TextView) findViewById(R.id.cta)).setText(nativeAd.getCallToAction());
    }
}
