package com.norvinor.market.data.database;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 收藏管理
 *
 */
public interface NewFavColumns extends BaseColumns {
    /**
     * Content URI of favorite records under the com.norvinor.gamebox authority.
     */
    Uri newFavUri = Uri
            .parse("content://com.norvinor.gamebox/newfav");
}
