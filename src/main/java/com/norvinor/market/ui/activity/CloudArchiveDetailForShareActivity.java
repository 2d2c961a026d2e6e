/*
 * Shows one shared cloud archive fetched by id and lets the user delete it or import it, and,
 * while its status is 0, edit its title and description, manage up to six screenshots and publish
 * it. onCreate reads the id, caches the views and starts loadArchive, whose callback stores
 * archive and calls bindData; bindData fills the views, turns the archive's pipe-separated
 * screenshot field into the screenshots list and picks the buttons by status. screenshots and
 * screenshotUrls are shared state. Picked local paths join the list, and submitShare uploads any
 * local path that has no server address, records the addresses, then calls itself again to send
 * the joined list with the edited title and description. A successful publish or delete posts
 * ShareChangedEvent and finishes the activity.
 */
package com.norvinor.market.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.base.dialog.LoadingDialog;
import com.norvinor.core.graphics.ShadowDrawable;
import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.utils.StatusBarUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.CloudArchiveEntity;
import com.norvinor.market.main.ui.game.NativeArchiveDownloadDialog;
import com.norvinor.market.ui.adapter.SpecialImageGridAdapter;
import com.norvinor.market.ui.fragment.PhotoPagerPreviewerDialogFragment;
import com.norvinor.market.util.CloudArchiveUtil;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.base.Request;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import com.zhihu.matisse.engine.impl.GlideEngine;
import density.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import api.DeleteApi;

import app.upload.PhotoUploadTask;
import app.upload.UploadResultHandler;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.callback2.ErrorToastCallback;

import net2.HttpRequestFactory;

import model.HttpResponse;

import app.device.BuildInfo;

import app.activities.AppSettings;

import analytics.EventTracker;

import bus.EventBus;

import event.ShareChangedEvent;

public class CloudArchiveDetailForShareActivity extends BaseActivity {

    //图标
    private ImageView iconView;
    private TextView titleView;
    private TextView postDateView;
    private TextView descriptionView;
    private TextView statusView;

    /**
     * Copied from the archive in bindData and replaced by saveEditedInfo; the edit dialog starts
     * from these values and submitShare sends them.
     */
    private  String shareTitle;
    private  String explain;
    private TextView importView;
    private TextView singleImportView;
    private RecyclerView imageList;
    private View screenHintView;
    private View editView;

    /**
     * Display addresses for the grid: resolved server URLs from the archive or local paths from
     * the picker. The grid, the previewer and submitShare all read this list.
     */
    private List<String> screenshots = new ArrayList<>();
    // 截图地址 -> 上传后的服务器地址
    private Map<String, String> screenshotUrls = new HashMap<>();

    /**
     * 0 means the intent carried no id, because 0 is the default passed to getLongExtra.
     */
    private long archiveId;
    /**
     * Null until loadArchive succeeds; every method that reads it is reached from bindData or from
     * listeners that bindData installs.
     */
    private CloudArchiveEntity archive;

    /**
     * Kept so that the key listener and saveEditedInfo can cancel or dismiss the dialog built in
     * showEditDialog.
     */
    private AlertDialog editDialog = null;

    /**
     * A single handler for the activity; submitShare gives it a new completion listener before
     * each upload.
     */
    private UploadResultHandler uploader = new UploadResultHandler();

    /**
     * The id travels in the "ID" extra, which onCreate reads back.
     */
    public static void startActivity(Context context, long id) {
        Intent intent = new Intent(context, CloudArchiveDetailForShareActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    /**
     * Confirm action of showDeleteConfirm. The request carries Act DelAppShare and this archive's
     * id, and DeleteAppShareCallback handles the reply. The Unit return type lets the method
     * reference serve as a Kotlin function; it returns null.
     */
    private Unit deleteArchive() {
        HttpRequestFactory.createPostRequest(DeleteApi.APP_SHARE_URL, activity)
                .E("Act", "DelAppShare")
                .D("Id", archiveId)
                .d(new DeleteAppShareCallback(this, activity));
        return null;
    }

    /**
     * Callback handed to NativeArchiveDownloadDialog; the chosen location goes with the loaded
     * archive to CloudArchiveUtil.showImportWarning.
     */
    private Unit downloadArchive(String location) {
        CloudArchiveUtil.showImportWarning(activity, archive, location);
        return null;
    }

    /**
     * Confirm action of the import-error dialog in onActivityResult: opens WebActivity on the
     * support page with the user key and device model in the query string.
     */
    private Unit contactService() {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("extra_title", "在线客服");
        intent.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx" +
                "?UserId=" + AppSettings.getUserKey() +
                "&Phone=" + BuildInfo.Companion.getInstance().getModel() +
                "&AppVersion=2.4.2.3"
        );
        activity.startActivity(intent);
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_archive_detail_for_share);

        // A missing extra yields 0, which is rejected with a toast and finish().
        archiveId = getIntent().getLongExtra("ID", 0);
        if(archiveId == 0) {
            NormalUtil.showToast(activity, "云存档编号错误，请重试");
            finish();
        }

        initImmersionBar();
        initTitleBar();

        // Views are looked up before loadArchive starts, because its success path calls bindData,
        // which writes into them.
        initView();
        loadArchive();
    }

    private void initTitleBar() {
        View view = findViewById(R.id.includeTitleBarStatusPlaceView);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The placeholder takes the status bar's height so the title bar sits below the status
        // bar.
        params.height = StatusBarUtils.getStatusBarHeightSafe(activity);
        view.setLayoutParams(params);
        findViewById(R.id.includeTitleBarLeftTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Opens the same support page as contactService, built inline.
        View contactServiceView = findViewById(R.id.includeTitleBarRightTextView1);
        contactServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("extra_title", "在线客服");
                intent.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx" +
                        "?UserId=" + AppSettings.getUserKey() +
                        "&Phone=" + BuildInfo.Companion.getInstance().getModel() +
                        "&AppVersion=2.4.2.3"
                );
                activity.startActivity(intent);
            }
        });

        //titleBar阴影
        if (!isDarkTheme()) {
            // The shadow is drawn only in the light theme: a white shape with a black shadow at
            // 0.1 alpha, whose radius is dp_5 and whose vertical offset is minus dp_5.
            View shadowView = findViewById(R.id.shadowView);
            new ShadowDrawable.ShadowDrawableBuilder(this)
                    .setShapeColor(Color.WHITE)
                    .setShadowColorWithAlpha(Color.BLACK, 0.1f)
                    .setShadowRadius(getResources().getDimensionPixelSize(R.dimen.dp_5))
                    .setShadowDiffY(-getResources().getDimensionPixelSize(R.dimen.dp_5))
                    .setShadowSides(1)
                    .applyTo(shadowView);
        }

    }

   /**
    * Only caches view references and wires the delete click; content and the other listeners come
    * from bindData once the archive has loaded.
    */
   private void initView(){
       iconView = findViewById(R.id.iv_icon);
       titleView = findViewById(R.id.tv_title);
       postDateView = findViewById(R.id.tv_post_date);
       descriptionView = findViewById(R.id.tv_description);
       findViewById(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               showDeleteConfirm();
           }
       });
       statusView = findViewById(R.id.tv_status);
       importView = findViewById(R.id.tv_import);
       singleImportView =findViewById(R.id.tv_single_import);
       imageList = findViewById(R.id.imageRecyclerView);
       screenHintView = findViewById(R.id.ll_screen_hint);
       editView = findViewById(R.id.iv_edit);
    }

    /**
     * Only the confirm button is given an action, and that action is deleteArchive.
     */
    private void showDeleteConfirm() {
        NormalUtil.showConfirmDialog(
                activity, "温馨提示",
                "该云存档删除后无法恢复，确定删除？",
                "确定删除",
                this::deleteArchive,
                null, null
        );
    }

    /**
     * Fetches the archive detail by id. initSplash here is paired with HiddenSplash(false) in
     * onAfterFinish.
     */
    private void loadArchive() {
        initSplash();
        HttpRequestFactory.createPostRequest("gameHomeUrlApp/AppShareDetail.aspx", this.activity)
                .D("Id", this.archiveId)
                .d(new ErrorToastCallback<CloudArchiveEntity>(activity) {
                    @Override
                    public void onSuccess(HttpResponse<CloudArchiveEntity> response) {

                        CloudArchiveEntity data = response.body();
                        if (data != null) {
                            // Code 0 means success: the entity becomes archive and the views are
                            // filled. Any other code shows the server's message and leaves the
                            // page open but unfilled.
                            if(data.getCode() == 0) {
                                archive = data;
                                bindData();
                            } else {
                                NormalUtil.showToast(activity, data.getMessage());
                            }
                        } else {
                            // An unparsed body ends the page, while a nonzero code does not.
                            NormalUtil.showToast(activity, "数据出错，请退出重试");
                            finish();
                        }
                    }

                    @Override
                    public CloudArchiveEntity convertResponse(Response response) throws Throwable {
                        // The body is read once as a string and parsed by JsonUtils; with no body
                        // this returns null, which onSuccess reports as a data error.
                        if(response.body() != null) {
                            String body = response.body().string();
                            return JsonUtils.fromJson(body, CloudArchiveEntity.class);
                        }
                        return null;
                    }

                    @Override
                    public void onRequestStart(Request<CloudArchiveEntity, ? extends Request<?, ?>> request) {
                        super.onRequestStart(request);
                    }

                    @Override
                    public void onError(HttpResponse<CloudArchiveEntity> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onAfterFinish() {
                        HiddenSplash(false);
                    }
                });
    }

    private void bindData() {

        ImageViewHolderHelper();
    }


    /**
     * Fills the header from archive, rebuilds screenshots, then chooses the buttons by status.
     */
    private void ImageViewHolderHelper(){
        GlideImageLoader.loadTransformedImage(activity,archive.getGameIcon(),
                iconView,R.drawable.ic_default_for_app_icon,
                activity.getResources().getDimensionPixelSize(R.dimen.dp_5),activity.getResources().getDimensionPixelSize(R.dimen.dp_1)
                ,-1);
      shareTitle=archive.getShareTitle();
     explain=archive.getExplain();
        titleView.setText(shareTitle);
        postDateView.setText(archive.getReleaseTime());
        descriptionView.setText( explain);
        // With an empty screenshot field the list keeps its current contents, which is the initial
        // empty list on first load.
        if (!StringUtil.isNullOrEmpty(archive.getAppScreenshot())) {
            screenshots = new ArrayList<>();
            // Splits on a literal pipe, escaped because split takes a regex: "a.png|b.png" gives
            // two entries.
            List<String> screenArr = Arrays.asList(archive.getAppScreenshot().split("\\|"));
            for (String url : screenArr) {
                // The grid shows the resolved URL, and screenshotUrls maps it back to the raw
                // server value so that submitShare sends the form the server gave.
                String resolvedUrl = GlideUtils.resolveImageUrl(url, false);
                screenshots.add(resolvedUrl);
                this.screenshotUrls.put(resolvedUrl, url);
            }
        }
        updateActionButtons();
    }

    /**
     * Status 0 shows the publish label, the edit listener and the add cell. Status 1 shows only
     * singleImportView. Status 2 shows a non-clickable label plus importView. Other values match
     * no case and keep the layout's defaults, but the import listeners below are set for every
     * status.
     */
    private void updateActionButtons() {
        switch (archive.getStatus()) {
            case 0:
                statusView.setVisibility(View.VISIBLE);

                statusView.setText("发布");
                // Publishing goes through submitShare, which uploads pending screenshots first.
                statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitShare();
                    }
                });

                screenHintView.setVisibility(View.VISIBLE);

                // Only the listener is set; the icon keeps its layout visibility in this status.
                editView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showEditDialog();
                    }
                });

                showScreenshots(true);
                break;
            case 1:
                statusView.setVisibility(View.GONE);
                importView.setVisibility(View.GONE);
                singleImportView.setVisibility(View.VISIBLE);

                screenHintView.setVisibility(View.GONE);

                editView.setVisibility(View.GONE);

                showScreenshots(false);
                break;
            case 2:
                statusView.setVisibility(View.VISIBLE);
                importView.setVisibility(View.VISIBLE);
                statusView.setText("审核中");
                statusView.setOnClickListener(null);

                screenHintView.setVisibility(View.GONE);
                editView.setVisibility(View.GONE);

                showScreenshots(false);
                break;
        }

        importView.setOnClickListener(new DownloadClickListener());
        singleImportView.setOnClickListener(new DownloadClickListener());
    }

    /**
     * resetImportState runs before canImportArchive on every tap. The dialog opens only when the
     * check passes, and its choice goes to downloadArchive.
     */
    private void showDownloadDialog() {
        CloudArchiveUtil.resetImportState();
        if (CloudArchiveUtil.canImportArchive(activity, archive)) {
            NativeArchiveDownloadDialog.Companion.show(
                    activity,
                    archive,
                    this::downloadArchive
            );
        }
    }


    /**
     * Shared by importView and singleImportView; every tap goes through showDownloadDialog.
     */
    private  class DownloadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showDownloadDialog();
        }
    }
    /**
     * Builds a new adapter over screenshots on each call, so it is rerun whenever the list or the
     * add mode changes. showAdd turns on both the add cell and showing the grid when empty; with
     * false the grid is view-only. Images sit in rows of two at a 16:9 ratio.
     */
    private void showScreenshots(boolean showAdd) {
        SpecialImageGridAdapter.GridBuilder builder = new SpecialImageGridAdapter.GridBuilder();
        builder.setImages(this.screenshots);
        builder.setClipEnabled(false);
        builder.setCornerRadius(this.activity.getResources().getDimension(R.dimen.dp_10));
        builder.setSpanCount(2);
        builder.setAddEnabled(false);
        builder.setHorizontalPadding(0);
        // dp_10 as a pixel offset becomes the column gap; vertical padding and row spacing copy
        // it, so every gap is the same.
        builder.setColumnSpacing(this.activity.getResources().getDimensionPixelOffset(R.dimen.dp_10));
        builder.setVerticalPadding(builder.getColumnSpacing());
        builder.setRowSpacing(builder.getVerticalPadding());
        builder.setLimitEnabled(false);
        builder.setShowWhenEmpty(showAdd);
        builder.setAddEnabled(showAdd);
        builder.setRatio(16,9);
        SpecialImageGridAdapter adapter = new SpecialImageGridAdapter(builder);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview opens on the tapped image and can page through the whole list.
                PhotoPagerPreviewerDialogFragment.newInstance(
                        CloudArchiveDetailForShareActivity.this.screenshots,
                        position,
                        "directory_locale",
                        false
                ).showIn(getSupportFragmentManager());
            }
        });
        adapter.setAddClickListener(this::onAddImageClick);
        adapter.setDeleteClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside 0 to size-1 are ignored, so a stale index cannot throw.
                if (position < 0 || position > screenshots.size() - 1) { return; }
                // Only the list entry is dropped; its screenshotUrls mapping stays behind, and
                // submitShare no longer reads it.
                screenshots.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        // The span count comes from the builder, which is 2, so the layout manager and the adapter
        // agree.
        imageList.setLayoutManager(new GridLayoutManager(activity, builder.getSpanCount()));
        imageList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        imageList.setNestedScrollingEnabled(false);
        imageList.setVisibility(View.VISIBLE);
    }
    private void onAddImageClick(
            AdapterView<?> parent,
            View view,
            int position,
            long id
    ) {
        pickImages();
    }

    /**
     * Used by forResult in pickImages and checked in onActivityResult.
     */
    private final int REQUEST_CODE_CHOOSE = 1101;
    /**
     * Checked in onActivityResult; its results carry an error_message extra.
     */
    private final int REQUEST_CODE_IMPORT = 10086;

    private void pickImages() {
        // Six screenshots is the cap. The picker may add 6 minus the current count, so 4 present
        // allows 2 more, and this check keeps that number at least 1.
        if(this.screenshots.size() >= 6) {
            NormalUtil.showToast(activity, "您已经选择了6张图片，不能再多选了！");
            return;
        }
        // The picker theme follows night mode.
        int theme = NormalUtil.isNightMode(activity) ? (R.style.Matisse_Dracula) : (R.style.Matisse_Zhihu);
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.GIF, MimeType.PNG))
                .theme(theme)
                .showSingleMediaType(true)
                .countable(true)
                .capture(false)
                .maxSelectable(6 - this.screenshots.size())
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked on this path; a result without data is skipped.
        if(requestCode == REQUEST_CODE_CHOOSE && data != null) {
            List<String> imageList = Matisse.obtainPathResult(data);
            if(imageList == null || imageList.isEmpty()) { return; }
            // One tracking event is sent per picked image.
            for(int i = 0; i < imageList.size(); i++) {
                EventTracker.INSTANCE.track("云存档分享");
            }
            // Picked local paths have no screenshotUrls entry yet, which is what makes submitShare
            // upload them.
            screenshots.addAll(imageList);
            // Rebuilt with the add cell, because the picker can only be opened from the add cell,
            // which is shown only in status 0.
            showScreenshots(true);
        }

        // Only a successful result with data is read. The cancellation message gets a toast, and
        // any other message gets a dialog offering contactService.
        if(requestCode == REQUEST_CODE_IMPORT && resultCode == RESULT_OK && data != null){
            String name = data.getStringExtra("error_message");
            if(!name.equals("用户取消了存档")){
                NormalUtil.showConfirmDialog(
                        activity,"温馨提示","检测到发生错误:"+name+",请联系客服处理！",
                        "联系客服",this::contactService,
                        null,null
                );
            }else{
                NormalUtil.showToast(activity,"您取消了上传存档");
            }

        }
    }

    /**
     * Builds a custom dialog prefilled with shareTitle and explain. Its confirm view runs
     * saveEditedInfo, and the cancel and hint views are hidden.
     */
    private void showEditDialog() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_cloud_archive_modify, null);
        final EditText nameEditText = v.findViewById(R.id.et_name);
        final EditText descEditText = v.findViewById(R.id.et_desc);
        final ProgressBar confirmView = v.findViewById(R.id.tv_confirm);

        nameEditText.setText(
             shareTitle
        );
        descEditText.setText(
                explain
        );
       v.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        v.findViewById(R.id.tv_hint).setVisibility(View.GONE);

        // show() comes before the window's content is set. The AlertDialog installs its own layout
        // when first shown, so setting the view afterwards replaces that layout.
        editDialog = new AlertDialog.Builder(activity, R.style.myCorDialog1).create();
        editDialog.show();
        confirmView.setOnClickListener(view -> saveEditedInfo(nameEditText, descEditText, view));
        // Every dismissal, including the one in saveEditedInfo, hides the soft keyboard.
        editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);  //强制隐藏键盘
            }
        });
        editDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only delete is consumed and done here by hand. It always removes the last
                // character of the focused field, wherever the cursor is. Back cancels the dialog
                // and is not consumed; other keys reach the fields.
                switch(event.getAction()) {
                    case KeyEvent.ACTION_DOWN:
                        if(keyCode == KeyEvent.KEYCODE_BACK) {
                            editDialog.cancel();
                        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                            if(nameEditText.isFocused()) {
                                Editable editable = nameEditText.getText();
                                if(editable != null) {
                                    String text = editable.toString();
                                    if(!StringUtil.isNullOrEmpty(text)) {
                                        editable.delete(text.length() - 1, text.length());
                                    }
                                }
                            }
                            if(descEditText.isFocused()) {
                                Editable editable = descEditText.getText();
                                if(editable != null) {
                                    String text = editable.toString();
                                    if(!StringUtil.isNullOrEmpty(text)) {
                                        editable.delete(text.length() - 1, text.length());
                                    }
                                }
                            }
                        }
                }
                return keyCode == KeyEvent.KEYCODE_DEL;
            }
        });
        // Back, a touch outside and the key listener can all close the dialog, and none of them
        // saves.
        editDialog.setCancelable(true);
        editDialog.setCanceledOnTouchOutside(true);

        final Window window = editDialog.getWindow();
        window.setContentView(v);
        //允许dialog中的输入框弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 设置dialog左右的间距
        View view = window.getDecorView();
        // Raw pixels, not dp, so the gap's physical size changes with screen density.
        view.setPadding(10, 10, 10, 10);
    }

    /**
     * The name must be 1 to 10 characters and the description 1 to 200, counted by
     * String.length(). Valid values update shareTitle, explain and their views; submitShare's
     * request sends them.
     */
    private void saveEditedInfo(EditText nameEditText, EditText descEditText, View view) {
        String archiveName = nameEditText.getText().toString();
        String archiveDesc = descEditText.getText().toString();
        if(archiveName == null || archiveName.length() == 0) {
            NormalUtil.showToast(activity, "请输入存档名称");
        } else if(archiveName.length() > 10) {
            NormalUtil.showToast(activity, "存档名称字数过多");
        } else if(archiveDesc == null || archiveDesc.length() == 0) {
            NormalUtil.showToast(activity, "请输入存档描述");
        } else if(archiveDesc.length() > 200) {
            NormalUtil.showToast(activity, "存档描述字数过多,限制200字以内");
        } else {
            shareTitle=archiveName;
            explain=archiveDesc;
            titleView.setText(archiveName);
            descriptionView.setText( explain);
            // Dismissing runs the listener that hides the keyboard; focus is cleared afterwards.
            editDialog.dismiss();
            nameEditText.clearFocus();
            descEditText.clearFocus();
        }
    }

    /**
     * Runs in two passes when unmapped local images exist. The first pass uploads and returns. The
     * upload's completion records server addresses and calls this method again, and the second
     * pass posts the save. With no screenshots nothing is sent.
     */
    private void submitShare() {
        if(screenshots.size() == 0) {
            NormalUtil.showToast(activity, "请上传截图");
            return;
        }

        // This local variable shadows the field but holds the same list.
        List<String> screenshots = this.screenshots;
        if(screenshots != null && screenshots.size() > 0) {
            boolean shouldUpload = false;
            for (String screenshot : screenshots) {
                // A single local path with no server address is enough to start an upload.
                if (DensityUtils.isLocalPath(screenshot)) {
                    String remoteUrl = screenshotUrls.get(screenshot);
                    if (StringUtil.isNullOrEmpty(remoteUrl)) {
                        shouldUpload = true;
                        break;
                    }
                }
            }
            if (shouldUpload) {
                // The loading dialog stays up until onComplete dismisses it.
                LoadingDialog.Companion.showActivityLoading(activity, "正在上传图片，请稍候⋯", false, null);
                uploader.setListener(new UploadResultHandler.CompleteListener() {
                    @Override
                    public void onComplete(@NotNull Map<Integer, String> urls, @NotNull int[] errors, @NotNull String[] messages) {
                        LoadingDialog.Companion.dismissLoading(activity);
                        // With no errors, the screenshot at index i is mapped to urls.get(i), so
                        // the upload results must follow the list order. The recursive call then
                        // builds the request.
                        if (errors == null || errors.length == 0) {
                            List<String> currentScreenshots = CloudArchiveDetailForShareActivity.this.screenshots;
                            for (int index = 0; index < currentScreenshots.size(); index++) {
                                String str = currentScreenshots.get(index);
                                screenshotUrls.put(str, urls.get(index));
                            }
                            LoadingDialog.Companion.dismissLoading(activity);
                            submitShare();
                        } else {
                            LoadingDialog.Companion.dismissLoading(activity);
                            // Only the first error is reported. Its index is 0-based and shown
                            // 1-based, so 0 becomes the first image.
                            NormalUtil.showToast(activity, "第" + (errors[0] + 1) + "张图片," + (messages[0].isEmpty()? "上传失败" : messages[0]));
                        }
                    }
                });

                // The task gets the archive's app id, the handler, the list and the address map.
                PhotoUploadTask task = new PhotoUploadTask(activity, this.archive.getAppId(), this.uploader, screenshots, this.screenshotUrls);
                uploader.post(task);

                return;
            }
        }

        // Joins each screenshot's server address with "|", the same separator that bindData splits
        // on; two images give "u1|u2".
        StringBuilder screenshotList = new StringBuilder();
        for(String screenshot : screenshots) {
            if(screenshotList.length() > 0) {
                screenshotList.append("|");
            }
            screenshotList.append(screenshotUrls.get(screenshot));
        }

        // Same endpoint as deleteArchive but with Act SaveAppShare; the title, description and
        // joined list travel with the id.
        HttpRequestFactory.createPostRequest(DeleteApi.APP_SHARE_URL, activity)
                .E("Act", "SaveAppShare")
                .D("Id", archiveId)
                .E("Title", shareTitle)
                .E("Explain", explain)
                .E("Screenshot", screenshotList.toString())
                .d(new ErrorToastCallback<CloudArchiveEntity>(activity) {
                    @Override
                    public void onSuccess(HttpResponse<CloudArchiveEntity> response) {

                        CloudArchiveEntity data = response.body();
                        if (data != null) {
                            // Success shows the server message, notifies listeners through
                            // ShareChangedEvent and closes the page; a nonzero code only shows the
                            // message.
                            if(data.getCode() == 0) {
                                NormalUtil.showToast(activity, data.getMessage());
                                EventBus.getInstance().post(new ShareChangedEvent());
                                finish();
                            } else {
                                NormalUtil.showToast(activity, data.getMessage());
                            }
                        } else {
                            NormalUtil.showToast(activity, "数据出错，请退出重试");
                            finish();
                        }
                    }

                    @Override
                    public CloudArchiveEntity convertResponse(Response response) throws Throwable {
                        if(response.body() != null) {
                            String body = response.body().string();
                            return JsonUtils.fromJson(body, CloudArchiveEntity.class);
                        }
                        return null;
                    }

                    @Override
                    public void onRequestStart(Request<CloudArchiveEntity, ? extends Request<?, ?>> request) {
                        super.onRequestStart(request);
                    }

                    @Override
                    public void onError(HttpResponse<CloudArchiveEntity> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onAfterFinish() {
                        HiddenSplash(false);
                    }
                });
    }

}
