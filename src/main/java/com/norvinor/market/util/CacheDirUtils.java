/*
 * Collects the cache-related directory paths for the app. These are the internal cache directory,
 * the external cache directory when storage is mounted, and two fixed subpaths for each storage
 * volume that DeviceUtil reports. Every path goes through trimToGameBoxPath, and the HashSet keeps
 * paths that trim to the same string only once. A null context yields an empty set.
 */
package com.norvinor.market.util;

import android.content.Context;
import android.os.Environment;

import com.norvinor.market.util.android.DeviceUtil;

import java.io.File;
import java.util.HashSet;

public class CacheDirUtils {

    public static HashSet<String> getCacheDirs(Context context) {
        if (context == null) return new HashSet<>();
        HashSet<String> result = new HashSet<>();
        // getAppCacheDir can return null, in which case the set holds a null entry.
        result.add(getAppCacheDir(context));
        // The mount check comes first, but getExternalCacheDir can still return null, hence the
        // second check.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalFilesDir = context.getExternalCacheDir();
            if (externalFilesDir != null) {
                String path = externalFilesDir.getAbsolutePath();
                path = trimToGameBoxPath(path);
                result.add(path);
            }
        }
        if (DeviceUtil.isExternalStorageMounted()) {
            try {
                // Exceptions while enumerating volumes are caught, so the paths already collected
                // are still returned.
                String[] storageDirs = DeviceUtil.getStorageVolumePaths(context);
                if (storageDirs.length > 0) {
                    for (String storageDir : storageDirs) {
                        // These built paths keep their trailing slash, unlike paths from
                        // File.getAbsolutePath, so the set treats "/x/" and "/x" as different
                        // entries.
                        String androidExternal = storageDir + "/Android/data/com.norvinor.market/";
                        androidExternal = trimToGameBoxPath(androidExternal);
                        result.add(androidExternal);
                        String gameBoxDir = storageDir + "/25game/";
                        gameBoxDir = trimToGameBoxPath(gameBoxDir);
                        result.add(gameBoxDir);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Cuts a path off right after "com.norvinor.gamebox": "/data/data/com.norvinor.gamebox/cache" becomes
     * "/data/data/com.norvinor.gamebox". Paths that already end there, or do not contain it, are
     * returned unchanged.
     */
    private static String trimToGameBoxPath(String path) {
        if (path != null && !path.endsWith("com.norvinor.gamebox") && path.contains("com.norvinor.gamebox")) {
            int cutIndex = path.indexOf("com.norvinor.gamebox");
            path = path.substring(0, cutIndex + "com.norvinor.gamebox".length());
        }
        return path;
    }

    /**
     * Returns the trimmed internal cache path, or null if getCacheDir gives null or throws.
     */
    public static String getAppCacheDir(Context context) {
        String cacheDir = null;
        try {
            File appCacheDir = context.getCacheDir();
            if (appCacheDir != null) {
                cacheDir = trimToGameBoxPath(appCacheDir.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheDir;
    }
}
