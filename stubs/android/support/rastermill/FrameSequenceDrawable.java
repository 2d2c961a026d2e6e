// Stand-in for the framesequence library (android.support.rastermill), which no registry serves: only the
// members this app calls. The frames are drawn by android.graphics.Movie.
package android.support.rastermill;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** Plays a {@link FrameSequence}, scaled to its bounds. */
public class FrameSequenceDrawable extends Drawable implements Animatable, Runnable {
    /** Plays the sequence loopCount times, then stays on the last frame. */
    public static final int LOOP_FINITE = 1;
    /** Plays the sequence until stopped. */
    public static final int LOOP_INF = 2;

    private static final long FRAME_DELAY_MS = 16;

    private final FrameSequence sequence;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Loops forever by default in this stub, unlike the library, whose default behaviour follows
     * the loop count stored in the image.
     */
    private int loopBehavior = LOOP_INF;
    private int loopCount = 1;
    private long startTime = -1;
    private boolean running;
    private boolean destroyed;

    public FrameSequenceDrawable(FrameSequence sequence) {
        this.sequence = sequence;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setLoopBehavior(int loopBehavior) {
        this.loopBehavior = loopBehavior;
    }

    @Override
    public void draw(Canvas canvas) {
        if (destroyed) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime < 0) {
            startTime = now;
        }
        int duration = Math.max(sequence.movie.duration(), 1);
        long elapsed = now - startTime;
        boolean finished = loopBehavior == LOOP_FINITE && elapsed >= (long) duration * loopCount;
        sequence.movie.setTime(finished ? duration - 1 : (int) (elapsed % duration));
        Rect bounds = getBounds();
        int width = Math.max(sequence.movie.width(), 1);
        int height = Math.max(sequence.movie.height(), 1);
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / (float) width, bounds.height() / (float) height);
        sequence.movie.draw(canvas, 0, 0, paint);
        canvas.restoreToCount(save);
        if (finished) {
            running = false;
        } else if (running) {
            scheduleSelf(this, now + FRAME_DELAY_MS);
        }
    }

    @Override
    public void run() {
        invalidateSelf();
    }

    @Override
    public void start() {
        // After destroy() this stub's start() just does nothing, unlike the library, which throws
        // IllegalStateException.
        if (!running && !destroyed) {
            running = true;
            startTime = -1;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Stops playback for good; the drawable draws nothing afterwards. */
    public void destroy() {
        stop();
        destroyed = true;
    }

    @Override
    public int getIntrinsicWidth() {
        return sequence.movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return sequence.movie.height();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
