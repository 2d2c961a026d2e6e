/*
 * Wraps its children in a rounded, filled panel with a soft drop shadow around it. The shadow is
 * painted into a small bitmap whenever the size or a shadow setting changes, and that bitmap
 * becomes the view's background. onDraw paints the solid rounded body inside the padding. Each
 * enabled side reserves padding equal to the shadow spread plus the offset, so children never
 * cover the shadow. init reads the attributes before it creates the paints and sets the padding,
 * because both depend on those values.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.norvinor.gamebox.R;

public class ShadowLayout extends FrameLayout {
    /**
     * All in pixels; setMDx and setMDy keep shadowDx and shadowDy within plus or minus
     * shadowLimit.
     */
    private float cornerRadius, shadowLimit, shadowDx, shadowDy;
    private int paddingLeft, paddingRight, paddingTop, paddingBottom,
            shadowColor, backgroundColor;
    private Paint shadowPaint, backgroundPaint;
    /**
     * These flags pick which sides get shadow padding; a hidden side gets zero padding.
     */
    private boolean rightShow, leftShow, topShow, bottomShow;
    /**
     * Reused by onDraw on each pass so no rectangle is allocated per frame.
     */
    private RectF bounds = new RectF();

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Accepts the hex with or without a leading '#'; Color.parseColor throws
     * IllegalArgumentException for text it cannot parse.
     */
    public static int parseHexColor(String hex) throws IllegalArgumentException {
        if (!hex.startsWith("#")) {
            hex = "#" + hex;
        }
        return Color.parseColor(hex);
    }

    private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius, float shadowRadius, float dx, float dy, int shadowColor, int fillColor) {

        // The shadow is drawn at a quarter of the size and scaled up by the drawable
        dx = dx / 4;
        dy = dy / 4;
        shadowWidth = shadowWidth / 4;
        shadowHeight = shadowHeight / 4;
        cornerRadius = cornerRadius / 4;
        shadowRadius = shadowRadius / 4;

        // Integer division by four means each dimension must be at least 4, since createBitmap
        // rejects a zero size; updateBackground checks this. ARGB_4444 uses 16 bits per pixel.
        Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        // Insetting the rectangle by the blur radius keeps the blur inside the bitmap.
        RectF shadowRect = new RectF(
                shadowRadius,
                shadowRadius,
                shadowWidth - shadowRadius,
                shadowHeight - shadowRadius);

        // Either sign of the offset shrinks the rectangle by its magnitude on both opposite edges,
        // leaving room for the shadow to shift that way; e.g. a quarter-size height of 100 with
        // radius 5 and dy -3 gives top 8 and bottom 92.
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        // shadowPaint must already exist, which init ensures before any size change can reach
        // here.
        shadowPaint.setColor(fillColor);

        // The layout editor preview gets no shadow layer.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);

        return output;
    }

    private void readAttributes(AttributeSet attrs) {
        // Values are read by position in the styleable array and any missing attribute falls back
        // to its default; recycle in finally releases the array even if a read throws.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, com.norvinor.market.R.styleable.ShadowLayout);
        if (ta == null) {
            return;
        }
        try {
            leftShow = ta.getBoolean(4, true);
            rightShow = ta.getBoolean(5, true);
            bottomShow = ta.getBoolean(0, true);
            topShow = ta.getBoolean(9, true);
            cornerRadius = ta.getDimension(1, 0);
            shadowLimit = ta.getDimension(8, getResources().getDimension(R.dimen.dp_5));
            shadowDx = ta.getDimension(2, 0);
            shadowDy = ta.getDimension(3, 0);
            shadowColor = ta.getColor(7, Color.parseColor("#f0f0f0"));
            // This must run after shadowColor is read, so an opaque configured or default color is
            // replaced by a translucent one with the same RGB.
            applyShadowColor(shadowColor);
            backgroundColor = ta.getColor(6, getResources().getColor(R.color.theme_bg_activity));
        } finally {
            ta.recycle();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(attrs);
        // The paints are created after readAttributes because backgroundPaint takes the color just
        // read.
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);


        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        updatePadding();
    }

    private void updateBackground(int width, int height) {
        // Below 4 pixels the quarter-size bitmap would have a zero dimension; this also covers
        // setter calls before the first layout, when width and height are 0.
        if (width < 4 || height < 4) {
            return;
        }
        Bitmap bitmap = createShadowBitmap(width, height,
                cornerRadius, shadowLimit, shadowDx, shadowDy, shadowColor, 0);
        Drawable drawable = new BitmapDrawable(bitmap);
        setBackground(drawable);
    }

    public void applyShadowColor(int color) {
        // Only fully opaque colors change: the alpha becomes hex 2a and the RGB is kept, e.g.
        // 0xFFF0F0F0 becomes #2af0f0f0. Each channel is zero-padded to two hex digits so the
        // string stays eight digits long.
        if (Color.alpha(color) == 255) {
            String red = Integer.toHexString(Color.red(color));
            String green = Integer.toHexString(Color.green(color));
            String blue = Integer.toHexString(Color.blue(color));

            if (red.length() == 1) {
                red = "0" + red;

            }

            if (green.length() == 1) {
                green = "0" + green;
            }

            if (blue.length() == 1) {
                blue = "0" + blue;
            }
            this.shadowColor = parseHexColor("#2a" + red + green + blue);
        }
    }

    public void updatePadding() {
        // Each enabled side reserves the blur spread plus the offset magnitude, truncated to int;
        // e.g. shadowLimit 10 and shadowDx -3.5 give 13 pixels on the left and right.
        int xPadding = (int) (shadowLimit + Math.abs(shadowDx));
        int yPadding = (int) (shadowLimit + Math.abs(shadowDy));

        if (leftShow) {
            paddingLeft = xPadding;
        } else {
            paddingLeft = 0;
        }

        if (topShow) {
            paddingTop = yPadding;
        } else {
            paddingTop = 0;
        }


        if (rightShow) {
            paddingRight = xPadding;
        } else {
            paddingRight = 0;
        }


        if (bottomShow) {
            paddingBottom = yPadding;
        } else {
            paddingBottom = 0;
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public float getmCornerRadius() {
        return cornerRadius;
    }

    public float getmShadowLimit() {
        return shadowLimit;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.left = paddingLeft;
        bounds.top = paddingTop;
        bounds.right = getWidth() - paddingRight;
        bounds.bottom = getHeight() - paddingBottom;

        int childHeight = (int) (bounds.bottom - bounds.top);
        // The corner radius is capped at half the inner height, so large radii give a pill shape;
        // e.g. inner height 40 and radius 30 draw with radius 20. The half uses integer division.
        if (cornerRadius > childHeight / 2) {
            canvas.drawRoundRect(bounds, childHeight / 2, childHeight / 2, backgroundPaint);
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change rebuilds the shadow bitmap at the new size.
        if (w > 0 && h > 0) {
            updateBackground(w, h);
        }
    }

    /**
     * The show setters change only the padding; the shadow bitmap is rebuilt on the next size
     * change.
     */
    public void setBottomShow(boolean showBottom) {
        bottomShow = showBottom;
        updatePadding();
    }

    public void setLeftShow(boolean showLeft) {
        leftShow = showLeft;
        updatePadding();
    }

    public void setMDx(float mDx) {
        // Clamps the offset to plus or minus shadowLimit, e.g. limit 10 and mDx -15 store -10; the
        // padding is updated before the bitmap is rebuilt.
        if (Math.abs(mDx) > shadowLimit) {
            if (mDx > 0) {
                this.shadowDx = shadowLimit;
            } else {
                this.shadowDx = -shadowLimit;
            }
        } else {
            this.shadowDx = mDx;
        }
        updatePadding();
        updateBackground(getWidth(), getHeight());
    }

    public void setMDy(float mDy) {

        if (Math.abs(mDy) > shadowLimit) {
            if (mDy > 0) {
                this.shadowDy = shadowLimit;
            } else {
                this.shadowDy = -shadowLimit;
            }
        } else {
            this.shadowDy = mDy;
        }

        updatePadding();
        updateBackground(getWidth(), getHeight());
    }

    public void setRightShow(boolean showRight) {
        rightShow = showRight;
        updatePadding();
    }

    public void setTopShow(boolean showTop) {
        topShow = showTop;
        updatePadding();
    }

    /**
     * Only the bitmap is rebuilt and the padding stays the same; the body picks up the new radius
     * on the next draw.
     */
    public void setmCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateBackground(getWidth(), getHeight());
    }

    /**
     * The color is stored as given, without the alpha rewrite that applyShadowColor applies to
     * attribute colors.
     */
    public void setmShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        updateBackground(getWidth(), getHeight());
    }

    public void setmShadowLimit(int shadowLimit) {
        this.shadowLimit = shadowLimit;
        updatePadding();
        updateBackground(getWidth(), getHeight());
    }
}
