/*
 * Draws a user mention as colored text with horizontalPadding on each side, and writes its item as
 * a user tag holding the id and nickname. getSize sets the text size on the passed paint and
 * stores the text width that draw reuses. draw sets only the color, so it relies on getSize having
 * run first.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chinalwb.are.model.UserItem;

import density.DensityUtils;
import span.AtSpanInfo;

public class UserSpan extends ReplacementSpan implements Markup {

    private int textSize;

    private AtSpanInfo item;

    @ColorInt
    private int color;

    private int horizontalPadding;

    private int width;

    public UserSpan(AtSpanInfo item) {
        this.item = item;
        horizontalPadding = DensityUtils.dp2px(5);
        color = Color.parseColor("#5d9cec");
        textSize = DensityUtils.dp2px(12);
    }

    @Override
    public String toMarkup() {
        String result = "";
        // For a UserItem with id 42 and nickname abc the result is "[user=42]abc[/user]"; other
        // types give an empty string.
        if (item instanceof UserItem) {
            UserItem userItem = (UserItem) item;
            StringBuilder builder = new StringBuilder();
            builder.append("[user=")
                    .append(userItem.getUserId())
                    .append("]")
                    .append(userItem.getNickName())
                    .append("[/user]");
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

    /**
     * Used only from the next getSize call.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(color);
        String textStr = text.subSequence(start, end).toString();
        // With the text size left by getSize, the widths cancel, placing the text at x +
        // horizontalPadding.
        float textLeft = (width - paint.measureText(textStr)) / 2 + x + horizontalPadding;

        canvas.drawText(text, start, end, textLeft, y, paint);
    }
}
