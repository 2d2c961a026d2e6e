/*
 * Holds the content URI through which DisagreeDao inserts and queries disagree records.
 */
package com.norvinor.market.data.database;

import android.net.Uri;
import android.provider.BaseColumns;

interface DisagreeColumns extends BaseColumns {/**
 * 不喜欢
 */
    public static final Uri disagreeUri = Uri
            .parse("content://com.norvinor.gamebox/disagree");
}
