/*
 * Shows one of two child views at a time and swaps them as focus moves, so a tappable placeholder
 * can open into an input field. The child ids come from layout attributes or default ids, and the
 * children are looked up once inflation ends. The expandView starts visible and takes clicks, and
 * the collapseView starts gone. When the expandView gains focus, the collapseView is shown and
 * given focus. When the collapseView loses focus, the expandView comes back. If the collapseView
 * is an EditText, its search action or Enter key goes to the listener set through
 * onEditorActionListener.
 */
package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.IdRes
import com.norvinor.market.ext.isVisible
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.ruffian.library.widget.RConstraintLayout

class ExpandSearchBar : RConstraintLayout, View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * This stays null until onFinishInflate, or for good if the layout has no child with the id.
     */
    private var expandView: View? = null
    private var collapseView: View? = null
    /**
     * This gets the collapse EditText, and its return value becomes the editor callback's result,
     * where true consumes the action.
     */
    private var editorActionListener: ((EditText) -> Boolean)? = null

    @IdRes
    private var expandViewId: Int = R.id.handheld_expand_expand
    @IdRes
    private var collapseViewId: Int = R.id.handheld_expand_collapse

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, com.norvinor.market.R.styleable.ExpandSearchBar)
            // The ids are read by styleable index (1 for expand, 0 for collapse), and each keeps
            // its default when the attribute is absent.
            expandViewId = array.getResourceId(1, R.id.handheld_expand_expand)
            collapseViewId = array.getResourceId(0, R.id.handheld_expand_collapse)
            array.recycle()
        }
    }

    /**
     * Children exist only after inflation, so binding any earlier would find nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    private fun bindViews() {
        expandView = findViewById<View?>(expandViewId)?.also {
            it.setVisible()
            it.setOnClickListener(this)
            it.onFocusChangeListener = this
        }
        collapseView = findViewById<View?>(collapseViewId)?.also {
            it.setGone()
            it.onFocusChangeListener = this
            if (it is EditText) {
                // The callback reads editorActionListener when an event arrives, so a listener set
                // after inflation still takes effect.
                it.setOnEditorActionListener { v, actionId, event ->
                    val listener = editorActionListener
                    // Fires on the search action or when Enter is released
                    if (listener != null && (actionId == EditorInfo.IME_ACTION_SEARCH || (
                                event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
                            ))
                    ) {
                        return@setOnEditorActionListener listener(it)
                    }
                    return@setOnEditorActionListener false
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Focusing from touch still works in touch mode and triggers onFocusChange, which does the
        // swap.
        v?.requestFocusFromTouch()
    }

    // Swaps the expand and collapse views as focus moves between them
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // The collapseView must be made visible before requestFocus, because a gone view
            // cannot take focus, and only then is the expandView hidden.
            if (v == expandView) {
                collapseView?.let {
                    it.setVisible()
                    it.requestFocus()
                }
                v.setGone()
            } else {
                // Any other bound view gaining focus (the collapseView) keeps the expandView
                // hidden.
                expandView?.setGone()
                v.setVisible()
            }
        } else {
            if (v == expandView) {
                // If the expandView lost focus to the now visible collapseView it stays gone, and
                // otherwise it is shown again.
                if (collapseView.isVisible()) {
                    v.setGone()
                } else {
                    v.setVisible()
                }
            } else {
                // When the collapseView loses focus, the expandView returns without keeping focus,
                // and the collapseView hides.
                expandView?.let {
                    it.setVisible()
                    it.clearFocus()
                }
                v.setGone()
            }
        }
    }

    var onEditorActionListener: ((EditText) -> Boolean)?
        get() = editorActionListener
        set(value) {
            editorActionListener = value
        }

}
