/*
 * Hands a saved cloud archive to an installed game by starting a fixed import activity inside the
 * game's own package, passing the archive file as a read-granted URI plus version and description
 * extras. The usual path is showImportWarning, which runs canImportArchive, blocks repeat taps
 * with the static importInProgress flag and shows a confirmation dialog before calling
 * launchImportIntent. That method compares the installed game's version code with the archive's,
 * asks again on a mismatch, and starts the activity for a result. importArchiveFile is a separate
 * entry that takes plain strings and starts the screen in a new task with no result.
 */
package com.norvinor.market.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.market.data.entity.CloudArchiveEntity;
import com.norvinor.market.main.ui.game.AppDetailActivity;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.io.FileUtils;

import java.io.File;

import kotlin.Unit;

public class CloudArchiveUtil {

    /**
     * Shared by all callers in the process. It is set when the confirmation dialog opens and
     * cleared when the user confirms or resetImportState runs; while it is set, showImportWarning
     * returns at once.
     */
    private static boolean importInProgress = false;

    /**
     * Returns true only when the extension reports the game package installed and the package
     * manager resolves an activity for the explicit import component. Each failing check shows its
     * own dialog, whose button opens the game's detail screen by appId, and returns false, so
     * callers need not show a message.
     */
    public static boolean canImportArchive(Context context, CloudArchiveEntity cloudArchiveEntity) {
        String gamePackageName = cloudArchiveEntity.getPackageName();
        if (!ExtendsionForCommonKt.isPackageInstalled(gamePackageName, null, 0)) {
            NormalUtil.showDialog(context, "温馨提示", "请先安装支持云存档的最新版本，并至少进入一次游戏", "去安装游戏", () -> {
                AppDetailActivity.Companion.start(context, cloudArchiveEntity.getAppId());
                return null;
            }, null, null);
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(gamePackageName, "com.norvinor.archive.AWArchiveActivity"));
        PackageManager packageManager = context.getPackageManager();
        // An empty list means no activity for this component resolves for this app, and the game
        // is treated as not supporting cloud archives.
        if (packageManager.queryIntentActivities(intent, 0).size() == 0) {
            NormalUtil.showDialog(context, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", () -> {
                AppDetailActivity.Companion.start(context, cloudArchiveEntity.getAppId());
                return null;
            }, null, null);
            return false;
        }
        return true;
    }

    public static void resetImportState() {
        importInProgress = false;
    }


    /**
     * 检查通过后启动游戏的存档导入页面
     * **/
    @SuppressLint("WrongConstant")
    private static void launchImportIntent(final Activity context, CloudArchiveEntity cloudArchiveEntity,
                                           final String filePath) {
        String gamePackageName = cloudArchiveEntity.getPackageName();
        Uri hintUri = FileUtils.getFileUri(context, new File(filePath));
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(gamePackageName, "com.norvinor.archive.AWArchiveActivity"));
        // No new-task flag: the screen is started for a result, and a new-task launch is answered
        // at once with a cancelled result.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Read access is granted to the game package directly as well as through the intent flag.
        // The grant runs before the resolve check, so it is made even when that check fails.
        context.grantUriPermission(gamePackageName, hintUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.queryIntentActivities(intent, 0).size() > 0) {
            intent.putExtra("operation_type", "Import");
            intent.putExtra("filePathUri", hintUri);
            intent.putExtra("versionCode", cloudArchiveEntity.getVersionCode());
            intent.putExtra("versionName", cloudArchiveEntity.getVersionName());
            intent.putExtra("archiveDate", cloudArchiveEntity.getReleaseTime());
            intent.putExtra("archiveDescription", cloudArchiveEntity.getExplain());
            intent.putExtra("archiveTips", "导入存档会使本地存档被覆盖，是否继续?");
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(gamePackageName, 0);
                // getLongVersionCode exists only from API 28; older systems use the int
                // versionCode field, widened to long.
                long versionCode = ExtendsionForCommonKt.isOsVersionAtLeast(28) ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                // On a mismatch, for example installed 120 and archive 118, the launch waits until
                // the user presses continue, and cancel does nothing. On a match the activity
                // starts at once.
                if (versionCode != cloudArchiveEntity.getVersionCode()) {
                    NormalUtil.showDialog(context, "提醒", "存档版本和当前游戏版本不一致，覆盖后可能无法使用，是否继续？", "继续", () -> {
                        // 启动失败时提示安装最新版本
                        try {
                            // Because it is started for a result, the outcome comes back to this
                            // activity's onActivityResult with request code 10086. Any exception
                            // from the start shows the install dialog.
                            context.startActivityForResult(intent, 10086);
                        } catch (Exception e) {
                            NormalUtil.showDialog(context, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", () -> {
                                AppDetailActivity.Companion.start(context, cloudArchiveEntity.getAppId());
                                return null;
                            }, null, null);
                        }
                        return null;
                    }, "取消", null);
                } else {
                    // 启动失败时提示安装最新版本
                    try {
                        context.startActivityForResult(intent, 10086);
                    } catch (Exception e) {
                        NormalUtil.showDialog(context, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", () -> {
                            AppDetailActivity.Companion.start(context, cloudArchiveEntity.getAppId());
                            return null;
                        }, null, null);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Reached if the package cannot be found by this lookup after the resolve check;
                // the exception is only logged, and no dialog or launch follows.
                e.printStackTrace();
            }
        } else {
            NormalUtil.showDialog(context, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", () -> {
                AppDetailActivity.Companion.start(context, cloudArchiveEntity.getAppId()); // 跳转app详情页
                return null;
            }, null, null);
        }
    }


    /**
     * A failed canImportArchive check shows its own dialog and leaves importInProgress untouched.
     */
    @SuppressLint("WrongConstant")
    public static void showImportWarning(final Activity context, final CloudArchiveEntity cloudArchiveEntity,
                                         final String filePath) {
        // 检查是否可以导入存档
        if (!canImportArchive(context, cloudArchiveEntity)) {
            return;
        }

        // 防抖检查：如果已经有一个导入操作在进行中，则忽略本次点击
        if (importInProgress) {
            return;
        }
        // The flag is set before the dialog, so a second tap while it is open is ignored. No
        // dismiss callback is passed, so leaving the dialog without confirming keeps the flag set
        // until resetImportState runs.
        importInProgress = true;

        NormalUtil.showDialog(context, "请注意以下事项",
                "1、导入存档会使本地存档被覆盖，是否确认导入存档?\n" +
                        "2、请先关闭游戏(后台也要杀掉)，以确保存档导入的完整性！",
                "已确认", () -> {
                    // 用户确认后重置防抖标志
                    importInProgress = false;
                    // 执行导入操作
                    launchImportIntent(context, cloudArchiveEntity, filePath);
                    return null;
                }, null, null);
    }


    /**
     * Looks the file up by name in the game_archive folder under the app's external files
     * directory, and takes versionCode as a string.
     */
    @SuppressLint("WrongConstant")
    public static void importArchiveFile(final Activity context, final String fileName, String packageName, final String versionCode, String versionName, String uploadTime, String explain, String content) {

        // getExternalFilesDir returns null when shared storage is unavailable; only a toast is
        // shown then.
        File path = context.getExternalFilesDir(null);
        if (path == null) {
            NormalUtil.showToast(context, "路径错误");
            return;
        }
        File installPath = new File(path, "game_archive");
        Uri hintUri = FileUtils.getFileUri(context, new File(installPath, fileName));
        final Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, "com.norvinor.archive.AWArchiveActivity"));
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.grantUriPermission(packageName, hintUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // This path adds the new-task flag and uses startActivity, so no result returns to the
        // caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.queryIntentActivities(intent, 0).size() > 0) {
            intent.putExtra("operation_type", "Import");
            intent.putExtra("filePathUri", hintUri);
            intent.putExtra("versionCode", versionCode);
            // An empty name stays empty; any other gets a V prefix, so 2.3.1 becomes V2.3.1.
            versionName = versionName.length() == 0 ? "" : ("V" + versionName);
            intent.putExtra("versionName", versionName);
            intent.putExtra("archiveDate", uploadTime);
            intent.putExtra("archiveDescription", explain);
            intent.putExtra("archiveTips", content);
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                long versionCodeGame = ExtendsionForCommonKt.isOsVersionAtLeast(28) ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                // The codes are compared as text: installed 205 matches only the exact string 205,
                // so 0205 counts as a mismatch and shows the warning.
                if (!String.valueOf(versionCodeGame).equals(versionCode)) {
                    NormalUtil.showDialog(context, "提醒", "存档版本和当前游戏版本不一致，覆盖后可能无法使用，是否继续？", "继续", () -> {
                        // 启动失败时提示安装最新版本
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            // The failure dialogs in this method pass no button action, so they do
                            // not open the detail screen.
                            NormalUtil.showDialog(context, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", null, null, null);
                        }
                        return null;
                    }, "取消", null);
                } else {
                    // 启动失败时提示安装最新版本
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        NormalUtil.showDialog(context, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", null, null, null);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            NormalUtil.showDialog(context, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", null, null, null);
        }
    }
}
