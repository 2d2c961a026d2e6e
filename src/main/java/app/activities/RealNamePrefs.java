/*
 * Reads and writes real-name and minor-restriction settings in the private SharedPreferences file
 * "aiwu_real_name_data". The typed put helpers open a fresh editor for each value and commit it
 * synchronously. The get helpers take a default from the caller. The named accessors fix each key
 * and its default; for example, the download limit defaults to true and the user year to 0.
 */
package app.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 实名认证数据存储
 */
public class RealNamePrefs {
    public static Editor getEditor(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return context.getSharedPreferences("aiwu_real_name_data", 0).edit();
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("aiwu_real_name_data", 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        // commit writes to disk before returning and reports success as a boolean, which is
        // ignored here; the same holds for the other put helpers.
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void setLimitJuveniles(Context context, boolean isLimit) {
        putBoolean(context, "IS_LIMIT_JUVENILES", isLimit);
    }

    public static boolean isLimitJuveniles(Context context) {
        return getBoolean(context, "IS_LIMIT_JUVENILES", false);
    }

    public static void setJuvenileDownloadLimit(Context context, boolean isLimit) {
        putBoolean(context, "IS_LIMIT_JUVENILES_TO_DOWNLOAD_STAND_ALONE_GAME", isLimit);
    }

    public static boolean isJuvenileDownloadLimited(Context context) {
        // Defaults to true, so downloads count as limited until a value has been saved.
        return getBoolean(context, "IS_LIMIT_JUVENILES_TO_DOWNLOAD_STAND_ALONE_GAME", true);
    }

    public static boolean isHoliday(Context context) {
        // No method in this class writes IS_HOLIDAY. When the key is absent, it reads as true.
        return getBoolean(context, "IS_HOLIDAY", true);
    }

    public static void setJuvenilesTime(Context context, String juvenilesTime) {
        putString(context, "JUVENILES_TIME", juvenilesTime);
    }

    public static String getJuvenilesTime(Context context) {
        // Returns an empty string when nothing has been saved.
        return getString(context, "JUVENILES_TIME", "");
    }

    public static void setUserYear(Context context, int userYear) {
        putInt(context, "USER_YEAR", userYear);
    }

    public static int getUserYear(Context context) {
        // Returns 0 when no year has been stored.
        return getInt(context, "USER_YEAR", 0);
    }

    public static void setRealName(Context context, String realName) {
        putString(context, "REAL_NAME", realName);
    }

    public static String getRealName(Context context) {
        return getString(context, "REAL_NAME", "");
    }
}
