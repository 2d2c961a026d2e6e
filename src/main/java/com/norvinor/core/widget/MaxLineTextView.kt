/*
 * Shows text in a TextView clipped to a configurable line limit, with an ellipsis and a tappable
 * action (text or drawable) that folds and unfolds the full text. New text from setText is kept as
 * originText and shown raw. Once onMeasure supplies an exact width, or the one-shot global layout
 * callback fires, applyText rebuilds the shown text. It calls getNewTextByConfig, which lays
 * originText out with DynamicLayout and either returns it unchanged or trims the last visible line
 * and appends the ellipsis and action span. The result goes through super.setText and is cached in
 * displayText, so setText can ignore it when it comes back. Clicking the action flips isFold and
 * re-applies; each rebuild reports the fold state to the listener.
 */
package com.norvinor.core.widget

import android.content.Context
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.norvinor.core.R
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.loadDrawable
import span.DownloadEventEntity
import span.RecordEventEntity
import kotlin.math.roundToInt

open class MaxLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    SpanTouchFixTextView(context, attrs, defStyleAttr) {
    /* 控件可用宽度 */
    private var availableWidth = 0
    /**
     * Last non-null buffer type passed to setText, reused on every re-layout so rebuilt text keeps
     * the same type.
     */
    private var mBufferType: BufferType = BufferType.NORMAL

    /* 原始文本 */
    private var originText: CharSequence? = null

    /* 按配置处理后实际显示的文本 */
    private var displayText: CharSequence? = null

    /* 按可用宽度排版后的行数 */
    private var layoutLineCount = 0
    /**
     * Configured fold limit, kept apart from TextView's own maxLines because unfolding raises the
     * TextView limit to Integer.MAX_VALUE while this value must survive for the next fold.
     */
    private var mMaxLines: Int = Int.MAX_VALUE
    open var ellipsizeText: CharSequence? = "..."
        set(value) {
            // Changing the ellipsis changes how many characters fit on the last line, so the text
            // is rebuilt at once.
            field = value
            applyText()
        }
    /**
     * Only meaningful when the laid-out text exceeds mMaxLines; isFolded combines it with
     * layoutLineCount.
     */
    private var isFold = true
    /**
     * onText is appended while expanded and offText while folded (see appendActionSpan).
     */
    private var onText: CharSequence? = null
    private var offText: CharSequence? = null

    /*折叠图标*/
    @DrawableRes
    private var onDrawableRes: Int? = null

    @DrawableRes
    private var offDrawableRes: Int? = null

    /**
     * 操作按钮的宽度
     */
    @Px
    private var actionWidth = 0

    @Px
    private var drawableSize: Int = 0

    /**
     * 折叠展开按钮距离原来文字内容的边距
     */
    @Px
    private var actionPadding = 0

    /**
     * 操作按钮文字的颜色
     */
    @ColorInt
    private var actionColor: Int? = null

    /**
     * Notified from every rebuild, so it can receive the same state several times in a row.
     */
    private var foldChangedListener: OnFoldChangedListener? = null

    /**
     * 操作按钮的点击事件
     */
    private var actionClickListener: OnClickListener? = null

    /**
     * 缓存外部设置的点击事件
     */
    private var outerClickListener: OnClickListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxLineTextView)
        if (array.hasValue(R.styleable.MaxLineTextView_actionWidth)) {
            // Read before setActionText and setActionDrawables, so an explicit width here stops
            // both from deriving one.
            setActionWidth(array.getDimensionPixelSize(R.styleable.MaxLineTextView_actionWidth, actionWidth))
        }
        if (array.hasValue(R.styleable.MaxLineTextView_ellipsizeText)) {
            ellipsizeText = array.getString(R.styleable.MaxLineTextView_ellipsizeText)
        }
        if (array.hasValue(R.styleable.MaxLineTextView_actionColor)) {
            setActionColor(array.getColor(R.styleable.MaxLineTextView_actionColor, 0))
        }
        if (array.hasValue(R.styleable.MaxLineTextView_actionPadding)) {
            setActionPadding(array.getDimensionPixelSize(R.styleable.MaxLineTextView_actionPadding, actionPadding))
        }
        setActionText(
            array.getString(R.styleable.MaxLineTextView_actionTextOn),
            array.getString(R.styleable.MaxLineTextView_actionTextOff)
        )
        // Default drawable height follows the text size, e.g. 14.4px text gives 14px, unless the
        // attribute overrides it.
        drawableSize = textSize.roundToInt()
        if (array.hasValue(R.styleable.MaxLineTextView_actionDrawableSize)) {
            drawableSize = array.getDimensionPixelSize(R.styleable.MaxLineTextView_actionDrawableSize, drawableSize)
        }
        val onRes: Int? = if (array.hasValue(R.styleable.MaxLineTextView_actionDrawableOn)) {
            array.getResourceId(R.styleable.MaxLineTextView_actionDrawableOn, 0)
        } else {
            null
        }
        val offRes: Int? = if (array.hasValue(R.styleable.MaxLineTextView_actionDrawableOff)) {
            array.getResourceId(R.styleable.MaxLineTextView_actionDrawableOff, 0)
        } else {
            null
        }
        // When only one drawable is given it serves for both states; with none, the action stays
        // text-based.
        if (onRes != null && offRes != null) {
            setActionDrawables(onRes, offRes, drawableSize)
        } else if (onRes != null) {
            setActionDrawables(onRes, onRes, drawableSize)
        } else if (offRes != null) {
            setActionDrawables(offRes, offRes, drawableSize)
        }
        array.recycle()
        // Kotlin property initializers run after the superclass constructor, so anything stored
        // through overrides during it is reset. This makes mMaxLines match the TextView line limit
        // again.
        if (mMaxLines != maxLines) {
            mMaxLines = maxLines
        }
        // Folding is only active when a finite line limit is set.
        isFold = mMaxLines < Int.MAX_VALUE
        // Installs the forwarding wrapper from setOnClickListener, so later listeners are only
        // stored in outerClickListener.
        setOnClickListener(null)
        // The layout preview only shows the raw text if it is copied into originText and applied
        // here.
        if (isInEditMode) {
            originText = text
            applyText()
        }
        // One-shot: the listener removes itself on its first callback, then rebuilds the text once
        // with whatever width is known.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                applyText()
            }
        })
    }

    /**
     *
     * 是否折叠
     */
    fun isFolded(): Boolean {
        // Reports folded only when something was laid out and it exceeds the limit; text that fits
        // is never folded, whatever isFold holds.
        return if (layoutLineCount == 0) {
            false
        } else if (layoutLineCount <= mMaxLines) {
            false
        } else {
            isFold
        }
    }

    /**
     * Does not rebuild the text itself; it is applied on the next applyText.
     */
    fun setActionDrawables(
        @DrawableRes onDrawableRes: Int,
        @DrawableRes offDrawableRes: Int,
        @Px drawableSize: Int
    ) {
        this.onDrawableRes = onDrawableRes
        this.offDrawableRes = offDrawableRes
        this.drawableSize = drawableSize
        // Width is derived only when no width is set yet, scaling each drawable to drawableSize
        // height with its aspect ratio, e.g. 24x12 at size 36 gives 72, and the wider of the two
        // wins. A drawable that loadDrawable returns null for is skipped.
        if (actionWidth == 0 && drawableSize > 0) {
            var width = 0
            loadDrawable(context, onDrawableRes)?.let { drawable ->
                width = drawable.intrinsicWidth * drawableSize / drawable.intrinsicHeight
            }
            loadDrawable(context, offDrawableRes)?.let { drawable ->
                val width1 = drawable.intrinsicWidth * drawableSize / drawable.intrinsicHeight
                if (width1 > width) {
                    width = width1
                }
            }
            actionWidth = width
        }
    }

    /**
     * 操作按钮的内容（展开/收起）
     */
    fun setActionText(onText: CharSequence?, offText: CharSequence?) {
        this.onText = onText
        this.offText = offText
        if (actionWidth == 0) {
            // Picks the longer label by character count, not by measured width; on a tie offText
            // is measured. The width is only derived when actionWidth is still zero.
            val newText = if ((onText?.length ?: 0) > (offText?.length ?: 0)) onText else offText
            newText?.let {
                actionWidth = paint.measureText(it, 0, it.length).roundToInt()
            }
        }
        applyText()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Skips the rebuild when the text tag written by setText no longer matches originText; two
        // nulls count as equal.
        if (!(getTag(R.id.max_line_origin_text_tag_id) as? CharSequence).contentEquals(originText)) {
            return
        }
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        // Only an exact width is used; otherwise availableWidth stays zero and getNewTextByConfig
        // returns the raw text. The spec size is the whole view width.
        if (mode == MeasureSpec.EXACTLY) {
            availableWidth = MeasureSpec.getSize(widthMeasureSpec)
            applyText()
        }
    }

    fun setActionColor(@ColorInt color: Int) {
        actionColor = color
        applyText()
    }


    fun setActionPadding(@Px padding: Int) {
        actionPadding = padding
        applyText()
    }


    /**
     * 操作按钮的宽度，可以和logo的宽度一致，例如：12dp
     */
    fun setActionWidth(@Px actionWidth: Int) {
        this.actionWidth = actionWidth
        applyText()
    }

    /**
     * Updates both the fold limit and the TextView limit, and resets the view to folded whenever
     * the limit is finite.
     */
    override fun setMaxLines(maxLines: Int) {
        this.mMaxLines = maxLines
        isFold = maxLines < Int.MAX_VALUE
        super.setMaxLines(maxLines)
        applyText()
    }

    fun setOnActionClickListener(onClickListener: OnClickListener) {
        this.actionClickListener = onClickListener
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        outerClickListener = listener
        // The wrapper reads outerClickListener when clicked, so replacing the stored listener
        // takes effect without re-registering.
        super.setOnClickListener { v -> outerClickListener?.onClick(v) }
    }

    fun setOnFoldChangedListener(listener: OnFoldChangedListener) {
        this.foldChangedListener = listener
        // Reports the current state at once so the caller need not wait for the next rebuild.
        listener.onFoldChanged(isFolded())
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Text equal in content to the original or to the built display text is ignored, so
        // handing back getText() does not reset the fold layout.
        val isOriginText = originText != null && originText.contentEquals(text)
        val isDisplayText = displayText != null && displayText.contentEquals(text)
        if (!isOriginText && !isDisplayText) {
            mBufferType = type ?: mBufferType
            // Forces a new exact measurement before the new text is folded; until then the raw
            // text is shown.
            availableWidth = 0
            super.setText(text, mBufferType)
            displayText = null
            // Records the text for the onMeasure check; rebuilding is left to that measurement or
            // to refreshLines.
            setTag(R.id.max_line_origin_text_tag_id, text)
            originText = text
        }
    }


    private fun appendActionSpan(
        ssb: SpannableStringBuilder,
        actionLeft: Int
    ): SpannableStringBuilder {
        // With no action width nothing is appended, so folded text ends with just the ellipsis.
        if (actionWidth == 0) {
            return ssb
        }
        val start = ssb.length
        // With both drawables set, one space carries a span built with the drawable for the state
        // (off when folded, on when expanded), the remaining width, the padding and the size.
        // Otherwise the state's label is appended with a span holding the same width, padding and
        // colour.
        if (onDrawableRes != null && offDrawableRes != null) {
            val spac = RecordEventEntity(
                context,
                if (isFolded()) offDrawableRes!! else onDrawableRes!!, actionLeft,
                actionPadding, drawableSize, ssb.getColorCompat(R.color.color_on_surface)
            )
            ssb.append(" ")// 使用需要的布局替换成" "
            ssb.setSpan(spac, start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val span = DownloadEventEntity(
                actionLeft,
                actionPadding, actionColor
            )
            // 使用需要的布局替换成" "
            ssb.append((if (isFolded()) offText else onText))
            ssb.setSpan(span, start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A second span over the same range makes the action clickable; its pressed callback does
        // nothing.
        ssb.setSpan(object : PressableSpanListener {
            override fun setPressed(pressed: Boolean) {

            }

            override fun onClick(widget: View) {
                //点击折叠展开
                onActionSpanClick(this@MaxLineTextView)
            }
        }, start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        updateSpanTouchFix()
        return ssb
    }

    private fun onActionSpanClick(widget: View) {
        // A custom action listener replaces the built-in toggle entirely; isFold is then left
        // unchanged.
        if (actionClickListener != null){
            actionClickListener!!.onClick(widget)
        }else{
            isFold = !isFold
            if (isFold) {
                // The TextView limit must follow the state, or the expanded text would still be
                // clipped at mMaxLines lines.
                super.setMaxLines(mMaxLines)
            } else {
                super.setMaxLines(Integer.MAX_VALUE)
            }
            applyText()
        }
    }

    /**
     * 根据当前配置，获取最新的文本
     */
    @Suppress("DEPRECATION")
    private fun getNewTextByConfig(): CharSequence? {
        val text0 = originText
        // Empty text resets the line count so isFolded reports false, and the listener is told.
        if (text0.isNullOrEmpty()) {
            layoutLineCount = 0
            notifyFoldChanged()
            return text0
        }
        // Without a measured width nothing is laid out and the listener is not notified;
        // layoutLineCount keeps its previous value.
        if (availableWidth <= 0) {
            //如果没测量过
            return text0
        }
        var textSub: CharSequence = text0
        // A single trailing newline would be laid out as an extra empty line, adding to the line
        // count and shifting the action, so it is dropped.
        if (text0.endsWith("\n")) {
            //去掉文本末尾的换行符
            textSub = text0.subSequence(0, text0.length - 1)
        }
        val layout = DynamicLayout(
            textSub,
            paint,
            availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            false
        )
        layoutLineCount = layout.lineCount
        if (layoutLineCount <= mMaxLines) {
            notifyFoldChanged()
            return textSub
        }
        // The listener is notified after layoutLineCount is updated, so isFolded already reflects
        // the new layout.
        notifyFoldChanged()
        // Expanded: the action goes after the final line if it fits there, else on a new line.
        if (!isFold) {
            val lineStart = layout.getLineStart(layoutLineCount - 1)
            val lineEnd = layout.getLineEnd(layoutLineCount - 1)
            val lineWidth = layout.width
            var lineWidthOccupy = paint.measureText(textSub, lineStart, lineEnd).roundToInt()
            //最后一行除省略号和操作按钮之外的文本
            val lastLineText = SpannableStringBuilder(textSub.subSequence(lineStart, lineEnd))
            // 如果最后一行有imgSpan、clickSpan
            val spans: Array<ReplacementSpan>? =
                lastLineText.getSpans(0, lastLineText.length, ReplacementSpan::class.java)
            // With replacement spans on the line, measureText does not give their drawn size. The
            // width is summed per character, taking a span's size when larger and jumping to its
            // end.
            if (spans != null && spans.isNotEmpty()) {
                lineWidthOccupy = 0
                var i = 0
                while (i < lastLineText.length) {
                    // 有些时候文字中间会有span对象，需要找出其中文字对应了多个span对象，需要获取他们的真实长度
                    val styleSpans = lastLineText.getSpans(
                        i,
                        i + 1,
                        ReplacementSpan::class.java
                    )
                    // 每个文字可能都有自己的spans
                    var ellipsizeTextWidth1 = paint.measureText(lastLineText, i, i + 1)
                    var tempEnd: Int? = null
                    for (span in styleSpans) { // 这里获取最大width
                        val spanEnd = lastLineText.getSpanEnd(span)
                        val spanWidth =
                            span.getSize(paint, lastLineText, i, spanEnd, paint.fontMetricsInt)
                                .toFloat()
                        if (spanWidth > ellipsizeTextWidth1) {
                            // 如果span宽度比文字还大就取span宽度
                            ellipsizeTextWidth1 = spanWidth
                            tempEnd = spanEnd
                        }
                    }
                    // 更新i
                    i = if (tempEnd != null) {
                        tempEnd
                    } else {
                        i + 1
                    }
                    lineWidthOccupy += ellipsizeTextWidth1.roundToInt()
                }
            }
            //最后一行剩余的宽度
            //判断是否插入就不换行的文本
            val actionWidgetLeft = lineWidth - lineWidthOccupy
            val newActionWidgetLeft = actionWidgetLeft - actionPadding - actionWidth
            // Example: line width 600, used 500, padding 8, action 60 leaves 100-68=32, so the
            // action is appended with 100 as its left room. With 560 used, 40-68 is negative, so a
            // newline is added and the full 600 is passed.
            if (newActionWidgetLeft > 0) {
                //还能塞下AcionView
                return appendActionSpan(SpannableStringBuilder(textSub), actionWidgetLeft)
            }
            //换一行再添加actionView
            val ssb = SpannableStringBuilder(textSub).append("\n")
            return appendActionSpan(ssb, lineWidth)
        }

        //如果折叠，部分文字后面加上省略号和操作按钮
        val lineStart = layout.getLineStart(mMaxLines - 1)
        val lineEnd = layout.getLineEnd(mMaxLines - 1)
        val lineWidth = layout.width
        var lineWidthOccupy = paint.measureText(textSub, lineStart, lineEnd).roundToInt()
        //最后一行除省略号和操作按钮之外的文本
        val lastLineText = SpannableStringBuilder(textSub.subSequence(lineStart, lineEnd))
        // 如果最后一行有imgSpan、clickSpan
        val spans: Array<ReplacementSpan>? =
            lastLineText.getSpans(0, lastLineText.length, ReplacementSpan::class.java)
        //所有替换字符串span的总宽度
        if (spans != null && spans.isNotEmpty()) {
            lineWidthOccupy = 0
            var i = 0
            while (i < lastLineText.length) {
                // 每个文字可能都有自己的spans
                val styleSpans = lastLineText.getSpans(
                    i,
                    i + 1,
                    ReplacementSpan::class.java
                )
                var ellipsizeTextWidth1 = paint.measureText(lastLineText, i, i + 1)
                // 有些时候文字中间会有span对象，需要找出其中文字对应了多个span对象，需要获取他们的真实长度
                var tempEnd: Int? = null
                for (span in styleSpans) {
                    // 这里获取最大width
                    val end = lastLineText.getSpanEnd(span)
                    val spanWidth =
                        span.getSize(paint, lastLineText, i, end, paint.fontMetricsInt).toFloat()
                    if (spanWidth > ellipsizeTextWidth1) {
                        ellipsizeTextWidth1 = spanWidth
                        tempEnd = end
                    }
                }
                // 更新i
                i = if (tempEnd != null) {
                    tempEnd
                } else {
                    i + 1
                }
                lineWidthOccupy += ellipsizeTextWidth1.roundToInt()
            }
        }
        //最后一行剩余的宽度
        val ellipsize = ellipsizeText
        val ellipsizeTextWidth: Int = if (ellipsize.isNullOrEmpty()) {
            0
        }else {
            paint.measureText(ellipsize, 0, ellipsize.length).roundToInt()
        }
        // Room left on that line after its text and the ellipsis; the action also needs its
        // padding and width.
        val actionWidgetLeft = lineWidth - lineWidthOccupy - ellipsizeTextWidth
        val newActionWidgetLeft = actionWidgetLeft - actionPadding - actionWidth
        // With spare room, characters from the following text are pulled onto the line while they
        // fit. Example: room 600-400-30=170, minus 8 and 60 leaves 102; with 20px characters five
        // fit (100<102), so five are added and the action gets 170-100=70.
        return if (newActionWidgetLeft > 0) {
            var next = 0
            var size4e = 0
            //还能塞下AcionView，查看是否需要添加几个字符
            while (true) {
                // If the visible line ends in an explicit newline, that newline is cut instead and
                // nothing is pulled in.
                if (!textSub.subSequence(0, lineEnd).endsWith("\n")) {
                    // Stops at the end of the text or before a following line break, so text from
                    // a later paragraph is never pulled up.
                    if (newActionWidgetLeft <= size4e || lineEnd + next == textSub.length || textSub.subSequence(
                            lineEnd + next, textSub.length
                        ).startsWith("\n")
                    ) {
                        break
                    }
                    try {
                        val measureWidth =
                            paint.measureText(textSub, lineEnd + next, lineEnd + next + 1)
                                .roundToInt()
                        if (size4e + measureWidth < newActionWidgetLeft) {
                            //小于操作按钮所需宽度
                            size4e += measureWidth
                            next++
                        } else {
                            break
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        break
                    }
                } else {
                    // 如果此行最后一个字符是换行符，去掉它
                    next--
                    size4e = 0
                    break
                }
            }
            val showText = textSub.subSequence(0, lineEnd + next)
            val newWidth = actionWidgetLeft - size4e
            var ssb0 = SpannableStringBuilder(showText).append(ellipsize ?: "")
            //折叠
            appendActionSpan(ssb0, newWidth)
        } else {
            //整体再往前移一点，塞下操作按钮
            var removeCount = 0
            var lineWidthOccupy3 = 0
            //需要加上省略号的宽度
            val ellipsis = Math.abs(newActionWidgetLeft)
            //需要加上省略号的某几个字的宽度
            while (ellipsis >= lineWidthOccupy3) {
                if (lineEnd - removeCount == lineStart) {
                    break
                }
                try {
                    val charWidth =
                        paint.measureText(textSub, lineEnd - removeCount - 1, lineEnd - removeCount)
                    removeCount++
                    lineWidthOccupy3 += charWidth.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    break
                }
            }
            val showText = textSub.subSequence(0, lineEnd - removeCount)
            val newWidth = actionWidgetLeft + lineWidthOccupy3
            val ssb0 = SpannableStringBuilder(showText).append(ellipsize ?: "")
            //折叠
            appendActionSpan(ssb0, newWidth)
        }
    }

    /**
     * 通知整体折叠的状态监听
     */
    private fun notifyFoldChanged() {
        // Fires on each call, not only when the state changes.
        foldChangedListener?.onFoldChanged(isFolded())
    }

    /**
     * Re-lays the current text by the line limit and fold state, e.g. right after new text is set.
     */
    fun refreshLines() {
        applyText()
    }

    /**
     * 根据当前配置重新设置文本
     */
    private fun applyText() {
        displayText = getNewTextByConfig()
        // The built text is stored before it is set, so setText can recognise it. The super call
        // bypasses the override, which would otherwise treat the built text as new original text.
        super.setText(displayText, mBufferType)
    }

    /**
     * Receives the folded state after each rebuild and once when the listener is registered.
     */
    interface OnFoldChangedListener {
        /**
         * 是否折叠
         * @param isFold 是否折叠
         */
        fun onFoldChanged(isFold: Boolean)
    }
}
