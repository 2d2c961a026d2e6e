/*
 * Displays UBB content through a lazily created UbbConverter and makes clickable spans respond to
 * touch. onTouchEvent maps a touch to a text offset, highlights the first ClickableSpan there on
 * press and runs it on release. Once a click or long-click listener has been set, the normal
 * TextView handling runs instead. longPressed is cleared on each press and set by
 * performLongClick, so performClick returns false for a tap that ended a long press.
 */
package com.chinalwb.are

import android.annotation.SuppressLint
import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import span.AtSpanInfo
import com.norvinor.core.widget.EllipsizeTextView
import app.ubb.UbbConverter

open class RichTextView : EllipsizeTextView {
    private val ubbConvert by lazy { UbbConverter(this) }

    private var longPressed = false

    /**
     * Becomes true on any setOnClickListener or setOnLongClickListener call, even with null, and
     * is never cleared.
     */
    private var clickListenerSet = false

    fun isLongPressed():Boolean{
        return longPressed
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     *  展示 ubb 内容
     */
    fun setUbbContent(ubbContent: String?) {
        ubbConvert.display(ubbContent)
    }

    /**
     * Shows ubb content and keeps the rendered text as the full text the ellipsis shortens.
     */
    fun setContentText(contentText: String?) {
        setUbbContent(contentText)
        setContent(text)
    }

    fun getUBBConvert(): UbbConverter {
        return ubbConvert
    }

    private var spanClickListener: OnSpanClickListener? = null

    fun setOnSpanClickListener(listener: OnSpanClickListener){
        spanClickListener = listener
    }

    fun getOnSpanClickListener():OnSpanClickListener?{
        return spanClickListener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        com.norvinor.core.utils.AppLogger.info("RichTextView onTouchEvent")
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            // Cleared on every press so an earlier long press doesn't block the next click.
            longPressed = false
        }
        if (event == null || clickListenerSet) {
            return super.onTouchEvent(event)
        }
        val text = text
        // Only a SpannableString gets span hit-testing; any other text type falls through to
        // return false.
        if (text is SpannableString) {
            val action = event.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                // Converts view coordinates into layout coordinates; for example, x=120 with 20px
                // left padding and scrollX 0 gives 100.
                x -= totalPaddingLeft
                y -= totalPaddingTop

                x += scrollX
                y += scrollY
                val layout = layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                val tmp = text
                // A zero-length range at off returns the spans covering that offset; only the
                // first one is used.
                val links = tmp.getSpans(off, off, ClickableSpan::class.java)
                if (links.isNotEmpty()) {
                    when (action) {
                        MotionEvent.ACTION_UP ->
                            links[0].onClick(this)
                        MotionEvent.ACTION_DOWN ->
                            Selection.setSelection(
                                text as Spannable?,
                                tmp.getSpanStart(links[0]),
                                tmp.getSpanEnd(links[0])
                            )
                    }
                    // The event is consumed only when a span was hit.
                    return true
                }
            }
        }

        // Returns false without calling super, so the view declines the gesture and none of its
        // later events come here.
        return false
    }

    override fun performClick(): Boolean {
        // A click that arrives after a long press is dropped and reported as not handled.
        val performClick = if (longPressed) false else super.performClick()
        return performClick
    }

    override fun performLongClick(): Boolean {
        longPressed = true
        return super.performLongClick()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListenerSet = true
        super.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        clickListenerSet = true
        super.setOnLongClickListener(l)
    }

    open interface OnSpanClickListener{
        fun onSpanClick(iAtSpan: AtSpanInfo)
    }

}
