/*
 * Extends the JzvdStd video player for an app detail page with its own layout: a blurred cover
 * background, a mute toggle, a title and a download button. Each playback state maps to a fixed
 * set of control visibilities through setControlVisibility. The fullscreen button builds a second
 * instance of the same class by reflection, gives it the data source, state, app model and
 * activity, and adds it to the activity's content view. On mobile networks showWifiDialog may
 * fetch the video's content length so the prompt can show the traffic cost before playback starts.
 * The mute choice is stored in PlayerVolumeManager and reapplied when a player is prepared or
 * takes over playback.
 */
package com.norvinor.market.ui.widget.player;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.FileSizeFormatter;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.widget.AlertDialogFragment;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.work.helper.DownloadHandleHelper;
import com.bumptech.glide.Glide;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Constructor;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import com.bumptech.glide.request.RequestOptions;

import net2.HttpRequestFactory;

import okhttp3.Response;

import app.activities.AppSettings;

/**
 * 游戏详情播放器，支持全屏
 */
public class SmallBigAutoHorizontalPlayer extends JzvdStd {

    /**
     * 全屏时使用的屏幕方向
     */
    public static int screenOrientation;

    /**
     * startWindowFullscreen looks this constructor up by reflection with
     * getConstructor(Context.class), so removing it makes entering fullscreen fail inside that
     * method's catch block.
     */
    public SmallBigAutoHorizontalPlayer(Context context) {
        super(context);
    }

    /**
     * Used when the player is inflated from an XML layout.
     */
    public SmallBigAutoHorizontalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Host activity set through setContext; showWifiDialog, dialog, the cover background in setUp
     * and the progress clearing in onAutoCompletion each check it for null and skip their work
     * while it is unset.
     */
    private AppCompatActivity activity;
    private ImageView backgroundImageView, volumeButton;
    private TextView titleTextView;
    private ProgressBar downloadProgressBar;
    /**
     * App model set through setAppEntity; setUp reads it for the download button and the cover
     * URL, so it must be set before setUp for either to apply, and startWindowFullscreen copies it
     * to the fullscreen player.
     */
    private AppModel mEntity;
    /**
     * Set true in onRequestStart and false in onAfterFinish, so a second showWifiDialog while the
     * length request is running returns without sending another request.
     */
    private boolean sizeRequesting = false;
    /**
     * Formatted content length cached after the first successful request; later prompts reuse it
     * without a network call, and nothing in this class resets it.
     */
    private String dataSizeText;
    /**
     * Last alert shown by dialog; onDetachedFromWindow dismisses it if it is still showing.
     */
    private AlertDialogFragment dialogFragment;

    /**
     * 常规的初始化组件
     * @param context
     */
    @Override
    public void init(Context context) {
        // super.init must run first, because the findViewById calls below look up views in the
        // layout returned by getLayoutId.
        super.init(context);
        // isInEditMode keeps the layout editor preview from reading app settings; with the play
        // setting at 0 the mobile-network prompt is marked as already shown, so the base player
        // will not ask.
        if (!isInEditMode() && AppSettings.getAppDetailVideoPlaySetting() == 0) {
            //置true禁止弹出移动网弹窗
            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        }
        downloadProgressBar = findViewById(R.id.downloadBtn);
        backgroundImageView = (ImageView) findViewById(R.id.ivBackground);
        volumeButton = (ImageView) findViewById(R.id.bottom_volume);
        volumeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored mute value and passes isSave true, so a user tap is the only
                // path here that writes the preference.
                setNoVolume(!PlayerVolumeManager.getInstance().getNoVolume(),true);
            }
        });
        titleTextView = (TextView) findViewById(com.beizi.ad.R.id.title);
        fullscreenButton = findViewById(R.id.fullscreen);

        //重写全屏事件
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored in state 6; in fullscreen (screen 2) a tap goes through
                // Jzvd.backPress to leave, otherwise this class's own startWindowFullscreen builds
                // the fullscreen copy.
                if (currentState == 6) {
                    return;
                }
                if (currentScreen == 2) {
                    //quit fullscreen
                    Jzvd.backPress();
                } else {
                    startWindowFullscreen();
                }
            }
        });
    }

    /**
     * The activity passed here is also handed to the fullscreen copy in startWindowFullscreen.
     */
    public void setContext(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置是否禁音
     * @param volume
     * @param isSave
     */
    private void setNoVolume(boolean volume,boolean isSave){
        AppLogger.info("setNoVolume noVolume="+volume+" save"+isSave);
        // Volume is applied to the shared JZMediaManager media interface, 0 or 1 on both channels,
        // so it affects whichever player currently owns playback.
        if (volume){
            // setVolume comes before the icon change, so when the media interface throws
            // IllegalStateException the icon and the stored preference are both left unchanged.
            try {
                JZMediaManager.instance().jzMediaInterface.setVolume(0f, 0f);
                //静音标示
                volumeButton.setImageResource(R.drawable.jz_close_volume);

                // Restoring calls pass isSave false, so reapplying a state never overwrites what
                // the user chose.
                if (isSave) {
                    //保存初始静音值
                    PlayerVolumeManager.getInstance().setNoVolume(true);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }else {
            try {
                JZMediaManager.instance().jzMediaInterface.setVolume(1f, 1f);
                //非静音标示
                volumeButton.setImageResource(R.drawable.jz_add_volume);

                if (isSave) {
                    //保存初始静音值
                    PlayerVolumeManager.getInstance().setNoVolume(false);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 封装UI的隐藏和显示
     * @param top
     * @param bottom
     * @param start
     * @param loading
     * @param posterImageView
     * @param bottomProgress
     * @param volume 声音
     * @param error
     */
    public void setControlVisibility(int top, int bottom, int start, int loading, int posterImageView, int bottomProgress, int volume, int error) {
        // Argument order must match the parameter list; for example changeUiToPlayingClear in
        // windowed mode passes VISIBLE only in the sixth and seventh slots, showing just the
        // bottom progress bar and the volume button.
        topContainer.setVisibility(top);
        bottomContainer.setVisibility(bottom);
        startButton.setVisibility(start);
        loadingProgressBar.setVisibility(loading);
        thumbImageView.setVisibility(posterImageView);
        bottomProgressBar.setVisibility(bottomProgress);
        // The retry layout takes the error argument, which only changeUiToError sets to VISIBLE.
        mRetryLayout.setVisibility(error);
        //音量按钮
        volumeButton.setVisibility(volume);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 隐藏控制栏，非小窗时显示底部进度条，非全屏时显示音量按钮
     */
    @Override
    public void dissmissControlView() {
        // States 0, 7 and 6 leave the controls as they are; View.post queues the changes on the UI
        // thread, so callers on other threads are handled.
        if (currentState != 0 && currentState != 7 && currentState != 6) {
            post(new Runnable() {
                @Override
                public void run() {
                    bottomContainer.setVisibility(View.INVISIBLE);
                    topContainer.setVisibility(View.INVISIBLE);
                    startButton.setVisibility(View.INVISIBLE);
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                    // Worked cases: screen 0 or 1 shows both the bottom progress bar and the
                    // volume button, screen 2 shows only the progress bar, and screen 3 leaves
                    // both untouched.
                    if (currentScreen != 3) {
                        bottomProgressBar.setVisibility(View.VISIBLE);
                        if (currentScreen != 2) {
                            volumeButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * 播放状态改变
     */
    @Override
    public void changeUiToNormal() {
        // Screens 0/1 and 2 currently get identical visibilities; any other screen value changes
        // nothing.
        switch (currentScreen) {
            case 0:
            case 1:
                //正常
                setControlVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case 2:
                //全屏
                setControlVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
        }
    }

    /**
     * 播放状态改变
     */
    @Override
    public void changeUiToPreparing() {
        // Only the loading indicator and the poster image are visible while preparing, in both
        // windowed and fullscreen modes.
        switch (currentScreen) {
            case 0:
            case 1:
                //准备缓冲中
                setControlVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case 2:
                //全屏
                setControlVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
        }
    }

    /**
     * 播放状态改变
     */
    @Override
    public void changeUiToPlayingShow() {
        // Top bar, bottom bar and start button are shown and the poster is hidden; the mute button
        // stays hidden while the controls are up.
        switch (currentScreen) {
            case 0:
            case 1:
                //正常
                setControlVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case 2:
                //全屏
                setControlVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
        }
    }

    /**
     * 播放状态改变
     */
    @Override
    public void changeUiToPlayingClear() {
        // updateStartImage is not called here because the start button is hidden; fullscreen
        // differs from windowed only in keeping the volume button hidden.
        switch (currentScreen) {
            case 0:
            case 1:
                //播放中
                setControlVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
                break;
            case 2:
                //全屏
                setControlVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
        }
    }

    /**
     * 播放状态改变
     */
    @Override
    public void changeUiToPauseShow() {
        // Same visibilities as changeUiToPlayingShow for a paused video.
        switch (currentScreen) {
            case 0:
            case 1:
                //正常
                setControlVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case 2:
                //全屏
                setControlVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
        }
        //释放其他窗口
        // Only another window holding the player is released; releasing while this one is
        // current would tear down the paused video itself.
        if (cn.jzvd.JzvdMgr.getCurrentJzvd() != this) {
            Jzvd.releaseAllVideos();
        }
    }

    /**
     * 播放状态改变
     */
    @Override
    public void changeUiToPauseClear() {
        // Mirrors changeUiToPlayingClear: windowed mode shows the bottom progress bar and volume
        // button, fullscreen shows only the progress bar.
        switch (currentScreen) {
            case 0:
            case 1:
                //暂停
                setControlVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
                break;
            case 2:
                //全屏
                setControlVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
        }

    }


    /**
     * 播放状态改变
     */
    @Override
    public void changeUiToComplete() {
        // Returns to the poster with the start button and top bar, as in the normal state.
        switch (currentScreen) {
            case 0:
            case 1:
                //播放完毕
                setControlVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case 2:
                //全屏
                setControlVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
        }
    }

    /**
     * 播放状态改变
     */
    @Override
    public void changeUiToError() {
        // Both modes show the start button and the retry layout; fullscreen also keeps the top
        // container visible while windowed hides it.
        switch (currentScreen) {
            case 0:
            case 1:
                //错误
                setControlVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                updateStartImage();
                break;
            case 2:
                //全屏
                setControlVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                updateStartImage();
                break;
        }
    }

    /**
     * 设置播放数据，全屏时显示标题和下载按钮
     */
    @Override
    public void setUp(JZDataSource jzVideoPlayer, int screen) {
        // super.setUp sets currentScreen, which the title and download button visibility below
        // depends on, so it must run first.
        super.setUp(jzVideoPlayer, screen);
        //任务下载处理
        DownloadHandleHelper.Companion.attachDownloadButton(
                downloadProgressBar,
                mEntity,
                null,
                0,
                null,
                null
        );
        // Only the fullscreen player (screen 2) shows the title and the download button.
        if(currentScreen == 2){
            titleTextView.setVisibility(View.VISIBLE);
            downloadProgressBar.setVisibility(View.VISIBLE);
        }else {
            titleTextView.setVisibility(View.INVISIBLE);
            downloadProgressBar.setVisibility(View.INVISIBLE);
        }
        NormalUtil.isNightMode(activity);
        //针对暗黑模式设置背景
        if (activity != null && mEntity != null && !TextUtils.isEmpty(mEntity.getAppCover())) {
            if(NormalUtil.isNightMode(activity)){
                backgroundImageView.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                String url = null;
                if(mEntity != null && !TextUtils.isEmpty(mEntity.getAppCover())){
                    url = mEntity.getAppCover();
                }
                if (!TextUtils.isEmpty(url)) {
                    // Glide loads the blurred cover into a 250 by 250 SimpleTarget; the callback
                    // checks for null because onDetachedFromWindow clears backgroundImageView and
                    // the load can finish afterwards.
                    Glide.with(activity).load(GlideUtils.createGlideUrl(url, false))
                            .apply(new RequestOptions().transform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 20))).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>(250, 250) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,@Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            if (backgroundImageView != null) {
                                backgroundImageView.setImageDrawable(resource);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void showWifiDialog() {
        if (activity == null) {
            return;
        }
        // With the play setting at 0 the video starts at once and the prompt is marked shown, the
        // same as when mobile-network prompting is turned off below.
        if (AppSettings.getAppDetailVideoPlaySetting() == 0) {
            onEvent(103);
            startVideo();
            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
            return;
        }

        // isPlayWifi becomes false when the user picks the third button in dialog, so after that
        // playback starts here without asking.
        if (!AppSettings.isPlayWifi()) {
            onEvent(103);
            startVideo();
            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
            return;
        }

        if (dataSizeText != null) {
            dialog(String.format("您当前正在使用移动网络，继续播放将消耗%s流量", dataSizeText));
        } else {
            if (sizeRequesting) return;
            // A GET to the current video URL; convertResponse returns only the body's content
            // length, onSuccess formats and caches it, and onError falls back to a prompt without
            // a size.
            HttpRequestFactory.createGetRequest(jzDataSource.getCurrentUrl().toString(), activity).execute(new ErrorToastCallback<Long>(activity) {

                @Override
                public void onError(HttpResponse<Long> response) {
                    dialog("您当前正在使用移动网络，继续播放将消耗流量");
                }

                @Override
                public void onAfterFinish() {
                    super.onAfterFinish();
                    sizeRequesting = false;
                }

                @Override
                public void onRequestStart(Request<Long, ? extends Request<?, ?>> request) {
                    super.onRequestStart(request);
                    sizeRequesting = true;
                }

                @Override
                public void onSuccess(HttpResponse<Long> response) {
                    long size = response.body();
                    dataSizeText = FileSizeFormatter.formatter.formatSizeWithUnits(size);
                    dialog(String.format("您当前正在使用移动网络，继续播放将消耗%s流量", dataSizeText));
                }

                @Override
                public Long convertResponse(Response response) throws Throwable {
                    // Only the length header is read through the body; the video data itself is
                    // not consumed by this callback.
                    return response.body().contentLength();
                }
            });
        }
    }

    /**
     * Shows a three-button alert: confirm starts playback and marks the prompt shown, cancel only
     * closes it, and the third button turns prompting off for later calls.
     */
    private void dialog(String content) {
        if (activity == null) {
            return;
        }

        dialogFragment = NormalUtil.showAlertDialog(activity,
                "温馨提示",
                content,
                getResources().getString(R.string.tips_not_wifi_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // onEvent runs before startVideo, matching the order used in
                        // showWifiDialog.
                        onEvent(101);
                        startVideo();
                        //置true禁止弹出移动网弹窗
                        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                    }
                },
                getResources().getString(R.string.tips_not_wifi_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (currentScreen == 2) {
                            dialog.dismiss();
                        }
                    }
                },
                "不再提醒",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This button does not start playback; it only changes the setting that
                        // showWifiDialog checks next time.
                        AppSettings.setPlayWifi(false);
                    }
                }
        );

    }

    @Override
    public int getLayoutId() {
        // The base init inflates this layout, so it must contain every id looked up in init, such
        // as downloadBtn, ivBackground, bottom_volume and fullscreen.
        return R.layout.view_small_player;
    }


    /**
     * 准备播放
     */
    @Override
    public void startVideo() {

        // The fullscreen copy does not go through super.startVideo; it attaches the texture view,
        // requests transient audio focus, keeps the screen on, sets the shared data source and
        // list position, then enters preparing.
        if (currentScreen == 2) {
            initTextureView();
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.setDataSource(jzDataSource);
            JZMediaManager.instance().positionInList = positionInList;
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    /**
     * 转为全屏
     */
    @Override
    public void startWindowFullscreen() {
        // Any earlier fullscreen view with the same id is removed first, so at most one fullscreen
        // player sits in the content view.
        cn.jzvd.Jzvd.hideSupportActionBar(getContext());
        ViewGroup vp = (ViewGroup) (JZUtils.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT);
        final View fullView = vp.findViewById(R.id.jz_fullscreen_id);
        if (fullView != null) {
            //这里需要把它删掉
            vp.removeView(fullView);
        }
        // The shared texture view is detached from this player's container because an Android view
        // can have only one parent, and the copy adds it to its own container below.
        textureViewContainer.removeView(JZMediaManager.textureView);
        try {
            // getClass() is used so a subclass creates a fullscreen copy of its own type, which
            // requires that type to declare a public Context constructor.
            Constructor<SmallBigAutoHorizontalPlayer> constructor = (Constructor<SmallBigAutoHorizontalPlayer>) SmallBigAutoHorizontalPlayer.this.getClass().getConstructor(Context.class);
            SmallBigAutoHorizontalPlayer jzVideoPlayerGame = constructor.newInstance(getContext());
            jzVideoPlayerGame.setAppEntity(mEntity);
            jzVideoPlayerGame.setContext(activity);
            jzVideoPlayerGame.setId(R.id.jz_fullscreen_id);
            vp.addView(jzVideoPlayerGame, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            jzVideoPlayerGame.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
            // setUp with screen 2 comes before setState, so the copy's currentScreen is already
            // fullscreen when its UI reacts to the copied state.
            jzVideoPlayerGame.setUp(jzDataSource, 2);
            jzVideoPlayerGame.setState(currentState);
            jzVideoPlayerGame.addTextureView();
            // Registers the copy with JzvdMgr as the second floor, and backPress from the
            // fullscreen button later acts on that registration.
            cn.jzvd.JzvdMgr.setSecondFloor(jzVideoPlayerGame);
            JZUtils.setRequestedOrientation(getContext(), screenOrientation);
            // This windowed player resets to its normal state while the copy carries on playback
            // and its progress timer.
            onStateNormal();
            jzVideoPlayerGame.progressBar.setSecondaryProgress(progressBar.getSecondaryProgress());
            jzVideoPlayerGame.startProgressTimer();
            Jzvd.CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the copy could not be built, unmuting without saving so the stored
        // preference is kept.
        setNoVolume(false,false);
    }

    @Override
    public void onAutoCompletion() {
        // Fullscreen only moves to the completed state; windowed playback uses the base completion
        // handling.
        if (currentScreen == 2) {
            onStateAutoComplete();
        } else {
            super.onAutoCompletion();
        }

        //释放掉播放器
        try {
            // All videos are released after completion in either mode, so the next play starts
            // from a fresh setup.
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity != null) {
            // Saved progress for the current URL is cleared only when an activity was set.
            cn.jzvd.Jzvd.clearSavedProgress(activity, jzDataSource.getCurrentUrl().toString());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing the open alert here stops its buttons from acting on a detached player;
        // clearing backgroundImageView makes any pending cover load skip its update.
        super.onDetachedFromWindow();
        if (dialogFragment != null && dialogFragment.isDialogShowing()) {
            dialogFragment.dismiss();
        }
        backgroundImageView = null;
    }

    @Override
    public void playOnThisJzvd() {
        // Reapplies the stored mute state without saving it again.
        super.playOnThisJzvd();
        //恢复保存的静音状态
        setNoVolume(PlayerVolumeManager.getInstance().getNoVolume(),false);

    }

    @Override
    public void onPrepared() {
        // Fullscreen always starts with sound and does not save, so the stored choice still
        // applies to windowed players; windowed players reapply the stored value.
        super.onPrepared();
        //游戏详情中点击进入全屏的时候，默认声音
        if (currentScreen==2){
            setNoVolume(false,false);
        }else {
            setNoVolume(PlayerVolumeManager.getInstance().getNoVolume(),false);
        }

    }

    /**
     * Call before setUp, since setUp reads the model for the download button and the cover
     * background.
     */
    public void setAppEntity(AppModel mEntity) {
        this.mEntity = mEntity;
    }

}
