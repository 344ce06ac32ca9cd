/*
 * Runs the main VPN screen, showing connection state, the selected server and a native ad, and
 * drives connect and disconnect through VpnActivity. State changes arrive in updateVpnView. It
 * first logs selected transitions through reportLog. Then it either shows an error and retry
 * countdown in reportError, or sets the progress bar, status text, icon and the connect button's
 * listener for the state. Flags in Constant carry signals between screens: LocationActivity sets
 * showAd and changeServer, and onResume consumes each once. A menu dialog opened from the toolbar
 * routes numbered items to other screens, the store page, sharing or about.
 */
package com.renlato.vpn.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.vpn.R;
import com.renlato.vpn.ad.Constant;
import com.renlato.vpn.ad.GGNativeAd;
import com.renlato.vpn.ad.SimpleInterstitialAd;
import com.renlato.vpn.adapter.MenuAdapter;
import com.renlato.vpn.http.HttpHelper;
import com.renlato.vpn.logic.VpnStateService;
import com.renlato.vpn.model.MenuItemBean;
import com.renlato.vpn.model.ServerVO;
import com.renlato.vpn.net.Config;
import com.renlato.vpn.net.Net;
import com.renlato.vpn.net.Result;
import com.renlato.vpn.service.GeoService;
import com.renlato.vpn.service.SettingService;
import com.renlato.vpn.ui.ListItemListener;
import com.renlato.vpn.ui.base.VpnActivity;
import com.renlato.vpn.ui.base.VpnInfo;
import com.renlato.vpn.utils.StatusBar;
import com.renlato.vpn.utils.T;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends VpnActivity implements ListItemListener<MenuItemBean> {

    private ImageView mStateView;
    private Button mBtnConnect;
    private TextView mServerBtn;
    private TextView mStateText;
    private ProgressBar mProgress;
    private static final String TAG = HomeActivity.class.getSimpleName();
    private View.OnClickListener mConnectListener;
    private View.OnClickListener mDisConnectListener;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Created at field initialization with this activity. zoneClick fetches the ad and onResume
     * shows it when the showAd flag is set.
     */
    SimpleInterstitialAd ggInterstitialAd = new SimpleInterstitialAd(this);
    private AlertDialog mMenuDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar.darkMode(this);
        super.updateLocale();
        final View decorView = getWindow().getDecorView();
        final int options =  decorView.getSystemUiVisibility();
          // XOR flips the hide-navigation layout flag (clear becomes set, set becomes clear) and
          // leaves the other visibility flags as they were.
          decorView.setSystemUiVisibility(options ^ View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        setContentView(R.layout.home_activity_main);
        StatusBar.setMargin(mContext, findViewById(R.id.toolbar));
        super.initToolbar();
        // Must run before onResume, which uses mServerBtn as looked up here.
        initData();
        findViewById(R.id.toolbar).setOnClickListener(view -> T.Companion.onClick());
        // The toolbar's navigation button opens the menu.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.vpn_home_menu);
        toolbar.setNavigationContentDescription(R.string.vpn_home_menu);
        toolbar.setNavigationOnClickListener(view -> showMenu());

        try {
            String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            // The request runs asynchronously. Only a non-null body with a non-null result updates
            // the user timeout and calls configService(); a failure is only logged.
            Net.Companion.getService().getConfig("YOUR_APP_ID", versionName, "google", 1).enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    Result body = response.body();
                    if (body == null) {
                        return;
                    }
                    Config result = body.getResult();
                    Gson gson = new Gson();
                    String json = gson.toJson(result);
                    Log.e(TAG, "onResponse: "+json );
                    if(result == null) {
                        return;
                    }
                    Constant.Companion.setUserTimeout(result.getUserTimeout());
                    configService();
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                    Log.e(TAG, "onFailure: "+ t.getMessage());
                }
            });

        }catch (Exception e) {
            // Any exception from the package lookup or from building the request is only printed,
            // so onCreate still completes.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ServerVO currentGeo = GeoService.getInstance(mContext).getCurrentGeo();
        // When no current server is stored, the label keeps the text it already had.
        if ( currentGeo != null ) {
            mServerBtn.setText(currentGeo.getName()+" >>>");
        }

        // LocationActivity sets showAd when it opens. Clearing it here means the interstitial
        // shows at most once per visit to that screen.
        if(Constant.Companion.getShowAd()){
            ggInterstitialAd.show();
            Constant.Companion.setShowAd(false);
        }

        // LocationActivity sets changeServer only when a server with a different id was picked. A
        // live connection is dropped and a new VpnInfo is built from this activity.
        if(Constant.Companion.getChangeServer()){
            Constant.Companion.setChangeServer(false);
            if (isConnected()) {
                this.disconnect();
            }
            this.vpnInfo = new VpnInfo(this);
        }
    }

    private void initData() {
        ViewGroup viewRoot = findViewById(R.id.container);
        GGNativeAd ggNativeAd = new GGNativeAd();
        ggNativeAd.show(this, viewRoot );
        mProgress = findViewById(R.id.progress_connect);
        mStateView = findViewById(R.id.image_connect_state);
        mStateText = findViewById(R.id.text_connect_state);
        mBtnConnect = findViewById(R.id.button_connect);
        mServerBtn = findViewById(R.id.server_list_btn);
        kk.setTargetView(mBtnConnect);
        // Each listener is created once. updateVpnView and reportError then swap them onto
        // mBtnConnect according to state.
        mConnectListener = new VpnConnectListener();
        mDisConnectListener = new VpnDisConnectListener();
    }

    /**
     * Toggles on the current connection state, unlike the per-state listeners, which always
     * connect or always disconnect.
     */
    public void onConnectClicked(View view) {
        if (this.isConnected()) {
            super.disconnect();
        } else {
            super.connect();
        }
    }

    public void zoneClick(View view){
        firebaseAnalytics.logEvent("change_serve", null);
        // Fetching before LocationActivity opens lets the ad load while the user is there, so
        // onResume can show it on return.
        ggInterstitialAd.fetch();
        startActivity(new Intent(mContext, LocationActivity.class));
    }

    private void showMenu() {
        List<MenuItemBean> items = new ArrayList<>();
        // Items are rebuilt each time the menu opens. The ids they carry are the ones onItemClick
        // switches on.
        MenuItemBean.buildItemList(mContext, true, items);
        RecyclerView listView = new RecyclerView(mContext);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(new MenuAdapter(this, items));
        mMenuDialog = new AlertDialog.Builder(this).setView(listView).show();
    }

    @Override
    public void onItemClick(View view, MenuItemBean item, int position) {
        // The dialog closes before any action, so it does not stay behind the started screen.
        mMenuDialog.dismiss();
        switch (item.getId()) {
            case 1001:
                zoneClick(view);
                break;
            case 1002:
                startActivity(new Intent(mContext, AppFilterActivity.class));
                break;
            case 1003:
                startActivity(new Intent(mContext, LanguageActivity.class));
                break;
            case 1004:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case 1005:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                break;
            case 1006:
                SettingService settings = SettingService.getInstance(mContext);
                // Compares only language codes, so any English locale, such as en-GB, gets the
                // English share text and every other language gets the default text.
                boolean english = Locale.ENGLISH.getLanguage().equals(getResources().getConfiguration().locale.getLanguage());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, english ? settings.getShareTextEn() : settings.getShareText());
                startActivity(share);
                break;
            case 1007:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            // Any other id only closes the menu.
            default:
        }
    }


    @Override
    protected void updateVpnView(VpnStateService.State state, String statusString, String hintString, VpnStateService.ErrorState error) {
        // Logging runs before the error check so that failed states are reported too.
        this.reportLog(statusString, state, error, hintString);
        // On any error, reportError sets the views and the state switch below is skipped.
        if (reportError(error, hintString)) {
            return;
        }
        mProgress.setIndeterminate(true);
        // Each state sets its own button listener, so one button connects, cancels or disconnects
        // depending on state.
        switch (state) {
            case DISABLED:
                mProgress.setVisibility(View.GONE);
                mStateText.setVisibility(View.VISIBLE);
                mStateText.setText(R.string.vpn_state_disabled);
                mStateText.setTextColor(getResources().getColor(R.color.vpn_state_success));
                mStateView.setImageResource(R.drawable.state_connecting);
                mBtnConnect.setText(R.string.action_text_connect);
                mBtnConnect.setOnClickListener(mConnectListener);
                break;
            case CONNECTING:
                mProgress.setIndeterminate(true);
                mProgress.setVisibility(View.VISIBLE);
                mStateText.setVisibility(View.VISIBLE);
                mStateText.setText(R.string.vpn_state_connecting);
                mStateText.setTextColor(getResources().getColor(R.color.vpn_state_connecting));
                mStateView.setImageResource(R.drawable.state_connecting);
                mBtnConnect.setText(getString(R.string.action_text_cancel));
                mBtnConnect.setOnClickListener(mDisConnectListener);
                break;
            case CONNECTED:
                mProgress.setVisibility(View.GONE);
                mStateText.setText(R.string.vpn_state_connected);
                mStateView.setImageResource(R.drawable.state_connected);
                mStateText.setTextColor(getResources().getColor(R.color.vpn_state_success));
                mBtnConnect.setText(getString(R.string.action_text_disconnect));
                mBtnConnect.setOnClickListener(mDisConnectListener);
                break;
            case DISCONNECTING:
                mProgress.setIndeterminate(true);
                mProgress.setVisibility(View.VISIBLE);
                mStateText.setVisibility(View.VISIBLE);
                mStateText.setText(R.string.vpn_state_disconnecting);
                mStateView.setImageResource(R.drawable.state_connecting);
                mBtnConnect.setText(getString(R.string.vpn_state_disconnecting));
                // A null listener leaves the button inert until a later state installs one.
                mBtnConnect.setOnClickListener(null);
                break;
            default:
        }
    }

    /**
     * Returns false only for NO_ERROR.
     */
    private boolean reportError(VpnStateService.ErrorState error, String hintString) {
        if (error == VpnStateService.ErrorState.NO_ERROR) {
            return false;
        }
        mStateText.setVisibility(View.VISIBLE);
        mStateText.setText(hintString);
        mStateView.setImageResource(R.drawable.state_connect_failed);
        mStateText.setTextColor(getResources().getColor(R.color.vpn_state_error));
        int retryIn = getVpnService().getRetryIn();
        // While a retry is pending the bar becomes determinate. With a timeout of 10 and retryIn
        // 7, it shows 7 of 10 with the plural text for 7, and the button cancels the retry.
        if (retryIn > 0) {
            mProgress.setIndeterminate(false);
            mProgress.setMax(getVpnService().getRetryTimeout());
            mProgress.setProgress(retryIn);
            mProgress.setVisibility(View.VISIBLE);
            mStateText.setText(getResources().getQuantityString(R.plurals.vpn_retry_in, retryIn, retryIn));
            mBtnConnect.setText(R.string.action_text_cancel);
            mBtnConnect.setOnClickListener(mDisConnectListener);
        } else if (getVpnService().getRetryTimeout() <= 0) {
            mProgress.setVisibility(View.GONE);
        }
        // This overrides any button set above so the user can try connecting again.
        if (error == VpnStateService.ErrorState.SERVICE_UNAVAILABLE) {
            mBtnConnect.setText(R.string.action_text_connect);
            mBtnConnect.setOnClickListener(mConnectListener);
        }
        return true;
    }

    /**
     * Posts a log only for a non-empty status string and a non-zero profile id, and only in three
     * cases: an error during CONNECTING while retryIn equals the retry timeout, an error while
     * DISABLED, or CONNECTED.
     */
    private void reportLog(String server, VpnStateService.State state, VpnStateService.ErrorState errorState, String message) {
        if (TextUtils.isEmpty(server)) {
            return;
        }
        int pfId = getCurrentProfileId();
        if (pfId == 0) {
            return;
        }
        // Example: CONNECTING with an error and retryIn 10 of timeout 10 is posted, but the same
        // state at retryIn 9 is not.
        if (
            (state == VpnStateService.State.CONNECTING && getVpnService().getRetryIn() == getVpnService().getRetryTimeout() && errorState != VpnStateService.ErrorState.NO_ERROR)
                        || (state == VpnStateService.State.DISABLED && errorState != VpnStateService.ErrorState.NO_ERROR)
                        || (state == VpnStateService.State.CONNECTED)
        ) {
            HttpHelper.postConnectLog(mContext, server, pfId, state.toString(), errorState.toString(), message);
        }
    }


    class VpnConnectListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Records an analytics event before calling connect().
            firebaseAnalytics.logEvent("connect_serve", null);
            connect();
        }
    }

    class  VpnDisConnectListener implements View.OnClickListener{
        /**
         * This listener both cancels a connection in progress and disconnects an established one.
         */
        @Override
        public void onClick(View v){
            firebaseAnalytics.logEvent("disconnect_serve", null);
            disconnect();
        }
    }

    @Override
    protected void showInterstitialAd() {
        // disable it
    }
}
