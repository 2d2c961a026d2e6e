package com.norvinor.market.util.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * Puzzle picture: a square hole at a random place, and the matching piece of the picture on the
 * left edge at the same height. The slider moves the piece sideways; it fits when it is within the
 * tolerance of the hole.
 */
public class PictureVertifyView extends AppCompatImageView {

    private final Random random = new Random();
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private final RectF piece = new RectF();
    private final float tolerance;
    private Bitmap picture;
    /** 0..1: where the piece is between the left edge and the farthest place it can go. */
    private float position;
    private boolean placed;

    public PictureVertifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tolerance = 6 * density;
        setScaleType(ScaleType.FIT_XY);
        holePaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        piecePaint.setColor(Color.parseColor("#5D9CEC"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / 2, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placed = false;
        picture = null;
    }

    /** A new hole at a random place, and the piece back at the left edge. */
    public void reset() {
        placed = false;
        picture = null;
        position = 0;
        invalidate();
    }

    /** Moves the piece to [fraction] (0..1) of its way. */
    public void move(float fraction) {
        position = Math.max(0f, Math.min(1f, fraction));
        invalidate();
    }

    /** Whether the piece sits within the tolerance of the hole. */
    public boolean isMatched() {
        return placed && Math.abs(pieceLeft() - hole.left) <= tolerance;
    }

    private float blockSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float pieceLeft() {
        return position * (getWidth() - blockSize());
    }

    private void placeHole() {
        float size = blockSize();
        // The hole keeps clear of the piece's start, so the piece has to be moved to fit.
        float left = size * 1.5f + random.nextFloat() * (getWidth() - size * 2.5f);
        float top = random.nextFloat() * (getHeight() - size);
        hole.set(left, top, left + size, top + size);
        Drawable image = getDrawable();
        if (image != null) {
            picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            image.setBounds(0, 0, getWidth(), getHeight());
            image.draw(canvas);
        }
        placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (!placed) {
            placeHole();
        }
        canvas.drawRect(hole, holePaint);
        float left = pieceLeft();
        piece.set(left, hole.top, left + hole.width(), hole.bottom);
        if (picture != null) {
            Rect source = new Rect();
            hole.round(source);
            canvas.drawBitmap(picture, source, piece, null);
        } else {
            canvas.drawRect(piece, piecePaint);
        }
        canvas.drawRect(piece, borderPaint);
    }
}
