/*
 * Shows a menu of actions for one installed app, aligned to the screen's right edge and placed
 * below or above an anchor view: details, launch, app info, APK export and an optional ignore
 * toggle. A caller sets the model with setAppModel, optionally sets a listener, then calls show.
 * Each click dismisses the menu and then acts on the tapped view's id. Export checks free external
 * space, then either copies the APK or packs the APK, an icon and the obb folder into an archive
 * on the background executor, and posts the result back with runOnUiThread. Export and its
 * messages cast the context to BaseActivity, so they only run when the popup was built from one.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.utils.FileSizeFormatter;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.database.IdTypeRecordUtil;
import com.norvinor.market.data.model.AppBaseModel;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.activity.LoginActivity;
import com.norvinor.market.ui.widget.customView.CardStyler;
import com.norvinor.market.util.AppResultListener;
import com.norvinor.market.util.JumpTypeUtil;
import com.norvinor.market.util.android.DeviceUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.io.BitmapSaver;
import com.norvinor.market.util.io.FileUtils;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.norvinor.market.work.util.DownloadPathResolver;

import app.activities.AppSettings;
import app.activities.BackgroundExecutor;
import app.storage.AppFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 游戏列表相关操作Popup
 */
public class AppActionPopup extends PopupWindow implements View.OnClickListener {
    private TextView detailView;
    private TextView launchView;
    private TextView ignoreView;
    private TextView appInfoView;
    private TextView exportApkView;

    private AppModel appModel;
    /**
     * Records whether the current app already has an ignore record of type 3. setAppModel sets it,
     * show reads it for the label, and onClick reads it to choose between delete and insert; a
     * click does not change it.
     */
    private boolean ignored = false;
    private AppResultListener listener;

    private final Context context;
    private View contentView;
    /**
     * When true, the ignore entry is hidden and gets no click listener, and the detail entry hands
     * the model to the listener instead of jumping. The one-argument constructor sets it to true.
     */
    private boolean hideIgnore;

    public AppActionPopup(Context context) {
        this.context = context;
        this.hideIgnore = true;
        initViews();
    }

    public AppActionPopup(Context context, boolean hideIgnore) {
        this.context = context;
        this.hideIgnore = hideIgnore;
        initViews();
    }

    /**
     * Returns screen x,y for showAtLocation with TOP|START gravity, putting the popup's right edge
     * on the screen's right edge. The popup goes below the anchor unless the space under it is
     * smaller than the popup. Example: a screen height of 2000 with an anchor top of 1800 and
     * height 100 leaves 100 px below, so a 300 px popup goes above at y = 1800 - 300 = 1500. An
     * anchor top of 500 instead gives y = 500 + 100 = 600.
     */
    private static int[] calculatePosition(View anchorView, View contentView) {
        int[] popupLocation = new int[2];

        // 1. 获取控件在屏幕上的坐标[x, y]
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        // 2. 获取控件的高度
        int anchorHeight = anchorView.getHeight();

        // 3. 获取屏幕的宽高
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();

        // 4. 测量弹窗的宽高
        contentView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so these are the content's wrapped sizes, which
        // need not match the width set on the window.
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();

        // 5. 判断是否需要在上方显示
        boolean showAtTop = (screenHeight - (anchorLocation[1] + anchorHeight) < popupHeight);

        // 6. 计算X坐标
        popupLocation[0] = screenWidth - popupWidth;  // 屏幕右边沿对齐

        // 7. 计算Y坐标
        if (showAtTop) {
            popupLocation[1] = anchorLocation[1] - popupHeight;
        } else {
            popupLocation[1] = anchorLocation[1] + anchorHeight;
        }

        return popupLocation;
    }

    /**
     * Does nothing with no model or context, or when the context is not a BaseActivity. On OS
     * version 30 or later it goes straight to the APK-only export. It does the same when the app's
     * obb folder under external storage is missing, is not a directory or is empty. Otherwise a
     * dialog asks whether to include the data package.
     */
    private void exportApkMenu() {
        if (appModel == null || context == null) return;
        if (context instanceof BaseActivity) {
            final String packageName = appModel.getPackageName();

            if (ExtendsionForCommonKt.isOsVersionAtLeast(30)) {
                exportApkFile();
                return;
            }

            File obbFile = new File(AppFileUtils.getExternalStoragePath(context) + "/Android/obb/" + packageName + "/");
            if (!obbFile.exists() || !obbFile.isDirectory() || obbFile.list().length <= 0) {
                exportApkFile();
                return;
            }
            String content = "该应用包含数据包是否一起导出数据包？";
            NormalUtil.showDialog(context,
                    "温馨提示",
                    content,
                    "仅导出apk", this::exportApkOnly,
                    "一起导出数据包", () -> exportWithDataPackage(obbFile));
        }
    }

    /**
     * Runs once from the constructor, so hideIgnore must already be set there. The popup takes
     * focus and is dismissed by outside touches, and ignoreView only gets a click listener when it
     * is visible.
     */
    private void initViews() {
        contentView = View.inflate(context, R.layout.pop_update_more, null);
        CardStyler.setShadowDrawable(contentView,
                ScreenUtils.dpToPxInt(10),
                Color.parseColor("#30000000"),
                ScreenUtils.dpToPxInt(1),
                0,
                0);
        setContentView(contentView);
        setWidth(ScreenUtils.dpToPxInt(120));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        update();

        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.theme_color_ffffff_1c222b));
        setBackgroundDrawable(dw);

        detailView = contentView.findViewById(R.id.tv_detail);
        detailView.setOnClickListener(this);
        launchView = contentView.findViewById(R.id.tv_launch);
        launchView.setOnClickListener(this);
        appInfoView = contentView.findViewById(R.id.tv_app_info);
        appInfoView.setOnClickListener(this);
        exportApkView = contentView.findViewById(R.id.tv_export_apk);
        exportApkView.setOnClickListener(this);
        ignoreView = contentView.findViewById(R.id.tv_ignore);
        if (hideIgnore) {
            ignoreView.setVisibility(View.GONE);
        } else {
            ignoreView.setVisibility(View.VISIBLE);
            ignoreView.setOnClickListener(this);
        }
    }

    /**
     * Needs free space for the declared app size plus the obb folder size. Only non-system apps
     * are packed, on the background executor, and the outcome returns through the UI thread; a
     * system app is reported as an export error.
     */
    private void exportApkWithData(final File obbFile) {
        ((BaseActivity) context).showLoadingView("导出中");
        // The loading view opened above must be closed on every exit. The space check and the
        // catch close it directly, and the other branches close it through showExportError or the
        // UI-thread callbacks of exportPackageBundle.
        try {
            final PackageManager manager = context.getPackageManager();
            final PackageInfo packageInfo = manager.getPackageInfo(appModel.getPackageName(), 0);
            final String path = packageInfo.applicationInfo.sourceDir;
            long available = DeviceUtil.getExternalAvailableBytes(context);
            long fileSize = appModel.getFileSize();
            if (available < fileSize + FileUtils.getFileSize(obbFile)) {
                ((BaseActivity) context).dismissLoadingView();
                NormalUtil.showErrorMessage(context, "SD卡储存空间不足,导出安装包失败");
                return;
            }
            final boolean flag = (packageInfo.applicationInfo.flags &
                    ApplicationInfo.FLAG_SYSTEM) == 0;
            if (flag) {
                // The archive path is built from the app name on this thread, before the work
                // moves to the executor.
                final String folderPath = DownloadPathResolver.Companion.getInstance().getArchiveFullPath(appModel.getAppName(), false);
                BackgroundExecutor.getInstance().execute(() -> exportPackageBundle(packageInfo, path, obbFile, folderPath));
            } else {
                showExportError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ((BaseActivity) context).dismissLoadingView();
            NormalUtil.showErrorMessage(context, "导出安装包出错，请稍后再试");
        }
    }

    /**
     * Shows only the part of the target path from "/Android" onward.
     */
    private void showExportSuccessPath(String targetPath) {
        ((BaseActivity) context).dismissLoadingView();
        NormalUtil.showSuccessMessage(context, "导出安装包到：" + targetPath.substring(targetPath.indexOf("/Android")));
    }

    private void showExportError() {
        ((BaseActivity) context).dismissLoadingView();
        NormalUtil.showErrorMessage(context, "导出安装包出错，请稍后再试");
    }

    /**
     * Runs on the background executor. Collects the icon when one could be saved, then the APK at
     * sourceDir, then the obb folder, and packs them into targetPath. Success or error is posted
     * to the UI thread, where the loading view is closed.
     */
    private void exportPackageBundle(PackageInfo packageInfo,
                                     String path,
                                     File obbFile,
                                     String targetPath) {
        List<File> srcFiles =new ArrayList<>();
        // 图标不是位图（如自适应图标）时不导出图标
        Drawable iconDrawable = packageInfo.applicationInfo.loadIcon(context.getPackageManager());
        File icon = null;
        if (iconDrawable instanceof BitmapDrawable) {
            // The icon is written as PNG at quality 100 to a fixed file under external storage
            // before packing.
            icon = BitmapSaver.saveBitmap(
                ((BitmapDrawable) iconDrawable).getBitmap(),
                AppFileUtils.getExternalStoragePath(context) + "/25game/images/icon.png", 100, Bitmap.CompressFormat.PNG
            );
        }
        if(icon !=null){
            srcFiles.add(icon);
        }
        srcFiles.add(new File(path));
        srcFiles.add(obbFile);

        if (FileUtils.packFiles(targetPath, srcFiles)) {
            ((BaseActivity) context).runOnUiThread(() -> showExportSuccessPath(targetPath));
        } else {
            ((BaseActivity) context).runOnUiThread(this::showExportError);
        }
    }

    /**
     * Shaped as a Kotlin () -> Unit callback for showDialog; the returned value carries
     * nothing.
     */
    private Unit exportApkOnly() {
        exportApkFile();
        return null;
    }

    /**
     * Dialog callback for the option that includes the data package; like exportApkOnly, it
     * returns null.
     */
    private Unit exportWithDataPackage(File obbFile) {
        exportApkWithData(obbFile);
        return null;
    }

    /**
     * Unlike showExportSuccessPath, shows the full target path.
     */
    private void showExportSuccess(String targetPath) {
        ((BaseActivity) context).dismissLoadingView();
        NormalUtil.showSuccessMessage(context, "导出安装包到：" + targetPath);
    }

    private void showExportErrorToast() {
        ((BaseActivity) context).dismissLoadingView();
        NormalUtil.showErrorMessage(context, "导出安装包出错，请稍后再试");
    }

    /**
     * Runs on the background executor. The copy result is posted to the UI thread, where the
     * loading view is closed and a message is shown.
     */
    private void copyApkAndNotify(String path, String targetPath) {
        if (FileUtils.copyFile(path, targetPath)) {
            ((BaseActivity) context).runOnUiThread(() -> showExportSuccess(targetPath));
        } else {
            ((BaseActivity) context).runOnUiThread(this::showExportErrorToast);
        }
    }

    /**
     * Copies only the APK and opens a loading view that each exit closes. The space check and the
     * catch close it directly, the system-app branch closes it through showExportErrorToast, and
     * the copy closes it through copyApkAndNotify. Free space is compared with the model's
     * declared size.
     */
    private void exportApkFile() {
        ((BaseActivity) context).showLoadingView("导出中");
        try {
            final PackageManager manager = context.getPackageManager();
            final PackageInfo packageInfo = manager.getPackageInfo(appModel.getPackageName(), 0);
            final String path = packageInfo.applicationInfo.sourceDir;
            long available = DeviceUtil.getExternalAvailableBytes(context);
            long fileSize = appModel.getFileSize();
            if (available < fileSize) {
                ((BaseActivity) context).dismissLoadingView();
                NormalUtil.showErrorMessage(context, "SD卡储存空间不足,导出安装包失败");
                return;
            }
            final boolean flag = (packageInfo.applicationInfo.flags &
                    ApplicationInfo.FLAG_SYSTEM) == 0;
            // Only non-system apps are copied; a system app is reported as an export error.
            if (flag) {
                final String targetPath = DownloadPathResolver.Companion.getInstance().getFilePath(appModel.getAppName(), false);
                BackgroundExecutor.getInstance().execute(() -> copyApkAndNotify(path, targetPath));
            } else {
                showExportErrorToast();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ((BaseActivity) context).dismissLoadingView();
            NormalUtil.showErrorMessage(context, "导出安装包出错，请稍后再试");
        }
    }

    /**
     * Fills dialog_app_info from the model; each field is null-checked, so the layout may leave
     * any of them out. The launcher row shows the name of the launchable app model for the
     * package, or "暂无" when none is found.
     */
    private void showAppInfoDialog(AppModel appModel) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(true).create();
        View v = View.inflate(context, R.layout.dialog_app_info, null);
        alertDialog.setView(v, ScreenUtils.dpToPxInt(15), 0,
                ScreenUtils.dpToPxInt(15), 0);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = v.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(appModel.getAppName());
        }
        TextView tvPackageName = v.findViewById(R.id.tv_package_name);
        if (tvPackageName != null) {
            tvPackageName.setText(appModel.getPackageName());
        }
        TextView tvLauncher = v.findViewById(R.id.tv_launcher);
        if (tvLauncher != null) {
            AppBaseModel launchableAppModel = DeviceUtil.getLaunchableAppModel(context, appModel.getPackageName());
            tvLauncher.setText(launchableAppModel != null ? launchableAppModel.getAppName() : "暂无");
        }
        TextView tvVersionName = v.findViewById(R.id.tv_version_name);
        if (tvVersionName != null) {
            tvVersionName.setText(appModel.getHistoryVersionName());
        }
        TextView tvVersionCode = v.findViewById(R.id.tv_version_code);
        if (tvVersionCode != null) {
            // Concatenation hands setText a string, because an int argument would be read as a
            // string resource id.
            tvVersionCode.setText(appModel.getVersionCode() + "");
        }
        TextView tvSize = v.findViewById(R.id.tv_size);
        if (tvSize != null) {
            tvSize.setText(FileSizeFormatter.formatter.formatSizeWithUnits(appModel.getFileSize()));
        }
        alertDialog.show();
    }


    /**
     * 处理菜单项点击
     */
    @Override
    public void onClick(View v) {
        // Dismissed before the null check, so a tap always closes the menu, even with no model
        // set.
        dismiss();
        if (appModel == null) return;

        switch (v.getId()) {
            case R.id.tv_app_info:
                showAppInfoDialog(appModel);
                break;
            case R.id.tv_detail:
                // With hideIgnore set, the listener receives the model. Otherwise the jump uses
                // the app id with argument 1.
                if (hideIgnore) {
                    if (listener != null) {
                        listener.onAppReceived(appModel);
                    }
                } else {
                    JumpTypeUtil.jumpByJumpId(context, appModel.getAppId(), 1);
                }
                break;
            case R.id.tv_export_apk:
                exportApkMenu();
                break;
            case R.id.tv_launch:
                try {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity; any exception from starting it is caught and reported.
                    Intent i = context.getPackageManager()
                            .getLaunchIntentForPackage(appModel.getPackageName());
                    context.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    NormalUtil.showErrorMessage(context, "应用启动失败,请尝试其他途径启动");
                }
                break;
            case R.id.tv_ignore:
                // Without a user id, the tap opens login and changes no record.
                if (AppSettings.isUserIdEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    break;
                }
                // The choice uses ignored as computed in setAppModel. It is not flipped here, so a
                // later show without a new setAppModel keeps the old label.
                if (ignored) {
                    //取消屏蔽
                    IdTypeRecordUtil.deleteRecordAsync(context, appModel.getAppId(), 3);
                } else {
                    //屏蔽该应用
                    IdTypeRecordUtil.insertRecordAsync(context, appModel.getAppId(), 3);
                }
                // After either record change the listener gets onCancelled, not onAppReceived.
                if (listener != null) {
                    listener.onCancelled();
                }
                break;
        }
    }

    /**
     * Must be called before show. It stores the model that onClick needs and reads whether a type
     * 3 record exists for its id, which decides the ignore label.
     */
    public void setAppModel(@NonNull AppModel appModel) {
        this.appModel = appModel;
        ignored = IdTypeRecordUtil.hasRecord(context, appModel.getAppId(), 3);
    }

    public void setListener(AppResultListener listener) {
        this.listener = listener;
    }

    /**
     * 显示该操作菜单
     */
    public void show(View view) {
        if (ignoreView != null) {
            Resources res = ignoreView.getContext().getResources();
            if (ignored) {
                ignoreView.setText(res.getString(R.string.am_cancel_ignore));
            }else {
                ignoreView.setText(res.getString(R.string.am_ignore));
            }
        }
        int[] location = calculatePosition(view, contentView);
        showAtLocation(view, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

}
