/*
 * Holds remote app settings: share texts, links and ad intervals. Creation first parses the copy
 * saved in shared storage, then requests a fresh one through HttpHelper.getConfigure. A reply that
 * parses replaces the settings in memory, saves the disconnect interval and the raw JSON, and
 * starts PopService. Getters read whatever is loaded at that moment and return "" or 0 while
 * nothing is. Each is...Enabled check is true only when its interval is positive.
 */
package com.renlato.vpn.service;

import android.content.Context;

import com.renlato.vpn.Constants;
import com.renlato.vpn.http.HttpHelper;
import com.renlato.vpn.model.RespondsResult;
import com.renlato.vpn.model.SettingVO;
import com.renlato.vpn.ui.pop.PopService;
import com.renlato.vpn.utils.Log;
import com.renlato.vpn.utils.ShareUtils;

import org.json.JSONObject;

public class SettingService {
    private static final String TAG = SettingService.class.getSimpleName();

    private Context mContext;
    private SettingVO settings;
    private static SettingService INSTANCE;
    private static final Object mLock = new Object();

    /**
     * Same pattern as the other services: one instance per process, and the latest caller's
     * Context replaces the stored one.
     */
    public static SettingService getInstance(Context cxt){
        if (INSTANCE == null) {
            synchronized (mLock) {
                if (INSTANCE == null) {
                    INSTANCE = new SettingService(cxt);
                }
            }
        }
        INSTANCE.mContext = cxt;
        return INSTANCE;
    }

    private SettingService(Context cxt){
        this.mContext = cxt;
        load();
    }

    /**
     * Local data loads first so the getters have values while the network request is pending; a
     * later successful reply overwrites them.
     */
    private void load() {
        loadFromLocal();
        loadFromNetwork();
    }

    private void loadFromNetwork(){
        HttpHelper.getConfigure(mContext, data -> {
            RespondsResult<JSONObject> resp = RespondsResult.parseJSONObject(data);
            // A missing, failed or empty reply is ignored, and whatever loadFromLocal produced
            // stays in use.
            if(null == resp || !resp.isSuccess() || null == resp.getResult()){
                return;
            }

            Log.d(TAG, "Setting Response:" + resp.getResult());

            SettingVO temp = SettingVO.parse(resp.getResult());
            // A reply that does not parse keeps the settings already loaded.
            if (temp != null) {
                this.settings = temp;

                //save time interval to local
                ShareUtils.setLongValue(mContext, Constants.SHARE_DISCONNECT_KEY, temp.getDisInterval());

                //store data
                this.store(resp.getResult().toString());

                // PopService is started only after a reply has parsed and been saved.
                PopService.startService(mContext);
            }
        });
    }

    private void loadFromLocal(){
        String str = ShareUtils.getStringValue(mContext, Constants.SHARE_SETTING_KEY, "");
        // If the saved text does not parse, settings is null and every getter returns its default.
        this.settings = SettingVO.parse(str);
    }

    private void store(String text){
        ShareUtils.setStringValue(mContext, Constants.SHARE_SETTING_KEY, text);
    }

    public String getShareText(){
        return this.settings == null ? "" : this.settings.getShareText();
    }

    public String getShareTextEn(){
        return this.settings == null ? "" : this.settings.getShareTextEn();
    }

    public String getTermsUrl(){
        return this.settings == null ? "" : this.settings.getTermsUrl();
    }
    public String getPrivacyUrl(){
        return this.settings == null ? "" : this.settings.getPrivacyUrl();
    }
    public String getFacebookClickUrl(){
        return this.settings == null ? "" : this.settings.getFacebookUrl();
    }
    public String getTwitterClickUrl(){
        return this.settings == null ? "" : this.settings.getTwitterUrl();
    }
    public String getInsClickUrl(){
        return this.settings == null ? "" : this.settings.getInsUrl();
    }
    /**
     * Returns 0 while no settings are loaded, which leaves the splash ad disabled.
     */
    public long getAdIntervalForSplash(){
        return this.settings == null ? 0 : this.settings.getAdIntervalForSplash();
    }
    public boolean isSplashAdEnabled(){
        // Example: an interval of 30 enables it; 0 or a negative value disables it.
        return getAdIntervalForSplash() > 0;
    }

    public long getAdIntervalForConnecting(){
        return this.settings == null ? 0 : this.settings.getAdIntervalForConnecting();
    }
    public boolean isConnectingAdEnabled(){
        return getAdIntervalForConnecting() > 0;
    }
    /**
     * Returns type 0 while no settings are loaded.
     */
    public int getAdTypeForConnecting(){
        return this.settings == null ? 0 : this.settings.getAdTypeForConnecting();
    }
    public long getAdIntervalForHome(){
        return this.settings == null ? 0 : this.settings.getAdIntervalForHome();
    }

    public boolean isHomeNativeAdEnabled(){
        return getAdIntervalForHome() > 0;
    }
    public long getAdIntervalForTimer(){
        return this.settings == null ? 0 : this.settings.getAdIntervalForTimer();
    }
    /**
     * Unlike the other intervals, the delay interval has no matching enabled check in this class.
     */
    public long getAdIntervalForDelay(){
        return this.settings == null ? 0 : this.settings.getAdIntervalForDelay();
    }
    public boolean isTimerAdEnabled(){
        return getAdIntervalForTimer() > 0;
    }


}
