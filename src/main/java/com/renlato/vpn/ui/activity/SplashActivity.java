/*
 * Shows the splash screen, starts PopService, then moves to HomeActivity. The move comes from
 * either the open-ad callback or a four-second timeout, and both are routed through one SingleRun
 * instance. On API 23 and up a permission check comes first. A denied request shows a toast, opens
 * this app's system settings page and finishes. onPause and onResume toggle canJumpImmediately,
 * which decides whether a resume starts another ad fetch.
 */
package com.renlato.vpn.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.base.vpn.R;
import com.facebook.FacebookSdk;
import com.renlato.vpn.ad.OpenAd;
import com.renlato.vpn.ad.SingleRun;
import com.renlato.vpn.service.SettingService;
import com.renlato.vpn.ui.base.ImmersiveActivity;
import com.renlato.vpn.ui.pop.PopService;
import com.renlato.vpn.utils.PermissionsChecker;
import com.renlato.vpn.utils.StatusBar;
import com.renlato.vpn.utils.Utils;

public class SplashActivity extends ImmersiveActivity {

    private static final int SHOW_RETRY_COUNT = 5;

    private static final long DELAY_MS = 4000;

    private Handler mHandler = null;

    private SettingService mSettingService;
    private OpenAd openAd;
    private final SingleRun single = new SingleRun();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);

        StatusBar.darkMode(this);

        setContentView(R.layout.splash_activity);

        Log.d("fb", "load fb sdk: " + FacebookSdk.getSdkVersion());
        // Handler() binds to the looper of the thread running onCreate, the main thread, so the
        // delayed timeout in fetchSplashAD runs on the UI thread.
        mHandler = new Handler();
        openAd = new OpenAd(this);
        mSettingService = SettingService.getInstance(mContext);
        PopService.startService(mContext);
        // Runtime permissions apply from API 23, so there the ad fetch waits for
        // checkAndRequestPermission; older versions go straight to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAD();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the Home key event before the base class sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        canJumpImmediately = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after onCreate sees the initial false and fetches nothing; later ones
        // fetch only if no onPause cleared the flag since the last resume.
        if (canJumpImmediately) {
            fetchSplashAD();
        }

        canJumpImmediately = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Success needs this activity's own request code and every permission granted; any other
        // result leads to the settings page and finish.
        if ((requestCode == PERMISSION_REQUEST_CODE) && mPermissionChecker.hasAllPermissionsGranted(grantResults)) {
            onPermissionGranted("", 0);
        } else {
            onPermissionFailure("");
        }
    }

    /**
     * Cleared in onPause and set at the end of each onResume.
     */
    private boolean canJumpImmediately = false;

    private static final String[] PERMISSIONS = new String[0];

    private static final int PERMISSION_REQUEST_CODE = 1001;


    private PermissionsChecker mPermissionChecker;

    private void checkAndRequestPermission() {
        // Creates the checker that onRequestPermissionsResult later reads, so this must run before
        // any permission result arrives.
        mPermissionChecker = new PermissionsChecker(this);

        if (!mPermissionChecker.lackPermissions(PERMISSIONS)) {
            onPermissionGranted("unk", 0);
        } else {
            // 请求权限
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    private void onPermissionGranted(String network, int delayMS) {
        fetchSplashAD();
    }

    private void onPermissionFailure(String network) {


        // On this path the splash finishes without reaching the home screen; the user is sent to
        // the app details page in system settings.
        Toast.makeText(this, R.string.no_permission_toast, Toast.LENGTH_LONG).show();
        // 启动设置app
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        finish();
    }

    private void fetchSplashAD() {
        // Starts the ad request and, alongside it, a DELAY_MS (4000 ms) timeout; both end in
        // actionToHome through the same SingleRun instance.
        requestAD();

        // 设置四秒后超时，超时后不管是否加载广告都走下一步：进入app
        mHandler.postDelayed(() -> single.exe(() -> {
            actionToHome();
        }), DELAY_MS);
    }

    private void requestAD() {
        // Once the open ad reports it was fetched, its show call runs inside single.exe, and
        // actionToHome is passed as the callback for after the ad.
        openAd.fetch(() -> single.exe(() -> openAd.show(() -> actionToHome())));
    }

    private void actionToHome() {
        Utils.startActivity(this, HomeActivity.class);
        // finish removes the splash from the back stack, so Back from HomeActivity does not return
        // here.
        finish();
    }

}
