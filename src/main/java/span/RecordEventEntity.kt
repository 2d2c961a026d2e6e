package span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.norvinor.core.kotlin.loadDrawable

/**
 * MaxLineTextView's action drawable (expand/fold): takes the [actionLeft] pixels left on its line
 * and draws the drawable, [drawableSize] high with its aspect ratio kept and tinted [tint], at
 * their right end, at least [actionPadding] from the text before it, centred on the text line.
 */
class RecordEventEntity(
    context: Context,
    @DrawableRes drawableRes: Int,
    private val actionLeft: Int,
    private val actionPadding: Int,
    drawableSize: Int,
    @ColorInt tint: Int
) : ReplacementSpan() {

    private val drawable: Drawable? = loadDrawable(context, drawableRes)?.mutate()?.let { d ->
        val height = if (drawableSize > 0) drawableSize else d.intrinsicHeight
        val width = if (d.intrinsicHeight > 0) d.intrinsicWidth * height / d.intrinsicHeight else height
        DrawableCompat.wrap(d).also {
            DrawableCompat.setTint(it, tint)
            it.setBounds(0, 0, width, height)
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return maxOf(actionLeft, actionPadding + (drawable?.bounds?.width() ?: 0))
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable ?: return
        val fm = paint.fontMetricsInt
        val left = x + getSize(paint, text, start, end, null) - d.bounds.width()
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(left, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
