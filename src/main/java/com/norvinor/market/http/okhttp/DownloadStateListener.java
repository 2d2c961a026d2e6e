/*
 * Callbacks for a download's start, its completion, and periodic per-segment progress with total
 * size and speed.
 */
package com.norvinor.market.http.okhttp;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 下载状态回调接口
 */
public interface DownloadStateListener {
    void onStart();

    void onComplete();

    void onSpeedUpdate(ConcurrentSkipListMap<Integer, Long> segmentProgress, long totalBytes, long speed);
}
