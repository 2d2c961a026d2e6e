package com.norvinor.market.data.database;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content URI of rating records under the com.norvinor.gamebox authority.
 */
interface RatingColumns extends BaseColumns {/**
 * 评价
 */
    public static final Uri ratingUri = Uri
            .parse("content://com.norvinor.gamebox/rating");
}
