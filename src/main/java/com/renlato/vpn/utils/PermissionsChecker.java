/*
 * Wraps one activity to test permissions before a request and to read the results once a request
 * returns.
 */
package com.renlato.vpn.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsChecker {
    private final Activity mActivity;

    public PermissionsChecker(Activity activity) {
        mActivity = activity;
    }

    /**
     * True when at least one of the permissions is not granted yet.
     */
    public boolean lackPermissions(String[] permissions) {
        // Stops at the first missing permission; an empty array gives false, as nothing is
        // lacking.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when every result of a permission request is a grant.
     */
    public boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty result array passes through the loop and gives true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
