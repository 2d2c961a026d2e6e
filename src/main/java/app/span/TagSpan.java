/*
 * Draws a tag as text on a rounded, filled background, with the text shrunk by a fixed dimension
 * from the host paint's size, and writes its item as a Tag bracket tag. getSize fixes the reduced
 * text size and stores the chip width that draw reads, so measuring must come first. draw centers
 * the text horizontally in the chip. It also pads the chip vertically when the original size
 * exceeds the reduced line height.
 */
package app.span;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;

import com.norvinor.core.AppContext;
import com.norvinor.core.R;
import com.norvinor.core.utils.AppLogger;
import com.chinalwb.are.model.TagItem;

import span.AtSpanInfo;

public class TagSpan extends ReplacementSpan implements Markup {

    @Px
    private float textSize;

    private final AtSpanInfo item;
    /**
     * A separate paint for the background, so the passed paint keeps textColor and the reduced
     * size for drawText.
     */
    private final Paint paint;
    @Px
    private final int paddingLeft;
    @Px
    private final int paddingRight;
    @Px
    private final int horizontalPadding;
    @Px
    private final float cornerRadius;
    @ColorInt
    private final int backgroundColor;
    @ColorInt
    private final int textColor;
    /**
     * Pixel amount taken off the host text size; half of it also raises the baseline.
     */
    @ColorInt
    private final int textSizeOffset;
    /**
     * The host paint's original text size, captured when textSize is first computed and used to
     * size the background.
     */
    @Px
    private float textHeight;

    @Px
    private int width;

    public TagSpan(AtSpanInfo item) {
        this.item = item;
        this.paint = new Paint();
        Context context = AppContext.getAppContext();
        Resources resources = context.getResources();
        this.paddingLeft = 0;
        this.paddingRight = resources.getDimensionPixelSize(R.dimen.dp_4);
        this.horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp_3);
        this.cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_2);
        this.backgroundColor = ContextCompat.getColor(context, R.color.silver_f2);
        this.textColor = ContextCompat.getColor(context, R.color.color_cancel);
        this.textSizeOffset = resources.getDimensionPixelSize(R.dimen.sp_5);

    }


    /**
     * Records the host size and returns it minus the offset; for example, a 42px host size and a
     * 15px offset give 27px.
     */
    private float computeTextSize(Paint paint) {
        textHeight = paint.getTextSize();
        return textHeight - textSizeOffset;
    }

    @Override
    public String toMarkup() {
        String result = "";
        if (item instanceof TagItem) {
            TagItem tagItem = (TagItem) item;
            StringBuilder builder = new StringBuilder();
            builder.append("[Tag]")
                    .append(tagItem.getTag())
                    .append("[/Tag]");
            result = builder.toString();
        }
        return result;
    }

    public String getText() {
        // Empty string when the item is not a TagItem.
        return item instanceof TagItem ? ((TagItem) item).getTag() : "";
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (textSize == 0) {
            textSize = computeTextSize(paint);
        }
        String textStr = text.subSequence(start, end).toString();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float textWidth = paint.measureText(textStr);
        // For example, a 15px offset raises the baseline by 7px, since integer division drops the
        // half.
        int baseline = y - textSizeOffset / 2;
        AppLogger.info("AreTagSpan->[" + textStr + "] x=" + x + ";top=" + top + ";baseLine=" + baseline + ";bottom=" + bottom);
        float rectLeft = x + paddingLeft;
        float rectRight = rectLeft + width;
        float rectTop = 0;
        float rectBottom = 0;
        float textHeight = this.textHeight;
        float lineTopHeight = Math.abs(paint.ascent());
        float lineBottomHeight = Math.abs(paint.descent());
        float lineHeight = lineTopHeight + lineBottomHeight;
        // 原字号高于缩小后的行高时，背景上下各留出一半差值
        if (textHeight > lineHeight) {
            // With textHeight 42, ascent -25 and descent 7, lineHeight is 32 and offsetTop is 5,
            // so the box runs from baseline - 30 to baseline + 12, exactly 42px tall.
            float offsetTop = (textHeight - lineHeight) / 2;
            rectTop = baseline - lineTopHeight - offsetTop;
            rectBottom = baseline + lineBottomHeight + offsetTop;
        } else {
            // Otherwise the box hugs the reduced font's ascent and descent.
            rectTop = baseline - lineTopHeight;
            rectBottom = baseline + lineBottomHeight;
        }
        RectF rectF = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        AppLogger.info("AreTagSpan->[" + textStr + "] rectLeft=" + rectLeft + ";rectTop=" + rectTop + ";rectRight=" + rectRight + ";rectBottom=" + rectBottom);
        this.paint.setAntiAlias(true);
        this.paint.setColor(backgroundColor);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, this.paint);
        float padding = 0;
        try {
            // The box is width wide, which holds the truncated text width plus two
            // horizontalPadding, so padding comes out at about horizontalPadding.
            padding = (rectF.width() - textWidth) / 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLogger.info("AreTagSpan->[" + textStr + "] padding=" + padding + ";baseLine=" + baseline);
        canvas.drawText(text, start, end, rectF.left + padding, baseline, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (textSize == 0) {
            textSize = computeTextSize(paint);
        }
        paint.setTextSize(textSize);

        int measuredTextWidth = (int) paint.measureText(text, start, end);
        // paddingLeft is 0 and paddingRight adds a gap after the chip, so the reported size
        // exceeds the drawn box only on the right.
        width = measuredTextWidth + horizontalPadding + horizontalPadding;
        return width + paddingLeft + paddingRight;
    }
}
