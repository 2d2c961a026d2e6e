/*
 * Shows text cut to a line limit and ended by a custom label instead of the platform ellipsis.
 * Before each draw, onPreDraw gives the source text and the width inside the padding to the
 * EllipsizingTextLayout helper. It then replaces the shown text with the helper's ellipsize result
 * and tells the listener whether the text exceeds maxLines. setContent stores the full text so
 * each pass starts from it, setEllipsizeCharSequence builds the label, and setMaxLines resets the
 * height so onMeasure works it out again.
 */
package com.norvinor.core.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class EllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val adapterHelper by lazy { EllipsizingTextLayout() }
    private var content: CharSequence? = null
    /**
     * True after setContent; onPreDraw then reads content instead of the text it last replaced.
     */
    private var useContent: Boolean = false
    private var folded: Boolean = false
    /**
     * True only when maxLines is below Int.MAX_VALUE; otherwise onPreDraw passes Int.MAX_VALUE to
     * the helper as the limit.
     */
    private var maxLinesSet = false
    private var measuredHeight: Int = 0
    private var contentHeight: Int = 0
    private var ellipsizeText: CharSequence? = null
    private var foldListener: OnTextFoldChangedListener? = null

    init {
        // Goes through the overridden setEllipsize, so built-in truncation is off from
        // construction on.
        ellipsize = null

        // 判断是否有maxLines
        maxLinesSet = maxLines < Int.MAX_VALUE
        // 添加draw前的观察者
        viewTreeObserver.addOnPreDrawListener(this)
    }

    /**
     * The larger of the view's own line count and the helper's, e.g. 3 shown lines and 5 in the
     * helper give 5.
     */
    private val maxLineCount: Int
        get() = maxOf(lineCount, adapterHelper.getLineCount())

    fun isFolded(): Boolean = folded

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs only while contentHeight is 0, which is on the first measure and again after
        // setMaxLines resets it.
        if (contentHeight == 0) {
            // 在这里获取准备文本显示需要的高度
            // 省略部分和完整部分的高度是不一样的，完整部分的高度需要准备出来
            contentHeight =
                layout.getLineTop(lineCount) + compoundPaddingTop + compoundPaddingBottom
            // Measures again and keeps the result in the private measuredHeight field, which
            // shadows the View property inside this class.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            measuredHeight = getMeasuredHeight()
        }
    }

    override fun onPreDraw(): Boolean {
        // 触发观察者，切换文本内容
        val content = if (useContent) this.content else text
        val paint = this.paint
        adapterHelper.updateText(content, paint, measuredWidth - paddingLeft - paddingRight)
        // Without setContent, the next pass starts from this already shortened text rather than
        // the full one.
        text =
            adapterHelper.ellipsize(if (maxLinesSet) maxLines else Int.MAX_VALUE, ellipsizeText, paint)
        // 直接判断当前的最大行数来判断是否应该是折叠的状态
        folded = maxLineCount > maxLines
        foldListener?.onFoldChanged(isFolded())
        return super.onPreDraw()
    }

    fun setContent(content: CharSequence?) {
        this.content = content
        useContent = true
        text = content
    }

    override fun setEllipsize(where: TextUtils.TruncateAt?) {
        // 这里不让外面设置省略方式
        super.setEllipsize(null)
    }

    fun setEllipsizeCharSequence(ellipsize: CharSequence?) {
        // Null or blank labels are stored as given, with no padding added.
        if (ellipsize == null || ellipsize.isBlank()) {
            this.ellipsizeText = ellipsize
            return
        }

        val suffix = buildString {
            // 以“展开”文字的长度为基准，后面加上固定宽度当padding
            // 因为定义使用了化简的逻辑，不然的话，刚好满足不出现省略号，所以需要加上padding
            if (ellipsize?.isEmpty() == true) {
                append("  ")
            } else {
                (ellipsize?.length ?: 0).downTo(1).forEach { _ ->
                    // 每个字符对应加上两个空格
                    append("  ")
                }
            }
        }

        // Example: a 4-character label gets 8 suffix spaces, giving the label followed by 10
        // spaces in all.
        this.ellipsizeText = "$ellipsize  $suffix"
    }

    override fun setMaxLines(maxLines: Int) {
        // Zeroing contentHeight makes the next onMeasure work out the heights again for the new
        // line limit.
        contentHeight = 0
        maxLinesSet = maxLines < Int.MAX_VALUE
        super.setMaxLines(maxLines)
    }

    /**
     * 设置文本折叠监听
     *
     * @param listener [OnTextFoldChangedListener]
     */
    fun setOnTextFoldChangedListener(listener: OnTextFoldChangedListener) {
        foldListener = listener
    }

    /**
     * 文本折叠改变
     */
    interface OnTextFoldChangedListener {

        /**
         * On readmore text collapse or expand.
         *
         * @param isFold
         */
        fun onFoldChanged(isFold: Boolean)
    }

    companion object
}
