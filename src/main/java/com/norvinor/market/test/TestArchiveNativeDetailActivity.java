/*
 * Exchanges a zip archive with another package's archive activity through a content Uri and an
 * explicit component intent. Export creates an empty timestamped zip under game_archive in the
 * app's external files dir, grants write access and starts that activity for a result. Import
 * grants read access to the same file and starts it after one or two confirmation dialogs. Each
 * dialog's continue action calls one of the private Unit helpers, which start the intent and show
 * the install-hint dialog if starting throws.
 */
package com.norvinor.market.test;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.io.FileUtils;
import com.norvinor.market.util.ui.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

import ui.titlebar.TitleBarHelper;

public class TestArchiveNativeDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_archive_native_detail);
        // Restoring both names lets an import after recreation still find the file produced by the
        // earlier export.
        if (savedInstanceState != null) {
            archiveFileName = savedInstanceState.getString("archiveFileName");
            exportFilePath = savedInstanceState.getString("exportFilePath");
        }

        TitleBarHelper titleBarHelper = new TitleBarHelper(activity);
        titleBarHelper.setTitle("选择");
        titleBarHelper.legacyNoOp();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("archiveFileName", archiveFileName);
        outState.putString("exportFilePath", exportFilePath);
    }

    /**
     * Passes empty strings for every version, model and description field, so the dialogs below
     * are chosen from those values.
     */
    public void onImportEvent(View view) {
        importArchive(this,
                "",
                "",
                "",
                "",
                "",
                "");

    }


    /**
     * Suppresses the lint check on the raw integer flags passed to setFlags and grantUriPermission
     * below.
     */
    @SuppressLint("WrongConstant")
    private void importArchive(Context context, String versionCode, String versionName, String phoneModel, String cloudImportDate, String cloudExtraInfo, String cloudMemoryInfo) {
        File filer = activity.getExternalFilesDir(null);
        if (filer == null) {
            NormalUtil.showToast(activity, "路径错误");
            return;
        }

        // archiveFileName is set by startArchiveExport; before any export, import only shows a
        // toast.
        File arFile = new File(filer, "game_archive");

        if (archiveFileName == null) {
            NormalUtil.showToast(activity, "请先导出存档");
            return;
        }
        File file = new File(arFile, archiveFileName);

        // The Uri from FileUtils is both the one granted below and the one sent as the filePathUri
        // extra.
        Uri filePathUri = FileUtils.getFileUri(activity, file);

        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.norvinor", "com.norvinor.archive.AWArchiveActivity");
        intent.setComponent(componentName);
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the started activity read
        // the file Uri.
        intent.setFlags(1);
        context.grantUriPermission("com.norvinor", filePathUri, 1); // 临时授权
        // NEW_TASK is added after setFlags because setFlags would replace any earlier flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //判断云存档是否已经安装
        PackageManager packageManager = context.getPackageManager();
        // An empty match list means the target component is not installed, which leads to the
        // install-hint dialog instead.
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfo.size() > 0) {
            intent.putExtra("operation_type", "Import");
            intent.putExtra("filePathUri", filePathUri);
            intent.putExtra("versionCode", versionCode);
            // An empty version name stays empty; otherwise it gets a V prefix, so 1.2 becomes
            // V1.2.
            boolean b = versionName.length() == 0;
            if (b) {
                versionName = "";
            } else {
                versionName = "V" + versionName;
            }
            intent.putExtra("versionName", versionName);
            intent.putExtra("phoneModel", phoneModel);
            intent.putExtra("archiveDate", cloudImportDate);//存档创建日期
            intent.putExtra("archiveDescription", cloudExtraInfo);//存档描述
            intent.putExtra("archiveTips", cloudMemoryInfo);//存档提示
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                // The installed version code, read as a long on Android P and later, is compared
                // as a string. The empty versionCode from onImportEvent never matches, because a
                // number's string is never empty.
                if (!String.valueOf(ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.P) ? packageInfo.getLongVersionCode() : packageInfo.versionCode).equals(versionCode)) {
                    // After this confirmation, checkModelBeforeStart still checks the model but
                    // shows no overwrite dialog.
                    NormalUtil.showDialog(activity, "提醒", "存档版本和当前游戏版本不一致，覆盖后可能无法使用，是否继续？", "继续",
                            () -> this.checkModelBeforeStart(phoneModel, context, intent), "取消", null);
                    return;
                }
                // Reached only when the versions match.
                if (!Build.MODEL.equals(phoneModel)) {
                    NormalUtil.showDialog(activity, "提醒", "存档手机版本和当前手机不一致，覆盖后可能无法使用，是否继续？", "继续",
                            () -> this.startArchiveAfterModelWarning(context, intent), "取消", null);
                    return;
                }
                // Both checks passed; this last dialog passes null for the cancel text and action.
                NormalUtil.showDialog(activity, "提醒", "导入存档会使本地存档被覆盖，是否继续?", "继续",
                        () -> this.startArchiveOverwrite(context, intent), null, null);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            NormalUtil.showDialog(
                    activity,
                    "提醒",
                    "请先安装支持云存档的最新版本，并至少进入一次游戏",
                    "确定",
                    null,
                    null,
                    null
            );
        }
    }

    /**
     * 当用户确认设备型号后启动云存档。
     * 若无法解析云存档服务则给出提示。
     *
     * @param context 上下文
     * @param intent  用于启动云存档的 Intent
     * @return 始终返回 null
     */
    private Unit startArchiveAfterModelConfirm(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            NormalUtil.showDialog(activity, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", null, null, null);
        }
        return null;
    }

    /**
     * 校验设备型号，不一致时提示是否继续。
     *
     * @param phoneModel 存档中的设备型号
     * @param context    上下文
     * @param intent     用于启动云存档的 Intent
     * @return 始终返回 null
     */
    private Unit checkModelBeforeStart(String phoneModel, Context context, Intent intent) {
        // Runs after a confirmed version warning: a matching model starts the intent directly,
        // otherwise one more dialog leads to startArchiveAfterModelConfirm.
        if (!Build.MODEL.equals(phoneModel)) {
            NormalUtil.showDialog(activity, "提醒", "存档手机版本和当前手机不一致，覆盖后可能无法使用，是否继续？", "继续",
                    () -> this.startArchiveAfterModelConfirm(context, intent), "取消", null);
        } else {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                NormalUtil.showDialog(activity, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", null, null, null);
            }
        }
        return null;
    }

    /**
     * 用户确认型号警告后启动云存档。
     *
     * @param context 上下文
     * @param intent  用于启动云存档的 Intent
     * @return 始终返回 null
     */
    private Unit startArchiveAfterModelWarning(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            NormalUtil.showDialog(activity, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", null, null, null);
        }
        return null;
    }

    /**
     * 用户确认覆盖本地存档后启动云存档。
     *
     * @param context 上下文
     * @param intent  用于启动云存档的 Intent
     * @return 始终返回 null
     */
    private Unit startArchiveOverwrite(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            NormalUtil.showDialog(activity, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", null, null, null);
        }
        return null;
    }








    /**
     * Both fields are set by startArchiveExport and restored from saved state. Import and
     * onActivityResult read them.
     */
    private String archiveFileName;
    private String exportFilePath;

    /**
     * Prepares the export target and launches the export; each checked failure shows a toast and
     * returns before any intent is built.
     */
    private void startArchiveExport() throws IOException {
        File filer = activity.getExternalFilesDir(null);
        if (filer == null) {
            NormalUtil.showToast(activity, "路径错误");
            return;
        }

        File arFile = new File(filer, "game_archive");
        // mkdirs runs only when the folder is missing, and a false result stops the export.
        if (!arFile.exists()) {
            boolean ret = arFile.mkdirs();
            if (!ret) {
                NormalUtil.showToast(activity, "文件夹创建失败！");
                return;
            }
        }

        // The name is assigned before the file is created, so it stays set even when a later step
        // fails.
        archiveFileName = System.currentTimeMillis() + ".zip";
        File file = new File(arFile, archiveFileName);
        // An existing file with the same millisecond name is deleted and not recreated; otherwise
        // a new empty file is created.
        if (file.exists()) {
            boolean ret = file.delete();
            if (!ret) {
                NormalUtil.showToast(activity, "文件创建失败！");
                return;
            }
        } else {
            boolean ret = file.createNewFile();
            if (!ret) {
                NormalUtil.showToast(activity, "文件创建失败！");
                return;
            }
        }
        // Stored for onActivityResult, which reopens this path after the export returns.
        exportFilePath = file.getAbsolutePath();

        Uri filePathUri = FileUtils.getFileUri(activity, file);

        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.norvinor", "com.norvinor.archive.AWArchiveActivity");
        intent.setComponent(componentName);
        List<ResolveInfo> resolveInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfo.size() > 0) {
            // setFlags replaces rather than adds, so after these two calls only flag 2,
            // Intent.FLAG_GRANT_WRITE_URI_PERMISSION, is on the intent.
            intent.setFlags(1);
            intent.setFlags(2);
            // Write access is granted directly to the target package so it can fill the empty
            // file.
            activity.grantUriPermission("com.norvinor", filePathUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 临时授权
            intent.putExtra("operation_type", "Export");
            intent.putExtra("filePathUri", filePathUri);
            try {
                // This request code must match the check in onActivityResult.
                activity.startActivityForResult(intent, 10086);
            } catch (Exception e) {
                NormalUtil.showDialog(activity, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏", "确定", null, null, null);
            }
        } else {
            NormalUtil.showDialog(
                    activity,
                    "提醒",
                    "请先安装支持云存档的最新版本，并至少进入一次游戏",
                    "确定",
                    null,
                    null,
                    null
            );
        }
    }


    /**
     * An IOException from createNewFile is only printed.
     */
    public void exportArchive(View view) {
        try {
            startArchiveExport();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the export request code is handled; the exported file is
        // reopened from exportFilePath and its length is read.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            File file = new File(exportFilePath);
            long length = file.length();
        }
    }
}
