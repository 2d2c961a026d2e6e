// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry serves: only the members this app calls.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A seek bar from min to max whose value is shown in an indicator text above it (placed by an
 * IndicatorStayLayout); the text follows the format, where {@code ${PROGRESS}} stands for the value.
 */
public class IndicatorSeekBar extends SeekBar {
    private static final String PROGRESS = "${PROGRESS}";
    private int min;
    private String indicatorTextFormat = PROGRESS;
    private TextView indicatorView;
    private int indicatorColor, indicatorTextColor, indicatorTextSize;

    public IndicatorSeekBar(Context context) {
        super(context);
        init();
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // An app listener set through setOnSeekBarChangeListener replaces this one, so the
        // indicator stops updating.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateIndicator();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The value from min to max. */
    @Override
    public synchronized int getProgress() {
        // Unlike the library's float-valued View, this rides on SeekBar's 0-based int range: min
        // 10 and max 50 give setMax(40), and min is added back here.
        return min + super.getProgress();
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        updateIndicator();
    }

    void attachIndicator(TextView view) {
        indicatorView = view;
        view.setTextColor(indicatorTextColor);
        view.setTextSize(indicatorTextSize);
        view.setBackgroundColor(indicatorColor);
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicatorView != null) {
            indicatorView.setText(indicatorTextFormat.replace(PROGRESS, String.valueOf(getProgress())));
        }
    }

    public static class Builder {
        private final Context context;
        private int indicatorColor = 0xFF000000, indicatorTextColor = 0xFFFFFFFF, indicatorTextSize = 14;
        private int trackProgressColor, trackBackgroundColor, trackSize;
        private Drawable thumbDrawable;
        private float min = 0, max = 100, progress = 0;

        Builder(Context context) {
            this.context = context;
        }

        public Builder indicatorColor(int color) {
            indicatorColor = color;
            return this;
        }

        public Builder indicatorTextColor(int color) {
            indicatorTextColor = color;
            return this;
        }

        /** In sp. */
        public Builder indicatorTextSize(int size) {
            indicatorTextSize = size;
            return this;
        }

        /** The indicator's shape; this bar always shows it as a plain box. */
        public Builder showIndicatorType(int type) {
            return this;
        }

        public Builder trackProgressColor(int color) {
            trackProgressColor = color;
            return this;
        }

        /** In px. */
        public Builder trackProgressSize(int size) {
            // Both track sizes set one bar height, the larger of the two, where the library sizes
            // each track on its own.
            trackSize = Math.max(trackSize, size);
            return this;
        }

        public Builder trackBackgroundColor(int color) {
            trackBackgroundColor = color;
            return this;
        }

        /** In px. */
        public Builder trackBackgroundSize(int size) {
            trackSize = Math.max(trackSize, size);
            return this;
        }

        /** In dp; the thumb drawable given here keeps the size it was made with. */
        public Builder thumbSize(int size) {
            return this;
        }

        public Builder thumbDrawable(Drawable drawable) {
            thumbDrawable = drawable;
            return this;
        }

        public Builder min(float min) {
            this.min = min;
            return this;
        }

        public Builder max(float max) {
            this.max = max;
            return this;
        }

        public Builder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public IndicatorSeekBar build() {
            IndicatorSeekBar seekBar = new IndicatorSeekBar(context);
            seekBar.min = (int) min;
            seekBar.setMax((int) (max - min));
            seekBar.setProgress((int) (progress - min));
            seekBar.indicatorColor = indicatorColor;
            seekBar.indicatorTextColor = indicatorTextColor;
            seekBar.indicatorTextSize = indicatorTextSize;
            if (trackProgressColor != 0) {
                seekBar.setProgressTintList(ColorStateList.valueOf(trackProgressColor));
            }
            if (trackBackgroundColor != 0) {
                seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(trackBackgroundColor));
            }
            if (thumbDrawable != null) {
                seekBar.setThumb(thumbDrawable);
            }
            // setMinHeight and setMaxHeight exist only from API 29; below that the track keeps its
            // default height.
            if (trackSize > 0 && android.os.Build.VERSION.SDK_INT >= 29) {
                seekBar.setMinHeight(trackSize);
                seekBar.setMaxHeight(trackSize);
            }
            return seekBar;
        }
    }
}
