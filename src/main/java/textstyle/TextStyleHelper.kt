package textstyle

import android.graphics.Paint
import android.widget.TextView

/** Text settings that layouts bind on TextViews. */
object TextStyleHelper {

    /** Draws a line through the text (e.g. an original price) or removes it. */
    @JvmStatic
    fun setStrikeThrough(textView: TextView, strikeThrough: Boolean) {
        textView.paintFlags = if (strikeThrough) {
            textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    @JvmStatic
    fun bindText(textView: TextView, text: CharSequence?) {
        textView.text = text
    }
}
