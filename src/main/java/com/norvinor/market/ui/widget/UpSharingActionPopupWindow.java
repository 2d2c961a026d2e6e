/*
 * Shows a list of text options in a popup placed relative to an anchor view or to the window.
 * SharingBuilder collects settings into a PopupConfig, and build hands it to the private
 * constructor. The constructor inflates the layout, sizes the card from the available width and
 * margins, and fills a RecyclerView through ActionAdapter. showAtAnchor measures the content,
 * computes x and y from the anchor's window location and the display size, and shows the popup
 * from its top-start corner. Item clicks reach the configured listener with the popup and index,
 * and each dismissal, including a tap on the empty root area, goes to one stored listener.
 */
package com.norvinor.market.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpSharingActionPopupWindow extends PopupWindow {
    private Context context;
    private View anchorView;
    /**
     * Read during construction and positioning; alignment and margin fields the builder never sets
     * keep their Java defaults of null and 0.
     */
    private PopupConfig config;
    /**
     * The listener notified on dismiss; the base class holds notifyDismiss, not this listener.
     */
    private OnDismissListener dismissListener;

    /**
     * 计算位置
     */
    private int[] computePosition() {
        Point size = new Point();
        anchorView.getDisplay().getSize(size);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        int anchorWidth = anchorView.getWidth();
        int anchorHeight = anchorView.getHeight();
        int windowHeight = size.y;
        int windowWidth = size.x;

        View contentView = getContentView();
        // Measure specs of 0 are UNSPECIFIED, so this gives the content's natural size before it
        // is shown.
        contentView.measure(0, 0);
        final int measureHeight = contentView.getMeasuredHeight();
        final int measureWidth = contentView.getMeasuredWidth();

        int x = 0, y = 0;
        // A null verticalAlign, which the builder never sets, matches no case and falls to the
        // final BOTTOM_ALIGN_ANCHOR branch; e.g. window height 2000, anchor top 1700 and height
        // 100, content 400 high: only 200 remains below, so y is 1300.
        if (config.verticalAlign == GravityType.BOTTOM_ALIGN_WINDOW) {
            y = windowHeight - measureHeight;
        }else if (config.verticalAlign == GravityType.TOP_ALIGN_WINDOW) {
            y = 0;
        } else if (config.verticalAlign == GravityType.CENTER_ALIGN_WINDOW) {
            y = (windowHeight - measureHeight) / 2;
        } else if (config.verticalAlign == GravityType.TOP_ALIGN_ANCHOR) {
            // Goes above the anchor when the space above fits the popup, otherwise just below it.
            if (location[1] >= measureHeight) {
                y = location[1] - measureHeight;
            } else {
                y = location[1] + anchorHeight;
            }
        } else if (config.verticalAlign == GravityType.CENTER_ALIGN_ANCHOR) {
            // Bottom overflow is checked first, so when both sides overflow the popup is pinned to
            // the window bottom.
            boolean isTopFull = anchorHeight / 2 + location[1] < measureHeight / 2;
            boolean isBottomFull = location[1] + anchorHeight + measureHeight / 2 > windowHeight;
            if (isBottomFull) {
                y = windowHeight - measureHeight;
            } else if (isTopFull) {
                y = 0;
            } else {
                y = anchorHeight / 2 + location[1] - measureHeight / 2;
            }
        } else {//BOTTOM_ALIGN_ANCHOR
            // 计算 控件下方可以显示的高度
            if (windowHeight - location[1] - anchorHeight >= measureHeight) {
                // 空间足够时显示在控件下方
                y = location[1] + anchorHeight;
            } else {
                // 否则内容框显示在上方
                y = location[1] - measureHeight;
            }
        }

        // A null horizontalAlign is not START_ALIGN_WINDOW and matches none of the later cases, so
        // it ends in the CENTER_ALIGN_ANCHOR branch.
        if (config.horizontalAlign == GravityType.START_ALIGN_WINDOW) {
            // x 保持为 0
        } else {
            if (config.horizontalAlign == GravityType.START_ALIGN_ANCHOR) {
                // Goes left of the anchor when the space to its left fits the width, otherwise it
                // starts at the anchor's right edge.
                if (measureWidth <= location[0]) {
                    x = location[0] - measureWidth;
                } else {
                    x = location[0] + anchorWidth;
                }
            } else if (config.horizontalAlign == GravityType.END_ALIGN_END_ANCHOR){
                // Aligns the popup's right edge with the anchor's right edge when that keeps x at
                // or above 0.
                if (measureWidth <= location[0] + anchorWidth) {
                    x = location[0] - measureWidth + anchorWidth;
                } else {
                    x = location[0] + anchorWidth;
                }
            } else if (config.horizontalAlign == GravityType.END_ALIGN_WINDOW) {
                x = windowWidth - measureWidth;
            } else if (config.horizontalAlign == GravityType.END_ALIGN_ANCHOR) {
                if (measureWidth <= windowWidth - location[0] - anchorWidth) {
                    x = location[0] + anchorWidth;
                } else {
                    x = location[0] - measureWidth;
                }
            } else if (config.horizontalAlign == GravityType.CENTER_ALIGN_WINDOW) {
                x = (windowWidth - measureWidth) / 2;
            } else {//CENTER_ALIGN_ANCHOR
                // Centers on the anchor without clamping; e.g. an anchor at x 100 and width 200
                // with content 300 wide gives x 50, while an anchor at x 0 and width 100 gives
                // -100.
                x = anchorWidth / 2 + location[0] - measureWidth / 2;
            }
        }
        return new int[]{x, y};
    }

    private void initContentView() {
        // Inflated without a parent, so the root's own layout_ attributes are not applied.
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_up_sharing_action_popup, null);
        setupList(contentView);
        setContentView(contentView);
        // Sets the popup window width
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets the popup window height
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set the popup window can be clicked
        setFocusable(true);
        // Set the popup window can be cancelled
        setOutsideTouchable(true);

        // The transparent drawable leaves the area around the card see-through.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (config.dismissListener != null) {
            dismissListener = config.dismissListener;
        }

        // Registered on the base class once; the overridden setOnDismissListener only replaces
        // dismissListener, so later callers cannot remove this hook.
        super.setOnDismissListener(this::notifyDismiss);
    }

    @SuppressLint("RtlHardcoded")
    private void setupList(View contentView) {
        // 设置点击空白处退出
        contentView.findViewById(R.id.rootLayout).setOnClickListener(this::onRootClicked);
        CardView cardView = contentView.findViewById(R.id.cardView);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // Starts from the screen width and narrows it to the room beside the anchor for the
        // anchor-relative alignments; getLeft and getRight are relative to the anchor's parent.
        int screenWidth = ScreenUtils.getScreenWidth();
        if (config.horizontalAlign == GravityType.START_ALIGN_ANCHOR) {
            screenWidth = anchorView.getLeft();
        } else if (config.horizontalAlign == GravityType.END_ALIGN_ANCHOR) {
            screenWidth = screenWidth - anchorView.getRight();
        } else if (config.horizontalAlign == GravityType.END_ALIGN_END_ANCHOR){
            screenWidth = anchorView.getRight();
        }
        // Margins are taken from both sides, e.g. screen width 1080 and horizontalMargin 16 leave
        // 1048.
        int measureWidth = screenWidth - config.horizontalMargin * 2;

        FrameLayout.LayoutParams cardLayoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        // MATCH_PARENT (-1), or any width beyond the available room, becomes the available width;
        // every other value, including WRAP_CONTENT (-2), is used as given.
        if (config.width == -1 || config.width > measureWidth) {
            cardLayoutParams.width = measureWidth;
        } else if (config.width == -2) {
            cardLayoutParams.width = config.width;
        } else {
            cardLayoutParams.width = config.width;
        }
        cardLayoutParams.leftMargin = config.horizontalMargin;
        cardLayoutParams.rightMargin = config.horizontalMargin;
        cardLayoutParams.bottomMargin = config.verticalMargin;
        cardLayoutParams.topMargin = config.verticalMargin;
        cardView.setLayoutParams(cardLayoutParams);
        // 最大高度
        MaxHeightLinearLayoutManager linearLayoutManager = new MaxHeightLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // 设置最大高度
        linearLayoutManager.setMaxHeight(config.maxHeight);
        recyclerView.setLayoutManager(linearLayoutManager);
        ActionAdapter adapter = new ActionAdapter(this, config.items);
        adapter.setSelectedIndex(config.selectedIndex);
        recyclerView.setAdapter(adapter);
        // 滚动到选中项
        if (config.selectedIndex >= 0 && config.selectedIndex < adapter.getItemCount()) {
            linearLayoutManager.scrollToPositionWithOffset(config.selectedIndex, 0);
        }
        adapter.setItemClickListener(config.itemClickListener);
        adapter.setActionCallback(null);
    }

    private void notifyDismiss() {
        if (dismissListener != null){
            dismissListener.onDismiss();
        }
    }

    private void onRootClicked(View v) {
        dismiss();
    }

    /**
     * The parent only supplies the window for showAtLocation; the coordinates come from the anchor
     * given to the builder.
     */
    public void showAtAnchor(View parent) {
        // 获取当前位置
        int[] location = computePosition();
        // 显示在根控件上
        showAtLocation(parent, Gravity.START | Gravity.TOP, location[0], location[1]);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }


    /**
     * All three fields are set before initContentView, which reads them.
     */
    private UpSharingActionPopupWindow(Context context, View anchorView, PopupConfig config) {
        this.context = context;
        this.anchorView = anchorView;
        this.config = config;
        initContentView();
    }

    public static class SharingBuilder {
        private View anchor;
        private Context context;
        private PopupConfig config;

        /**
         * Defaults are the full available width, max height 0 and no selected item.
         */
        public SharingBuilder(Context context, View anchor) {
            this.anchor = anchor;
            this.context = context;

            config = new PopupConfig();
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setMaxHeight(0);
            config.selectedIndex = -1;
        }

        public UpSharingActionPopupWindow build() {
            return new UpSharingActionPopupWindow(context, anchor, config);
        }

        public SharingBuilder setItems(String[] items) {
            if (items != null && items.length > 0) {
                // Null or empty input gives an empty list; if setItems is never called, items
                // stays null and the adapter reports zero items.
                config.items = Arrays.asList(items);
            } else {
                config.items = new ArrayList<>();
            }
            return this;
        }

        public SharingBuilder setMaxHeight(int maxHeight) {
            config.maxHeight = maxHeight;
            return this;
        }

        public SharingBuilder setDismissListener(OnDismissListener onDismissListener) {
            config.dismissListener = onDismissListener;
            return this;
        }

        public SharingBuilder setItemClickListener(ActionAdapter.OnItemClickListener onItemClickListener) {
            config.itemClickListener = onItemClickListener;
            return this;
        }

        // 设置弹窗宽度
        public SharingBuilder setWidth(int width) {
            config.width = width;
            return this;
        }

        /**
         * Builds and shows in one step, returning the window so the caller can dismiss it later.
         */
        public UpSharingActionPopupWindow showAt(View parent) {
            UpSharingActionPopupWindow popupWindow = build();
            popupWindow.showAtAnchor(parent);
            return popupWindow;
        }
    }

    /**
     * 选项列表适配器
     */
    public static class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Passed back to the click listener so it can dismiss or change the popup.
         */
        private PopupWindow popupWindow;
        private List<CharSequence> items;
        private int selectedIndex = -1;
        private OnItemClickListener itemClickListener;

        ActionAdapter(PopupWindow popupWindow, List<CharSequence> items) {
            this.popupWindow = popupWindow;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // Null items count as an empty list.
            return items == null ? 0 : items.size();
        }

        void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        void setActionCallback(ActionCallback actionCallback) {
        }

        /**
         * 设置选中项
         *
         * @param selectedIndex 选中项的索引
         */
        void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.nameView.setText(items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_up_sharing_action_popup_window, parent, false);
            return new ItemViewHolder(view);
        }

        public interface ActionCallback {
        }

        public interface OnItemClickListener {
            void onItemSelected(PopupWindow popup, int index);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;

            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.nameView);
                itemView.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View v) {

                if (itemClickListener == null) {

                } else {
                    final int position = getAdapterPosition();
                    // getAdapterPosition can return -1 (NO_POSITION) while the adapter is
                    // updating, so out-of-range positions are dropped.
                    if (position < 0 || position > items.size() - 1) {
                        return;
                    }

                    CharSequence item = items.get(position);
                    String title = item.toString();

                    if (itemClickListener != null) {
                        // The popup stays open after a selection unless the listener dismisses it.
                        itemClickListener.onItemSelected(popupWindow, position);
                    }
                }
            }
        }
    }

    /**
     * Horizontal placement uses the START, END and CENTER values and vertical placement the TOP,
     * BOTTOM and CENTER values; the WINDOW variants ignore where the anchor is.
     */
    public enum GravityType{
        //居中对齐窗口
        CENTER_ALIGN_WINDOW,
        //居中对齐控件
        CENTER_ALIGN_ANCHOR,
        //左对齐窗口
        START_ALIGN_WINDOW,
        //左对齐控件
        START_ALIGN_ANCHOR,
        //上对齐窗口
        TOP_ALIGN_WINDOW,
        //上对齐控件
        TOP_ALIGN_ANCHOR,
        //右对齐窗口
        END_ALIGN_WINDOW,
        //右对齐控件
        END_ALIGN_ANCHOR,
        //下对齐窗口
        BOTTOM_ALIGN_WINDOW,
        //下对齐控件
        BOTTOM_ALIGN_ANCHOR,
        //右侧对齐控件右侧
        END_ALIGN_END_ANCHOR
    }

    /**
     * Holds every builder setting; a builder passes the same instance to each window it builds.
     */
    private static class PopupConfig {
        /** 选中项，-1表示无选中项 */
        private int selectedIndex;
        /** 水平方向位置 */
        private GravityType horizontalAlign;
        /** 垂直方向位置 */
        private GravityType verticalAlign;
        /** 宽度 */
        private int width;
        /** 最大高度 */
        private int maxHeight;
        /** 水平外边距 */
        private int horizontalMargin;
        /** 垂直外边距 */
        private int verticalMargin;
        /** 选项列表 */
        private List<CharSequence> items;
        /** 列表项点击回调 */
        private ActionAdapter.OnItemClickListener itemClickListener;
        /** 消失事件 */
        private OnDismissListener dismissListener;
    }
}
