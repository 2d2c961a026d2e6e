/*
 * Starts segmented HTTP range downloads through OkHttp and keeps the started calls per URL so they
 * can be checked or cancelled later. download builds one call per unfinished segment through
 * createDownloadCalls and startCall. It then stores that list under the URL with its query string
 * removed, cancelling any earlier list held under that key. The singleton instance and its
 * ConcurrentHashMap are the shared state, and callers reach them through getInstance.
 */
package com.norvinor.market.http.okhttp;

import android.text.TextUtils;

import com.norvinor.core.http.okhttp.OkHttpManager;
import com.norvinor.market.work.manager.DownloadCallManager;

import app.share.speedup.ShareSpeedUp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 下载任务管理类
 *
 */
public class DownloadTaskManager {
    /**
     * Keys are URLs cut at the first '?', so the same path with different query strings shares one
     * entry.
     */
    private Map<String, List<CancelableCall>> tasksByUrl = null;
    private static DownloadTaskManager instance;

    private DownloadTaskManager() {
        initTaskMap();
    }

    private void putTasks(String url, List<CancelableCall> calls, boolean removeOldOne) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // An empty call list, as when a resumed download was already complete, returns before any
        // old entry is cancelled or replaced.
        if (tasksByUrl == null || calls == null || calls.isEmpty()) {
            return;
        }

        // 统一清理掉 url 中的问号后面部分
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }

        if (removeOldOne) {
            // Earlier calls under this key get cancelAndMark before the new list takes their
            // place.
            removeAndCancel(url);
        }

        tasksByUrl.put(url, calls);
    }

    private void removeAndCancel(String url) {
        if (tasksByUrl != null && tasksByUrl.size() > 0) {
            // The list is removed from the map before its calls are cancelled, so later lookups no
            // longer find it.
            List<CancelableCall> calls = tasksByUrl.remove(url);
            if (calls != null && calls.size() > 0) {
                for (CancelableCall call : calls) {
                    call.cancelAndMark();
                }
            }
        }
    }

    /**
     * progressList holds the bytes already saved for each segment. A non-empty list overrides
     * numSegments with its own size, and an empty list is replaced by numSegments zeros. The
     * method returns only calls that were started.
     */
    private List<CancelableCall> createDownloadCalls(
            String url,
            String filepath,
            List<Long> progressList,
            int numSegments,
            boolean isFileExist,
            long totalLength,
            Headers headers,
            DownloadStateListener downloadStateListener
    ) {
        List<CancelableCall> calls = new ArrayList<>();

        if (progressList.size() > 0) {

            if (progressList.size() != numSegments) {
                numSegments = progressList.size();
            }

            long total = 0;

            for (Long item : progressList) {
                total += item;
            }

            // 已经下载过了，直接认为下载完成了，直接返回
            if (total == totalLength) {
                downloadStateListener.onComplete();
                return calls;
            }
        } else {
            progressList = new ArrayList<>();
            for (int i = 0; i < numSegments; i++) {
                progressList.add(0l);
            }
        }
        // Every segment except the last is segmentSize long, and the last one also takes the
        // remainder. For example, 1003 bytes in 4 segments gives 250, 250, 250 and 253.
        long segmentSize = totalLength / numSegments;
        // One builder is reused for every segment, and header() replaces the earlier Range value
        // before each build.
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();

        File downloadFile = new File(filepath);
        // These flags and the progress map are shared by all segments of this download, so start
        // and completion are reported once for the whole file.
        AtomicBoolean started = new AtomicBoolean(false);
        AtomicBoolean finished = new AtomicBoolean(false);
        ConcurrentSkipListMap<Integer, Long> segmentProgress = new ConcurrentSkipListMap<>();

        // 获取全局限速
        long globalLimitKbps = ShareSpeedUp.getSpeedLimit();

        if (numSegments > 1) {

            long perSegmentLimit = globalLimitKbps;
            // The global limit is split evenly between segments, and a limit of zero or less is
            // passed on unchanged.
            if (globalLimitKbps > 0) {
                perSegmentLimit = globalLimitKbps / numSegments;
            }

            // 计算速度的组件
            SpeedTracker tracker = new SpeedTracker(segmentProgress, totalLength, started, finished) {
                @Override
                public void onStart() {
                    downloadStateListener.onStart();
                }

                @Override
                public void onComplete() {
                    downloadStateListener.onComplete();
                }

                @Override
                public void onSpeedUpdate(ConcurrentSkipListMap<Integer, Long> segmentProgress,
                                          long targetBytes, long speed) {
                    downloadStateListener.onSpeedUpdate(segmentProgress, targetBytes, speed);
                }
            };

            for (int i = 0; i < numSegments; i++) {

                Long downloadedBytes = progressList.get(i);

                segmentProgress.put(i, downloadedBytes);


                // 判断此分段代码是否下载完毕，如果已经下载完毕，则不再下载
                boolean needDownload;

                boolean isLastSegment = (i == numSegments - 1);

                // The last segment ends at the file end rather than at the next boundary. For
                // example, with segmentSize 250, totalLength 1003, i 3 and 253 bytes saved,
                // 750+253 is not below 1003, so it is skipped.
                if (isLastSegment) {
                    long startPos = i * segmentSize;

                    needDownload = (startPos + downloadedBytes < totalLength);
                } else {
                    needDownload = (downloadedBytes < segmentSize);
                }

                if (!needDownload) {
                    continue;
                }

                // The range resumes after the saved bytes. For example, segment 1 with 100 bytes
                // saved and segmentSize 250 requests bytes=350-499.
                long startPos = i * segmentSize + downloadedBytes;

                long endPos;

                if (isLastSegment) {
                    endPos = totalLength - 1;
                } else {
                    endPos = (i + 1) * segmentSize - 1;
                }

                builder.header("Range", "bytes=" + startPos + "-" + endPos);
                CancelableCall call = startCall(builder,
                        headers,
                        new DownloadCallback(
                                url,
                                downloadFile,
                                i,
                                startPos,
                                downloadedBytes,
                                perSegmentLimit,
                                tracker
                        ));
                calls.add(call);
            }
        } else {
            Long downloadedBytes = progressList.get(0);
            // A single segment asks for an open-ended range starting at the saved count.
            builder.header("Range", "bytes=" + downloadedBytes + "-");
            segmentProgress.put(0, downloadedBytes);
            CancelableCall call = startCall(builder,
                    headers,
                    new DownloadCallback(
                            url,
                            downloadFile,
                            0,
                            downloadedBytes,
                            downloadedBytes,
                            globalLimitKbps,
                            new SpeedTracker(segmentProgress, totalLength, started, finished) {
                                @Override
                                public void onStart() {
                                    downloadStateListener.onStart();
                                }

                                @Override
                                public void onComplete() {
                                    downloadStateListener.onComplete();
                                }

                                @Override
                                public void onSpeedUpdate(ConcurrentSkipListMap<Integer, Long> segmentProgress,
                                                          long targetBytes, long speed) {
                                    downloadStateListener.onSpeedUpdate(segmentProgress, targetBytes, speed);
                                }
                            }
                    ));
            calls.add(call);
        }

        return calls;
    }

    private CancelableCall startCall(Request.Builder builder, Headers headers, DownloadCallback callback) {
        if (headers == null) {
            builder.header("Connection", "close");
            builder.header("Accept", "*/*");
        } else {
            int count = headers.size();
            for (int i = 0; i < count; i++) {
                String name = headers.name(i);
                String value = headers.value(i);
                builder.header(name, value);
            }
        }

        Request request = builder
                .cacheControl(OkHttpManager.Companion.getInstance().getNoCacheControl())
                .build();
        OkHttpClient client;
        // URLs flagged by DownloadCallManager.isStreamResetFlag use the HTTP/1 download client,
        // and all others use the shared download client.
        if (DownloadCallManager.INSTANCE.isStreamResetFlag(callback.getUrl())) {
            client = OkHttpManager.Companion.getInstance().getHttp1DownloadClient();
        } else {
            client = OkHttpManager.Companion.getInstance().getDownloadOrGlideClient();
        }
        Call rawCall = client.newCall(request);
        CancelableCall call = new CancelableCall(rawCall, callback);
        // The call is enqueued before it is returned, so it may already be running when the caller
        // stores it.
        call.enqueue(callback);
        return call;
    }

    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            instance = new DownloadTaskManager();
        }
        return instance;
    }

    private void initTaskMap() {
        tasksByUrl = new ConcurrentHashMap<>();
    }

    /**
     * Drops the entry for the URL, cut at '?' as in putTasks, without cancelling its calls.
     */
    public void removeTasks(String url) {
        String newUrl;

        if (url.contains("?")) {
            newUrl = url.substring(0, url.indexOf("?"));
        } else {
            newUrl = url;
        }

        if (tasksByUrl != null && tasksByUrl.size() > 0) {
            tasksByUrl.remove(newUrl);
        }
    }


    public void download(String url, String filepath, Headers headers, List<Long> progressList, int totalSegment, boolean isFileExist, long totalLength, DownloadStateListener downloadStateListener) {
        // Any earlier download under the same key is cancelled only after new calls exist.
        List<CancelableCall> calls = createDownloadCalls(url, filepath, progressList, totalSegment, isFileExist, totalLength, headers, downloadStateListener);
        putTasks(url, calls, true);
    }

    public boolean hasTasks(String url) {
        String newUrl;

        if (url.contains("?")) {
            newUrl = url.substring(0, url.indexOf("?"));
        } else {
            newUrl = url;
        }

        if (tasksByUrl == null || tasksByUrl.size() == 0) {
            return false;
        }

        return tasksByUrl.containsKey(newUrl);
    }

    /**
     * willTryAgainLater selects cancelAndMark over a plain cancel for every removed call.
     */
    public void cancelTasks(boolean willTryAgainLater, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (tasksByUrl != null && tasksByUrl.size() > 0) {
            // 统一清理掉此url中问号后面部分
            String newUrl;

            if (url.contains("?")) {
                newUrl = url.substring(0, url.indexOf("?"));
            } else {
                newUrl = url;
            }

            List<CancelableCall> calls = tasksByUrl.remove(newUrl);
            if (calls != null && calls.size() > 0) {
                for (CancelableCall call : calls) {
                    if (willTryAgainLater) {
                        call.cancelAndMark();
                    } else {
                        call.cancel();
                    }
                }
            }
        }
    }
}
