/*
 * Draws the span's text as a rounded, filled chip with smaller bold text, and turns its item into
 * a bracket tag chosen by the item's type. getSize measures the text and stores the chip width
 * that draw later reads, so the layout must measure before drawing. The reduced text size is
 * derived once from the host paint and then kept.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.chinalwb.are.model.GameItem;
import com.chinalwb.are.model.LinkItem;
import com.chinalwb.are.model.SubjectItem;
import com.chinalwb.are.model.TopicItem;
import com.chinalwb.are.model.VideoItem;

import density.DensityUtils;
import span.AtSpanInfo;

public class ItemSpan extends ReplacementSpan implements Markup {

    private AtSpanInfo item;

    /**
     * Outer gap in pixels on each side: getSize adds it twice, and draw starts the chip at x +
     * padding.
     */
    private int padding = 5;
    private int backgroundColor;
    private int textColor;

    private RectF rect;
    /**
     * Chip width (text width plus two horizontalPadding), written by getSize and read by draw.
     */
    private int width;
    private int bgPadding;
    private int horizontalPadding;
    private float radius = 6;
    /**
     * Zero until first computed, then fixed at the host paint's size minus 4sp; later changes to
     * the host paint's size are ignored.
     */
    private float textSize;

    public ItemSpan(AtSpanInfo item) {
        this.item = item;
        backgroundColor = Color.parseColor("#f4f4f4");
        textColor = Color.parseColor((item instanceof LinkItem) ? "#5d9cec" : "#333333");
        rect = new RectF();
        bgPadding = DensityUtils.dp2px(2);
        horizontalPadding = DensityUtils.dp2px(10);
    }


    private float computeTextSize(Paint paint) {
        return paint.getTextSize() - DensityUtils.sp2px(4);
    }

    @Override
    public String toMarkup() {
        // Items of any other type produce an empty string.
        String result = "";
        if (item instanceof GameItem) {
            GameItem gameItem = (GameItem) item;
            result = "[app platform=\"" + gameItem.getPlatform() + "\"]" + gameItem.getAppId() + "_" + ((GameItem) item).getAppName() + "[/app]";
        } else if (item instanceof SubjectItem) {
            result = "[album]" + ((SubjectItem) item).getSubjectId() + "_" + ((SubjectItem) item).getTitle() + "[/album]";
        } else if (item instanceof LinkItem) {
            result = "[url=" + ((LinkItem) item).getLink() + "]" + ((LinkItem) item).getTitle() + "[/url]";
        } else if (item instanceof TopicItem) {
            TopicItem topicItem = (TopicItem) item;
            result = "[Topic id=\"" + topicItem.getTopicId() + "\" emotion=\"" + topicItem.getEmotion() + "\"]" + topicItem.getTitle() + "[/Topic]";
        } else if (item instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) item;
            // Encoded twice, so a space becomes %20 and then %2520.
            String url = Uri.encode(Uri.encode(videoItem.getUrl()));
            String code = Uri.encode(Uri.encode(videoItem.getCode()));
            result = "[video url='" + url + "' code='" + code + "'][/video]";
        }
        return result;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();

        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);

        float left = padding + x;
        float right = left + width;

        // The chip reaches two bgPadding above the ascent line and down to the descent line, and
        // the text baseline is lifted by one bgPadding to sit inside it.
        rect.set(left, y + paint.ascent() - bgPadding - bgPadding, right, y + paint.descent());

        canvas.drawRoundRect(rect, radius, radius, paint);

        if (textSize == 0) {
            textSize = computeTextSize(paint);
        }
        paint.setColor(textColor);
        String textStr = text.subSequence(start, end).toString();
        // Centers the text across the full reported size. With text 40px wide, horizontalPadding
        // 20px and padding 5, width is 80 and textLeft = (80 + 10 - 40) / 2 + x = x + 25, inside a
        // chip from x + 5 to x + 85.
        float textLeft = (width + padding + padding - paint.measureText(textStr)) / 2 + x;
        canvas.drawText(text, start, end, textLeft, y - bgPadding, paint);

        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (textSize == 0) {
            textSize = computeTextSize(paint);
        }
        paint.setTextSize(textSize);
        width = (int) paint.measureText(text, start, end) + horizontalPadding + horizontalPadding;

        return width + padding + padding;
    }
}
