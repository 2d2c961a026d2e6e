/*
 * A JzvdStd video player that changes only its layout, to view_small_player; its static
 * goOnPlayOnPause hands page-pause handling straight to Jzvd, so callers need not reach into the
 * library.
 */
package com.norvinor.market.ui.widget.player;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.norvinor.gamebox.R;

/**
 * 小窗视频播放器（布局 view_small_player）
 */
public class SmallPlayer extends JzvdStd {

    public SmallPlayer(Context context) {
        super(context);
    }

    public SmallPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_small_player;
    }

    /**
     * 页面暂停时暂停正在播放的视频
     */
    public static void goOnPlayOnPause() {
        Jzvd.goOnPlayOnPause();
    }
}
