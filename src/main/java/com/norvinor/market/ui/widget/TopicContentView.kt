/*
 * Vertical LinearLayout that renders topic markup through a TopicContentRenderer created on each
 * setContent call. It reads text styling from XML attributes and applies it to child TextViews
 * through applyTextStyle. Text and image results come from the current renderer, so before
 * setContent textContent is "" and imageList is null. A single span click listener routes user,
 * comment and jump spans to their screens. Pending main-thread callbacks are dropped when the view
 * detaches.
 */
package com.norvinor.market.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.content.res.ResourcesCompat
import app.ubb.EditorTagConverter
import com.norvinor.gamebox.R
import com.norvinor.market.R.styleable
import com.norvinor.market.ui.activity.CommentDetailActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil
import com.chinalwb.are.RichTextView
import com.chinalwb.are.model.JumpItem
import com.chinalwb.are.model.TopicCommentItem
import com.chinalwb.are.model.UserItem
import span.AtSpanInfo

class TopicContentView : LinearLayout {

    interface OnLongMenuClickListener {
        /**
         * partContent is the touched text, allContent the whole text, and ubbString the raw
         * markup.
         */
        fun onLongMenuClick(textView: TextView, partContent: CharSequence, allContent: CharSequence, ubbString: String)
    }

    /**
     * Null until setContent runs, then replaced on every call.
     */
    private var contentParser: EditorTagConverter<TopicContentView>? = null

    private var longMenuClickListener: OnLongMenuClickListener? = null

    // 文本样式属性
    @Px
    private var textSize: Float = 0f

    @ColorInt
    private var textColor: Int = 0

    @Px
    private var lineSpacingExtra: Float = 0f

    private var lineSpacingMultiplier: Float = 1f

    /**
     * Lazy, so the first access, possibly in onDetachedFromWindow, creates it.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Created once, so onSpanClickListener returns the same object every time. Span types other
     * than the three handled are ignored.
     */
    private val spanClickListener: RichTextView.OnSpanClickListener by lazy {
        object :RichTextView.OnSpanClickListener {
            override fun onSpanClick(iAtSpan: AtSpanInfo) {
                when (iAtSpan) {
                    is UserItem -> {
                        UserInfoActivity.startActivity(context, iAtSpan.userId)
                    }
                    is TopicCommentItem -> {
                        // A commentId of 0 or below shows a "floor number not obtained" toast and
                        // opens nothing.
                        if (iAtSpan.commentId <= 0L) {
                            NormalUtil.showToast(context, "未获取到楼层编号")
                            return
                        }
                        context.startActivity(CommentDetailActivity.createIntent(context, iAtSpan.commentId, iAtSpan.floor))
                    }
                    is JumpItem -> {
                        // The numeric jumpId is passed as a string.
                        JumpTypeUtil.jumpWithJumpId(context, iAtSpan.jumpType, null, null, null, iAtSpan.jumpId.toString())
                    }
                }
            }
        }
    }

    // 暴露给外部的属性，方便调用方获取内容
    val textContent: String get() = contentParser?.getTextContent() ?: ""
    val imageList: List<String>? get() = contentParser?.getImageList()
    val onSpanClickListener: RichTextView.OnSpanClickListener get() = spanClickListener

    /**
     * Delegates with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initOrientation()
        // Attributes are read by position (size, color, extra spacing, multiplier), so the indices
        // must match the order in the styleable declaration. Defaults are the body-large
        // dimension, color_on_surface, 0 and 1.
        val ta = context.obtainStyledAttributes(attrs, styleable.TopicContentView)
        textSize = ta.getDimension(0, resources.getDimension(R.dimen.textSizeBodyLarge))
        textColor = ta.getColor(1, ResourcesCompat.getColor(resources, R.color.color_on_surface, null))
        lineSpacingExtra = ta.getDimension(2, 0f)
        lineSpacingMultiplier = ta.getFloat(3, 1f)
        ta.recycle()
    }

    private fun initOrientation() {
        orientation = VERTICAL
    }

    fun applyTextStyle(textView: TextView) {
        textView.setTextColor(textColor)
        // textSize is already in pixels, so COMPLEX_UNIT_PX stops it being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
    }

    fun setContent(content: String) {
        this.contentParser = null
        // resetContent runs inside apply before the assignment, so contentParser is still null
        // while the content is parsed.
        this.contentParser = TopicContentRenderer(this).apply {
            resetContent(content)
        }
    }

    fun getOnLongMenuClickListener(): OnLongMenuClickListener? = longMenuClickListener

    fun setOnLongMenuClickListener(onLongClickListener: OnLongMenuClickListener) {
        longMenuClickListener = onLongClickListener
    }

    override fun onDetachedFromWindow() {
        // A null token removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
