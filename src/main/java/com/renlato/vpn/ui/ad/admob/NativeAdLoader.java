/*
 * Requests native ads for one unit through a single AdLoader built in the constructor. Each loaded
 * ad is rendered into the ad_unified layout and replaces whatever the container held. Loading is
 * skipped silently while the BaseAdLoader interval has not passed, and each new load first
 * destroys the ad views kept from earlier loads. The throttle timestamp is saved when an ad
 * arrives. Rendering binds the SDK asset views, hides those whose asset is missing, and fills one
 * shared line with the store, the advertiser or a star rating.
 */
package com.renlato.vpn.ui.ad.admob;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.base.vpn.R;
import com.renlato.vpn.ui.ad.BaseAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader extends BaseAdLoader {

    static final String TAG = NativeAdLoader.class.getSimpleName();

    /**
     * Holds the ad views this loader created, so destroy can release them; destroy also empties
     * it.
     */
    private final List<UnifiedNativeAdView> mAdViewList = new ArrayList<>();
    private final ViewGroup mAdContainer;
    private final AdLoader mAdLoader;

    public NativeAdLoader(Activity activity, ViewGroup container, String adUnitId) {
        super(activity, adUnitId);
        mAdContainer = container;
        mAdLoader = buildAdLoader(adUnitId);
    }

    public void loadAd(long expectIntervalMillis) {
        if (!isAllowShow(expectIntervalMillis)) {
            return;
        }

        // Earlier views are released before the new request, so the list only holds views from
        // loads made after this point.
        destroy();
        mAdLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void destroy() {
        for (UnifiedNativeAdView adView : mAdViewList) {
            adView.destroy();
        }
        mAdViewList.clear();
    }

    private AdLoader buildAdLoader(String adUnitId) {
        return new AdLoader.Builder(mActivity, adUnitId)
                .forUnifiedNativeAd(this::onUnifiedNativeAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                }).build();
    }

    private void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        // The throttle time is recorded on arrival because the ad is put on screen straight after.
        saveLastShowTimestamp();

        // You must call destroy on old ads when you are done with them,
        // otherwise you will have a memory leak.
        UnifiedNativeAdView adView = (UnifiedNativeAdView)
                mActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        renderUnifiedNativeAd(unifiedNativeAd, adView);
        // Emptying the container first means it displays only the latest ad; the view still stays
        // in mAdViewList until destroy.
        mAdContainer.removeAllViews();
        mAdContainer.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdContainer.setVisibility(View.VISIBLE);

        mAdViewList.add(adView);
    }

    private void renderUnifiedNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setMediaView(adView.findViewById(R.id.media_view));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));

        // Set other ad assets.

        TextView secondaryView = adView.findViewById(R.id.secondary);
        secondaryView.setVisibility(View.VISIBLE);
        String secondaryText = "";
        // The store is used only when there is a store and no advertiser; otherwise a non-empty
        // advertiser is used; with neither, the text stays empty.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(secondaryView);
            secondaryText = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(secondaryView);
            secondaryText = nativeAd.getAdvertiser();
        }

        // The secondary text and the rating bar share one slot. A positive star rating shows the
        // bar and hides the text, while a null or non-positive rating shows the text. Example: a
        // rating of 4.5 fills the bar with 4.5; a rating of 0 shows the store or advertiser text.
        if (nativeAd.getStarRating() == null || nativeAd.getStarRating() <= 0) {
            secondaryView.setText(secondaryText);
            secondaryView.setVisibility(View.VISIBLE);
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            secondaryView.setVisibility(View.GONE);
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The icon, body and call to action are each hidden when their asset is absent, so a
        // missing asset leaves no empty slot on screen.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(nativeAd.getBody())) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (TextUtils.isEmpty(nativeAd.getCallToAction())) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only for a non-empty store together with an empty or null advertiser.
     */
    private boolean adHasOnlyStore(UnifiedNativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

}
