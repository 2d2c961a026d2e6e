/*
 * A transparent numeric field holds the real text, and each edit redraws all six boxes from it
 * before calling the listener. Clicks and focus requests on the layout are passed on to the field.
 */
package com.norvinor.market.bt.ui.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvinor.market.databinding.ViewVerifyCodeBinding;

/**
 * Six-digit SMS code input: a hidden edit field collects the digits and six boxes show them.
 * The listener hears every change and, once all six digits are in, the completion.
 */
public class VerifyCodeView extends RelativeLayout {

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputChanged();
    }

    private final ViewVerifyCodeBinding binding;
    private final TextView[] boxes;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVerifyCodeBinding.inflate(LayoutInflater.from(context), this, true);
        boxes = new TextView[]{binding.tv0, binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5};
        // Alpha 0 hides the field but leaves it laid out and focusable, so it still takes keyboard
        // input.
        binding.editTextView.setAlpha(0f);
        binding.editTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap equals the box count, so pasting an 8-digit code into an empty field keeps only
        // its first 6 digits, and showDigits never sees more characters than there are boxes.
        binding.editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(boxes.length)});
        binding.editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDigits(s);
            }
        });
        // Taps on the boxes go to the hidden field.
        setOnClickListener(v -> binding.editTextView.requestFocus());
    }

    private void showDigits(CharSequence digits) {
        for (int i = 0; i < boxes.length; i++) {
            // Every box is rewritten on each edit, which also covers deletions: with text "123",
            // boxes 0–2 show 1, 2 and 3, and boxes 3–5 are cleared.
            boxes[i].setText(i < digits.length() ? String.valueOf(digits.charAt(i)) : "");
        }
        if (inputCompleteListener == null) {
            return;
        }
        inputCompleteListener.onInputChanged();
        // Completion fires on any edit that leaves six characters, so replacing one digit of a
        // full code fires it again.
        if (digits.length() == boxes.length) {
            inputCompleteListener.onInputComplete();
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    /** The digits entered so far. */
    public String getEditContent() {
        return binding.editTextView.getText() == null ? "" : binding.editTextView.getText().toString();
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus requested on the layout goes to the hidden field.
        return binding.editTextView.requestFocus(direction, previouslyFocusedRect);
    }
}
