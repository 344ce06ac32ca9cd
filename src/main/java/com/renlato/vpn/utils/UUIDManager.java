/*
 * Provides one device identifier per process. The first getUUID call looks in shared preferences,
 * then in a file in internal storage, then in a file on external storage. Only if all three are
 * empty does it create a random id and write it to each place it can. The result is cached in a
 * static field, so later calls return it without touching storage.
 */
package com.renlato.vpn.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class UUIDManager {
    private static final String TAG = UUIDManager.class.getSimpleName();
    private static final String SHARE_PHONE_UUID = "__phone_identify_id__";
    private static final String UUID_FILE_NAME = "uuid.dat";
    private static final String REGEX_UUID = "[a-zA-Z0-9]{32}";
    /**
     * Cache for getUUID, null until the first call finishes.
     */
    private static String UUID = null;

    public static String getUUID(Context context) {
        if (TextUtils.isEmpty(UUID)) {
            // Double-checked lock on the TAG string, so concurrent first calls load or create the
            // id once. The second isEmpty check skips work that another thread finished while this
            // one waited.
            synchronized (TAG) {
                if (TextUtils.isEmpty(UUID)) {
                    String tmpid = getUUIDFromShare(context);
                    if (TextUtils.isEmpty(tmpid)) {
                        tmpid = getUUIDFromFilesDir(context);
                    }
                    if (TextUtils.isEmpty(tmpid)) {
                        tmpid = getUUIDFromExternal(context);
                    }
                    if (TextUtils.isEmpty(tmpid)) {
                        // Only a freshly generated id is stored. An id found in a later source is
                        // not copied back to the earlier ones.
                        tmpid = DeviceUtils.randomUUID();
                        storeUUID(context, tmpid);
                    }
                    UUID = tmpid;
                }
            }
        }
        return UUID;
    }


    private static String getUUIDFromShare(Context context) {
        // Values from preferences are not checked against REGEX_UUID, unlike file contents.
        return ShareUtils.getStringValue(context, SHARE_PHONE_UUID, "");
    }

    private static String getUUIDFromFilesDir(Context context) {
        String filePath = context.getFilesDir().getAbsolutePath() + File.separator + UUID_FILE_NAME;
        return loadFromFile(filePath);
    }

    private static String getUUIDFromExternal(Context context) {
        if (DeviceUtils.hasExternalStoragePermission(context)) {
            String filePath = Environment.getExternalStorageDirectory() + File.separator + "Android/data"
                    + File.separator + ".files" + File.separator + UUID_FILE_NAME;
            return loadFromFile(filePath);
        } else {
            return null;
        }
    }

    private static void storeUUID(Context context, String uuid) {
        // Share first
        ShareUtils.setStringValue(context, SHARE_PHONE_UUID, uuid);
        // Files dir
        String filePath = context.getFilesDir().getAbsolutePath() + File.separator + UUID_FILE_NAME;
        saveToFile(filePath, uuid);
        // Extra external files dir
        if (DeviceUtils.hasExternalStoragePermission(context)
                && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filePath1 = Environment.getExternalStorageDirectory() + File.separator + "Android/data"
                    + File.separator + ".files" + File.separator + UUID_FILE_NAME;
            saveToFile(filePath1, uuid);
        }
    }

    private static String loadFromFile(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                String value = Utils.readFile(file);
                if (!TextUtils.isEmpty(value)) {
                    // readFile ends each line with a newline, so line breaks and hyphens are
                    // stripped before the check. For example, a 36-character hyphenated id becomes
                    // 32 characters and passes, while anything else yields null. An empty file
                    // returns the empty string, which getUUID treats as not found.
                    value = value.replace("-", "");
                    value = value.replace("\n", "");
                    value = value.replace("\r", "");
                    if (!isValidUUID(value)) {
                        value = null;
                    }
                }
                return value;
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    private static void saveToFile(String filePath, String value) {
        try {
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                // Creates missing parent folders, such as the Android/data/.files path on external
                // storage.
                file.getParentFile().mkdirs();
            }
            file.setReadable(true, false);
            Utils.writeFile(file, value);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    private static boolean isValidUUID(String mid) {
        return Utils.isMatch(REGEX_UUID, mid);
    }

}
