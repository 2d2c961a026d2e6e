/*
 * Shows a popup list of text rows, with optional icons, title, cancel row and check mark, placed
 * beside an anchor view or against a screen edge. The Builder fills a PopupConfig with defaults
 * and caller settings, and build hands that same config object to the private constructor. The
 * constructor inflates the layout, styles it in bindViews, dims the host activity window and hooks
 * dismissal. showAtAnchor then measures the content and computePosition turns the two GravityType
 * choices into screen coordinates. Row clicks go from ItemAdapter to the caller's
 * OnItemClickListener with the popup and index. On dismissal, full window brightness is restored
 * first and then the stored dismiss listener is called.
 */
package com.norvinor.market.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.graphics.ShadowDrawable;
import com.norvinor.core.utils.ActivityUtils;
import com.norvinor.core.utils.DrawableUtils;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.core.utils.StatusBarUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.CardStyler;

import java.util.ArrayList;
import java.util.List;

public class SelectReviewItemPopupWindow extends PopupWindow {
    /**
     * Set once at construction; computePosition reads anchorView and config again on every
     * showAtAnchor call.
     */
    private Context context;
    private View anchorView;
    private PopupConfig config;

    /**
     * Reachable only through Builder; initView runs here, so every view is bound and styled from
     * config before any show call.
     */
    private SelectReviewItemPopupWindow(Context context, View anchorView, PopupConfig config) {
        this.context = context;
        this.anchorView = anchorView;
        this.config = config;
        initView();
    }

    /**
     * Returns {x, y} in screen pixels for the popup's top-start corner. Anchor coordinates come
     * from getLocationOnScreen, while the limits come from screen size and status bar height, so
     * the bottom limit is screen height plus status bar height.
     */
    private int[] computePosition() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int anchorWidth = anchorView.getWidth();     // 参照物宽度
        int anchorHeight = anchorView.getHeight();   // 参照物高度

        int mTopLimit = StatusBarUtils.getStatusBarHeightSafe(context);    // 顶部限制（即状态栏之下的y值）
        int mBottomLimit = ScreenUtils.getScreenHeight() + mTopLimit;      // 底部限制
        int mRightLimit = ScreenUtils.getScreenWidth();                    // 右侧限制

        View contentView = getContentView();
        // Passing 0 for both specs means UNSPECIFIED, so the measured size is the content's own
        // wanted size; the popup has not been laid out when this runs.
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();   // 弹窗高度
        int popupWidth = contentView.getMeasuredWidth();

        int[] out = new int[2];
        // A null verticalGravity, meaning setGravity was never called, fails every check and
        // reaches the final else, which places the popup below the anchor.
        if (config.verticalGravity == GravityType.BOTTOM_ALIGN_WINDOW) { // 底部
            out[1] = mBottomLimit - popupHeight;
        } else if (config.verticalGravity == GravityType.TOP_ALIGN_WINDOW) {       // 顶部
            out[1] = mTopLimit;
        } else if (config.verticalGravity == GravityType.CENTER_ALIGN_WINDOW) { // 窗口中点
            out[1] = (mBottomLimit - popupHeight) / 2;
        } else if (config.verticalGravity == GravityType.TOP_ALIGN_ANCHOR) {      // 参照物的上方
            // The popup goes above the anchor only if the gap between the top limit and the anchor
            // top fits it. With top limit 60, anchor y 500 and popup 300, the gap is 440 >= 300,
            // so y = 200. With anchor y 200, the gap is 140, so the popup goes under the anchor.
            if (location[1]-mTopLimit >= popupHeight) {
                out[1] = location[1] - popupHeight;
            } else {
                out[1] = location[1] + anchorHeight;
            }
        } else if (config.verticalGravity == GravityType.CENTER_ALIGN_ANCHOR) { // 参照物同高
            // outTop holds when a popup centred on the anchor would start above the top limit.
            // outBottom is tested first, so when both hold the popup is pinned to the bottom.
            boolean outTop = popupHeight/2 + mTopLimit > location[1] + anchorHeight/2;
            // Counts as overflow when anchor top plus half the anchor height plus half the popup
            // height passes the bottom limit.
            boolean outBottom = location[1]+popupHeight/2+anchorHeight/2 > mBottomLimit;
            if (outBottom) { // 底部
                out[1] = mBottomLimit - popupHeight;
            } else if (outTop) {   // 顶部
                out[1] = mTopLimit;
            } else {
                out[1] = location[1] + anchorHeight/2 - popupHeight/2;
            }
        }else { // 底部（是以参照物的底部为popupWindow的顶部）
            // The popup goes below the anchor when the space from the anchor bottom to the bottom
            // limit fits its height. Otherwise it flips to sit above the anchor.
            if (mBottomLimit-(location[1] + anchorHeight) >= popupHeight) {
                out[1] = location[1] + anchorHeight;
            } else {
                out[1] = location[1] - popupHeight;
            }
        }

        // A null horizontalGravity skips every branch and reaches the final else, which centres
        // the popup on the anchor.
        if(config.horizontalGravity == GravityType.START_ALIGN_WINDOW) {     // 左侧
            // 紧贴窗口左侧，x保持为0
        } else if(config.horizontalGravity == GravityType.START_ALIGN_ANCHOR) { // 参照物左侧
            // The popup sits left of the anchor when it fits between the screen's left edge and
            // the anchor. Otherwise it starts at the anchor's right edge.
            if (popupWidth <= location[0]) { // 显示在参照物左侧
                out[0] = location[0] - popupWidth;
            } else {
                out[0] = location[0] + anchorWidth;
            }
        } else if(config.horizontalGravity == GravityType.END_ALIGN_END_ANCHOR) { // 与参照物右侧对齐
            // Right edges line up when the popup is no wider than the anchor's right-edge x. With
            // anchor x 600, width 100 and popup 300, 300 <= 700, so x = 400 and the popup ends at
            // 700.
            if (popupWidth <= location[0]+anchorWidth) { // 右边与参照物右边对齐
                out[0] = location[0] - popupWidth + anchorWidth;
            } else {
                out[0] = location[0] + anchorWidth;
            }
        } else if(config.horizontalGravity == GravityType.END_ALIGN_WINDOW) {   // 右侧
            out[0] = mRightLimit - popupWidth;
        } else if(config.horizontalGravity == GravityType.END_ALIGN_ANCHOR) { // 参照物右侧
            // The popup sits right of the anchor when it fits before the screen's right edge.
            // Otherwise it ends at the anchor's left edge.
            if (popupWidth <= mRightLimit-location[0]-anchorWidth) { // 显示在参照物右侧
                out[0] = location[0] + anchorWidth;
            } else {
                out[0] = location[0] - popupWidth;
            }
        } else if(config.horizontalGravity == GravityType.CENTER_ALIGN_WINDOW) { // 窗口中点
            out[0] = (mRightLimit - popupWidth) / 2;
        } else {                                                                // 参照物居中
            // Centres on the anchor's horizontal middle; for a wide popup near a side, x can be
            // negative or run past the right limit.
            out[0] = location[0]+anchorWidth/2 - popupWidth/2;
        }
        return out;
    }

    /**
     * 设置窗口暗影遮罩
     * @param darkness 窗口亮度，范围0～1，1表示不变暗
     */
    private void applyWindowDim(@FloatRange(from = 0f, to = 1f) float darkness) {
        // Any exception is printed and swallowed, so construction and dismissal still go on.
        try {
            // Dims the activity window found from the anchor, not the popup's own window; if no
            // activity or window is found, nothing changes.
            Activity activity = ActivityUtils.findActivity(anchorView);
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The argument is the brightness kept, so callers pass 1 minus the dim amount.
                    // A config dimAmount of 0.3 arrives as 0.7, and 1 clears the dim flag instead
                    // of setting it.
                    if (darkness == 1f) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    } else {
                        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    }
                    lp.dimAmount = darkness;
                    // alpha takes the same value as dimAmount, so the whole activity window also
                    // turns translucent by that amount.
                    lp.alpha = darkness;
                    window.setAttributes(lp);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps content size, takes focus and closes on outside touches.
     */
    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.window_select_review_item_popup, null);
        bindViews(rootView);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background leaves the card's own corners and shadow as the only visible
        // frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dim is applied here, when the popup is built, not when it is shown; the default
        // dimAmount of 0 gives 1.0, which leaves the window undimmed.
        applyWindowDim(1.0f - config.dimAmount);

        // The config listener goes into the field rather than the platform slot, which is kept for
        // onPopupDismiss so brightness is restored before the caller is told.
        if (config.dismissListener != null) {
            this.dismissListener = config.dismissListener;
        }
        // Calls super directly because the overridden setOnDismissListener only stores the field
        // and never reaches PopupWindow.
        super.setOnDismissListener(this::onPopupDismiss);
    }

    /**
     * Reads config once and styles each part; later config changes do not restyle these views.
     */
    @SuppressLint("RtlHardcoded")
    private void bindViews(@NonNull View popupView) {
        CardView cardView = popupView.findViewById(R.id.cardView);
        LinearLayout contentLayout = popupView.findViewById(R.id.contentLayout);
        TextView titleView = popupView.findViewById(R.id.titleView);
        TextView titleBackgroundView = popupView.findViewById(R.id.titleBackgroundView);
        View titleLineView = popupView.findViewById(R.id.titleLineView);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        View cancelLineTopView = popupView.findViewById(R.id.cancelLineView);
        TextView cancelView = popupView.findViewById(R.id.cancelView);

        // The card's available width depends on horizontal gravity. With a 1080 px screen,
        // END_ALIGN_ANCHOR, anchor right 800 and horizontalMargin 20, it is 1080 - 800 - 40 = 240.
        // getLeft and getRight are measured against the anchor's parent, not the screen.
        int width = ScreenUtils.getScreenWidth();
        if (config.horizontalGravity == GravityType.START_ALIGN_ANCHOR) { // 参照物左侧
            width = anchorView.getLeft();
        } else if (config.horizontalGravity == GravityType.END_ALIGN_ANCHOR) { // 参照物右侧
            width = width-anchorView.getRight();
        } else if(config.horizontalGravity == GravityType.END_ALIGN_END_ANCHOR) {
            width = anchorView.getRight();
        }
        width -= (config.horizontalMargin*2);

        // 内容外形
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        // A config.width of -1 (the Builder default), or any width above the available space,
        // becomes the available width; other values, -2 included, are used as given. The cast
        // needs cardView's parent in the layout to be a FrameLayout.
        if (config.width == -1 || config.width > width) layoutParams.width = width;
        else if (config.width == -2) layoutParams.width = config.width;
        else layoutParams.width = config.width;
        layoutParams.leftMargin = config.horizontalMargin;
        layoutParams.rightMargin = config.horizontalMargin;
        layoutParams.bottomMargin = config.verticalMargin;
        layoutParams.topMargin = config.verticalMargin;
        cardView.setLayoutParams(layoutParams);
        cardView.setCardBackgroundColor(config.backgroundColor);
        cardView.setRadius(config.cornerRadius);

        // 取消按钮
        if (TextUtils.isEmpty(config.cancelText)) {
            // A null or empty cancelText hides both the cancel row and its top divider; the click
            // listener is attached only when the row is shown.
            cancelView.setVisibility(View.GONE);
            cancelLineTopView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
            cancelLineTopView.setVisibility(View.VISIBLE);
            cancelView.setText(config.cancelText);
            cancelView.setTextColor(config.cancelTextColor);
            cancelLineTopView.setBackgroundColor(config.dividerColor);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cancelLineTopView.getLayoutParams();
            layoutParams1.leftMargin = config.dividerMargin;
            layoutParams1.rightMargin = config.dividerMargin;
            cancelLineTopView.setLayoutParams(layoutParams1);

            cancelView.setOnClickListener(this::onCancelClick);
        }

        // 标题
        if (TextUtils.isEmpty(config.title)) {
            // A null or empty title hides the title and its divider. Otherwise the title gets its
            // colours, a size in pixels, and a ShadowDrawable built from the title background
            // colour and corner radius.
            titleView.setVisibility(View.GONE);
            titleLineView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleLineView.setVisibility(View.VISIBLE);
            titleView.setBackgroundColor(config.titleBackgroundColor);
            titleView.setTextColor(config.titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.titleTextSize);
            titleView.setText(config.title);
            titleView.setTextColor(config.titleColor);

            new ShadowDrawable.ShadowDrawableBuilder(context)
                    .setShapeColor(config.titleBackgroundColor)
                    .setShapeRadius(config.cornerRadius)
                    .applyTo(titleView);

            titleBackgroundView.setBackgroundColor(config.titleBackgroundColor);
            titleLineView.setBackgroundColor(config.dividerColor);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) titleLineView.getLayoutParams();
            layoutParams1.leftMargin = config.dividerMargin;
            layoutParams1.rightMargin = config.dividerMargin;
            titleLineView.setLayoutParams(layoutParams1);
        }

        // 列表
        MaxHeightLinearLayoutManager linearLayoutManager = new MaxHeightLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // maxHeight comes from config, 0 by Builder default, and is handed to the layout manager
        // before the manager is attached.
        linearLayoutManager.setMaxHeight(config.maxHeight);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter holds config's items and icons lists directly and does not copy them.
        ItemAdapter adapter = new ItemAdapter(this,
                config.items, config.icons,
                config.itemGravity,
                config.itemTextColor,
                config.itemCheckedColor,
                config.itemTextSize,
                config.dividerColor,
                config.dividerMargin,
                config.checkable, config.checkedIconText
        );
        int selectedIndex = config.selectedIndex;
        adapter.setConfig(config.itemListener);
        adapter.setSelectionCallback(null);
        adapter.setSelectedPosition(selectedIndex);
        recyclerView.setAdapter(adapter);
        // The list scrolls only for an index inside it, so the default -1 or an out-of-range
        // showAtIndex value leaves the list at its top, while the adapter still receives the raw
        // index.
        if (selectedIndex >= 0 && selectedIndex < adapter.getItemCount()) {
            linearLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);
        }

        // 移除阴影
        if (cancelView.getVisibility() == View.VISIBLE && config.cancelTopMargin > 0) {
            // With a visible cancel row and a positive cancelTopMargin, the card becomes
            // transparent and flat. The list block and the cancel row each get their own rounded
            // selector background, so they read as two blocks separated by that margin.
            cardView.setCardBackgroundColor(Color.TRANSPARENT);
            cardView.setCardElevation(0f);
            cancelLineTopView.setVisibility(View.GONE);

            LinearLayout.LayoutParams cancelLayoutParams = (LinearLayout.LayoutParams) cancelView.getLayoutParams();
            cancelLayoutParams.topMargin = config.cancelTopMargin;


            Drawable contentDrawable = DrawableUtils.createSelectorDrawable(R.drawable.selector_solid_trans_press_deep,
                    context.getResources().getColor(R.color.theme_color_ffffff_1c222b),
                    config.cornerRadius);
            // A null drawable ends bindViews here, leaving that view with its inflated background;
            // a null content drawable also skips the cancel drawable step.
            if (contentDrawable == null) return ;
            contentLayout.setBackground(contentDrawable);

            Drawable cancelDrawable = DrawableUtils.createSelectorDrawable(R.drawable.selector_solid_trans_press_deep,
                    context.getResources().getColor(R.color.theme_color_ffffff_1c222b),
                    config.cornerRadius);
            if (cancelDrawable == null) return ;
            cancelView.setBackground(cancelDrawable);

        }
        else {
            // Otherwise the card gets a 5 dp elevation and a CardStyler shadow built from
            // background colour, corner radius, shadow colour and padding, plus that padding on
            // all four sides.
            cardView.setCardElevation(context.getResources().getDimensionPixelOffset(R.dimen.dp_5));
            CardStyler.setShadowDrawable(cardView, config.backgroundColor, config.cornerRadius,
                    config.shadowColor, config.padding, 0, 0);
            cardView.setContentPadding(config.padding, config.padding, config.padding, config.padding);
        }
    }

    /**
     * The caller's dismiss listener, run by onPopupDismiss after brightness is restored; it is set
     * from config or by setOnDismissListener, and the last value set wins.
     */
    private OnDismissListener dismissListener;

    /**
     * Stores the listener instead of passing it to PopupWindow, so onPopupDismiss stays registered
     * and still undoes the dim.
     */
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * Registered as the platform dismiss listener, so it runs on every way the popup closes,
     * outside touches and the cancel row included.
     */
    private void onPopupDismiss() {
        applyWindowDim(1.0f);
        if (dismissListener != null) {dismissListener.onDismiss();}
    }

    /**
     * Only closes the popup; the rest goes through onPopupDismiss.
     */
    private void onCancelClick(View v) {
        dismiss();
    }


    /**
     * setGravity accepts CENTER_ALIGN_WINDOW and CENTER_ALIGN_ANCHOR on both axes. It accepts
     * START_ and END_ values only as horizontal, and TOP_ and BOTTOM_ values only as vertical. Any
     * other value is replaced by a default.
     */
    public enum GravityType {
        CENTER_ALIGN_WINDOW,     // 窗口中点
        CENTER_ALIGN_ANCHOR,     // 参照物同高度
        START_ALIGN_WINDOW,      // 窗口左侧
        START_ALIGN_ANCHOR,      // 参照物左侧
        TOP_ALIGN_WINDOW,        // 窗口顶部
        TOP_ALIGN_ANCHOR,        // 参照物顶部
        END_ALIGN_WINDOW,        // 窗口右侧
        END_ALIGN_ANCHOR,        // 参照物右侧
        BOTTOM_ALIGN_WINDOW,     // 窗口底部
        BOTTOM_ALIGN_ANCHOR,      // 参照物底部
        END_ALIGN_END_ANCHOR,   //参照物居右
    }

    /**
     * The position is worked out on each call from the anchor's current screen location and
     * config's gravities, then passed as x and y offsets from the top-start corner.
     */
    public void showAtAnchor() {
        int[] location = computePosition();
        showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    /**
     * 列表适配器
     */
    public static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Handed back to the listener on each click so the listener can close the popup; the
         * adapter never dismisses it itself.
         */
        private PopupWindow popupWindow;
        private List<CharSequence> items;  // 元数据
        private List<Drawable> icons;      // 图片资源
        /**
         * Null makes every row ignore clicks.
         */
        private OnItemClickListener config; // 点击监听
        private int textGravity;
        private @ColorInt int textColor;
        private @ColorInt int checkedColor;
        private int textSize;
        private @ColorInt int dividerColor;
        private int dividerMargin;
        private boolean checkable;
        private String checkedIconText;

        ItemAdapter(PopupWindow popupWindow, List<CharSequence> items, List<Drawable> icons,
                    int textGravity,
                    @ColorInt int textColor, @ColorInt int checkedColor,
                    int textSize,
                    @ColorInt int dividerColor, int dividerMargin,
                    boolean checkable, String checkedIconText) {
            this.popupWindow = popupWindow;
            this.items = items;
            this.icons = icons;
            this.textGravity = textGravity;
            this.textColor = textColor;
            this.checkedColor = checkedColor;
            this.textSize = textSize;
            this.dividerColor = dividerColor;
            this.dividerMargin = dividerMargin;
            this.checkable = checkable;
            this.checkedIconText = checkedIconText;
        }

        /**
         * 添加监听
         * @param config OnItemClickListener
         */
        void setConfig(OnItemClickListener config) {
            this.config = config;
        }

        void setSelectionCallback(SelectionCallback callback) {
        }

        /**
         * -1 means no selected row; any index outside the list also matches no row, so nothing is
         * highlighted.
         */
        private int selectedPosition = -1;
        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public int getItemCount() {
            // A null items list counts as empty, which is the case when Builder.setItems is never
            // called.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_review_item_popup_window, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            // With no icons, every row hides its icon view. With some icons, rows past the end of
            // the icons list keep a visible icon view with no image.
            if (icons == null || icons.size() == 0) {
                itemViewHolder.iconView.setVisibility(View.GONE);
            } else {
                itemViewHolder.iconView.setVisibility(View.VISIBLE);
                if (position >= 0 && position <= icons.size() - 1) {
                    itemViewHolder.iconView.setImageDrawable(icons.get(position));
                } else {
                    itemViewHolder.iconView.setImageDrawable(null);
                }
            }

            itemViewHolder.nameView.setText(items.get(position));
            itemViewHolder.nameView.setGravity(textGravity);

            // 选中背景
            if (selectedPosition == position) {
                // The selected row uses checkedColor, which is 0, a fully transparent colour,
                // unless setItemCheckedColor was called.
                try {
                    itemViewHolder.nameView.setTextColor(checkedColor);
                } catch (Exception e) {
                    itemViewHolder.nameView.setTextColor(textColor);
                }
            } else {
                itemViewHolder.nameView.setTextColor(textColor);
            }

            itemViewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // The check mark shows only when checkable and this row is selected. Its glyph text is
            // loaded from a string resource on first use and cached in the field for later rows.
            if (checkable && selectedPosition == position) {
                itemViewHolder.checkedIconView.setVisibility(View.VISIBLE);
                if (this.checkedIconText == null) {
                    this.checkedIconText = itemViewHolder.itemView.getResources().getString(R.string.icon_check_filled_e656);
                }
                itemViewHolder.checkedIconView.setText(this.checkedIconText);
                itemViewHolder.checkedIconView.setTextColor(this.checkedColor);
            } else {
                itemViewHolder.checkedIconView.setVisibility(View.GONE);
            }

            // 首部行不显示分隔线
            if (position == 0) {
                // Row 0 has no top divider, so dividers appear only between rows; the cast needs
                // lineView's parent to be a ConstraintLayout.
                itemViewHolder.lineView.setVisibility(View.GONE);
            } else {
                itemViewHolder.lineView.setVisibility(View.VISIBLE);
                itemViewHolder.lineView.setBackgroundColor(dividerColor);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemViewHolder.lineView.getLayoutParams();
                layoutParams.leftMargin = dividerMargin;
                layoutParams.rightMargin = dividerMargin;
                itemViewHolder.lineView.setLayoutParams(layoutParams);
            }


        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView iconView;
            private TextView nameView;

            private TextView checkedIconView;
            private View lineView;

            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iconView);
                nameView = itemView.findViewById(R.id.nameView);
                checkedIconView = itemView.findViewById(R.id.checkedIconView);
                lineView = itemView.findViewById(R.id.lineView);
                // The listener is set once per holder; the position is looked up at click time
                // because holders are reused across rows.
                itemView.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View v) {
                if (config == null) return ;
                // getAdapterPosition returns NO_POSITION (-1) while the adapter is changing; the
                // range check drops such clicks and any stale index.
                int position = getAdapterPosition();
                if (position < 0 || position > items.size() - 1) {
                    return;
                }
                items.get(position).toString();

                if (config != null) {
                    // The listener receives the popup and the index into the items list; closing
                    // the popup is left to the listener.
                    config.onItemSelected(popupWindow, position);
                }
            }
        }

        /**
         * 列表监听接口
         */
        public interface OnItemClickListener {
            /**
             * 列表选择（点击）后的回调
             * @param popupWindow PopupWindow
             * @param position SelectReviewItem的索引
             */
            void onItemSelected(PopupWindow popupWindow, int position);
        }

        public interface SelectionCallback {
        }
    }

    /**
     * Unset fields keep Java defaults: null text hides the title and cancel row, and null
     * gravities fall back to below-anchor, centred-on-anchor placement.
     */
    private static class PopupConfig {
        /**
         * -1 fills the available width, -2 passes through as a layout width, and other values are
         * pixels capped at the available width.
         */
        private int width;                  // 窗口宽度
        private GravityType verticalGravity;    // 窗口位置（顶部、底部或参照物附近）
        private GravityType horizontalGravity;  // 窗口位置（左侧、右侧或参照物附近）
        private boolean checkable;              // 可选中
        private int horizontalMargin;           // 水平方向外部间隔
        private int verticalMargin;             // 垂直方向外部间隔

        private @ColorInt int backgroundColor;     // 窗口背景色
        /**
         * Fraction of darkening from 0 to 1; the window brightness is set to 1 minus this value.
         */
        private @FloatRange(from = 0,to = 1) float dimAmount; // 窗口暗度
        private List<CharSequence> items;          // 元数据
        private List<Drawable> icons;              // 图片资源（顺序要和列表字符一致）

        private CharSequence cancelText;            // 窗口取消文本
        private @ColorInt int cancelTextColor;         // 取消文本颜色
        private int cancelTopMargin;
        private int dividerMargin;

        private @ColorInt int dividerColor;            // 中间分隔线颜色
        private CharSequence title;                 // 窗口标题
        private @ColorInt int titleBackgroundColor;    // 窗口标题背景色
        private @ColorInt int titleColor;              // 窗口标题颜色
        private int titleTextSize;
        private int maxHeight;                      // 窗口最高高度（RecyclerView可滚动）
        private ItemAdapter.OnItemClickListener itemListener;   // 点击事件监听器
        private @ColorInt int itemCheckedColor;        // 点击列表项后（选中后）的颜色

        private int padding;
        private @ColorInt int shadowColor;
        private @ColorInt int itemTextColor;
        private int itemTextSize;
        private int cornerRadius;

        private int itemGravity;

        /**
         * Index of the highlighted row, -1 when none; read only at construction.
         */
        private int selectedIndex;
        private OnDismissListener dismissListener;

        private String checkedIconText;
    }

    public static class Builder {
        private Context context;
        private View anchorView;  // 挂载的参照物
        private PopupConfig config;

        /**
         * Every default goes through the setters, so the same clamping and resource lookups apply.
         * The corner radius and padding defaults are dimen resource ids that are resolved to
         * pixels.
         */
        public Builder(Context context, View anchorView) {
            this.anchorView = anchorView;
            this.context = context;
            this.config = new PopupConfig();
            // -1 makes the width follow the available space computed in bindViews.
            setPopupWidth(-1);
            setMaxHeight(0);
            setDimAmount(0.0f);
            setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color_f8f8f8_323f52));
            setCornerRadius(R.dimen.dp_3);
            setShadowColor(Color.parseColor("#30000000"));
            setPadding(R.dimen.dp_3);
            setDividerColor(ContextCompat.getColor(this.context, R.color.theme_color_dddddd_0e151f));
            setTitleColor(ContextCompat.getColor(this.context, R.color.text_title));
            setTitleTextSize(this.context.getResources().getDimensionPixelSize(R.dimen.sp_14));
            setTitleBackgroundColor(Color.TRANSPARENT);
            setCancelTextColor(ContextCompat.getColor(this.context, R.color.text_tip));
            setItemGravity(Gravity.CENTER);
            setItemTextColor(ContextCompat.getColor(this.context, R.color.text_tip));
            setItemTextSize(this.context.getResources().getDimensionPixelSize(R.dimen.sp_12));
            this.config.selectedIndex = -1;
        }

        /**
         * Hands over this builder's own config, not a copy, so later setter calls change the
         * values computePosition reads when the popup is shown.
         */
        public SelectReviewItemPopupWindow build() {
            return new SelectReviewItemPopupWindow(context, anchorView, config);
        }

        /**
         * 窗口暗度
         * @param dimAmount float
         * @return Builder
         */
        public Builder setDimAmount(float dimAmount) {
            // Clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
            if (dimAmount < 0) {
                dimAmount = 0;
            } else if (dimAmount > 1) {
                dimAmount = 1;
            }
            config.dimAmount = dimAmount;
            return this;
        }

        /**
         * 窗口暗度
         * @param dimAlpha int
         * @return Builder
         */
        public Builder setDimAlpha(int dimAlpha) {
            // Clamped to 0..255 and then scaled, so 128 gives a dimAmount of 128 / 255 ≈ 0.502.
            if (dimAlpha < 0) {
                dimAlpha = 0;
            } else if (dimAlpha > 255) {
                dimAlpha = 255;
            }
            config.dimAmount = dimAlpha / 255f;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            config.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setCancelTextColor(@ColorInt int cancelTextColor) {
            config.cancelTextColor = cancelTextColor;
            return this;
        }

        /**
         * 列表文字居左居中居右
         * @param itemGravity Gravity.LEFT | CENTER | RIGHT
         * @return Builder
         */
        public Builder setItemGravity(int itemGravity) {
            config.itemGravity = itemGravity;
            return this;
        }

        public Builder setItemTextColor(@ColorInt int itemTextColor) {
            config.itemTextColor = itemTextColor;
            return this;
        }

        public Builder setItemTextSize(int itemTextSize) {
            config.itemTextSize = itemTextSize;
            return this;
        }

        @SuppressWarnings({"UnusedReturnValue"})
        public Builder setCornerRadius(@DimenRes int cornerRadiusRes) {
            // Takes a dimen resource id, not pixels; an id that cannot be resolved gives a radius
            // of 0.
            int cornerRadius;
            try {
                cornerRadius = context.getResources().getDimensionPixelOffset(cornerRadiusRes);
            } catch (Exception e) {
                cornerRadius = 0;
            }
            config.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setCheckable(boolean checkable) {
            config.checkable = checkable;
            return this;
        }

        public Builder setItems(List<String> items) {
            // Always installs a new list holding the caller's string references, so later edits to
            // the caller's list do not reach the popup; null or empty input gives an empty list.
            this.config.items = new ArrayList<>();
            if (items != null && items.size() > 0) {
                List<CharSequence> temp = new ArrayList<>(items);
                this.config.items.addAll(temp);
            }

            return this;
        }

        public Builder setDividerColor(@ColorInt int dividerColor) {
            config.dividerColor = dividerColor;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            config.maxHeight = maxHeight;
            return this;
        }

        public Builder setItemClickListener(ItemAdapter.OnItemClickListener listener) {
            this.config.itemListener = listener;
            return this;
        }

        public Builder setItemCheckedColor(@ColorInt int itemCheckedColor) {
            this.config.itemCheckedColor = itemCheckedColor;
            return this;
        }

        public Builder setShadowColor(@ColorInt int shadowColor) {
            config.shadowColor = shadowColor;
            return this;
        }

        @SuppressWarnings({"UnusedReturnValue"})
        public Builder setPadding(@DimenRes int paddingRes) {
            int padding;
            try {
                padding = context.getResources().getDimensionPixelOffset(paddingRes);
            } catch (Exception e) {
                padding = 0;
            }
            config.padding = padding;
            return this;
        }


        /**
         * A horizontal value not valid on that axis, or null, becomes CENTER_ALIGN_ANCHOR, and
         * such a vertical value becomes BOTTOM_ALIGN_ANCHOR. setGravity(TOP_ALIGN_WINDOW,
         * START_ALIGN_WINDOW) therefore ends up centred on the anchor and below it.
         */
        public Builder setGravity(GravityType horizontal, GravityType vertical) {
            if (horizontal != GravityType.END_ALIGN_WINDOW && horizontal != GravityType.END_ALIGN_END_ANCHOR
                    && horizontal != GravityType.START_ALIGN_ANCHOR && horizontal != GravityType.CENTER_ALIGN_WINDOW
                    && horizontal != GravityType.START_ALIGN_WINDOW && horizontal != GravityType.END_ALIGN_ANCHOR
                    && horizontal != GravityType.CENTER_ALIGN_ANCHOR) {
                horizontal = GravityType.CENTER_ALIGN_ANCHOR;
            }
            if (vertical != GravityType.BOTTOM_ALIGN_ANCHOR && vertical != GravityType.BOTTOM_ALIGN_WINDOW
                    && vertical != GravityType.CENTER_ALIGN_WINDOW && vertical != GravityType.TOP_ALIGN_ANCHOR
                    && vertical != GravityType.TOP_ALIGN_WINDOW && vertical != GravityType.CENTER_ALIGN_ANCHOR)
                vertical = GravityType.BOTTOM_ALIGN_ANCHOR;
            config.horizontalGravity = horizontal;
            config.verticalGravity = vertical;
            return this;
        }
        public Builder setTitleBackgroundColor(@ColorInt int titleBackgroundColor) {
            config.titleBackgroundColor = titleBackgroundColor;
            return this;
        }

        public Builder setTitleColor(@ColorInt int titleColor) {
            config.titleColor = titleColor;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            config.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setPopupWidth(int width) {
            config.width = width;
            return this;
        }

        /**
         * 通过Builder构建对象，并显示弹窗
         * @return SelectReviewItemPopupWindow
         */
        public SelectReviewItemPopupWindow show() {
            // Each call builds a new popup, which dims the window again, from the same config.
            SelectReviewItemPopupWindow popupWindow = build();
            popupWindow.showAtAnchor();
            return popupWindow;
        }

        /**
         * 设置弹窗默认选中项，显示弹窗
         * @param selectedIndex int
         * @return SelectReviewItemPopupWindow
         */
        public SelectReviewItemPopupWindow showAtIndex(int selectedIndex) {
            // Has to be set before build, because bindViews reads selectedIndex only at
            // construction.
            config.selectedIndex = selectedIndex;
            return show();
        }
    }
}
