/*
 * A click attaches this tool as a text watcher of the host's edit text (leaving any earlier one),
 * toggles its view and restyles a selection; while the view is checked, each insertion is recorded
 * in onTextChanged and styled in afterTextChanged. Typing before the first click is never watched,
 * because the watcher is only added on a click.
 */
package toolitems

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import com.chinalwb.are.AREditText

/**
 * A tool that turns a typeface style ([style], a Typeface constant) on and off: a click styles or
 * unstyles the selected text, and while the tool is checked, typed text takes the style.
 */
abstract class TypefaceToolItem(private val style: Int, private val glyph: (Context) -> CharSequence) :
    ToolbarItem(), TextWatcher {

    /**
     * Compared by identity, so a host that switches to another edit text moves the watcher over to
     * it.
     */
    private var watched: AREditText? = null
    /**
     * Range of the last insertion made while checked; typedStart -1 means no range is waiting to
     * be styled.
     */
    private var typedStart = -1
    private var typedEnd = -1

    override fun onCreateView(context: Context): View {
        val view = ToolItemView(context, glyph(context), iconSize, iconPadding)
        view.setOnClickListener { onClick(view) }
        return view
    }

    private fun onClick(view: ToolItemView) {
        val editText = editText ?: return
        if (watched !== editText) {
            watched?.removeTextChangedListener(this)
            editText.addTextChangedListener(this)
            watched = editText
        }
        view.toggle()
        val text = editText.text ?: return
        val start = editText.selectionStart
        val end = editText.selectionEnd
        // With a bare cursor the click only toggles the view. With a selection, the style is
        // removed first so spans never stack, then set again if the view is now checked.
        if (start < end) {
            unstyle(text, start, end)
            if (view.isChecked) {
                text.setSpan(StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /** Takes the style off [start, end), keeping it on the parts of its spans outside. */
    private fun unstyle(text: Editable, start: Int, end: Int) {
        for (span in text.getSpans(start, end, StyleSpan::class.java)) {
            if (span.style != style) continue
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            text.removeSpan(span)
            // Example: a span over 0..10 and a selection of 3..6 leave spans over 0..3 and 6..10.
            if (spanStart < start) {
                text.setSpan(StyleSpan(style), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (spanEnd > end) {
                text.setSpan(StyleSpan(style), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val checked = getToolItemView()?.isChecked == true
        // Example: typing two characters at 4 records 4..6; a pure deletion (count 0) records
        // nothing.
        typedStart = if (checked && count > 0) start else -1
        typedEnd = start + count
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null || typedStart < 0 || typedEnd > s.length) return
        s.setSpan(StyleSpan(style), typedStart, typedEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        typedStart = -1
    }
}
