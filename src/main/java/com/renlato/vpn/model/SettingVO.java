/*
 * Holds the remote settings in fourteen private fields read through getters. parse(String) turns
 * the text into a JSONObject and hands it to parse(JSONObject), which fills a new object key by
 * key. Either way, the caller gets a fully filled object or null, never a partly filled one.
 */
package com.renlato.vpn.model;

import android.text.TextUtils;

import com.renlato.vpn.Constants;
import com.renlato.vpn.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The remote settings, read from the S_ keys of Constants.
 */
public class SettingVO {
    private static final String TAG = SettingVO.class.getSimpleName();

    private String shareText;
    private String shareTextEn;
    private String termsUrl;
    private String privacyUrl;
    private String facebookUrl;
    private String twitterUrl;
    private String insUrl;
    /**
     * Like the other long fields, this is the server's number as it was sent; no unit is converted
     * here.
     */
    private long disInterval;
    private long adIntervalForSplash;
    private long adIntervalForConnecting;
    private long adIntervalForHome;
    private int adTypeForConnecting;
    private long adIntervalForTimer;
    private long adIntervalForDelay;

    public String getShareText() {
        return shareText;
    }

    public String getShareTextEn() {
        return shareTextEn;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getInsUrl() {
        return insUrl;
    }

    public long getDisInterval() {
        return disInterval;
    }

    public long getAdIntervalForSplash() {
        return adIntervalForSplash;
    }

    public long getAdIntervalForConnecting() {
        return adIntervalForConnecting;
    }

    public long getAdIntervalForHome() {
        return adIntervalForHome;
    }

    public int getAdTypeForConnecting() {
        return adTypeForConnecting;
    }

    public long getAdIntervalForTimer() {
        return adIntervalForTimer;
    }

    public long getAdIntervalForDelay() {
        return adIntervalForDelay;
    }

    /**
     * Returns null for empty input or malformed JSON.
     */
    public static SettingVO parse(String json) {
        try {
            // A null or empty string skips the JSON step and falls through to the null return.
            if (!TextUtils.isEmpty(json)) {
                // The inner parse catches its own errors, so only malformed text reaches the catch
                // below.
                return parse(new JSONObject(json));
            }
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * All fourteen S_ keys are required: one missing or of the wrong type gives null.
     */
    public static SettingVO parse(JSONObject json) {
        try {
            // The object is filled as a local and returned only at the end, so a key missing
            // halfway leaves no half-built object behind.
            SettingVO vo = new SettingVO();
            // getString also accepts a number and gives its text, so 5 reads as "5".
            vo.shareText = json.getString(Constants.S_SHARE_TEXT);
            vo.shareTextEn = json.getString(Constants.S_SHARE_TEXT_EN);
            vo.termsUrl = json.getString(Constants.S_TERMS_URL);
            vo.privacyUrl = json.getString(Constants.S_PRIVACY_URL);
            vo.facebookUrl = json.getString(Constants.S_FACEBOOK_URL);
            vo.twitterUrl = json.getString(Constants.S_TWITTER_URL);
            vo.insUrl = json.getString(Constants.S_INS_URL);
            // getLong coerces as well: the text "30" and the number 30.9 both read as 30.
            vo.disInterval = json.getLong(Constants.S_DISCONNECT_INTERVAL);
            vo.adIntervalForSplash = json.getLong(Constants.S_AD_SPLASH_INTERVAL);
            // The connecting ad is shown on Home; its type goes with the first Home interval.
            vo.adIntervalForConnecting = json.getLong(Constants.S_AD_HOME_INTERVAL_1);
            // Both Home intervals are required, so a reply lacking either one gives null for all
            // the settings.
            vo.adIntervalForHome = json.getLong(Constants.S_AD_HOME_INTERVAL_2);
            vo.adTypeForConnecting = json.getInt(Constants.S_AD_HOME_TYPE);
            vo.adIntervalForTimer = json.getLong(Constants.S_AD_FB_INTERVAL);
            // Example: for a reply with every key except S_AD_FB_DELAY, this last read fails, and
            // the method returns null rather than an object with thirteen filled fields.
            vo.adIntervalForDelay = json.getLong(Constants.S_AD_FB_DELAY);
            return vo;
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
        return null;
    }
}
