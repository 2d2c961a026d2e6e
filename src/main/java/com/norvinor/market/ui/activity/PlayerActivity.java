/*
 * Plays an app's video full screen with the Jzvd player. onCreate reads an AppModel from the
 * extra_app Intent extra, escapes the last path segment of its video URL and starts CustomPlayer
 * full screen with the app name as title. If the model or its video URL is missing, a confirm
 * dialog is shown whose two callbacks both close the activity. The lifecycle callbacks forward
 * pause, resume and destroy to Jzvd's static controls.
 */
package com.norvinor.market.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.widget.player.CustomPlayer;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;

import kotlin.Unit;

public class PlayerActivity extends BaseActivity {

    public AppModel appEntity;

    private void initData() {
        appEntity = (AppModel) getIntent().getSerializableExtra("extra_app");
        // A null model or an empty video string stops here, so nothing is played and the activity
        // closes from either dialog callback.
        if (appEntity == null || TextUtils.isEmpty(appEntity.getAppVideo())) {
            NormalUtil.showConfirmDialog(activity, "播放信息出错,请稍后重试", this::onDialogConfirm, this::onDialogCancel);
            return;
        }

        String appVideo = appEntity.getAppVideo();
        String appName = appEntity.getAppName();
        // Only the last path segment of the video URL is encoded
        String substring = appVideo.substring(0, appVideo.lastIndexOf("/") + 1);
        String encode = appVideo.substring(appVideo.lastIndexOf("/") + 1);
        String encoded = Uri.encode(encode, "utf-8");
        String encodedUrl = substring + encoded;
        Jzvd.startFullscreen(activity, CustomPlayer.class, encodedUrl, appName);
    }

    private Unit onDialogConfirm() {
        finish();
        return null;
    }

    private Unit onDialogCancel() {
        finish();
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Player failures are printed and swallowed so the activity's lifecycle callback still
        // completes; onResume and onDestroy do the same.
        try {
            Jzvd.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            Jzvd.goOnPlayOnResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFullScreen() {
        // Hides the status bar for this window; cancelFullScreen clears the same flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.
                LayoutParams.FLAG_FULLSCREEN);
    }

    public void cancelFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
