/*
 * Draws a comment floor reference as colored text padded by horizontalPadding on each side, and
 * writes its item as a storey tag with the floor number. getSize sets the text size on the passed
 * paint and stores the text width. draw only sets the color and reuses that width, so measuring
 * must come first.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chinalwb.are.model.TopicCommentItem;

import density.DensityUtils;
import span.AtSpanInfo;

public class StoreySpan extends ReplacementSpan implements Markup {

    private int textSize;

    private AtSpanInfo item;

    @ColorInt
    private int color;

    private int horizontalPadding;

    /**
     * Text width without padding, written by getSize and read by draw.
     */
    private int width;

    public StoreySpan(AtSpanInfo item) {
        this.item = item;
        horizontalPadding = DensityUtils.dp2px(5);
        color = Color.parseColor("#5d9cec");
        textSize = DensityUtils.dp2px(12);
    }

    @Override
    public String toMarkup() {
        String result = "";
        if (item instanceof TopicCommentItem) {

            TopicCommentItem storeyItem = (TopicCommentItem) item;

            StringBuilder builder = new StringBuilder();
            builder.append("[storey number=");
            builder.append(storeyItem.getFloor());
            // Floor 12 with comment id 0 gives "[storey number=12]title[/storey]"; with id 345 it
            // becomes "[storey number=12 id=345]title[/storey]".
            if (storeyItem.getCommentId() > 0) {
                builder.append(" id=");
                builder.append(storeyItem.getCommentId());
            }
            builder.append("]")
                    .append(storeyItem.getTitle())
                    .append("[/storey]");
            result = builder.toString();
        }
        return result;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        //measure text width
        paint.setTextSize(textSize);

        width = (int) paint.measureText(text, start, end);
        return width + horizontalPadding + horizontalPadding;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    /**
     * Applies only from the next getSize call onward.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(color);
        String textStr = text.subSequence(start, end).toString();
        // With the paint size left unchanged since getSize, the widths cancel, so the text starts
        // at x + horizontalPadding.
        float textLeft = (width - paint.measureText(textStr)) / 2 + x + horizontalPadding;

        canvas.drawText(text, start, end, textLeft, y, paint);
    }
}
