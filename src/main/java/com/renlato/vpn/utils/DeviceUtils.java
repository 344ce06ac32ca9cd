/*
 * Static helpers for the app version, a random id and the storage permission check.
 */
package com.renlato.vpn.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.UUID;

public class DeviceUtils {
    private static final String TAG = DeviceUtils.class.getSimpleName();

    /**
     * The version as shown to the user, i.e. the package's versionName, or "" if the lookup fails.
     */
    public static String getVersionCode(Context context) {
        try {
            // Flags 0 asks for no extra package details; versionName itself may still be null if
            // the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e);
            return "";
        }
    }

    /**
     * 32 hex characters without hyphens, the form UUIDManager checks.
     */
    public static String randomUUID() {
        // Example: 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean hasExternalStoragePermission(Context context) {
        // The result is a snapshot for this context and can change when the user alters
        // permissions.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
