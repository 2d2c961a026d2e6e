/*
 * Keeps a process-wide cache of installed user apps, held both as a list and as a map keyed by
 * package name, together with the latest update-info list and an update count. The list is filled
 * from the device on first demand, or replaced through refreshApps. Every public method is static
 * and synchronized on the class, and most also lock the class again in an inner block, so all
 * reads and writes of the shared state run under one lock. setUpdateInfo and fillHistoryVersions
 * look up cached apps by package name and copy their history version name into the incoming
 * models.
 */
package app.activities;

import android.content.Context;

import androidx.annotation.Nullable;

import app.storage.AppFileUtils;

import com.norvinor.market.AppApplication;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.util.android.DeviceUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用缓存
 */
public class InstalledAppCache {
    @Nullable
    private List<AppModel> updateInfoList;

    /**
     * Static, and written only by the constructor, which runs once when the singleton is created.
     */
    private static int versionCode;
    private static InstalledAppCache instance;
    private final List<AppModel> installedApps = new ArrayList();
    /**
     * Keys are the package name concatenated with an empty string, so a null package name is
     * stored under the key "null".
     */
    private final Map<String, AppModel> packageToApp = new HashMap();
    private int updateCount = 0;

    private static synchronized void clearCache() {
        InstalledAppCache installedAppCache = getInstance();
        installedAppCache.installedApps.clear();
        installedAppCache.packageToApp.clear();
    }

    public static synchronized void resetUpdateInfo() {
        InstalledAppCache installedAppCache = getInstance();
        installedAppCache.updateInfoList = null;
        installedAppCache.updateCount = 0;
    }

    public static synchronized void removeApp(AppModel app) {
        InstalledAppCache installedAppCache = getInstance();
        installedAppCache.installedApps.remove(app);
        // Uses the same string key as refreshApps; the list removal depends on AppModel equality.
        installedAppCache.packageToApp.remove(app.getPackageName() + "");
    }

    public static synchronized List<AppModel> getInstalledApps(Context context) {
        synchronized (InstalledAppCache.class) {
            InstalledAppCache installedAppCache = getInstance();
            // Loads only while the list is empty, so a device with no user apps reloads on every
            // call.
            if (installedAppCache.installedApps.size() == 0) {
                // The flag is set to true before loading and back to false after. If it is still
                // true on entry, the previous load never finished, so any recorded app-info errors
                // are sent to Bugly once and then cleared.
                boolean isFlag = AppSettings.getBooleanPrefOrDefault("2.4.2.3flag.install.request.error.key", false);
                AppSettings.saveBoolean("2.4.2.3flag.install.request.error.key", true);
                if (isFlag) {
                    List<String> errApps = AppSettings.getAppInfoErrors();
                    if (!(errApps == null || errApps.isEmpty())) {
                        CrashReport.postCatchedException(new Throwable("checkInstalledAppUpdateInfoNew->" + errApps.toString()));
                        AppSettings.clearAppInfoError();
                    }
                }
                refreshApps(DeviceUtil.getUserAppModels(context));
                AppSettings.saveBoolean("2.4.2.3flag.install.request.error.key", false);
            }
            // Returns the internal list itself, so any change a caller makes to it changes the
            // cache.
            return installedAppCache.installedApps;
        }
    }

    /**
     * Creates the singleton with the application context on the first call.
     */
    public static synchronized InstalledAppCache getInstance() {
        InstalledAppCache installedAppCache;
        synchronized (InstalledAppCache.class) {
            if (instance == null) {
                instance = new InstalledAppCache(AppApplication.getmApplicationContext());
            }
            installedAppCache = instance;
        }
        return installedAppCache;
    }

    @Nullable
    public static synchronized List<AppModel> getUpdateInfoList() {
        List<AppModel> list;
        synchronized (InstalledAppCache.class) {
            list = getInstance().updateInfoList;
        }
        return list;
    }

    public static synchronized void refreshApps(@Nullable List<AppModel> apps) {
        synchronized (InstalledAppCache.class) {
            clearCache();
            InstalledAppCache installedAppCache = getInstance();
            installedAppCache.installedApps.clear();
            installedAppCache.packageToApp.clear();
            // A null or empty list leaves both collections empty.
            if (!(apps == null || apps.isEmpty())) {
                installedAppCache.installedApps.addAll(apps);
                for (AppModel app : installedAppCache.installedApps) {
                    // If two apps share a package name, both stay in the list, but the later one
                    // replaces the earlier one in the map.
                    installedAppCache.packageToApp.put(app.getPackageName() + "", app);
                }
            }
        }
    }

    public static synchronized void setUpdateInfo(@Nullable List<AppModel> newUpdateInfo) {
        synchronized (InstalledAppCache.class) {
            InstalledAppCache installedAppCache = getInstance();
            // Stores the caller's list reference, and the loop below changes its models in place.
            installedAppCache.updateInfoList = newUpdateInfo;
            if (!(newUpdateInfo == null || newUpdateInfo.isEmpty())) {
                for (AppModel app : installedAppCache.updateInfoList) {
                    AppModel cacheApp = installedAppCache.packageToApp.get(app.getPackageName());
                    if (cacheApp != null) {
                        app.setHistoryVersionName(cacheApp.getHistoryVersionName());
                    }
                }
            }
        }
    }

    /**
     * For each model, copies the history version name of the cached app with the same package
     * name. If none is found, it retries with "aiwu." put before the name; for example, com.x
     * falls back to aiwu.com.x. The list must be non-null, and it is changed in place and
     * returned.
     */
    public static synchronized List<AppModel> fillHistoryVersions(List<AppModel> list) {
        synchronized (InstalledAppCache.class) {
            InstalledAppCache installedAppCache = getInstance();
            for (AppModel app : list) {
                AppModel cacheApp = installedAppCache.packageToApp.get(app.getPackageName());
                if (cacheApp != null) {
                    app.setHistoryVersionName(cacheApp.getHistoryVersionName());
                } else {
                    AppModel cacheApp2 = installedAppCache.packageToApp.get("aiwu." + app.getPackageName());
                    if (cacheApp2 != null) {
                        app.setHistoryVersionName(cacheApp2.getHistoryVersionName());
                    }
                }
            }
        }
        return list;
    }

    public static synchronized void setUpdateCount(int updateCount2) {
        synchronized (InstalledAppCache.class) {
            getInstance().updateCount = updateCount2;
        }
    }

    private InstalledAppCache(Context context) {
        versionCode = AppFileUtils.getVersionCode(context);
    }
}
