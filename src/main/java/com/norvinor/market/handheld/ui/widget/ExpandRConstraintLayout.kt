package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.widget.TextView
import com.ruffian.library.widget.RConstraintLayout

/**
 * Focusable block of text folded to [COLLAPSED_LINES] lines; a click unfolds or folds it. In a list,
 * the state of each row is kept in the array passed to [setText].
 */
class ExpandRConstraintLayout : RConstraintLayout {

    private val contentView = TextView(context)
    private var expanded = false
    private var states: SparseBooleanArray? = null
    private var position = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        contentView.ellipsize = TextUtils.TruncateAt.END
        isFocusable = true
        setOnClickListener { setExpanded(!expanded) }
        setExpanded(false)
    }

    var text: CharSequence?
        get() = contentView.text
        set(value) {
            states = null
            contentView.text = value
            setExpanded(false)
        }

    /** Shows [text] folded or unfolded as [states] holds for [position]; a click records the change there. */
    fun setText(text: CharSequence?, states: SparseBooleanArray, position: Int) {
        contentView.text = text
        this.states = states
        this.position = position
        setExpanded(states.get(position, false))
    }

    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        contentView.maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        states?.put(position, expanded)
    }

    companion object {
        const val COLLAPSED_LINES = 3
    }
}
