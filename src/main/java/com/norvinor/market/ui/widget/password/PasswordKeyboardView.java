/*
 * Three-column grid of twelve text keys built in the constructor: digits 1 to 9, a blank cell, 0
 * and a delete key. Each key with a label calls press, which edits the bound field's Editable
 * directly at the end of its text, regardless of the selection. Keys do nothing until bindEditText
 * has been called.
 */
package com.norvinor.market.ui.widget.password;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Number pad for a bound field: the digit keys add a digit at the end of its text, the delete key
 * removes the last one.
 */
public class PasswordKeyboardView extends GridLayout {

    /**
     * The order fills the three-column grid row by row; the empty label is a blank cell that gets
     * no click listener.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private EditText editText;

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        int keyHeight = (int) (54 * getResources().getDisplayMetrics().density);
        for (String key : KEYS) {
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(20);
            // Weight 1 on both axes with a width of 0 shares the width equally among the three
            // columns; the height is fixed at 54 dp.
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            params.height = keyHeight;
            if (!key.isEmpty()) {
                keyView.setOnClickListener(v -> press(key));
            }
            addView(keyView, params);
        }
    }

    public void bindEditText(EditText editText) {
        this.editText = editText;
        // The pad replaces the soft keyboard.
        editText.setShowSoftInputOnFocus(false);
    }

    private void press(String key) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        if ("删除".equals(key)) {
            // Deleting from an empty field does nothing.
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else {
            // Appending goes through the field's Editable, so its input filters, such as a length
            // limit, still apply.
            text.append(key);
        }
    }
}
