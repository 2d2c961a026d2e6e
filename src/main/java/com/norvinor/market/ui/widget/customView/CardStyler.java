package com.norvinor.market.ui.widget.customView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A rounded card background with a drop shadow. The card is drawn inside the view's bounds,
 * leaving shadowRadius around it for the shadow, shifted by the shadow's offsets.
 */
public class CardStyler extends Drawable {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;

    public CardStyler(int shapeColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        shapePaint.setColor(shapeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0);
    }

    /** Builds a card step by step; the shadow color takes the given alpha. */
    public static class Builder {
        private int fillColor = Color.WHITE;
        private int cornerRadius;
        private int shadowColor = Color.TRANSPARENT;
        private int shadowSize;
        private int offsetX;
        private int offsetY;
        private int strokeColor = Color.TRANSPARENT;
        private int strokeWidth;

        public Builder setFillColor(int color) {
            fillColor = color;
            return this;
        }

        public Builder setCornerRadius(int radius) {
            cornerRadius = radius;
            return this;
        }

        public Builder setShadow(int color, int alpha) {
            shadowColor = (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
            return this;
        }

        public Builder setShadowSize(int size) {
            shadowSize = size;
            return this;
        }

        /** vertical: the offset moves the shadow down, else to the right. */
        public Builder setShadowOffset(int offset, boolean vertical) {
            if (vertical) {
                offsetY = offset;
            } else {
                offsetX = offset;
            }
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            strokeWidth = width;
            return this;
        }

        public CardStyler build() {
            CardStyler card = new CardStyler(fillColor, cornerRadius, shadowColor, shadowSize, offsetX, offsetY);
            card.strokePaint.setColor(strokeColor);
            card.strokePaint.setStrokeWidth(strokeWidth);
            return card;
        }

        /** Sets the built card as the view's background; the shadow layer needs software drawing. */
        public void applyTo(View view) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackground(build());
        }
    }

    /** Sets the card as the view's background; the shadow layer needs software drawing. */
    public static void setShadowDrawable(View view, int shapeColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new CardStyler(shapeColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    /** A white card. */
    public static void setShadowDrawable(View view, int shapeRadius, int shadowColor, int shadowRadius,
                                         int offsetX, int offsetY) {
        setShadowDrawable(view, Color.WHITE, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        rect.set(left + shadowRadius - offsetX, top + shadowRadius - offsetY,
                right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shapePaint);
        if (strokePaint.getStrokeWidth() > 0) {
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        shapePaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        shapePaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
