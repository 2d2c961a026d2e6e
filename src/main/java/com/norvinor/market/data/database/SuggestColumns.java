package com.norvinor.market.data.database;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content URI of search suggestions under the com.norvinor.gamebox authority.
 */
interface SuggestColumns extends BaseColumns {/**
 * 搜索结果建议提示
 */
    public static final Uri suggestUri = Uri
            .parse("content://com.norvinor.gamebox/suggest");
}
