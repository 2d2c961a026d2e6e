/*
 * Static helpers that report device state and describe installed or archived packages: storage
 * mount state and byte counts, network state, the ROM family read from system properties,
 * clipboard copy, opening notification settings, and building AppModel objects or icons. Icon and
 * model builders wrap their PackageManager calls in AppSettings markers. A package already in the
 * ignore set is skipped, otherwise it is marked before the call and unmarked after it, so a call
 * that throws leaves its marker set. The launchable lookups try a launcher-intent match first and
 * then fall back to getApplicationInfo. System properties are read through getSystemProperty,
 * which getRomType and getDisplayId share.
 */
package com.norvinor.market.util.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.norvinor.core.common.type.NetworkType;
import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.utils.storage.FileHelper;
import com.norvinor.market.AppApplication;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.util.io.FileUtils;

import app.activities.AppSettings;
import settings.SettingsKeys;
import analytics.EventTracker;
import app.storage.AppFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kotlin.Pair;

public class DeviceUtil {

    /**
     * Any exception from the state query is swallowed, so the result is false unless the state is
     * exactly MEDIA_MOUNTED.
     */
    public static boolean isExternalStorageMounted() {
        boolean mounted = false;
        try {
            mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {

        }
        return mounted;
    }

    /**
     * Starts the package manager's uninstall command for the fixed package in a separate process;
     * exec returns without waiting for it, and only an IOException from starting the process is
     * caught and printed.
     */
    public static void uninstallAetherSx2() {
        List<String> logString = new ArrayList<>();
        try {
            Runtime.getRuntime().exec("pm uninstall xyz.aethersx2.android");
        } catch (IOException e) {
            e.printStackTrace();

        }
    }


    /**
     * 获取应用的版本名称
     */

    public static String getAppVersionName(Context context, String packageName) {
        // A null or empty name returns "" without touching PackageManager, which also ends the
        // prefix retry below.
        if (packageName == null || "".equals(packageName)) {
            return "";
        }
        String versionName = "";
        try {
            // GET_UNINSTALLED_PACKAGES widens the lookup to packages that were uninstalled but
            // kept their data; any failure, including NameNotFoundException, leaves versionName as
            // "".
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    packageName, PackageManager.GET_UNINSTALLED_PACKAGES);

            versionName = pi.versionName;
        } catch (Exception e) {

        }
        // 若无法获取，且包名带有该前缀，则去掉前缀后再获取一次
        if (TextUtils.isEmpty(versionName) && packageName.contains("aiwu.")) {
            // replace removes every occurrence of the prefix, so the retried name no longer
            // contains it and the recursion stops after one level; for example "aiwu.com.example"
            // is retried as "com.example". If the package exists but declares no version name and
            // no retry applies, null is returned.
            versionName = getAppVersionName(context, packageName.replace("aiwu.", ""));
        }
        return versionName;
    }

    /**
     * 虚拟sdk获取手机安装了华为或者谷歌服务
     */
    public static boolean isGmsCoreUninstalled(Context context) {
        // PackageManagerEx is reached by reflection so the code still loads where that class does
        // not exist; a missing class or method, or a failing call, lands in the catch.
        try {
            // 反射获取华为msp类中的服务状态方法
            Class<?> pmexcls = Class.forName("com.huawei.android.app.PackageManagerEx");
            Method chk = pmexcls.getMethod("checkGmsCoreUninstalled");
            // The method is invoked with a null receiver, so it must be static; a null result
            // fails on unboxing inside the try and also falls back.
            return (Boolean) chk.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback reports true exactly when isPackageInstalled says the named package is
            // absent.
            return !ExtendsionForCommonKt.isPackageInstalled("com.google.android.gms", null, 0);
        }
    }

    /**
     * Every call records an analytics event: the WIFI label when the code equals TYPE_WIFI, and
     * the other label for every other code, including having no network.
     */
    public static int getNetworkType() {
        int type = NetworkType.Companion.getCurrentCode();
        if (type == NetworkType.TYPE_WIFI.getCode()) {
            EventTracker.INSTANCE.track("", "网络类型","WIFI");
        } else {
            EventTracker.INSTANCE.track("", "网络类型", "流量");
        }
        return type;
    }

    public static void copyToClipboard(Context context, String string) {
        ClipboardManager ClipManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is only the clip's label; the text that is pasted elsewhere is
        // string.
        ClipData mClipData = ClipData.newPlainText("25az", string);
        ClipManager.setPrimaryClip(mClipData);
    }

    @Nullable
    public static Drawable getApkIcon(Context context, String path) {
        if (context == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return null;
        }
        // getPackageArchiveInfo parses the APK file at path without installing it and returns null
        // when the file cannot be parsed.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        if (appInfo == null) {
            return null;
        }
        // An ApplicationInfo parsed from an archive has no install location, so both source paths
        // are pointed at the file; the icon and label are then loaded from that file's resources.
        appInfo.sourceDir = path;
        appInfo.publicSourceDir = path;
        String packageName = appInfo.packageName;
        // A package in the ignore set returns null before any resource loading.
        if (AppSettings.hasAppInfoErrorIgnore(packageName)) {
            return null;
        }
        // The marker is set before the icon load and cleared only if it returns, so an exception
        // there leaves the package flagged in AppSettings.
        AppSettings.addAppInfoError(packageName);
        Drawable icon = pm.getApplicationIcon(appInfo);
        AppSettings.removeAppInfoError(packageName);
        AppSettings.removeAppInfoErrorIgnore(packageName);
        return icon;
    }

    @Nullable
    public static AppModel getApkAppModel(Context context, String path) {
        if (context == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return null;
        }
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        if (appInfo == null) {
            return null;
        }
        appInfo.sourceDir = path;
        appInfo.publicSourceDir = path;

        AppModel appModel = new AppModel();
        appModel.setPackageName(appInfo.packageName);
        appModel.setAppName(pm.getApplicationLabel(appInfo).toString());
        // From API 28 getLongVersionCode is used, which folds the major version into the upper 32
        // bits; older releases only have the int versionCode.
        appModel.setVersionCode(ExtendsionForCommonKt.isOsVersionAtLeast(android.os.Build.VERSION_CODES.P) ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        String versionName = packageInfo.versionName;
        appModel.setVersionName(versionName);
        appModel.setHistoryVersionName(versionName);
        // ApplicationInfo.minSdkVersion exists only from API 24, so on older releases the model
        // keeps its default.
        if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.N)) {
            appModel.setMinSdkVersion(appInfo.minSdkVersion);
        }
        // The file link is the archive path itself, and the size is read from that same file.
        appModel.setFileSize(FileUtils.getFileSize(path));
        appModel.setFileLink(path);
        return appModel;
    }

    /**
     * Produces "packageName,versionCode", e.g. "com.example.app,42"; the code comes from
     * getPackageVersion looking up the installed package by name, not from the versionCode in
     * info.
     */
    public static String buildPackageKey(Context context, ApplicationInfo info) {
        String packageName = info.packageName;
        long versionCode = ExtendsionForCommonKt.getPackageVersion(packageName, null, 0).getFirst();
        return packageName + "," + versionCode;
    }

    public static List<String> getArchivePackageKeys(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        // MATCH_ALL returns every activity that handles the custom action, not just those in the
        // default category.
        intent.setAction("com.norvinor.archive");
        List<String> resultList = new ArrayList<>();
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        for (ResolveInfo info : resInfo) {
            ApplicationInfo applicationInfo = info.activityInfo.applicationInfo;
            int flags = applicationInfo.flags;
            String key = buildPackageKey(context, applicationInfo);
            // Several matching activities in one app give the same key, so the contains check
            // keeps one entry per package and version while preserving first-seen order.
            if (!resultList.contains(key)) {
                resultList.add(key);
            }
        }
        return resultList;
    }

    /**
     * 获取应用图标，此方法不能在主线程执行
     */
    @Nullable
    public static Drawable getAppIcon(Context context, @Nullable ApplicationInfo info) {
        // The main-thread guard runs first, so it throws even when info is null;
        // getLaunchableAppIcon calls this, so that method is also off-limits on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new IllegalArgumentException("You must call this method not on the main thread");
        }
        PackageManager packageManager = context.getPackageManager();
        if (info == null) {
            return null;
        }
        String packageName = info.packageName;
        if (AppSettings.hasAppInfoErrorIgnore(packageName)) {
            return null;
        }
        // As in getApkIcon, the marker brackets the icon load and clears both the error and ignore
        // entries only after a successful return.
        AppSettings.addAppInfoError(packageName);
        Drawable icon = packageManager.getApplicationIcon(info);
        AppSettings.removeAppInfoError(packageName);
        AppSettings.removeAppInfoErrorIgnore(packageName);
        return icon;
    }

    @Nullable
    public static Drawable getLaunchableAppIcon(Context context, String packageName) {
        Drawable model = null;
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // setPackage limits the launcher query to activities of that one package; the loop still
        // compares names and uses the first match.
        intent.setPackage(packageName);
        List<ResolveInfo> applications = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : applications) {
            ApplicationInfo applicationInfo = info.activityInfo.applicationInfo;
            if (applicationInfo.packageName.equals(packageName)) {
                model = getAppIcon(context, applicationInfo);
                break;
            }
        }
        // A package with no launcher activity, or one skipped as ignored, is retried through
        // getApplicationInfo; if the package is not installed, the exception is printed and null
        // is returned.
        if (model == null) {
            try {
                model = getAppIcon(context, packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return model;
    }


    @Nullable
    public static AppModel getAppModel(Context context, @Nullable ApplicationInfo info) {
        PackageManager packageManager = context.getPackageManager();
        if (info == null) {
            return null;
        }
        // The model is built from the installed package: the label comes from info, the version
        // from getPackageVersion by name, and the size from the file at publicSourceDir.
        AppModel appModel = new AppModel();
        String packageName = info.packageName;
        if (AppSettings.hasAppInfoErrorIgnore(packageName)) {
            return null;
        }
        // The marker is set before the label and version lookups, so an exception from either
        // leaves it behind; on success, both the error and ignore entries are cleared.
        AppSettings.addAppInfoError(packageName);
        appModel.setPackageName(packageName);
        appModel.setAppName(packageManager.getApplicationLabel(info).toString());
        Pair<Long, String> versionInfo = ExtendsionForCommonKt.getPackageVersion(appModel.getPackageName(), null, 0);
        appModel.setVersionCode(versionInfo.getFirst());
        String versionName = versionInfo.getSecond();
        appModel.setVersionName(versionName);
        appModel.setHistoryVersionName(versionName);
        if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.N)) {
            appModel.setMinSdkVersion(info.minSdkVersion);
        }
        appModel.setFileSize(FileUtils.getFileSize(info.publicSourceDir));
        AppSettings.removeAppInfoError(packageName);
        AppSettings.removeAppInfoErrorIgnore(packageName);
        return appModel;
    }

    @Nullable
    public static AppModel getLaunchableAppModel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        AppModel model = null;
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        List<ResolveInfo> applications = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : applications) {
            ApplicationInfo applicationInfo = info.activityInfo.applicationInfo;
            if (applicationInfo.packageName.equals(packageName)) {
                model = getAppModel(context, applicationInfo);
                break;
            }
        }
        // Same two-step lookup as getLaunchableAppIcon: the launcher match first, then
        // getApplicationInfo, with a missing package yielding null.
        if (model == null) {
            try {
                model = getAppModel(context, packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return model;
    }


    public static List<AppModel> getUserAppModels(Context context) {
        return getAppModels(context, true);
    }

    public static List<AppModel> getAppModels(Context context, boolean isUser) {
        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<AppModel> appList = new ArrayList<>();

        // When FileHelper returns names, they are the only source and the launcher intent is not
        // used; only when that list is empty are launcher activities queried instead.
        List<String> packageNameList = getPackageNames(isUser);
        if (packageNameList.size() > 0) {
            for (String packageName : packageNameList) {

                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    // A nonzero mask means the app is on the system image or is an updated system
                    // app; such apps are skipped only when isUser is true, and with isUser false
                    // every app is kept.
                    if ((applicationInfo.flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | ApplicationInfo.FLAG_SYSTEM)) > 0) {
                        if (isUser) {
                            continue;
                        }
                    }
                    AppModel app = getAppModel(context, applicationInfo);
                    if (app != null) {
                        appList.add(app);
                    }


                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(intent, 0);

            for (ResolveInfo info : resInfo) {
                ApplicationInfo applicationInfo = info.activityInfo.applicationInfo;
                if ((applicationInfo.flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | ApplicationInfo.FLAG_SYSTEM)) > 0) {
                    if (isUser) {
                        continue;
                    }
                }

                AppModel app = getAppModel(context, applicationInfo);
                if (app != null) {
                    appList.add(app);
                }
            }
        }
        return appList;
    }

    public static List<String> getPackageNames(boolean isUser) {
        return FileHelper.INSTANCE.listInstalledPackages(isUser);
    }

    private static String getDisplayId() {
        // Returns "" when the property is unset or the reflective read fails.
        return getSystemProperty("ro.build.display.id", "");
    }

    public static long getExternalAvailableBytes(Context context) {
        long bytesAvailable = 0;

        try {

            // StatFs measures the filesystem that holds the primary external storage directory;
            // any exception leaves the result at 0.
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            // The product is computed in long; for example, 4096-byte blocks × 1,000,000 available
            // blocks = 4,096,000,000, which would not fit in an int.
            bytesAvailable = blockSize * availableBlocks;


        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytesAvailable;
    }

    public static long getAppStorageAvailableBytes(Context context) {
        long bytesAvailable = 0;
        // Returns 0 when storage is not mounted; there is no try, so a failing path lookup or
        // StatFs throws to the caller.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = FileUtils.toFile(AppFileUtils.getExternalStoragePath(context));

            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            bytesAvailable = blockSize * availableBlocks;
        }
        return bytesAvailable;
    }

    /**
     * 注意这些路径有可能为SD卡，也可能为OTG之类的,需要过滤掉存在"/usb","/Private","/otg",的路径地址
     */
    public static String[] getStorageVolumePaths(Context mContext) {
        String[] paths = null;
        try {
            // getVolumePaths is not a public StorageManager method, so it is called by reflection;
            // any of the three caught failures leaves paths null and yields an empty array.
            StorageManager sm = (StorageManager) mContext.getSystemService(Activity.STORAGE_SERVICE);
            Method method = sm.getClass().getMethod("getVolumePaths");
            paths = (String[]) method.invoke(sm);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (paths != null) {
            List<String> result = new ArrayList<>();
            for (String dir : paths) {
                // Every reported path is added to SettingsKeys.keySet, including those the filter
                // below drops.
                SettingsKeys.keySet.add(dir);
                // The filter is a case-sensitive substring test, so "/storage/usbdisk" is dropped
                // while "/storage/USB" is kept.
                if (!dir.contains("/usb") && !dir.contains("/Private") && !dir.contains("/otg")) {
                    result.add(dir);
                }
            }
            paths = result.toArray(new String[0]);
        } else {
            paths = new String[]{};
        }
        return paths;
    }

    public static long getExternalTotalBytes(Context context) {
        long TotalBlocks = 0;
        long Bytes = 0;

        try {
            // The total is block count × block size for the app's external path; it is 0 when
            // storage is not mounted or on any exception.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File path = new File(AppFileUtils.getExternalStoragePath(context));

                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                TotalBlocks = stat.getBlockCount();

                Bytes = blockSize * TotalBlocks;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Bytes;
    }

    public static String getRomType() {
        // From API 25 the properties are read through getSystemProperty with an empty default, so
        // a missing property counts as absent. The groups are checked in order, and the first
        // group with any property set decides the result.
        if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.N_MR1)) {
            if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.code", ""))
                    || !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""))
                    || !TextUtils.isEmpty(getSystemProperty("ro.miui.internal.storage", ""))
            ) {
                return "sys_miui";
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.hw_emui_api_level", ""))
                    || !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""))
                    || !TextUtils.isEmpty(getSystemProperty("ro.confg.hw_systemversion", ""))) {
                return "sys_emui";
            } else if (getDisplayId().toLowerCase().contains("flyme")) {
                return "sys_flyme";
            }
        } else {

            // Below API 25 the build.prop file in the system directory is parsed instead, and a
            // key counts only if it is present in that file.
            try {
                Properties properties = new Properties();
                // try-with-resources closes the stream even when load fails.
                try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                    properties.load(in);
                }
                if (properties.getProperty("ro.miui.ui.version.code", null) != null
                        || properties.getProperty("ro.miui.ui.version.name", null) != null
                        || properties.getProperty("ro.miui.internal.storage", null) != null) {
                    return "sys_miui";
                } else if (properties.getProperty("ro.build.hw_emui_api_level", null) != null
                        || properties.getProperty("ro.build.version.emui", null) != null
                        || properties.getProperty("ro.confg.hw_systemversion", null) != null) {
                    return "sys_emui";
                } else if (getDisplayId().toLowerCase().contains("flyme")) {
                    return "sys_flyme";
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e) {

            }

        }
        return "";
    }


    /**
     * SystemProperties.get(String, String) is static and not public API, so it is called by
     * reflection; the receiver passed to invoke is ignored for a static method. Any failure
     * returns defaultValue.
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(c, propName, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static long getRootAvailableBytes() {
        long bytesAvailable = 0;

        // Measures the system root directory's filesystem; unlike the external variants there is
        // no exception handling, so a StatFs failure reaches the caller.
        StatFs stat = new StatFs(Environment.getRootDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        bytesAvailable = blockSize * availableBlocks;

        return bytesAvailable;
    }

    public static void openNotificationSettings(Activity activity) {
        if (activity == null) {
            // A null activity makes the call a no-op.
            return;
        }
        try {
            // Create intent
            Intent intent = new Intent();
            String packageName = activity.getApplicationContext().getPackageName();
            int uid = activity.getApplicationInfo().uid;
            // For Android 8.0 and above
            if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.O)) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // Set the package name to open notification settings for
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                // Set an opaque identifier to identify this app
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
            } else if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                // On API 21 to 25, the app is identified by the "app_package" and "app_uid" extras
                // instead of the EXTRA_APP_PACKAGE form used above.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", packageName);
                intent.putExtra("app_uid", uid);
            } else if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.KITKAT)) {
                // On KitKat, the app's details page is opened through a package: URI, since there
                // is no separate notification screen.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + packageName));
            } else { // Lower than KITKAT
                intent.setAction(Settings.ACTION_SETTINGS);
                intent.setData(Uri.fromParts("package", packageName, null));
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            NormalUtil.showMessage(activity, "跳转设置页面出错,请尝试手动打开");
        }
    }


    public static boolean isNetworkConnected() {
        // Uses the application instance rather than a passed context; each missing piece (the
        // application, the service, or an active network) returns false.
        Context context = AppApplication.getInstance();
        if (context == null) {
            return false;
        } else {
            ConnectivityManager connectivity =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            } else {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info == null) {
                    return false;
                } else {
                    return info.isConnected();
                }
            }
        }
    }


    public static boolean areNotificationsEnabled(Context context) {
        if (context == null) {
            // A null context is treated as notifications enabled, so callers do not prompt the
            // user in that case.
            return true;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

}
