/*
 * Lets the user pick an installed game and share one of its save archives. On creation it posts
 * the installed archive-capable packages to the share-list endpoint and shows the returned games,
 * plus a recommended list. Tapping a row's button opens a dialog for the archive title and
 * description; confirming it creates an empty timestamped zip and launches the game's archive
 * activity to export into it. When the game returns its version code and name, uploadArchiveFile
 * sends the zip and publishShare posts the share. The fields appModel, archiveName, archiveDesc,
 * archivePath and fileLink carry state across these steps, so the steps must run in that order.
 */
package com.norvinor.market.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.DeleteApi;

import bus.EventBus;

import app.callback2.ErrorToastCallback;

import com.norvinor.core.base.dialog.LoadingDialog;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.CloudArchiveGameListEntity;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.adapter.NativeArchiveGameAdapter;
import com.norvinor.market.util.CloudArchiveUtil;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.android.DeviceUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.io.FileUtils;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.base.Request;

import app.device.BuildInfo;

import event.UserChangedEvent;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import model.HttpResponse;

import net2.HttpRequestFactory;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.activities.AppSettings;

import ui.titlebar.TitleBarHelper;

public class SelectNativeArchiveGameToUploadActivity extends BaseActivity {
    private RecyclerView gameList;
    private View emptyView;
    private NativeArchiveGameAdapter adapter;
    private RecyclerView recommendList;
    private NativeArchiveGameAdapter recommendAdapter;
    /**
     * The most recent upload dialog. startArchiveExport dismisses it, so an export must only start
     * from a dialog that has been shown.
     */
    private AlertDialog dialog = null;
    private String archiveName;
    /**
     * archiveName and archiveDesc are set by the dialog's validated click and are sent later by
     * publishShare.
     */
    private String archiveDesc;
    /**
     * Absolute path of the export zip, set by startArchiveExport and reopened by uploadArchiveFile
     * and publishShare.
     */
    private String archivePath;
    /**
     * The current time in milliseconds plus ".zip". For example, a clock value of 1234 gives
     * "1234.zip".
     */
    private String zipName;
    /**
     * 上次选择的游戏
     */
    AppModel appModel;
    /**
     * 上传的文件在服务器上的位置
     */
    String fileLink;


    /**
     * @return 拼装好的AppList
     * @throws JSONException
     */
    private String buildAppListJson() throws JSONException {
        // Each key must contain a comma. For "com.example.game,12" the object becomes
        // {"PackageName":"com.example.game","VersionCode":"12"}. A key with no comma leaves
        // split[1] out of range.
        List<String> cloudData = DeviceUtil.getArchivePackageKeys(activity);
        JSONArray jsonArray = new JSONArray();
        Iterator<String> iterator = cloudData.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String[] split = key.split(",");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("PackageName", split[0]);
            jsonObject.put("VersionCode", split[1]);
            jsonArray.put(jsonObject);
        }
        // An empty key list yields "[]".
        return jsonArray.toString();
    }

    /**
     * 跳转游戏的存档导出界面
     */
    private void startArchiveExport(@NotNull AppModel appModel) {
        // Stored first, so the upload and publish steps use this game's app id.
        this.appModel = appModel;
        String packageName = appModel.getPackageName();
        // getExternalFilesDir returns null when shared storage is unavailable. In that case only a
        // toast is shown and the dialog stays open.
        File externalFilesDir = activity.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            File exportFilePath = new File(externalFilesDir, "game_archive");
            if (!exportFilePath.exists()) {
                // Only this failure closes the dialog; the file failures below keep it open so the
                // user can confirm again.
                if (!exportFilePath.mkdirs()) {
                    dialog.dismiss();
                    NormalUtil.showToast(activity, "文件夹创建失败！");
                    return;
                }
            }
            zipName = System.currentTimeMillis() + ".zip";
            File pathName = new File(exportFilePath, zipName);
            // A new file is created empty so the game has a target to write into. If a file of
            // that name already exists, it is deleted instead.
            if (!pathName.exists()) {
                try {
                    if (!pathName.createNewFile()) {
                        NormalUtil.showToast(activity, "文件创建失败！");
                        return;
                    }
                } catch (IOException e) {
                    NormalUtil.showToast(activity, "文件创建失败！");
                    return;
                }
            } else {
                if (!pathName.delete()) {
                    NormalUtil.showToast(activity, "文件创建失败！");
                    return;
                }
            }
            // Set only after the file step succeeds. uploadArchiveFile later checks that this path
            // exists.
            archivePath = pathName.getAbsolutePath();

            Uri uri = FileUtils.getFileUri(activity, pathName);
            Intent intent = new Intent();
            // The target is a fixed activity class inside the game's own package. An empty result
            // from queryIntentActivities means the installed game has no such activity.
            ComponentName comp = new ComponentName(packageName, "com.norvinor.archive.AWArchiveActivity");
            intent.setComponent(comp);
            PackageManager PM = activity.getPackageManager();
            List<ResolveInfo> ris = PM.queryIntentActivities(intent, 0);
            if (ris.size() > 0) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Gives the game's package write access to the zip URI, so its export can fill the
                // file.
                activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("operation_type", "Export");
                intent.putExtra("filePathUri", uri);
                try {
                    // The reply arrives in onActivityResult under request code 10086. If the
                    // launch throws, the catch closes the dialog and shows an install hint.
                    activity.startActivityForResult(intent, 10086);
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    NormalUtil.showAlertDialog(activity, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏1"
                            , "确定", null, null, null);
                }
            } else {
                dialog.dismiss();
                // This message ends in 2, while the launch-failure message above ends in 1, so the
                // two branches can be told apart.
                NormalUtil.showAlertDialog(activity, "提醒", "请先安装支持云存档的最新版本，并至少进入一次游戏2"
                        , "确定", null, null, null);
            }
        } else {
            NormalUtil.showToast(activity, "路径错误");
        }
    }

    /**
     * Each call builds fresh adapters. A null or empty game list swaps in the empty view, and a
     * null or empty recommendation list hides the whole recommend block.
     */
    private void showArchiveList(@NotNull CloudArchiveGameListEntity bodyEntity) {
        List<AppModel> data = bodyEntity.getData();
        if (data != null && data.size() != 0) {
            gameList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter = new NativeArchiveGameAdapter(activity, data);
            // Only the main list is in upload mode; the recommended list below is not.
            adapter.setUploadMode(true);//打开上传模式
            adapter.bindToRecyclerView(gameList);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int pos) {
                    int id = view.getId();
                    if (id == R.id.downloadButton) {
                        // Only a row's downloadButton reacts. The game at pos in the entity's data
                        // list is the one offered for upload.
                        showUploadDialog(bodyEntity.getData().get(pos));
                    }
                }
            });
        } else {
            gameList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        //推荐
        List<AppModel> recom = bodyEntity.getRecom();
        if (recom != null && recom.size() != 0) {
            findViewById(R.id.ll_recommend).setVisibility(View.VISIBLE);
            recommendAdapter = new NativeArchiveGameAdapter(activity, recom);
            recommendAdapter.setUploadMode(false);
            recommendAdapter.bindToRecyclerView(recommendList);
        } else {
            findViewById(R.id.ll_recommend).setVisibility(View.GONE);
        }

    }

    /**
     * Returns null as the Unit the alert dialog's action expects. It opens the service page in
     * WebActivity with the user key and the device model in the query string.
     */
    private Unit openOnlineService() {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("extra_title", "在线客服");
        intent.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey() + "&Phone=" + BuildInfo.Companion.getInstance().getModel() + "&AppVersion=2.4.2.3");
        activity.startActivity(intent);
        return null;
    }

    private void loadShareList() {

        // initSplash pairs with HiddenSplash(false) in onAfterFinish.
        initSplash();
        String appList = "";
        try {
            // If building the list fails, the request still goes out with an empty string as the
            // array.
            appList = buildAppListJson();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestFactory.createPostRequest("gameHomeUrlApp/AppShareList.aspx", activity)
                .E("array", appList)
                .d(new ErrorToastCallback<CloudArchiveGameListEntity>(activity) {
                    @Override
                    public void onError(@NotNull HttpResponse<CloudArchiveGameListEntity> httpResponse) {
                        super.onError(httpResponse);
                    }

                    @Override
                    public void onAfterFinish() {
                        HiddenSplash(false);
                    }

                    @Override
                    public void onRequestStart(@NotNull Request<CloudArchiveGameListEntity, ? extends Request<?, ?>> request) {
                        super.onRequestStart(request);
                    }

                    @Override
                    public void onSuccess(@NotNull HttpResponse<CloudArchiveGameListEntity> httpResponse) {
                        CloudArchiveGameListEntity bodyEntity = httpResponse.body();
                        // A null body, which convertResponse returns when the response has none,
                        // gets a generic error toast. A non-zero code shows the server's own
                        // message.
                        if (bodyEntity != null) {
                            if (bodyEntity.getCode() == 0) {
                                showArchiveList(bodyEntity);
                            } else {
                                NormalUtil.showToast(activity, bodyEntity.getMessage());
                            }
                        } else {
                            NormalUtil.showToast(activity, "数据出错，请退出重试");
                        }
                    }


                    @Override
                    public CloudArchiveGameListEntity convertResponse(Response response) throws Throwable {
                        if (response.body() != null) {
                            // Parses the whole body text as a CloudArchiveGameListEntity with
                            // JsonUtils.
                            return JsonUtils.fromJson(response.body().string(), CloudArchiveGameListEntity.class);
                        } else {
                            return null;
                        }
                    }
                });
    }

    /**
     * 显示上传时的对话框
     */
    private void showUploadDialog(@NotNull AppModel appModel) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View modifyLayout = inflater.inflate(R.layout.dialog_cloud_archive_modify, null);

        final EditText nameEdit = modifyLayout.findViewById(R.id.et_name);
        final EditText descEdit = modifyLayout.findViewById(R.id.et_desc);
        // cancelBtn holds the tv_confirm view, and its click validates the fields and starts the
        // export. confirmBtn holds tv_cancel and only dismisses.
        ProgressBar cancelBtn = modifyLayout.findViewById(R.id.tv_confirm);
        TextView confirmBtn = modifyLayout.findViewById(R.id.tv_cancel);
        // Each call replaces the dialog field, so startArchiveExport dismisses the dialog opened
        // last.
        dialog = new AlertDialog.Builder(activity, R.style.myCorDialog1).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //设置dialog获取焦点后立即弹出软键盘
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Asks for the keyboard on the name field once the dialog is on screen.
                imm.showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // The dialog is shown before its window content is set further down.
        dialog.show();

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name must have 1 to 10 characters and the description 1 to 200. For example,
                // an 11-character name stops here with a toast, and the dialog stays open.
                archiveName = nameEdit.getText().toString();
                if (archiveName == null || archiveName.length() == 0) {
                    NormalUtil.showToast(activity, "请输入存档名称");
                    return;
                }
                if (archiveName.length() > 10) {
                    NormalUtil.showToast(activity, "存档名称字数过多");
                    return;
                }
                archiveDesc = descEdit.getText().toString();
                if (archiveDesc == null || archiveDesc.length() == 0) {
                    NormalUtil.showToast(activity, "请输入存档描述");
                    return;
                }
                if (archiveDesc.length() > 200) {
                    NormalUtil.showToast(activity, "存档描述字数过多,限制200字以内");
                    return;
                }
                // Name and description are already stored in fields, so publishShare can send them
                // after the game returns.
                startArchiveExport(appModel);
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Returns true for every key except BACK, so those key events go no further. For that
        // reason DEL on key-down trims the last character of the focused field right here. BACK on
        // key-down cancels the dialog, and BACK always returns false.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.cancel();
                        return false;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (nameEdit.isFocused()) {
                            Editable editable = nameEdit.getText();
                            if (editable != null) {
                                String content = editable.toString();
                                if (!StringUtil.isNullOrEmpty(content)) {
                                    // For "abc" this deletes the range 2 to 3 and leaves "ab". An
                                    // empty field is left as it is.
                                    editable.delete(content.length() - 1, content.length());
                                }
                            }

                        }
                        if (descEdit.isFocused()) {
                            Editable editable = descEdit.getText();
                            if (editable != null) {
                                String content = editable.toString();
                                if (!StringUtil.isNullOrEmpty(content)) {
                                    editable.delete(content.length() - 1, content.length());
                                }
                            }
                        }

                    }

                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return false;
                }

                return true;
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Setting the content view replaces the default AlertDialog layout. Clearing
        // FLAG_ALT_FOCUSABLE_IM lets the edit fields bring up the soft keyboard.
        Window window = dialog.getWindow();
        window.setContentView(modifyLayout);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.getDecorView().setPadding(10, 10, 10, 10);

    }

    /**
     * 上传存档
     */
    final void uploadArchiveFile(String versionCode, String versionName) {
        // Also the retry target of UploadCallback, so the file check below runs on each attempt.
        LoadingDialog.Companion.showLoading(activity, "正在上传存档⋯", false, null);
        File file = new File(archivePath);
        if (!file.exists()) {
            LoadingDialog.Companion.dismissLoading(activity, 0);
            NormalUtil.showToast(activity, "存档文件丢失，请重新尝试");
            return;
        }
        // Cleared before every upload. UploadCallback fills it from the reply before it calls
        // publishShare.
        fileLink = "";
        // runOnUiThread runs the upload at once on the UI thread, or posts it there if called from
        // another thread.
        runOnUiThread(new SelectNativeArchiveGameToUploadActivity$UploadRunnable(this, file, versionCode, versionName));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the export launched with request code 10086 is handled. Result code 99 with data
        // brings the game's versionCode and versionName and starts the upload. RESULT_OK with data
        // brings an error_message.
        if (requestCode == 10086) {
            if (resultCode == 99) {
                //获取需要上传的存档文件
                if (data != null) {
                    String versionCode = data.getStringExtra("versionCode");
                    String versionName = data.getStringExtra("versionName");
                    uploadArchiveFile(versionCode, versionName);
                }

            }
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String message = data.getStringExtra("error_message");
                    // Any message other than the user-cancelled text is shown with a button that
                    // opens online service. The cancelled text only gets a toast.
                    if (!"用户取消了存档".equals(message)) {
                        NormalUtil.showAlertDialog(activity, "温馨提示", "检测到发生错误:" + message + ",请联系客服处理！", "联系客服", this::openOnlineService, null, null);
                    } else {
                        NormalUtil.showToast(activity, "您取消了上传存档");
                    }
                }

            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_game_to_get_archive);
        TitleBarHelper titleBarHelper = new TitleBarHelper(activity);
        titleBarHelper.updateTitle("选择需要上传存档的游戏", true);
        // The right title-bar view shows a string resource as its text, sized from a dimension
        // resource.
        titleBarHelper.setRightView1Text(getResources().getString(R.string.icon_kefu_e621));
        titleBarHelper.setRightView1TextSize(getResources().getDimension(R.dimen.sp_20));
        titleBarHelper.setRightView1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same service page as openOnlineService.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("extra_title", "在线客服");
                intent.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey() + "&Phone=" + BuildInfo.Companion.getInstance().getModel() + "&AppVersion=2.4.2.3");
                activity.startActivity(intent);
            }
        });
        titleBarHelper.build();
        // Views are looked up first, because the callback of loadShareList fills them.
        initView();
        loadShareList();
    }

    private void initView() {
        gameList = findViewById(R.id.rv_game);
        emptyView = findViewById(R.id.rl_empty);
        recommendList = findViewById(R.id.rv_recommend_game);
        gameList.setLayoutManager(new LinearLayoutManager(activity));
        recommendList.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Runs after UploadCallback stores fileLink. It also depends on appModel, archiveName and
     * archiveDesc set by the dialog and export steps.
     */
    final void publishShare(String versionCode, String versionName) {
        LoadingDialog.Companion.showLoading(activity, "正在上传信息⋯", false, null);
        // Posts to DeleteApi.URL with the "UpAppShare" act, the app id, title, explanation, file
        // link and both versions.
        HttpRequestFactory.createPostRequest(DeleteApi.URL, activity)
                .E("Act", "UpAppShare")
                .D("AppId", appModel.getAppId())
                .E("Title", archiveName)
                .E("Explain", archiveDesc)
                .E("FileLink", fileLink)
                .E("VersionCode", versionCode)
                .E("VersionName", versionName)
                .d(new ErrorToastCallback<BaseEntity>(activity) {

                    @Override
                    public void onError(@NotNull HttpResponse<BaseEntity> httpResponse) {
                        super.onError(httpResponse);
                        LoadingDialog.Companion.dismissLoading(activity, 0);
                    }

                    @Override
                    public void onAfterFinish() {
                        // Closes the loading dialog shown at the start of this method, whatever
                        // the outcome.
                        LoadingDialog.Companion.dismissLoading(activity, 0);
                    }

                    // Posts UserChangedEvent, then opens the share detail page using the reply's
                    // message as the numeric share id. A message that is not a number makes
                    // Long.parseLong throw NumberFormatException.
                    private Unit openShareDetail(BaseEntity bodyEntity) {
                        EventBus.getInstance().post(new UserChangedEvent());
                        CloudArchiveDetailForShareActivity.startActivity(activity, Long.parseLong(bodyEntity.getMessage()));
                        return null;
                    }

                    @Override
                    public void onSuccess(@NotNull HttpResponse<BaseEntity> httpResponse) {
                        BaseEntity entity = httpResponse.body();
                        try {
                            // The local zip is deleted on any successful reply, before the code is
                            // checked. Any exception here is only logged.
                            File file = new File(archivePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            AppLogger.info("onSuccess" + e.toString());
                        }


                        if (entity != null) {
                            if (entity.getCode() == 0) {
                                // The confirm button opens the share detail page; the other button
                                // does nothing.
                                NormalUtil.showAlertDialog(activity, "温馨提示", "上传存档成功，发布存档成功之后可获得大量奖励！", "立即发布", () -> openShareDetail(entity), "暂不发布", null);
                            } else {
                                NormalUtil.showToast(activity, entity.getMessage());
                            }

                        } else {
                            NormalUtil.showToast(activity, "数据出错，请退出重试");
                        }
                    }


                    @Override
                    public BaseEntity convertResponse(Response response) throws Throwable {
                        if (response.body() != null) {
                            return JsonUtils.fromJson(response.body().string(), BaseEntity.class);
                        } else {
                            return null;
                        }
                    }
                });
    }

    public void onImportEvent(View view) {
        // Starts an archive import through CloudArchiveUtil, with every string argument empty.
        CloudArchiveUtil.importArchiveFile(this, "", "", "", "", "", "", "");
    }

}
