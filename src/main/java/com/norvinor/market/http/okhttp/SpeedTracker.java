/*
 * Turns progress reports from a download's segments into throttled speed updates and single start
 * and completion signals. Each segment reports through onProgress, and the tracker keeps these
 * session counts in currentProgress. When an update fires, it writes segmentStart plus downloaded
 * into the shared segmentProgress map and reports bytes per second. The started and finished flags
 * come from outside, so trackers sharing them fire onStart and onComplete at most once between
 * them.
 */
package com.norvinor.market.http.okhttp;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 带速度计算与进度统计的 ProgressListener 辅助类
 */
public abstract class SpeedTracker implements ProgressListener, DownloadStateListener {
    private final ConcurrentSkipListMap<Integer, Long> segmentProgress;
    private final long targetBytes;
    private final AtomicBoolean started;
    private final AtomicBoolean finished;
    private final ConcurrentHashMap<Integer, Long> currentProgress;
    private final AtomicLong lastTickTime = new AtomicLong(0);
    private final int intervalMs = 1000;
    private final AtomicLong lastTotalBytes = new AtomicLong(0);

    public SpeedTracker(ConcurrentSkipListMap<Integer, Long> segmentProgress, long targetBytes, AtomicBoolean started, AtomicBoolean finished) {
        this.segmentProgress = segmentProgress;
        this.targetBytes = targetBytes;
        this.started = started;
        this.finished = finished;
        this.currentProgress = new ConcurrentHashMap<>(segmentProgress.size());
    }

    private long sumSegmentProgress() {
        long sum = 0;
        for (long b : segmentProgress.values()) sum += b;
        return sum;
    }

    private long sumCurrentProgress() {
        long sum = 0;
        for (long b : currentProgress.values()) sum += b;
        return sum;
    }

    @Override
    public void onProgress(int segmentIndex, long segmentStart, long downloaded, long segmentSize) {
        // 首次触发开始回调
        if (started.compareAndSet(false, true)) {
            onStart();
        }

        // 更新当前分段的进度
        currentProgress.put(segmentIndex, downloaded);
        long now = System.currentTimeMillis();
        long deltaTime = now - lastTickTime.get();
        boolean isUnknownLength = (segmentSize == -1);
        // An update fires once intervalMs has passed, or when this segment reaches segmentSize.
        // For unknown length (segmentSize -1), it fires instead when the recorded total reaches
        // targetBytes.
        if (deltaTime >= intervalMs || (isUnknownLength ? sumSegmentProgress() >= targetBytes : downloaded >= segmentSize)) {
            // This guards the division below. Because lastTickTime starts at 0, the first report
            // always passes the interval test.
            if (deltaTime < 1) deltaTime = 1;
            // 更新当前总进度
            long total = sumCurrentProgress();
            long deltaBytes = total - lastTotalBytes.get();
            // 更新时间戳
            lastTickTime.set(now);
            lastTotalBytes.set(total);
            // 计算速度
            segmentProgress.put(segmentIndex, segmentStart + downloaded);
            // Example: 512000 new bytes over 2000 ms gives 256000 bytes per second.
            long speed = deltaBytes * 1000L / deltaTime;  // byte/sec
            // 回调速度更新
            onSpeedUpdate(segmentProgress, targetBytes, speed);
        }
        // 检查是否完成
        if (!isUnknownLength && downloaded >= segmentSize && !finished.get() && sumSegmentProgress() >= targetBytes
                && finished.compareAndSet(false, true)) {
            onComplete();
        }
    }
}
