/*
 * A mutable holder for one app's icon, name, package, update time and selection, filled through
 * setters. Nothing is checked, so each field stays null, 0 or false until it is set.
 */
package com.renlato.vpn.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the app filter list.
 */
public class AppInfoBean {
    private Drawable appIcon;
    private String appName;
    private String pkgName;
    private long lastUpdateTime;
    private boolean checked;

    public Drawable getAppIcon() {
        return appIcon;
    }

    /**
     * The bean keeps the Drawable itself, not a copy, so everything holding the bean shares one
     * icon object.
     */
    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
