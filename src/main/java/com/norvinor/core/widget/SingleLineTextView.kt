/*
 * init runs after the XML attributes are applied, so it forces a single line with an end ellipsis,
 * overriding any maxLines or ellipsize set in layout.
 */
package com.norvinor.core.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 单行文本，超出部分在末尾显示省略号
 */
open class SingleLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}
