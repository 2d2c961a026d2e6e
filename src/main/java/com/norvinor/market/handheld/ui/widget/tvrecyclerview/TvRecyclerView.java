package com.norvinor.market.handheld.ui.widget.tvrecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView for key (D-pad) navigation: the focused item is scrolled to the middle, the
 * focused position is remembered as the selection, key presses that would leave the list go to
 * an in-border listener, and reaching the last item asks for the next page.
 */
public class TvRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnInBorderKeyEventListener {
        /**
         * @param direction View.FOCUS_UP / FOCUS_DOWN / FOCUS_LEFT / FOCUS_RIGHT
         * @return true when the key event is consumed
         */
        boolean onInBorderKeyEvent(int direction, View focused);
    }

    private OnLoadMoreListener onLoadMoreListener;
    private OnInBorderKeyEventListener onInBorderKeyEventListener;
    private boolean loading;
    private boolean hasMoreData = true;
    private boolean focusRestoreEnabled = true;
    private boolean generateItemType;
    private int selectedPosition = NO_POSITION;

    public TvRecyclerView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        if (onLoadMoreListener == null || loading || !hasMoreData || getChildCount() == 0) return;
        Adapter<?> adapter = getAdapter();
        if (adapter == null) return;
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (last != NO_POSITION && last >= adapter.getItemCount() - 1) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnInBorderKeyEventListener(@Nullable OnInBorderKeyEventListener listener) {
        this.onInBorderKeyEventListener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /**
     * A new first page is loading: later pages may follow again.
     */
    public void onLoadStart() {
        loading = false;
        hasMoreData = true;
    }

    public void onNoMoreData() {
        loading = false;
        hasMoreData = false;
    }

    public void onLoadError() {
        loading = false;
    }

    public boolean isFocusRestoreEnabled() {
        return focusRestoreEnabled;
    }

    public void setFocusRestoreEnabled(boolean focusRestoreEnabled) {
        this.focusRestoreEnabled = focusRestoreEnabled;
    }

    public boolean isGenerateItemType() {
        return generateItemType;
    }

    public void setGenerateItemType(boolean generateItemType) {
        this.generateItemType = generateItemType;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Moves the focus to the selected position, as setSelection does.
     */
    public void refreshFocus() {
        setSelection(selectedPosition);
    }

    /**
     * Lays the items out again, e.g. after the item decorations were replaced.
     */
    public void resetLayout() {
        invalidateItemDecorations();
        requestLayout();
    }

    /**
     * Scrolls to position and gives its item the focus once it is laid out.
     */
    public void setSelection(int position) {
        selectedPosition = position;
        scrollToPosition(position);
        post(() -> {
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) holder.itemView.requestFocus();
        });
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child != null) selectedPosition = getChildAdapterPosition(child);
    }

    /**
     * Keeps the focused item in the middle of the list.
     */
    @Override
    public boolean requestChildRectangleOnScreen(@NonNull View child, @NonNull Rect rect, boolean immediate) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) return false;
        int dx = 0;
        int dy = 0;
        if (layoutManager.canScrollHorizontally()) {
            int childCenter = child.getLeft() + rect.left + rect.width() / 2;
            dx = childCenter - getWidth() / 2;
        }
        if (layoutManager.canScrollVertically()) {
            int childCenter = child.getTop() + rect.top + rect.height() / 2;
            dy = childCenter - getHeight() / 2;
        }
        if (dx == 0 && dy == 0) return false;
        if (immediate) {
            scrollBy(dx, dy);
        } else {
            smoothScrollBy(dx, dy);
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && onInBorderKeyEventListener != null) {
            int direction = directionOf(event.getKeyCode());
            View focused = getFocusedChild();
            if (direction != 0 && focused != null) {
                View next = FocusFinder.getInstance().findNextFocus(this, findFocus(), direction);
                if (next == null && onInBorderKeyEventListener.onInBorderKeyEvent(direction, focused)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private static int directionOf(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            default:
                return 0;
        }
    }
}
