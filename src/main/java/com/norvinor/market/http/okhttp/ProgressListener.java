/*
 * Receives byte progress for one segment of a segmented download.
 */
package com.norvinor.market.http.okhttp;

/**
 * 分段进度监听
 */
public interface ProgressListener {
    void onProgress(int segmentIndex, long segmentStart, long downloadedBytes, long segmentSize);
}
