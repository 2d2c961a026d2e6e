package com.chinalwb.are;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.NoCopySpan;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.span.Markup;
import app.span.TagSpan;
import app.ubb.UbbToEditConverter;
import toolbar.ToolbarHost;
import toolitems.ToolbarItem;

/**
 * The rich editor's text field. Its toolbar's items and the inserters put spans on its text; the
 * text comes in and goes out as UBB: item spans write their own markup, bold and italic become
 * [b] and [i].
 */
public class AREditText extends AppCompatEditText {

    /** Hears the tag texts of tag spans put into or taken out of the text. */
    public interface OnTagChangeListener {
        void onTagChanged(List<String> tags);
    }

    private ToolbarHost toolbar;
    private final Map<Class<?>, Object> styles = new HashMap<>();
    private boolean filterBoldStyle;
    private OnTagChangeListener onTagInsertListener;
    private OnTagChangeListener onTagDeleteListener;
    private TagWatcher tagWatcher;

    public AREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AREditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        tagWatcher = new TagWatcher();
        watchTags();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A new text is a new Editable; the TextView constructor calls this before init.
        watchTags();
    }

    private void watchTags() {
        Editable text = getText();
        if (tagWatcher != null && text != null) {
            text.setSpan(tagWatcher, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    public void setToolbar(ToolbarHost toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.setEditText(this);
        }
    }

    public ToolbarHost getToolbar() {
        return toolbar;
    }

    /**
     * The tool of the given class that works on this editor: the toolbar's item of that class, or
     * else a helper made once from its constructor taking this editor. Null when there is neither.
     */
    public <T> T getStyle(Class<T> type) {
        if (toolbar != null) {
            for (ToolbarItem item : toolbar.getToolItems()) {
                if (type.isInstance(item)) {
                    return type.cast(item);
                }
            }
        }
        Object style = styles.get(type);
        if (style == null) {
            try {
                style = type.getConstructor(AREditText.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                return null;
            }
            styles.put(type, style);
        }
        return type.cast(style);
    }

    /** Replaces the text with the given UBB, styled and with its items as spans. */
    public void loadUbb(String ubb) {
        setText(null);
        if (!TextUtils.isEmpty(ubb)) {
            new UbbToEditConverter(this).setUbbText(ubb);
        }
    }

    public String getUbb() {
        return toUbb(true);
    }

    /** The UBB of a comment: without bold once bold is filtered. */
    public String getUbbFilterByComment() {
        return toUbb(!filterBoldStyle);
    }

    public void setFilterBoldStyle(boolean filterBoldStyle) {
        this.filterBoldStyle = filterBoldStyle;
    }

    /** At most this many characters can be entered. */
    public void setFilterMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnTagInsertListener(OnTagChangeListener listener) {
        this.onTagInsertListener = listener;
    }

    public void setOnTagDeleteListener(OnTagChangeListener listener) {
        this.onTagDeleteListener = listener;
    }

    private String toUbb(boolean withBold) {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        StringBuilder ubb = new StringBuilder();
        boolean bold = false;
        boolean italic = false;
        int start = 0;
        while (start < text.length()) {
            int end = text.nextSpanTransition(start, text.length(), CharacterStyle.class);
            Markup markup = markupAt(text, start);
            if (markup != null) {
                // An item span stands for all the characters it covers.
                ubb.append(italic ? "[/i]" : "").append(bold ? "[/b]" : "");
                bold = false;
                italic = false;
                ubb.append(markup.toMarkup());
                start = Math.max(end, text.getSpanEnd(markup));
                continue;
            }
            boolean runBold = false;
            boolean runItalic = false;
            for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
                int style = span.getStyle();
                runBold |= withBold && (style == Typeface.BOLD || style == Typeface.BOLD_ITALIC);
                runItalic |= style == Typeface.ITALIC || style == Typeface.BOLD_ITALIC;
            }
            if (runBold != bold || runItalic != italic) {
                ubb.append(italic ? "[/i]" : "").append(bold ? "[/b]" : "");
                ubb.append(runBold ? "[b]" : "").append(runItalic ? "[i]" : "");
                bold = runBold;
                italic = runItalic;
            }
            ubb.append(text, start, end);
            start = end;
        }
        ubb.append(italic ? "[/i]" : "").append(bold ? "[/b]" : "");
        return ubb.toString();
    }

    private static Markup markupAt(Spanned text, int position) {
        for (Markup markup : text.getSpans(position, position + 1, Markup.class)) {
            if (text.getSpanStart(markup) == position) {
                return markup;
            }
        }
        return null;
    }

    /** Tells the tag listeners of tag spans coming and going. */
    private class TagWatcher implements SpanWatcher, NoCopySpan {
        @Override
        public void onSpanAdded(Spannable text, Object what, int start, int end) {
            if (what instanceof TagSpan && onTagInsertListener != null) {
                onTagInsertListener.onTagChanged(Collections.singletonList(((TagSpan) what).getText()));
            }
        }

        @Override
        public void onSpanRemoved(Spannable text, Object what, int start, int end) {
            if (what instanceof TagSpan && onTagDeleteListener != null) {
                onTagDeleteListener.onTagChanged(Collections.singletonList(((TagSpan) what).getText()));
            }
        }

        @Override
        public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        }
    }
}
