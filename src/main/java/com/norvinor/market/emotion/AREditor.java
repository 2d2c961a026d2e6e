/*
 * Builds a vertical compound view by inflating a full editor layout into itself and keeping
 * references to its toolbar, rich-text field, toolbar container, emotion container and scroll
 * view. Callers read and style the text field through pass-through methods, each of which checks
 * that the field was found before touching it.
 */
package com.norvinor.market.emotion;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.widget.NestedScrollView;

import com.norvinor.gamebox.R;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.style.toolbar.ARE_ToolbarDefault;

public class AREditor extends LinearLayout {

    private Context context;

    private AREditText editText;


    private View toolbarLayout;

    private ARE_ToolbarDefault toolbar;
    private FrameLayout emotionLayout;

    private NestedScrollView scrollView;

    public AREditor(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * The two-argument constructor lands here with a default style of 0. Orientation is vertical
     * so the inflated children stack top to bottom.
     */
    public AREditor(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        init();
    }

    private void init() {
        initViews();
    }

    private void initViews() {
        // With attachToRoot true the children are added to this layout, and the returned view is
        // this layout itself, so each lookup below searches the freshly inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_full_editor,this,true);
        toolbar = view.findViewById(R.id.toolbar);
        editText = view.findViewById(R.id.editText);
        toolbarLayout = view.findViewById(R.id.layout_toolbar);
        emotionLayout = view.findViewById(R.id.layout_emotion);
        scrollView = view.findViewById(com.beizi.ad.R.id.scrollView);
    }


    /**
     * Runs onHidden only when the flag is false.
     */
    private void hideIfUnfocused(boolean isFocusChanged) {
        if (!isFocusChanged) {
            onHidden();
        }

    }

    public void onHidden() {

    }

    public AREditText getEditText() {
        return this.editText;
    }

    public Editable getText() {
        // Yields null rather than throwing when the layout held no edit field; getUbb below yields
        // an empty string in that case.
        return editText != null ? editText.getText() : null;
    }
    public String getUbb() {
        return editText != null ? editText.getUbb() : "";
    }

    public void setFocusChangeAutoHide(boolean enable) {
        if (editText != null)
            hideIfUnfocused(false);
    }

    public void setHint(CharSequence hint) {
        if (editText != null)
            editText.setHint(hint);
    }

    public void setHintTextColor(@ColorInt int hintTextColor) {
        if (editText != null)
            editText.setHintTextColor(hintTextColor);
    }

    public void setText(CharSequence text) {
        if (editText != null)
            editText.setText(text);
    }

    public void setTextColor(@ColorInt int textColor) {
        if (editText != null)
            editText.setTextColor(textColor);
    }

    public void setTextSize(float textSize) {
        if (editText != null)
            editText.setTextSize(textSize);
    }
}
