/*
 * Shows a block of text that folds to a set number of lines with a trailing ellipsis and a toggle
 * label, and unfolds to full length when tapped. The container holds two child TextViews, the
 * content and the toggle, and ConstraintLayout constraints place the toggle either over the
 * content's last line or below it. Folding depends on the content view's measured width, so
 * updateText measures the text with a StaticLayout and posts itself again while that width is
 * still zero. Each click goes through setFolded, which notifies the listener, rebuilds the shown
 * text and moves the toggle.
 */
package com.norvinor.market.ui.widget

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.R.styleable
import kotlin.math.floor

/**
 * Styled attributes are applied in init. Changing maxLines or text sizes later does not re-run the
 * fold until the text or the fold state next changes.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val contentView: TextView = TextView(context)
    private val toggleView: TextView = TextView(context)
    
    private var backgroundColor: Int = 0
    private var radius: Float = 0f
    var text: CharSequence? = null
        @JvmName("setTextValue") set(value) {
            field = value
            // The fold needs the measured width, so the text is laid out again after layout.
            updateText()
            post { updateTextDeferred(this) }
        }
    private var textSize: Float = 0f
    private var textColor: Int = 0
    private var lineSpacingExtra: Float = 0f
    private var toggleOnText: String? = null
    private var toggleOffText: String? = null
    private var toggleTextSize: Float = 0f
    private var toggleTextColor: Int = 0
    /**
     * The trailing spaces widen the measured ellipsis, so a cut last line ends further left than
     * the text alone would need.
     */
    private var ellipsizeText: String = "...        "
    /**
     * True means the content is cut to maxLines. It is also set to false when the text already
     * fits.
     */
    private var folded: Boolean = true
    private var maxLines: Int = 3
    
    var mOnFoldChangedListener: OnFoldChangedListener? = null

    init {
        // The content view needs an id because the toggle's constraints refer to it.
        contentView.id = android.R.id.text1
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(toggleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        
        val params = toggleView.layoutParams as LayoutParams?
        if (params != null) {
            // 0 is the parent id, so the toggle's right and end edges are pinned to the
            // container's.
            params.rightToRight = 0
            params.endToEnd = 0
        }
        toggleView.gravity = Gravity.RIGHT
        
        folded = true
        
        val ta = context.obtainStyledAttributes(attrs, styleable.ExpandableTextView)
        setBackgroundColor(ta.getColor(3, 0))
        setLineSpacingExtra(ta.getDimension(7, 0f))
        setRadius(ta.getDimension(6, 0f))
        // At construction the content view has no measured width yet, so this shows the raw text
        // and posts a retry.
        setText(ta.getString(4))
        // Fallback label, used when the attribute is absent.
        val onText = ta.getString(styleable.ExpandableTextView_textOn) ?: "收缩"
        setToggleOnText(onText)
        val offText = ta.getString(styleable.ExpandableTextView_textOff) ?: "展开"
        setToggleOffText(offText)
        setToggleTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(8, 0f))
        setToggleTextColor(ta.getColor(2, ContextCompat.getColor(context, R.color.colorPrimary)))
        setContentTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(0, contentView.textSize))
        setTextColor(ta.getColor(1, contentView.currentTextColor))
        // -1 marks a missing attribute, which keeps the default of 3 lines.
        val maxLinesAttr = ta.getInt(5, -1)
        if (maxLinesAttr >= 0) {
            setMaxLines(maxLinesAttr)
        }
        ta.recycle()
        
        toggleView.setOnClickListener { v -> onToggleClick(this, v) }
        contentView.setOnClickListener { v -> onTextClick(this, v) }
        contentView.maxLines = maxLines
        setFolded(true)
        updateText()
    }

    /**
     * The toggle shows toggleOnText only while expanded. A click on an expanded view folds it, and
     * any other click expands it.
     */
    private fun onToggleClick(expandableTextView: ExpandableTextView, v: View) {
        expandableTextView.setFolded(expandableTextView.toggleOnText == expandableTextView.toggleView.text)
    }

    /**
     * A tap on the text flips the state in the same way as the toggle.
     */
    private fun onTextClick(expandableTextView: ExpandableTextView, v: View) {
        expandableTextView.setFolded(expandableTextView.toggleOnText == expandableTextView.toggleView.text)
    }

    private fun updateText() {
        val t = text
        if (t == null || t.isEmpty()) {
            contentView.text = text
            toggleView.visibility = GONE
            return
        }
        
        // Usable line width inside the content view's horizontal padding. Zero means the view has
        // not been measured yet.
        val width = contentView.measuredWidth - contentView.paddingLeft - contentView.paddingRight
        if (width == 0) {
            contentView.post { updateTextDeferred(this) }
            contentView.text = text
            toggleView.visibility = GONE
            return
        }
        
        val layout = StaticLayout(t, contentView.paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
        val lineCount = layout.lineCount
        
        // The text fits, so no toggle is needed. The content view's maxLines is lifted to
        // Int.MAX_VALUE so the whole text shows. setFolded(false) calls back into updateText, but
        // folded is already false by then, so the call returns here.
        if (lineCount <= maxLines) {
            contentView.text = t
            toggleView.visibility = GONE
            if (folded) {
                contentView.maxLines = Int.MAX_VALUE
                setFolded(false)
            }
            return
        }
        
        toggleView.visibility = VISIBLE
        if (folded) {
            // Indexes the last visible line, so maxLines must be at least 1.
            val oneLineStartIndex = layout.getLineStart(maxLines - 1)
            var oneLineEndIndex = layout.getLineEnd(maxLines - 1)
            val oneLineText: CharSequence = t.subSequence(oneLineStartIndex, oneLineEndIndex)
            
            // If the last visible line holds "ab\ncd", the end is moved to just before the
            // newline, so the ellipsis stays on that line.
            val searchNewLine = oneLineText.indexOf("\n")
            if (searchNewLine > -1) {
                oneLineEndIndex = oneLineStartIndex + oneLineText.indexOf("\n")
            }
            
            val origin = t.subSequence(oneLineStartIndex, oneLineEndIndex)
            val originTextWidth = contentView.paint.measureText(origin.toString())
            val ellipsizeTextWidth = contentView.paint.measureText(ellipsizeText)
            
            // Shorten the last visible line so that the ellipsis still fits into the width
            val finalText: CharSequence = if (originTextWidth + ellipsizeTextWidth >= width) {
                // The cut assumes evenly wide characters. With origin length 20, originTextWidth
                // 200, width 180 and ellipsizeTextWidth 40, cutIndex = floor(20 × 140 / 200) = 14.
                // All earlier lines are kept whole.
                val cutIndex = floor((origin.length * (width - ellipsizeTextWidth)).toDouble() / originTextWidth.toDouble()).toInt()
                t.subSequence(0, oneLineStartIndex + cutIndex)
            } else {
                t.subSequence(0, oneLineEndIndex)
            }
            
            val builder = SpannableStringBuilder()
            builder.append(finalText).append(ellipsizeText)
            contentView.text = builder
        } else {
            contentView.text = t
        }
    }

    private fun updateTextDeferred(expandableTextView: ExpandableTextView) {
        expandableTextView.updateText()
    }

    /**
     * The listener hears the new state before the text is rebuilt. updateText reads the folded
     * value assigned just above.
     */
    private fun setFolded(isFold: Boolean) {
        folded = isFold
        val params = toggleView.layoutParams as LayoutParams?
        if (params != null) {
            if (isFold) {
                mOnFoldChangedListener?.onFoldChanged(true)
                updateText()
                contentView.maxLines = maxLines
                // When folded, the toggle's bottom lines up with the content's bottom, over the
                // right end of the last line. -1 clears the other vertical constraint.
                params.bottomToBottom = contentView.id
                params.topToBottom = -1
                toggleView.text = toggleOffText
            } else {
                mOnFoldChangedListener?.onFoldChanged(false)
                updateText()
                contentView.maxLines = Int.MAX_VALUE
                params.bottomToBottom = -1
                // When expanded, the toggle is placed below the content instead.
                params.topToBottom = contentView.id
                toggleView.text = toggleOnText
            }
            toggleView.gravity = Gravity.RIGHT
            // Assigning the params back makes the changed constraints take effect.
            toggleView.layoutParams = params
        }
    }

    fun enableLinkMovement() {
        contentView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setContentTextSize(unit: Int, size: Float) {
        // Any unit other than px or dip is treated as sp, and the size is truncated to an Int
        // first, so 14.5 becomes 14.
        val textSizePx = when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> size
            TypedValue.COMPLEX_UNIT_DIP -> ScreenUtils.dpToPx(size).toFloat()
            else -> ScreenUtils.spToPx(size.toInt()).toFloat()
        }
        textSize = textSizePx
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        // The toggle size follows the content size only while no toggle size has been set. A zero
        // toggle size from the attributes therefore adopts the content size.
        if (toggleTextSize == 0f) {
            setToggleTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    fun setToggleTextSize(unit: Int, size: Float) {
        val textSizePx = when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> size
            TypedValue.COMPLEX_UNIT_DIP -> ScreenUtils.dpToPx(size).toFloat()
            else -> ScreenUtils.spToPx(size.toInt()).toFloat()
        }
        toggleTextSize = textSizePx
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
    }

    fun updateBackground() {
        if (radius <= 0f) {
            // super is called because this class's override stores the color and calls back into
            // this method.
            super.setBackgroundColor(backgroundColor)
        } else {
            // With a positive radius, the builder applies a rounded shape in the stored color to
            // this view.
            ShadowDrawable.ShadowDrawableBuilder(context)
                .setShapeColor(backgroundColor)
                .setShapeRadius(radius)
                .applyTo(this)
        }
    }

    override fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        updateBackground()
    }

    fun setEllipsizeText(text: String?) {
        var t = text
        // A null or blank value falls back to "...". Two spaces are padded per character after two
        // separating spaces, so "..." becomes "..." followed by eight spaces.
        if (t == null || t.isBlank()) {
            t = "..."
        }
        val paddings = StringBuilder()
        if (t.isEmpty()) {
            paddings.append("  ")
        } else {
            for (i in t.indices) {
                paddings.append("  ")
            }
        }
        ellipsizeText = "$t  $paddings"
    }

    fun setLineSpacingExtra(lineSpacingExtra: Float) {
        var extra = lineSpacingExtra
        // Negative spacing is clamped to 0. The multiplier stays 1.
        if (extra <= 0f) {
            extra = 0f
        }
        this.lineSpacingExtra = extra
        contentView.setLineSpacing(extra, 1f)
    }

    /**
     * Only stores the limit. The content view's maxLines and the fold are updated on the next
     * setFolded or updateText.
     */
    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        updateBackground()
    }

    fun setText(text: CharSequence?) {
        this.text = text
        updateText()
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        contentView.setTextColor(textColor)
        // The toggle color follows the content color while the toggle color is still 0.
        if (toggleTextColor == 0) {
            setToggleTextColor(textColor)
        }
    }

    fun setToggleOffText(toggleOffText: String?) {
        this.toggleOffText = toggleOffText
        // Setting the off label also resets the ellipsis to its default "..." form.
        setEllipsizeText(null)
    }

    fun setToggleOnText(toggleOnText: String?) {
        this.toggleOnText = toggleOnText
    }

    fun setToggleTextColor(textColor: Int) {
        this.toggleTextColor = textColor
        toggleView.setTextColor(textColor)
    }

    interface OnFoldChangedListener {
        fun onFoldChanged(isFold: Boolean)
    }
}
