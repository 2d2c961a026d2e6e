package com.norvinor.market.util.io;

/**
 * Progress of a long file operation: the bytes done so far.
 */
public interface ProgressListener {
    void onProgress(long progress);
}
