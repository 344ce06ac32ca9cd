/*
 * Keeps a set of selected package names and an on/off flag in a private SharedPreferences file.
 * The constructor loads both once, and the mutators change only memory: nothing reaches disk until
 * store() is called. getAppList(callback) builds the list of installed apps on a background
 * thread, checking those in the selection, and reports start and completion on the main thread.
 * One shared instance is handed out by getInstance, which swaps in the caller's Context on every
 * call.
 */
package com.renlato.vpn.service;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.renlato.vpn.model.AppInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AppFilterService {
    private static final String TAG = AppFilterService.class.getSimpleName();

    private static final String CNF_FILE = "app_filter.cnf";
    private static final String FUN_ENABLED = "app_filter_enabled";
    private static final String FUN_APPS = "app_filter_apps";

    /**
     * A TreeSet keeps package names sorted and unique, so adding a name that is already selected
     * changes nothing.
     */
    private Set<String> mSelectApps = new TreeSet<>();
    private boolean mEnabled = false;

    private Context mContext;


    private AppFilterService(Context context) {
        this.mContext = context;
        load();
    }

    private static AppFilterService INSTANCE;
    private static final Object mLock = new Object();

    /**
     * The first call creates and loads the instance; later calls reuse it but replace its Context,
     * so later loads, stores and package scans use the most recent caller's Context.
     */
    public static AppFilterService getInstance(Context cxt){
        if (INSTANCE == null) {
            synchronized (mLock) {
                if (INSTANCE == null) {
                    INSTANCE = new AppFilterService(cxt);
                }
            }
        }
        INSTANCE.mContext = cxt;
        return INSTANCE;
    }

    private void load(){
        SharedPreferences sp = mContext.getSharedPreferences(CNF_FILE, Context.MODE_PRIVATE);
        mEnabled = sp.getBoolean(FUN_ENABLED, false);
        // copy, since the set returned by SharedPreferences must not be modified
        mSelectApps = new TreeSet<>(sp.getStringSet(FUN_APPS, new TreeSet<String>()));
    }

    /**
     * apply() writes asynchronously; changes made with addSelection, removeSelection or
     * setFilterEnabled are lost on restart unless this runs afterwards.
     */
    public void store(){
        SharedPreferences sp = mContext.getSharedPreferences(CNF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putBoolean(FUN_ENABLED, mEnabled);
        et.putStringSet(FUN_APPS, mSelectApps);
        et.apply();
    }

    public void addSelection(String pkg){
        mSelectApps.add(pkg);
    }

    public void removeSelection(String pkg){
        mSelectApps.remove(pkg);
    }

    /**
     * Returns the live set rather than a copy, so edits through it change what store() writes.
     */
    public Set<String> getSelections(){
        return mSelectApps;
    }

    public boolean isFilterEnabled(){
        return mEnabled;
    }

    public void setFilterEnabled(boolean enabled){
        mEnabled = enabled;
    }

    /**
     * onLoadStart is posted before the scan starts and onLoadCompleted after it ends, so both
     * callbacks run on the main thread in that order.
     */
    public void getAppList(LoadCallback<AppInfoBean> callback){
        final Handler handler = new Handler(Looper.getMainLooper());

        new Thread(() -> {
            handler.post(() -> {
                callback.onLoadStart();
            });

            List<AppInfoBean> appList = getAppList();

            handler.post(() -> {
                callback.onLoadCompleted(appList);
            });
        }).start();
    }


    private List<AppInfoBean> getAppList(){
        Set<String> selections = getSelections();

        List<AppInfoBean> appList = new ArrayList<>();

        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> packageList = pm.getInstalledPackages(0);
        for (PackageInfo pi : packageList) {
            // Only packages granted the INTERNET permission are listed; all others are skipped.
            if (pm.checkPermission(Manifest.permission.INTERNET, pi.packageName) != PackageManager.PERMISSION_GRANTED) {
                continue;
            }

            AppInfoBean bean = new AppInfoBean();
            bean.setAppIcon(pi.applicationInfo.loadIcon(pm));
            bean.setAppName(pi.applicationInfo.loadLabel(pm).toString());
            bean.setPkgName(pi.packageName);
            bean.setLastUpdateTime(pi.lastUpdateTime);
            bean.setChecked(selections.contains(pi.packageName));

            appList.add(bean);
        }

        // checked apps first, then most recently updated
        Collections.sort(appList, (o1, o2) -> {
            if(o1.isChecked() != o2.isChecked()){
                // Example: o1 unchecked and o2 checked gives 1, so o1 sorts after o2.
                return o2.isChecked() ? 1 : -1;
            } else {
                // Arguments are swapped so the newer time sorts first: o1=200 and o2=100 gives
                // compare(100, 200) = -1, which puts o1 ahead.
                return compare(o2.getLastUpdateTime(), o1.getLastUpdateTime());
            }
        });

        return appList;
    }

    /**
     * A three-way comparison with no subtraction, so large long values cannot overflow into a
     * wrong sign.
     */
    private int compare(long x, long y){
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
