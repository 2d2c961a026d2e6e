package com.norvinor.market.data.database;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 下载管理
 *
 */
public interface DownloadColumns extends BaseColumns {
    /**
     * Content URI of download records under the com.norvinor.gamebox authority.
     */
    Uri downloadUri = Uri
            .parse("content://com.norvinor.gamebox/download");
}
