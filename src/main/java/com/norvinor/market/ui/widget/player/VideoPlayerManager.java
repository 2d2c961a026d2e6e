/*
 * A lazily created singleton whose release tears down all Jzvd players, but only while the library
 * reports a current one.
 */
package com.norvinor.market.ui.widget.player;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

/**
 * 视频播放管理：页面销毁时释放当前的播放器
 */
public class VideoPlayerManager {

    private static volatile VideoPlayerManager instance;

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            // The volatile field and second null check under the lock mean only one instance is
            // ever built.
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager();
                }
            }
        }
        return instance;
    }

    private VideoPlayerManager() {
    }

    /**
     * 释放正在播放的视频
     */
    public void release() {
        if (JzvdMgr.getCurrentJzvd() != null) {
            Jzvd.releaseAllVideos();
        }
    }
}
