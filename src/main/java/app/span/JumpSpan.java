/*
 * Draws a jump item's text in its own color and size, with horizontalPadding on each side and no
 * background, and writes the item as a jump tag. getSize sets the text size on the passed paint
 * and stores the measured width. draw sets only the color and reuses that width, so it relies on
 * getSize having run.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chinalwb.are.model.JumpItem;

import density.DensityUtils;
import span.AtSpanInfo;

public class JumpSpan extends ReplacementSpan implements Markup {

    /**
     * Pixel size applied to the paint in getSize; it defaults to 12dp converted to pixels.
     */
    private int textSize;

    private AtSpanInfo item;

    @ColorInt
    private int color;

    private int horizontalPadding;

    private int measuredWidth;

    public JumpSpan(AtSpanInfo item) {
        this.item = item;
        horizontalPadding = DensityUtils.dp2px(5);
        color = Color.parseColor("#5d9cec");
        textSize = DensityUtils.dp2px(12);
    }

    @Override
    public String toMarkup() {
        String result = "";
        if (item instanceof JumpItem) {

            JumpItem jumpItem = (JumpItem) item;

            StringBuilder builder = new StringBuilder();
            builder.append("[jump jumptype=");
            builder.append(jumpItem.getJumpType());
            // The id attribute appears only when positive: type 3 with id 0 gives "[jump
            // jumptype=3]text[/jump]", and with id 7 gives "[jump jumptype=3 id=7]text[/jump]".
            if (jumpItem.getJumpId() > 0) {
                builder.append(" id=");
                builder.append(jumpItem.getJumpId());
            }
            builder.append("]")
                    .append(jumpItem.getText())
                    .append("[/jump]");
            result = builder.toString();
        }
        return result;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        //measure text width
        paint.setTextSize(textSize);

        measuredWidth = (int) paint.measureText(text, start, end);
        return measuredWidth + horizontalPadding + horizontalPadding;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    /**
     * Takes effect at the next getSize call, since only getSize applies it to the paint.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(color);
        String textStr = text.subSequence(start, end).toString();
        // When the paint still has getSize's text size, the two widths cancel and textLeft reduces
        // to x + horizontalPadding.
        float textLeft = (measuredWidth - paint.measureText(textStr)) / 2 + x + horizontalPadding;

        canvas.drawText(text, start, end, textLeft, y, paint);
    }
}
