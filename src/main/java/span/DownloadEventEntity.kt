package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * MaxLineTextView's action text (expand/fold): takes the [actionLeft] pixels left on its line and
 * draws its text at their right end, at least [actionPadding] from the text before it, in
 * [actionColor] (the text's own colour when null).
 */
class DownloadEventEntity(
    private val actionLeft: Int,
    private val actionPadding: Int,
    private val actionColor: Int?
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val width = paint.measureText(text ?: "", start, end).toInt()
        return maxOf(actionLeft, actionPadding + width)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val s = text ?: return
        val width = paint.measureText(s, start, end)
        val color = paint.color
        actionColor?.let { paint.color = it }
        canvas.drawText(s, start, end, x + getSize(paint, s, start, end, null) - width, y.toFloat(), paint)
        paint.color = color
    }
}
