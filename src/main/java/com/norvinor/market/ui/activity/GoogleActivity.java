/*
 * Guides the user through installing four service packages (framework, Play services, account
 * manager, store) and shows how many are already present. The flow runs from a POST that fetches
 * the server's package list, to refreshItemStatus, which compares each entry with the installed
 * version and with any cached APK, then to download, MD5 check and a 500 ms handler loop that
 * hands queued APKs to the installer one at a time. The lists models and items share positions 0
 * to 3 given by the *_INDEX constants. installAllRequested, mobileDataConfirmed and the action
 * button's text carry state between clicks, callbacks and onRestart.
 */
package com.norvinor.market.ui.activity;

import app.platform.HarmonyOsDetector;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.norvinor.core.common.type.NetworkType;
import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.event.EventEntity;
import com.norvinor.market.event.EventManager;
import com.norvinor.market.main.ui.search.SearchClassType;
import com.norvinor.market.ui.GoogleItem;
import com.norvinor.market.ui.widget.customView.SecureView;
import com.norvinor.market.util.JumpTypeUtil;
import com.norvinor.market.util.LoginUtil;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.android.ApkInstaller;
import com.norvinor.market.util.android.DeviceUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.io.FileUtils;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import app.activities.AppSettings;
import app.device.BuildInfo;
import app.storage.AppFileUtils;
import model.HttpResponse;
import net2.HttpRequestFactory;
import callback.FileDownloadCallback;
import callback.StringResponseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public class GoogleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Models whose package is on the device at any version, including ones that can be updated;
     * rebuilt on every refreshItemStatus and used only by the uninstall action. It stays null
     * until the first refresh runs.
     */
    private List<AppModel> installedModels;

    /**
     * Server entries by slot index; after a successful load it is a fixed-size list of four where
     * a slot with no matching package is null.
     */
    private List<AppModel> models = new ArrayList<>();

    private GoogleItem serviceItem;

    private GoogleItem playServiceItem;

    private GoogleItem loginItem;

    private GoogleItem playStoreItem;

    private ProgressBar actionButton;

    private View refreshView;

    private SecureView secureView;

    /**
     * Row views in slot order; initView adds them in the same order as the *_INDEX constants, so
     * items.get(i) and models.get(i) describe the same package.
     */
    private List<GoogleItem> items = new ArrayList<>();

    /**
     * Row status codes passed to GoogleItem.setStatus; startItemDownload accepts only
     * NOT_DOWNLOADED, UPDATABLE and FAILED as starting points.
     */
    private final int STATUS_NOT_DOWNLOADED = 1000;
    private final int STATUS_DOWNLOADING = 1001;
    private final int STATUS_INSTALLED = 1002;
    private final int STATUS_UPDATABLE = 1003;

    private final int STATUS_UNAVAILABLE = 999;

    /**
     * 下载失败
     */
    private final int STATUS_FAILED = 998;

    /**
     * Slot positions shared by models and items. installItem also takes 4, which means "all".
     */
    private final int SERVICE_INDEX = 0;
    private final int PLAY_SERVICE_INDEX = 1;
    private final int LOGIN_INDEX = 2;
    private final int PLAY_STORE_INDEX = 3;

    /**
     * Set while the one-tap install is running. onRestart uses it to carry on toward the store
     * after the installer returns, and it also suppresses the mobile-data prompt.
     */
    private boolean installAllRequested = false;

    /**
     * Set once the user accepts downloading over mobile data, so later downloads in this activity
     * skip the prompt.
     */
    private boolean mobileDataConfirmed = false;

    /**
     * FIFO queue of verified APK paths; handleMessage installs the head, one per tick.
     */
    private List<String> pendingInstallPaths = new ArrayList<>();

    private void addPendingInstall(String path) {
        pendingInstallPaths.add(path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google);
        super.initToolbar();
        super.initSplash();
        initView();
        // Starts the install-polling loop; handleMessage re-arms message 1 on every tick.
        ioHolder.sendEmptyMessage(1);

        // Observation is bound to this activity's lifecycle, so package events refresh the rows
        // only while it is alive.
        EventManager.getInstance().getAppEventViewModel().getEventData().observe(GoogleActivity.this, event->onPackageEvent(event));

        // Both warnings return at once when they do not apply; when they do, acknowledging closes
        // the activity.
        showHarmonyWarning();


        showAndroid10Warning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop before the handler reference is dropped.
        ioHolder.removeMessages(1);
        ioHolder = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            confirmExit();
        }

        return false;
    }

    /**
     * Asks before leaving if any of the first three rows is downloading (the loop bound stops
     * before the last slot); otherwise it finishes at once.
     */
    private void confirmExit() {
        boolean hasDownloading = false;
        for (int i = 0; i < items.size() - 1; i++) {
            if (items.get(i).getStatus() == STATUS_DOWNLOADING) {
                hasDownloading = true;
                break;
            }
        }
        if (hasDownloading) {
            NormalUtil.showDialog(activity, "提示", "谷歌服务下载中，退出将取消下载操作", "继续下载", null, "退出", () -> closeOnExitConfirm(), true, false);
        } else {
            finish();
        }
    }

    /**
     * Returns Unit via null because the dialog helper takes a Kotlin function type.
     */
    private Unit closeOnExitConfirm() {
        GoogleActivity.this.finish();
        return null;
    }

    /**
     * Coming back from the system installer re-reads installed versions, so a completed install
     * shows up here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        refreshItemStatus();

        // With the three base packages installed and a one-tap install in progress, installItem(4)
        // continues on to the store download.
        if (items.get(SERVICE_INDEX).getStatus() == STATUS_INSTALLED
                && items.get(PLAY_SERVICE_INDEX).getStatus() == STATUS_INSTALLED
                && items.get(LOGIN_INDEX).getStatus() == STATUS_INSTALLED) {
            if (installAllRequested) {
                installItem(4);
            }
        } else if (items.get(SERVICE_INDEX).getmTvStatus().equals("已下载")
                || items.get(SERVICE_INDEX).getStatus() == STATUS_UPDATABLE
                || items.get(PLAY_SERVICE_INDEX).getmTvStatus().equals("已下载")
                || items.get(PLAY_SERVICE_INDEX).getStatus() == STATUS_UPDATABLE
                || items.get(LOGIN_INDEX).getmTvStatus().equals("已下载")
                || items.get(LOGIN_INDEX).getStatus() == STATUS_UPDATABLE) {
            installAllRequested = false;
            actionButton.setEnabled(true);
        }
    }

    /**
     * Guards against a toast after the activity reference is cleared.
     */
    private void showToastUnlessDestroyed(String message) {
        if (activity == null) {
            return;
        }
        NormalUtil.showToast(activity, message);
    }


    private void initView() {
        TextView backTextView = findViewById(R.id.btn_back);

        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });

        TextView tvUninstall = findViewById(R.id.top_uninstall);
        tvUninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUninstallClicked();
            }
        });

        refreshView = findViewById(R.id.refreshView);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reloads the whole list; its onStart hides this view again.
                loadServerList();
            }
        });

        secureView = (SecureView) findViewById(R.id.secureView);
        serviceItem = (GoogleItem) findViewById(R.id.item_service);
        serviceItem.setText("Google 服务框架");
        serviceItem.setOnClickListener(this);
        items.add(serviceItem);

        playServiceItem = (GoogleItem) findViewById(R.id.item_play_service);
        playServiceItem.setText("Google Play 服务");
        playServiceItem.setOnClickListener(this);
        items.add(playServiceItem);

        loginItem = (GoogleItem) findViewById(R.id.item_login);
        loginItem.setText("Google 账户管理程序");
        loginItem.setOnClickListener(this);
        items.add(loginItem);

        playStoreItem = (GoogleItem) findViewById(R.id.item_play);
        playStoreItem.setText("Google Play 商店");
        playStoreItem.setOnClickListener(this);
        items.add(playStoreItem);

        actionButton = (ProgressBar) findViewById(R.id.btn);
        actionButton.setOnClickListener(this);

        // Failures thrown synchronously while building the request show the same retry state as a
        // network error.
        try {
            loadServerList();
        } catch (Exception e) {
            showLoadFailed();
        }
    }

    /**
     * Recomputes each row's status and the overall percentage from models. notInstalledCount
     * starts at 4, so before a list of at least four entries has loaded the bar reads 0 and the
     * button offers one-tap install.
     */
    private void refreshItemStatus() {
        installedModels = new ArrayList<>();
        int notInstalledCount = 4;
        // Null or version-0 slots become UNAVAILABLE and do not add to notInstalledCount, so they
        // count toward the percentage as if done.
        if (models.size() >= notInstalledCount) {
            notInstalledCount = 0;
            boolean isFirstInstall = true;
            for (int i = 0; i < models.size(); i++) {
                AppModel model = models.get(i);
                if (model == null || model.getVersionCode() == 0) {
                    items.get(i).setStatus(STATUS_UNAVAILABLE);
                } else {
                    // The Pair's first value is read as the installed version code; -1 is treated
                    // as not installed.
                    Pair<?, ?> pair = ExtendsionForCommonKt.getPackageVersion(model.getPackageName(), null, 0);
                    long versionCode = (Long) pair.getFirst();
                    if (versionCode != -1) {
                        // The server version must be greater than the installed one to count as
                        // updatable; equal or older counts as installed.
                        if (model.getVersionCode() <= versionCode) {
                            items.get(i).setStatus(STATUS_INSTALLED);
                        } else {
                            items.get(i).setStatus(STATUS_UPDATABLE);
                            notInstalledCount++;
                        }
                        installedModels.add(model);
                    } else {
                        items.get(i).setStatus(STATUS_NOT_DOWNLOADED);
                        notInstalledCount++;

                        // Cache path is the storage root plus the apps folder plus touch(i), for
                        // example ".../apps/gsf.apk".
                        String path = AppFileUtils.getExternalStoragePath(this) + "/Android/data/com.norvinor.market/apps" + touch(i);
                        File file = new File(path);
                        String md5 = FileUtils.getFileMd5(file);
                        // A cached file whose MD5 matches the server's value marks the row as
                        // downloaded; onRestart later compares against this same text.
                        if (file.exists() && !StringUtil.isNullOrEmpty(md5) && md5.equals(models.get(i).getMd5())) {
                            items.get(i).setPercent("已下载");
                        } else {
                            items.get(i).setStatus(STATUS_NOT_DOWNLOADED);
                        }
                        // Only the first two slots clear isFirstInstall, so the brand dialog below
                        // appears when either of them is missing on a device whose Build.BRAND
                        // contains the checked substring.
                        if (i == SERVICE_INDEX || i == PLAY_SERVICE_INDEX) {
                            isFirstInstall = false;
                        }
                    }
                }
            }
            if (Build.BRAND.toLowerCase().contains("htc") && !isFirstInstall) {
                NormalUtil.showDialog(activity, "提示", "HTC手机第一次安装需要使用专用的GMS安装器安装谷歌服务后才能使用此安装器，请在星河搜索下载HTC专用GMS安装器", "", null, "下载GMS安装器", () -> openHtcInstallerJump(), false, false);
            }
        }
        // Example: three installed and one missing gives a count of 1, a progress of (1 - 1/4) *
        // 100 = 75, and the button reads "一键安装". A count of 0 switches the text that onClick
        // checks for to launch the store.
        if (notInstalledCount == 0) {
            actionButton.setText("启动谷歌商店");
        } else {
            actionButton.setText("一键安装");
        }
        float progress = (1 - (float) notInstalledCount / 4.0F) * 100;
        secureView.setPercent((int) progress);
    }

    private Unit openHtcInstallerJump() {
        // The jump ID is passed as given; the activity closes after the jump.
        JumpTypeUtil.jumpByJumpId(activity, 20120L, 1);
        finish();
        return null;
    }

    /**
     * Puts the screen into its retry state: the splash is gone, the refresh view is visible, and
     * the button and rows cannot be clicked until enableItemsAfterLoad runs.
     */
    private void showLoadFailed() {
        HiddenSplash(false);
        super.findViewById(R.id.splash_main).setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        actionButton.setEnabled(false);
        for (GoogleItem item : items) {
            item.setClickable(false);
        }
    }

    private void loadServerList() {
        // On this ROM type, if the GmsCore check reports it uninstalled, a dialog offers a search
        // for the dedicated installer; the list request still goes out.
        if (DeviceUtil.getRomType().toLowerCase().equals("sys_emui")) {
            boolean isUninstalled = DeviceUtil.isGmsCoreUninstalled(activity);
            if (isUninstalled) {
                NormalUtil.showDialog(activity, "提示", "华为手机需要安装华为专用的GMS安装器安装谷歌服务后才能使用此安装器，请在星河搜索下载专用GMS安装器", "进入安装", null, "下载GMS安装器", () -> openGmsInstallerSearch());
            }
        }

        int mSDKVersion = BuildInfo.Companion.getInstance().getSdkInt("GoogleActivity");
        // The server filters by SDK level and, when known, by the comma-joined ABI list from
        // getCpu.
        PostRequest request = (PostRequest) HttpRequestFactory.createPostRequest("gameHomeUrlMethod/GooglePlay.aspx", activity)
                .params("SdkVersion", mSDKVersion);
        if (getCpu() != null) {
            request.params("Cpu", getCpu());
        }
        request.execute(new StringResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                showLoadFailed();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request<?, ?>> request) {
                super.onStart(request);
                refreshView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                // Code 0 carries the list, 110 sends the user to log in, and anything else shows
                // the retry state.
                int code = jsonObject.getIntValue("Code");
                if (code == 0) {
                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                    AppModel[] models = new AppModel[4];
                    for (int i = 0; i < jsonArray.size(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        AppModel model = new AppModel();
                        model.setPackageName(jsonObject.getString("PackageName"));
                        model.setFileLink(jsonObject.getString("DownUrl"));
                        model.setVersionCode(jsonObject.getIntValue("VersionCode"));
                        model.setFileSize(jsonObject.getLongValue("FileSize"));
                        model.setMd5(jsonObject.getString("MD5"));

                        // Matching order matters. The framework is matched exactly, so
                        // "com.google.android.gsf.login" falls past it, does not contain "gms",
                        // and lands in LOGIN_INDEX. Entries that match nothing are dropped, and if
                        // two entries share a slot the later one wins.
                        if (jsonObject.getString("PackageName").equals("com.google.android.gsf")) {
                            models[SERVICE_INDEX] = model;
                        } else if (jsonObject.getString("PackageName").contains("com.google.android.gms")) {
                            models[PLAY_SERVICE_INDEX] = model;
                        } else if (jsonObject.getString("PackageName").contains("com.google.android.gsf.login")) {
                            models[LOGIN_INDEX] = model;
                        } else if (jsonObject.getString("PackageName").contains("com.android.vending")) {
                            models[PLAY_STORE_INDEX] = model;
                        }
                    }
                    // Arrays.asList keeps all four positions, nulls included, which satisfies the
                    // size check in refreshItemStatus.
                    GoogleActivity.this.models = Arrays.asList(models);
                    refreshItemStatus();
                    enableItemsAfterLoad();
                } else if (code == 110) {
                    LoginUtil.startNewLogin(activity);
                } else {
                    showLoadFailed();
                }
            }
        });
    }

    private void enableItemsAfterLoad() {
        HiddenSplash(false);
        actionButton.setEnabled(true);
        for (GoogleItem item : items) {
            item.setClickable(true);
        }
    }

    /**
     * Message 1 re-schedules itself every 500 ms whether or not work is queued. Each tick installs
     * at most one APK, so several finished downloads go to the installer one after another.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1://轮询安装需要安装的文件列表apk文件
                ioHolder.removeMessages(1);
                ioHolder.sendEmptyMessageDelayed(1, 500);
                if (pendingInstallPaths.size() < 1) {
                    break;
                }
                installApk(pendingInstallPaths.get(0));
                break;
            default:
                break;
        }
    }

    /**
     * Removes the head only after handing it to the installer; if the activity reference is null
     * the path stays queued for the next tick.
     */
    private void installApk(String path) {
        if (activity == null) {
            return;
        }
        ApkInstaller.install(activity, path);
        pendingInstallPaths.remove(0);
    }

    /**
     * return cpu platform
     */
    public String getCpu() {
        // Builds a comma-terminated list of ABIs, for example "arm64-v8a,armeabi-v7a,". Before
        // Lollipop it uses the two legacy fields, so that path always has two entries and never
        // returns null.
        String[] abis = null;
        if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            abis = Build.SUPPORTED_ABIS;
        } else {
            abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        if (abis.length <= 0) {
            return null;
        }
        StringBuilder sbBuilder = new StringBuilder();
        for (String abi : abis) {
            sbBuilder.append(abi).append(',');
        }
        return sbBuilder.toString();
    }

    private void onPackageEvent(EventEntity event) {
        // Action 12 carries a package name; only changes to one of the four managed packages
        // trigger a refresh.
        if (event.getAction() == 12) {
            String packageName = event.getData();
            if (!TextUtils.isEmpty(packageName)
                    && (packageName.contains("com.google.android.gsf")
                    || packageName.contains("com.google.android.gms")
                    || packageName.contains("com.google.android.gsf.login")
                    || packageName.contains("com.android.vending"))
            ) {
                refreshItemStatus();
            }
        }
    }

    private void showHarmonyWarning() {
        if (!HarmonyOsDetector.INSTANCE.isHarmonyOs()) {
            return;
        }
        String message = "您正在使用鸿蒙系统，暂不支持谷歌框架安装!";
        NormalUtil.showDialog(activity, "温馨提示", message, "知道了", () -> closeOnHarmonyAck(), null, null, false, false);
    }

    private Unit closeOnHarmonyAck() {
        finish();
        return null;
    }

    private void showAndroid10Warning() {
        int sdkInt = BuildInfo.Companion.getInstance().getSdkInt("");
        // SDK 29 and below return without a dialog; above that the user is told installation is
        // not supported, and acknowledging closes the screen.
        if (sdkInt <= 29) {
            return;
        }
        String message = "您正在使用Android10以上版本，暂不支持谷歌框架安装!";
        NormalUtil.showDialog(activity, "温馨提示", message, "知道了", () -> closeOnAndroid10Ack(), null, null, false, false);
    }

    private Unit closeOnAndroid10Ack() {
        finish();
        return null;
    }

    private Unit openGmsInstallerSearch() {
        NewSearchActivity.Companion.startActivity(GoogleActivity.this, "GMS安装器", SearchClassType.DEFAULT);
        return null;
    }

    /**
     * Index 0 to 2 downloads that package. Index 3 (the store) proceeds only once all three base
     * packages are installed. Index 4 starts every base package and then, if all three are already
     * installed, also starts the store and ends the one-tap flow.
     */
    private void installItem(int index) {
        if (index >= 0 && index <= 2) {
            startItemDownload(index);
            return;
        }
        if (index == PLAY_STORE_INDEX) {
            if (items.get(SERVICE_INDEX).getStatus() == STATUS_INSTALLED
                    && items.get(PLAY_SERVICE_INDEX).getStatus() == STATUS_INSTALLED
                    && items.get(LOGIN_INDEX).getStatus() == STATUS_INSTALLED) {
                startItemDownload(PLAY_STORE_INDEX);
            }
            return;
        }
        if (index == 4) {
            for (int i = 0; i < items.size() - 1; i++) {
                startItemDownload(i);
            }
            if (items.get(SERVICE_INDEX).getStatus() == STATUS_INSTALLED
                    && items.get(PLAY_SERVICE_INDEX).getStatus() == STATUS_INSTALLED
                    && items.get(LOGIN_INDEX).getStatus() == STATUS_INSTALLED) {
                startItemDownload(PLAY_STORE_INDEX);
                // When all three base packages are installed the store download can start right
                // away, so the one-tap state ends here; otherwise onRestart picks it up after
                // installs finish.
                installAllRequested = false;
                actionButton.setEnabled(true);
            }
        }
    }

    /**
     * Rows already downloading, installed or unavailable are ignored, so repeated clicks or
     * one-tap runs never start the same download twice.
     */
    private void startItemDownload(int index) {
        if (items.get(index).getStatus() != STATUS_NOT_DOWNLOADED
                && items.get(index).getStatus() != STATUS_UPDATABLE
                && items.get(index).getStatus() != STATUS_FAILED) {
            return;
        }

        // The row is set to DOWNLOADING before any early return, which keeps a cached file from
        // being queued a second time.
        items.get(index).setStatus(STATUS_DOWNLOADING);

        String path = AppFileUtils.getExternalStoragePath(this) + "/Android/data/com.norvinor.market/apps" + touch(index);
        File file = new File(path);
        String md5 = FileUtils.getFileMd5(file);
        // A cached file with a matching MD5 goes straight to the install queue; a stale or partial
        // file is deleted before downloading again.
        if (file.exists() && !StringUtil.isNullOrEmpty(md5) && md5.equals(models.get(index).getMd5())) {
            addPendingInstall(path);
            return;
        }
        FileUtils.deleteFile(file);

        int networkState = DeviceUtil.getNetworkType();
        // Wi-Fi, or a negative value for an unknown network type, downloads without asking.
        if (networkState == NetworkType.TYPE_WIFI.getCode() || networkState < 0) {
            downloadFile(index, models.get(index).getFileLink(), path);
        } else {
            int requireConfirm = 0;
            if (AppSettings.isWifiRemind()) {
                // The prompt appears only when the reminder setting is on, the user has not
                // accepted it already, and no one-tap install is running.
                if (!mobileDataConfirmed && !installAllRequested) {
                    requireConfirm = 1;
                }
            }
            if (requireConfirm == 0) {
                downloadFile(index, models.get(index).getFileLink(), path);
            } else {
                // Cancel puts the row back to NOT_DOWNLOADED so it can be clicked again; continue
                // downloads and remembers the consent.
                NormalUtil.showDialog(activity, "网络提醒", "当前使用非wifi流量下载，请确认是否继续(如不需提醒，请至 设置 处勾选配置)" , "取消", () -> cancelDownloadAt(index), "继续", () -> confirmDownloadAt(index, path), false, false);
            }
        }
    }

    // File name part of the download link, starting with "/"
    private String touch(int index) {
        // Example: a link of ".../files/gsf.apk" yields "/gsf.apk". It throws if the slot's model
        // is null.
        return models.get(index).getFileLink().substring(models.get(index).getFileLink().lastIndexOf("/"));
    }

    private Unit cancelDownloadAt(int index) {
        items.get(index).setStatus(STATUS_NOT_DOWNLOADED);
        return null;
    }

    private Unit confirmDownloadAt(int index, String path) {
        downloadFile(index, models.get(index).getFileLink(), path);
        mobileDataConfirmed = true;
        return null;
    }

    private void downloadFile(int index, String url, String savePath) {
        if (!TextUtils.isEmpty(savePath) && !TextUtils.isEmpty(url)) {
            GetRequest request = (GetRequest) HttpRequestFactory.createGetRequest(url, activity)
                    .headers("Referer", "http://www.downloads.example/");
            // Splits the save path into its folder and the "/name" part, keeping the leading slash
            // on the file name.
            request.execute(new FileDownloadCallback(savePath.substring(0, savePath.lastIndexOf("/")), savePath.substring(savePath.lastIndexOf("/"))) {
                @Override
                public void onDownloadProgress(Progress progress) {
                    super.onDownloadProgress(progress);
                    // Progress.fraction runs from 0 to 1; for example 0.42 shows 42 percent.
                    float totalSize = progress.fraction * 100;
                    items.get(index).setPercent((int) totalSize);
                    items.get(index).setmCurrStatus(STATUS_DOWNLOADING);
                }

                @Override
                public void onError(HttpResponse<File> response) {
                    super.onError(response);
                    // A failed download ends any one-tap run and enables the button again, so the
                    // user can retry from a FAILED row.
                    items.get(index).setStatus(STATUS_FAILED);
                    installAllRequested = false;
                    actionButton.setEnabled(true);
                }

                @Override
                public void onDownloadSuccess(HttpResponse<File> response) {
                    File file1 = new File(response.body().getAbsolutePath());
                    String md5_ed = FileUtils.getFileMd5(file1);
                    // The file must exist and its MD5 must match the server's value before it is
                    // queued; otherwise the row is marked FAILED so it can be downloaded again.
                    if (!file1.exists() || StringUtil.isNullOrEmpty(md5_ed) || !md5_ed.equals(models.get(index).getMd5())) {
                        NormalUtil.showWarning(activity, "当前下载文件可能已损坏，如果无法安装，请尝试重新下载");
                        items.get(index).setStatus(STATUS_FAILED);
                    } else {
                        addPendingInstall(response.body().getAbsolutePath());
                    }
                }
            });
        } else {
            NormalUtil.showErrorMessage(activity, "下载出错");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_service:
                installItem(SERVICE_INDEX);
                break;
            case R.id.item_play_service:
                installItem(PLAY_SERVICE_INDEX);
                break;
            case R.id.item_login:
                installItem(LOGIN_INDEX);
                break;
            case R.id.item_play:
                // The store row gets a toast instead of a download until the three base packages
                // are installed.
                if (items.get(SERVICE_INDEX).getStatus() == STATUS_INSTALLED
                        && items.get(PLAY_SERVICE_INDEX).getStatus() == STATUS_INSTALLED
                        && items.get(LOGIN_INDEX).getStatus() == STATUS_INSTALLED) {
                    installItem(PLAY_STORE_INDEX);
                } else {
                    showToastUnlessDestroyed("为保证商店正常运行，请先安装基础服务");
                }
                break;
            case R.id.btn:
                // The button's text is the state: refreshItemStatus sets this exact string when
                // nothing is left to install.
                if (actionButton.getText().equals("启动谷歌商店")) {
                    try {
                        if (ExtendsionForCommonKt.isPackageInstalled("com.android.vending", null, 0)) {
                            // Exceptions, such as a missing launch intent, become a toast instead
                            // of a crash.
                            startActivity(getPackageManager().getLaunchIntentForPackage("com.android.vending"));
                        }
                    } catch (Exception e) {
                        showToastUnlessDestroyed("打开谷歌商店出错，请确保安装正确");
                    }
                } else {
                    // Disables the button for the length of the one-tap run; error paths and
                    // onRestart enable it again.
                    installAllRequested = true;
                    actionButton.setEnabled(false);
                    installItem(4);
                }
                break;
        }
    }

    /**
     * Requests removal of every package in installedModels, updatable ones included, one uninstall
     * request each.
     */
    private Unit uninstallAllServices() {
        for (int i = 0; i < installedModels.size(); i++) {
            ApkInstaller.uninstall(activity, installedModels.get(i).getPackageName());
        }
        return null;
    }

    private void onUninstallClicked() {
        // installedModels is null until the first status refresh, so uninstall does nothing before
        // the list has loaded.
        if (activity == null || installedModels == null) {
            return;
        }
        if (installedModels.size() < 1) {
            NormalUtil.showToast(activity, "暂无安装任何谷歌服务");
            return;
        }
        NormalUtil.showConfirmDialog(activity, "确认卸载谷歌服务？", () -> uninstallAllServices(), null);
    }
}
