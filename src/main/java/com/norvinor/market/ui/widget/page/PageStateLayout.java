/*
 * Frame that switches between its own content children and three state views (loading spinner,
 * empty text, error text) added in the constructor. Every public show method goes through
 * show(View), which makes at most one state view visible and hides the content. It records each
 * content child's visibility when the content is first hidden, so that returning to content
 * restores it. The two error methods share one error view and only change its text; what a click
 * on it does is set from outside.
 */
package com.norvinor.market.ui.widget.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Frame that shows one page state at a time: its own children (the content), a loading spinner,
 * an empty text, or an error text that retries when clicked.
 */
public class PageStateLayout extends FrameLayout {

    private static final String ERROR_TEXT = "加载失败，点击重试";
    private static final String NET_ERROR_TEXT = "网络异常，点击重试";

    private final ProgressBar loadingView;
    private final TextView emptyView;
    private final TextView errorView;
    /** Visibility each content child had before a state view covered the content. */
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    /**
     * True while the content is on display; show() records content visibilities only when leaving
     * this state, so a second state call does not overwrite them with GONE.
     */
    private boolean contentShown = true;

    public PageStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        emptyView = createTextView(context);
        errorView = createTextView(context);
        emptyView.setText("暂无数据");
        // The state views are added during construction, which comes before any children inflated
        // from XML are added, so those children follow them in child order.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    private static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showSuccess() {
        showContent();
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        errorView.setText(ERROR_TEXT);
        show(errorView);
    }

    public void showNetError() {
        errorView.setText(NET_ERROR_TEXT);
        show(errorView);
    }

    public void setEmptyViewText(CharSequence text) {
        emptyView.setText(text);
    }

    public void setOnPageErrorClickListener(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    /** Shows the given state view, or the content for null, and hides the rest. */
    private void show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == loadingView || child == emptyView || child == errorView) {
                // State views are matched by identity; a null stateView hides all three.
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            } else if (stateView != null) {
                // Only the first switch away from content records visibility; loading followed by
                // error keeps the values saved before loading.
                if (contentShown) {
                    contentVisibility.put(child, child.getVisibility());
                }
                child.setVisibility(GONE);
            } else if (!contentShown) {
                Integer visibility = contentVisibility.get(child);
                // A content child added while a state view was shown has no saved entry, so it
                // becomes VISIBLE.
                child.setVisibility(visibility != null ? visibility : VISIBLE);
            }
        }
        contentShown = stateView == null;
        if (contentShown) {
            // Emptying the map on return to content means the next switch away records fresh
            // values rather than stale ones.
            contentVisibility.clear();
        }
    }
}
