package toolitems

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvinor.gamebox.R

/**
 * The view of a toolbar tool: one glyph of the app's icon font (or a plain letter), drawn in the
 * accent colour while checked (a style that is on, a vote that is set).
 */
class ToolItemView(context: Context, glyph: CharSequence, iconSize: Int, iconPadding: Int) :
    AppCompatTextView(context), Checkable {

    private var checked = false

    init {
        typeface = ResourcesCompat.getFont(context, R.font.iconfont)
        gravity = Gravity.CENTER
        setPadding(iconPadding, 0, iconPadding, 0)
        if (iconSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
        }
        text = glyph
        updateColor()
    }

    fun setGlyph(glyph: CharSequence) {
        text = glyph
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        updateColor()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }

    private fun updateColor() {
        val color = if (checked) R.color.theme_color_1872e6_c2c2c2 else R.color.text_main
        setTextColor(ContextCompat.getColor(context, color))
    }
}
