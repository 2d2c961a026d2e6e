/*
 * Video player view for PlayerActivity, built on JzvdStd. It adds a download button for the
 * activity's app entry, a blurred copy of the app cover as background, a fullscreen toggle
 * delegated to the activity, and a mobile-network prompt. init reads the activity's appEntity and
 * wires the views, and setUp binds the download button and loads the cover. showWifiDialog either
 * starts playback at once or first fetches the video's byte size for the prompt, and dialog starts
 * playback once the user confirms. When currentScreen is 2, startVideo takes its own restart path
 * after the first start.
 */
package com.norvinor.market.ui.widget.player;

import model.HttpResponse;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activities.AppSettings;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;

import app.callback2.ErrorToastCallback;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.utils.FileSizeFormatter;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.activity.PlayerActivity;
import com.norvinor.market.ui.widget.AlertDialogFragment;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.work.helper.DownloadHandleHelper;
import com.lzy.okgo.request.base.Request;

import com.bumptech.glide.request.RequestOptions;

import net2.HttpRequestFactory;

import okhttp3.Response;

public  class  CustomPlayer extends JzvdStd {

    /**
     * Decides what the fullscreen button does next. It starts true, so the first tap calls
     * cancelFullScreen.
     */
    private  boolean isFullScreen = true;

    private ProgressBar downloadButton;
    private AppModel appEntity;
    private ImageView fullscreen;

    private AlertDialogFragment wifiDialog;

    private ImageView ivBackground;

    /**
     * True until the first startVideo call, which therefore always goes to the superclass.
     */
    private boolean isFirst = true;

    private PlayerActivity mContext;
    /**
     * Formatted byte size of the current URL, cached after the first successful fetch so that
     * later prompts skip the request.
     */
    private String size;
    /**
     * Set while the size request runs, so repeated showWifiDialog calls do not start a second
     * request.
     */
    private boolean isRequesting = false;


    public CustomPlayer(Context context) {
        super(context);
        // Assigns mContext only if init has not already set it. The cast throws ClassCastException
        // unless the context is a PlayerActivity.
        if (mContext == null) {
            mContext = (PlayerActivity) context;
        }
    }

    public CustomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mContext == null) {
            mContext = (PlayerActivity) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The host must be a PlayerActivity: its appEntity is read here, and its finish,
        // setFullScreen and cancelFullScreen methods are called later. Because the reference is
        // read once, a later reassignment of the activity's field is not picked up.
        mContext = (PlayerActivity) context;
        appEntity = mContext.appEntity;
        downloadButton = findViewById(R.id.downloadBtn);
        findViewById(R.id.title).setOnClickListener(this);
        fullscreen = findViewById(R.id.fullscreen);
        fullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 改变为退出全屏
                if (isFullScreen) {
                    // Leaving fullscreen shows the enlarge icon and entering it shows the shrink
                    // icon. The flag flips only after the activity call.
                    mContext.cancelFullScreen();
                    fullscreen.setImageResource(R.drawable.jz_enlarge);
                } else {
                    mContext.setFullScreen();
                    fullscreen.setImageResource(R.drawable.jz_shrink);
                }

                isFullScreen = !isFullScreen;
            }
        });
        ivBackground = findViewById(R.id.ivBackground);
    }

    @Override
    public void onAutoCompletion() {
        // For currentScreen 2 only the auto-complete state is applied, and the superclass handling
        // is skipped. In both cases the saved progress for the current URL is then cleared.
        if (currentScreen == 2) {
            onStateAutoComplete();
        } else {
            super.onAutoCompletion();
        }
        Jzvd.clearSavedProgress(mContext, jzDataSource.getCurrentUrl().toString());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Superclass click handling runs first; the back view also closes the hosting activity.
        if (v.getId() == R.id.back) {
            mContext.finish();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismisses a prompt that is still added, and drops ivBackground so that a cover finishing
        // its load after detach is not set on it.
        if (wifiDialog != null && wifiDialog.isAdded()) {
            wifiDialog.dismiss();
        }
        if (ivBackground != null) {
            ivBackground = null;
        }
    }

    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();
        // A taller-than-wide video requests sensor portrait; a square or wider one requests sensor
        // landscape. For example, 720x1280 gives portrait and 1920x1080 gives landscape.
        if (JZMediaManager.instance().currentVideoWidth < JZMediaManager.instance().currentVideoHeight) {
            JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // The download button is bound before the early return, so it is set up even when there is
        // no cover to load.
        DownloadHandleHelper.Companion.attachDownloadButton(downloadButton, appEntity, null, 0, null, null);
        if (mContext == null || appEntity == null || TextUtils.isEmpty(appEntity.getAppCover()))
            return;
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(mContext).load(GlideUtils.createGlideUrl(appEntity.getAppCover(), false));
        RequestOptions placeholderOptions = new RequestOptions().placeholder(R.drawable.ic_default_cover);
        // Blurs the cover with radius 25 and sampling 20 into a 250 by 250 target. The result is
        // shown only if ivBackground is still present.
        requestBuilder.apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 20)))
                .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>(250, 250) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        if (ivBackground != null) {
                            ivBackground.setImageDrawable(resource);
                        }
                    }
                });
    }

    @Override
    public void showWifiDialog() {
        // When reminders are switched off, for example by the dialog's third button, playback
        // starts at once and the tip is marked as shown.
        if (!AppSettings.isPlayWifi()) {
            onEvent(103);
            startVideo();
            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
            return;
        }
        // A size cached by an earlier fetch is reused without a new request.
        if (size != null) {
            dialog(String.format("您当前正在使用移动网络，继续播放将消耗%s流量", size));
            return;
        }
        if (isRequesting) return;
        // The GET to the video URL only reads its length. onStart and onFinish bracket
        // isRequesting, success caches the formatted size and prompts with it, and an error
        // prompts without a size.
        HttpRequestFactory.createGetRequest(jzDataSource.getCurrentUrl().toString(), mContext)
                .d(new ErrorToastCallback<Long>(mContext) {

                    @Override
                    public void onError(HttpResponse<Long> response) {
                        dialog("您当前正在使用移动网络，继续播放将消耗流量");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isRequesting = false;
                    }

                    @Override
                    public void onStart(Request<Long, ? extends Request<?, ?>> request) {
                        super.onStart(request);
                        isRequesting = true;
                    }

                    @Override
                    public void onSuccess(HttpResponse<Long> response) {
                        long size = response.body();
                        CustomPlayer.this.size = FileSizeFormatter.formatter.formatSizeWithUnits(size);
                        dialog(String.format("您当前正在使用移动网络，继续播放将消耗%s流量", CustomPlayer.this.size));
                    }

                    @Override
                    public Long convertResponse(Response response) throws Throwable {
                        // The size is the body's contentLength; the body content itself is not
                        // read here.
                        return response.body().contentLength();
                    }
                });
    }

    private void dialog(String message) {
        // Confirm dismisses, raises event 101, starts playback and marks the tip as shown, and
        // cancel only dismisses. The third button turns reminders off, so later showWifiDialog
        // calls start playback directly. The stored fragment lets onDetachedFromWindow dismiss it.
        wifiDialog = NormalUtil.showAlertDialog(
                mContext,
                "温馨提示",
                message,
                getResources().getString(R.string.tips_not_wifi_confirm), (dialog, which) -> {
                    dialog.dismiss();
                    onEvent(101);
                    startVideo();

                    Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                },
                getResources().getString(R.string.tips_not_wifi_cancel), (dialog, which) -> {
                    dialog.dismiss();
                    if (currentScreen == 2) {
                        dialog.dismiss();
                    }
                },
                "不再提醒",
                (dialog, which) -> AppSettings.setPlayWifi(false)
        );
    }

    @Override
    public void startVideo() {
        // On currentScreen 2 after the first start, this path restarts playback without the
        // superclass. It rebuilds the texture view, takes transient audio focus and keeps the
        // screen on. It then hands the data source and list position to JZMediaManager before
        // entering the preparing state.
        if (currentScreen == 2 && !isFirst) {
            initTextureView();
            addTextureView();

            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.setDataSource(jzDataSource);
            JZMediaManager.instance().positionInList = positionInList;
            onStatePreparing();
        } else {
            super.startVideo();
        }
        // Cleared after every call, so only the very first start takes the superclass path when
        // currentScreen is 2.
        isFirst = false;
    }

}
