package com.norvinor.market.util.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.norvinor.market.databinding.ContainerBinding;

/**
 * Slide puzzle check: the slider moves the piece over the picture, and letting go checks whether
 * it fits the hole. A miss puts the slider back; after the allowed misses a new puzzle comes.
 */
public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        void onAccess();

        void onFailed(int failCount);

        void onMaxFailed();
    }

    private static final int MAX_FAILED = 3;

    private final ContainerBinding binding;
    private CaptchaListener listener;
    private int failCount;

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ContainerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.seekbar.setMax(1000);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.vertifyView.move(progress / (float) seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check();
            }
        });
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void setImageResource(int resId) {
        binding.vertifyView.setImageResource(resId);
        reset(true);
    }

    /** Back to the start; with newPuzzle, also a new hole and the miss count cleared. */
    public void reset(boolean newPuzzle) {
        binding.seekbar.setProgress(0);
        binding.seekbar.setEnabled(true);
        if (newPuzzle) {
            failCount = 0;
            binding.vertifyView.reset();
        }
    }

    private void check() {
        if (binding.vertifyView.isMatched()) {
            binding.seekbar.setEnabled(false);
            if (listener != null) {
                listener.onAccess();
            }
            return;
        }
        failCount++;
        if (listener != null) {
            listener.onFailed(failCount);
        }
        if (failCount >= MAX_FAILED) {
            if (listener != null) {
                listener.onMaxFailed();
            }
            reset(true);
        } else {
            reset(false);
        }
    }
}
