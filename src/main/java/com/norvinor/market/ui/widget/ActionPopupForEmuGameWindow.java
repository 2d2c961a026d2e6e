/*
 * Builds and shows an anchored action-sheet popup. Builder fills a private PopupConfig with
 * defaults and caller overrides, and build() hands that config to the private constructor, which
 * inflates the layout and styles the card, title, cancel row and item list from it at once. show()
 * measures the content, turns the chosen horizontal and vertical GravityType into window
 * coordinates relative to the anchor or the display, dims the host activity window and shows at
 * that point. PopupAdapter renders each row with an optional icon, selected color, check mark and
 * divider, and passes clicks back with the window, index and text. On dismissal the activity
 * window is reset first, then any caller listener runs.
 */
package com.norvinor.market.ui.widget;

import static com.norvinor.market.ui.widget.ActionPopupForEmuGameWindow.GravityType.*;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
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
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.graphics.ShadowDrawable;
import com.norvinor.core.utils.ActivityUtils;
import com.norvinor.core.utils.DrawableUtils;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.CardStyler;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances exist only through Builder, since the constructor is private. One config object drives
 * both the view styling done at construction and the placement redone on each show().
 */
public class ActionPopupForEmuGameWindow extends PopupWindow {

    private Context context;
    private View anchorView;
    private PopupConfig config;

    //dismiss 监听
    private PopupWindow.OnDismissListener dismissListener;

    /**
     * Fields are assigned before initPopup because bindViews reads context, anchorView and config
     * while inflating.
     */
    private ActionPopupForEmuGameWindow(Context context, View anchorView, PopupConfig config) {
        this.context = context;
        this.anchorView = anchorView;
        this.config = config;
        initPopup();
    }

    /**
     * Returns {x, y} in window pixels for showAtLocation with START|TOP gravity, comparing the
     * anchor's position in its window with the display size. Vertical and horizontal gravity are
     * resolved independently. A null gravity, which is what skipping setGravity leaves, falls into
     * the final else branches: below the anchor and centered on it.
     */
    private int[] calculatePosition() {
        Point point = new Point();
        anchorView.getDisplay().getSize(point);
        int[] locationInWindow = new int[2];
        anchorView.getLocationInWindow(locationInWindow);
        int anchorWidth = anchorView.getWidth();
        int anchorHeight = anchorView.getHeight();

        //窗口大小
        int windowHeight = point.y;
        int windowWidth = point.x;

        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the not-yet-shown content reports its
        // natural size, which every branch below relies on.
        getContentView().measure(0,0);

        int popupHeight = getContentView().getMeasuredHeight();
        int popupWidth = getContentView().getMeasuredWidth();

        int[] location = new int[2];

        //计算垂直方向的位置
        if (config.verticalGravity == BOTTOM_ALIGN_WINDOW) {
            location[1] = windowHeight - popupHeight;
        } else if (config.verticalGravity == TOP_ALIGN_WINDOW) {
            location[1] = 0;
        } else if (config.verticalGravity == CENTER_ALIGN_WINDOW) {
            location[1] = (windowHeight - popupHeight) / 2;
        } else if (config.verticalGravity == TOP_ALIGN_ANCHOR) {
            // The popup goes above the anchor when the space over it holds the popup, else just
            // under it. For example, anchor top 300 and popup 200 gives y = 100, while anchor top
            // 150 gives y = 150 + anchorHeight.
            if (locationInWindow[1] >= popupHeight) { //锚点顶部空间足够
                location[1] = locationInWindow[1] - popupHeight;
            } else {
                location[1] = locationInWindow[1] + anchorHeight;
            }
        } else if (config.verticalGravity == CENTER_ALIGN_ANCHOR) {

            //超过一半
            boolean moreThanHalf = popupHeight / 2 > (locationInWindow[1] + anchorHeight/2);
            // moreThanHalf means a popup centered on the anchor would start above the window top;
            // windowSpaceEnough, checked first, means it would end below the window bottom. For
            // example, window 2000, anchor top 1800, anchor height 100, popup 600 gives 1800 + 300
            // + 50 = 2150 > 2000, so y = 1400. The bottom check wins when both hold.
            boolean windowSpaceEnough = locationInWindow[1] + popupHeight/2 + anchorHeight/2 > windowHeight;
            if (windowSpaceEnough) {        //弹窗在底部，空间不够，那么则通过整体高度来计算
                location[1] = windowHeight - popupHeight;
            } else if (moreThanHalf) {      //弹窗在顶部，但高度超过了一半，则直接显示在窗口顶部
                location[1] = 0;
            } else {                        //其它正常情况
                // Centered on the anchor's middle; for example, anchor center 1000 and popup 600
                // gives y = 700.
                location[1] = (locationInWindow[1] + anchorHeight/2) - popupHeight/2;
            }
        } else {
            // Used for BOTTOM_ALIGN_ANCHOR and any other value, including null. The popup goes
            // below the anchor when the space under it holds the popup; otherwise the popup's
            // bottom meets the anchor's top.
            if (windowHeight - locationInWindow[1] - anchorHeight >= popupHeight) {//锚点底部空间足够
                location[1] = locationInWindow[1] + anchorHeight;
            } else {
                location[1] = locationInWindow[1] - popupHeight;
            }
        }

        //计算水平方向的位置
        if (config.horizontalGravity == START_ALIGN_WINDOW) {
            //保持在窗口左侧，横坐标为0
        } else if (config.horizontalGravity == START_ALIGN_ANCHOR) {
            // START_ALIGN_WINDOW keeps the x of 0 from array creation. START_ALIGN_ANCHOR puts the
            // popup to the anchor's left, ending at its left edge, when that space is wide enough,
            // else to its right.
            if (popupWidth <= locationInWindow[0]) {
                location[0] = locationInWindow[0] - popupWidth;
            } else {
                location[0] = locationInWindow[0] + anchorWidth;
            }
        } else if (config.horizontalGravity == END_ALIGN_END_ANCHOR) {
            // Right edges line up when the popup fits left of the anchor's right edge; for
            // example, anchor x 500, width 100, popup 400 gives x = 200. Otherwise the popup
            // starts at the anchor's right edge.
            if (popupWidth <= locationInWindow[0] + anchorWidth) {
                location[0] = locationInWindow[0] - popupWidth + anchorWidth;
            } else {
                location[0] = locationInWindow[0] + anchorWidth;
            }
        } else if (config.horizontalGravity == END_ALIGN_WINDOW) {
            location[0] = windowWidth - popupWidth;
        }  else if (config.horizontalGravity == END_ALIGN_ANCHOR) {
            // The popup goes right of the anchor when the rest of the window to its right holds
            // it, else it ends at the anchor's left edge.
            if (popupWidth <= windowWidth - locationInWindow[0] - anchorWidth) {
                location[0] = locationInWindow[0] + anchorWidth;
            } else {
                location[0] = locationInWindow[0] - popupWidth;
            }
        } else if (config.horizontalGravity == CENTER_ALIGN_WINDOW) {
            location[0] = (windowWidth - popupWidth) / 2;
        } else {
            // CENTER_ALIGN_ANCHOR and null both center the popup on the anchor; for example,
            // anchor x 100, width 200, popup 300 gives 100 + 100 - 150 = 50.
            location[0] = locationInWindow[0] + anchorWidth/2 - popupWidth/2;
        }
        return location;
    }

    /**
     * Applies one value to the host activity window as both dimAmount and window alpha. show()
     * passes 1 - config.dimAmount, so a dimAmount of 0.3 gives 0.7 for both, with FLAG_DIM_BEHIND
     * set. Any exception, or an anchor with no findable activity or window, leaves the window as
     * it was.
     */
    private void setBackgroundDim(float alpha) {
        try {
            final Activity activity = ActivityUtils.findActivity(this.anchorView);
            if (activity != null) {
                final Window window = activity.getWindow();
                if (window != null) {
                    final WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // Exactly 1.0 comes from the dismiss reset and from a config dimAmount of 0,
                    // the Builder default; both clear the dim flag instead of setting it.
                    if (alpha == 1.0f) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    } else {
                        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    }
                    layoutParams.dimAmount = alpha;
                    layoutParams.alpha = alpha;
                    // The changed attributes take effect only once written back with
                    // setAttributes.
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bindViews runs on the inflated view before it becomes the content, so the popup is fully
     * styled before show() measures it.
     */
    private void initPopup() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.window_action_popup_for_emu_game, null);
        bindViews(view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets outside taps and the back key dismiss the popup.
        // The transparent drawable gives the window a background without painting anything.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // A listener from config is copied so onDismissed can forward to it; a later
        // setOnDismissListener call replaces it.
        if (config.dismissListener != null) {
            this.dismissListener = config.dismissListener;
        }
        // Registered on the superclass directly because this class's setOnDismissListener only
        // stores the caller's listener. That keeps onDismissed as the sole platform listener, so
        // the dim reset runs on every dismissal.
        super.setOnDismissListener(this::onDismissed);
    }

    /**
     * Styles every part of the inflated layout from config, once per window. The card width set
     * here is what calculatePosition later measures.
     */
    @SuppressLint("RtlHardcoded")
    private void bindViews(View view) {
        // A click that lands on the root layout itself dismisses the popup.
        view.findViewById(R.id.rootLayout).setOnClickListener(this::onRootClicked);

        CardView cardView = view.findViewById(R.id.cardView);
        LinearLayout contentLayout = view.findViewById(R.id.contentLayout);
        TextView titleView = view.findViewById(R.id.titleView);
        TextView titleBackgroundView = view.findViewById(R.id.titleBackgroundView);
        View titleLineView = view.findViewById(R.id.titleLineView);          //标题线
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);    //列表
        View cancelLineView = view.findViewById(R.id.cancelLineView);        //取消线
        TextView cancelTextView = view.findViewById(R.id.cancelView);        //取消文本

        //重新确定弹窗宽度，这里最大宽度不能超过锚点
        //获取锚点按哪一边对齐，从而确定可用宽度
        int newPopupWidth = ScreenUtils.getScreenWidth();
        // Available width starts at the screen width and is narrowed to the side of the anchor the
        // popup aligns with, using the anchor's getLeft/getRight, which are relative to its
        // parent. For example, screen 1080, END_ALIGN_ANCHOR, anchor right 800 and horizontal
        // margin 20 give 1080 - 800 - 40 = 240.
        if (config.horizontalGravity == GravityType.START_ALIGN_ANCHOR) {
            newPopupWidth = anchorView.getLeft();
        }  else if (config.horizontalGravity == GravityType.END_ALIGN_ANCHOR) {
            newPopupWidth -= anchorView.getRight();
        }  else if (config.horizontalGravity == GravityType.END_ALIGN_END_ANCHOR) {
            newPopupWidth = anchorView.getRight();
        }
        newPopupWidth -= config.horizontalMargin * 2;

        //设置宽度、边距
        FrameLayout.LayoutParams cardViewLayoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        // FILL_PARENT (-1, the same as the Builder default MATCH_PARENT) or any width above the
        // limit becomes the available width. Both inner branches store config.width, so
        // WRAP_CONTENT (-2) and smaller pixel widths pass through unchanged.
        if (config.width == WindowManager.LayoutParams.FILL_PARENT || config.width > newPopupWidth) {
            cardViewLayoutParams.width = newPopupWidth;
        } else {
            if (config.width == WindowManager.LayoutParams.WRAP_CONTENT) {
                cardViewLayoutParams.width = config.width;
            } else {
                cardViewLayoutParams.width = config.width;
            }
        }
        // These are the same margins subtracted twice above, so the card plus its side margins
        // stays within the available width.
        cardViewLayoutParams.leftMargin = config.horizontalMargin;
        cardViewLayoutParams.rightMargin = config.horizontalMargin;
        cardViewLayoutParams.bottomMargin = config.verticalMargin;
        cardViewLayoutParams.topMargin = config.verticalMargin;

        cardView.setLayoutParams(cardViewLayoutParams);
        // This card color is replaced by 0 further down when a separated cancel button is used.
        cardView.setCardBackgroundColor(config.backgroundColor);
        cardView.setRadius(config.cornerRadius);

        //设置取消文本、颜色、底部边距
        if (TextUtils.isEmpty(config.cancelText)) {
            // Empty or null cancel text hides both the cancel row and its divider; otherwise the
            // row is styled and wired to dismiss.
            cancelTextView.setVisibility(View.GONE);
            cancelLineView.setVisibility(View.GONE);
        } else {
            cancelTextView.setVisibility(View.VISIBLE);
            cancelLineView.setVisibility(View.VISIBLE);
            cancelTextView.setText(config.cancelText);
            cancelTextView.setTextColor(config.cancelTextColor);
            cancelLineView.setBackgroundColor(config.dividerColor);

            LinearLayout.LayoutParams cancelLineViewLayoutParams = (LinearLayout.LayoutParams) cancelLineView.getLayoutParams();
            cancelLineViewLayoutParams.leftMargin = config.dividerMargin;
            cancelLineViewLayoutParams.rightMargin = config.dividerMargin;
            cancelLineView.setLayoutParams(cancelLineViewLayoutParams);

            cancelTextView.setOnClickListener(this::onCancelClicked);
        }

        //设置标题
        if (TextUtils.isEmpty(config.title)) {
            // A null or empty title hides the title and its divider line.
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
            // The rounded shape uses the title background color and the card corner radius, while
            // titleBackgroundView gets the same color without rounding.
            new ShadowDrawable.ShadowDrawableBuilder(context)
                .setShapeColor(config.titleBackgroundColor)
                .setShapeRadius(config.cornerRadius)
                .applyTo(titleView);
            titleBackgroundView.setBackgroundColor(config.titleBackgroundColor);

            titleLineView.setBackgroundColor(config.dividerColor);
            LinearLayout.LayoutParams titleLineViewLayoutParams = (LinearLayout.LayoutParams) titleLineView.getLayoutParams();
            titleLineViewLayoutParams.leftMargin = config.dividerMargin;
            titleLineViewLayoutParams.rightMargin = config.dividerMargin;
            titleLineView.setLayoutParams(titleLineViewLayoutParams);
        }

        // config.maxHeight, which is 0 unless setMaxHeight is called, is handed to the layout
        // manager that sizes the list.
        MaxHeightLinearLayoutManager layoutManager = new MaxHeightLinearLayoutManager(context, LinearLayout.VERTICAL, false);
        layoutManager.setMaxHeight(config.maxHeight);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the config's lists and styling directly. items stays null when setItems
        // was never called, and getItemCount reports that as 0 rows.
        PopupAdapter popupAdapter = new PopupAdapter(this, config.items, config.icons, config.iconTint, config.itemGravity, config.itemTextColor, config.selectedTextColor, config.itemTextSize, config.dividerColor, config.dividerMargin, config.showCheckIcon, config.checkIconText);
        popupAdapter.setSelectedPosition(config.selectedPosition);
        recyclerView.setAdapter(popupAdapter);
        // Scrolls only for an index inside the list, so the default -1 leaves the list at its top.
        // Offset 0 brings the selected row to the top edge.
        if (config.selectedPosition >= 0 && config.selectedPosition < popupAdapter.getItemCount()) {
            layoutManager.scrollToPositionWithOffset(config.selectedPosition, 0);
        }
        popupAdapter.bindConfig(null);
        // Clicks go straight to the caller's listener; the adapter does not dismiss the window
        // itself.
        popupAdapter.setItemClickListener(config.itemClickListener);

        // A positive cancelTopMargin with a visible cancel row splits the sheet. The card turns
        // transparent with no elevation, the cancel divider is hidden, and the list and cancel
        // button each get their own rounded selector background, with the margin as the gap
        // between them.
        if (cancelTextView.getVisibility() == View.VISIBLE && config.cancelTopMargin > 0) {
            cardView.setCardBackgroundColor(0);
            cardView.setCardElevation(0);
            cancelLineView.setVisibility(View.GONE);
            //取消按钮上边距，卡片透明，取消按钮背后包一个圆角
            LinearLayout.LayoutParams cancelTextLayoutParams = (LinearLayout.LayoutParams) cancelTextView.getLayoutParams();
            cancelTextLayoutParams.topMargin = config.cancelTopMargin;

            final Drawable drawableContent = DrawableUtils.createSelectorDrawable(R.drawable.selector_solid_trans_press_deep,
                    context.getResources().getColor(R.color.theme_color_ffffff_1c222b),
                    config.cornerRadius);

            // A null selector ends bindViews here, leaving the card transparent and skipping any
            // later background.
            if (drawableContent == null) {
                return;
            }

            contentLayout.setBackground(drawableContent);

            final Drawable drawableCancel = DrawableUtils.createSelectorDrawable(R.drawable.selector_solid_trans_press_deep,
                    context.getResources().getColor(R.color.theme_color_ffffff_1c222b),
                    config.cornerRadius);
            if (drawableCancel == null) {
                return;
            }
            cancelTextView.setBackground(drawableCancel);
        } else if (config.cardElevationEnabled) {
            // cardElevationEnabled is a boxed Boolean that is unboxed above, so it must not be
            // null. The shadow drawable gets the background color, corner radius, border color and
            // contentPadding (a dp_5 resource by default), and the same padding is applied on all
            // four sides.
            cardView.setCardElevation(this.context.getResources().getDimensionPixelOffset(R.dimen.dp_5));
            CardStyler.setShadowDrawable(cardView,
                config.backgroundColor,
                config.cornerRadius,
                config.borderColor,
                config.contentPadding,
                0,
                0);

            cardView.setContentPadding(config.contentPadding,config.contentPadding,config.contentPadding,config.contentPadding);
        }
    }

    //消失监听事件，恢复透明度
    private void onDismissed() {
        // The activity window is reset to full opacity with no dim before the caller's listener
        // runs.
        setBackgroundDim(1.0f);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    //根视图事件
    private void onRootClicked(View view) {
        dismiss();
    }

    //取消点击事件
    private void onCancelClicked(View view) {
        dismiss();
    }

    public void show() {
        // The position is computed first because it measures the content; showAtLocation with
        // START|TOP then treats x and y as offsets from the window's top-left. Each call
        // recomputes the position and dim from the current config.
        int[] location = calculatePosition();
        setBackgroundDim(1.0f - config.dimAmount);
        showAtLocation(anchorView, Gravity.START | Gravity.TOP, location[0], location[1]);
    }

    /**
     * Only stores the listener and does not call super, so the internal onDismissed stays
     * registered and forwards to this listener after resetting the window. It replaces any
     * listener given through the Builder.
     */
    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * 重力类型
     */
    public enum GravityType {
        /**
         * CENTER values are accepted on both axes; setGravity replaces any value that does not
         * belong to the axis it is given for.
         */
        CENTER_ALIGN_WINDOW,    //水平/垂直居中对齐窗口
        CENTER_ALIGN_ANCHOR,    //水平/垂直居中对齐锚点
        START_ALIGN_WINDOW,     //水平左对齐窗口
        START_ALIGN_ANCHOR,     //水平左对齐锚点
        TOP_ALIGN_WINDOW,       //垂直顶对齐窗口
        TOP_ALIGN_ANCHOR,       //垂直顶对齐锚点
        END_ALIGN_WINDOW,       //水平末端对齐窗口
        END_ALIGN_ANCHOR,       //水平末端对齐锚点
        BOTTOM_ALIGN_WINDOW,    //垂直底部对齐窗口
        BOTTOM_ALIGN_ANCHOR,     //垂直底部对齐锚点
        /**
         * Horizontal only: the popup's right edge lines up with the anchor's right edge, and
         * bindViews limits the width to the anchor's getRight().
         */
        END_ALIGN_END_ANCHOR
    }

    /**
     * 配置类型
     */
    private static class PopupConfig {
        //弹窗宽度
        private int width;
        //最大高度
        private int maxHeight;
        //垂直边距
        private int verticalMargin;
        //弹窗水平边距
        private int horizontalMargin;
        //窗口透明度
        @FloatRange(from = 0.0, to = 1.0f)
        private float dimAmount;
        //水平对齐方式
        private GravityType horizontalGravity;
        //垂直对齐方式
        private GravityType verticalGravity;
        //元素背景颜色
        @ColorInt
        private int backgroundColor;
        //弹窗圆角
        private int cornerRadius;
        //选中位置
        private int selectedPosition;
        //边框颜色
        @ColorInt
        private int borderColor;
        //内边距
        private int contentPadding;
        //标题
        private CharSequence title;
        //标题文字颜色
        @ColorInt
        private int titleColor;
        //标题文字大小
        private int titleTextSize;
        //标题背景颜色
        private int titleBackgroundColor;
        //是否启用卡片阴影
        private Boolean cardElevationEnabled = true;
        //分割线颜色
        @ColorInt
        private int dividerColor;
        //分割线左右边距
        private int dividerMargin;
        //取消文本颜色
        @ColorInt
        private int cancelTextColor;
        //取消按钮文本
        private CharSequence cancelText;
        //子项文本颜色
        @ColorInt
        private int itemTextColor;
        //选中文本颜色
        @ColorInt
        private int selectedTextColor;
        //文本大小
        private int itemTextSize;
        //文本对齐
        private int itemGravity;
        //子项
        private List<CharSequence> items;
        //子项图片icon
        private List<Drawable> icons;
        //子项图片icon颜色
        @ColorInt
        private Integer iconTint;
        //子项点击事件
        private PopupAdapter.OnItemClickListener itemClickListener;
        //是否显示选中图标
        private boolean showCheckIcon;
        //选中图标文字
        private String checkIconText;
        //dismiss监听
        private PopupWindow.OnDismissListener dismissListener;
        //与上边的间距
        private int cancelTopMargin;
    }

    /**
     * 构建类型
     */
    public static class Builder {
        private Context context;
        //锚点
        private View anchor;
        //配置
        private PopupConfig config;

        public Builder(View anchor) {
            // Takes the context from the anchor view.
            this(anchor.getContext(), anchor);
        }

        public Builder(Context context, View anchor) {
            // Context is assigned before the default setters run, because several of them read
            // resources through it.
            this.anchor = anchor;
            this.context = context;
            this.config = new PopupConfig();
            // MATCH_PARENT equals FILL_PARENT (-1), which bindViews widens to all available width.
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//默认为 MATCH_PARENT
            this.setMaxHeight(0);
            this.setDimAmount(0f);
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color_ffffff_323f52));
            // setCornerRadius and setContentPadding take dimen resource ids and store their pixel
            // offsets, so later calls must pass ids, not pixels.
            this.setCornerRadius(R.dimen.dp_5);
            this.setBorderColor(Color.parseColor("#30000000"));
            this.setContentPadding(R.dimen.dp_5);
            this.setDividerColor(ContextCompat.getColor(this.context, R.color.theme_color_dddddd_0e151f));
            this.setTitleColor(ContextCompat.getColor(this.context, R.color.text_title));
            this.setTitleTextSize(this.context.getResources().getDimensionPixelSize(R.dimen.sp_14));
            this.setTitleBackgroundColor(Color.TRANSPARENT);
            this.setCancelTextColor(ContextCompat.getColor(this.context, R.color.text_tip));
            this.setItemGravity(Gravity.CENTER_VERTICAL);
            this.setItemTextColor(ContextCompat.getColor(this.context, R.color.text_tip));
            this.setItemTextSize(this.context.getResources().getDimensionPixelSize(R.dimen.sp_12));
            // Set on config directly; -1 means no highlighted row and no initial scroll. Gravity
            // is left null here, which places the popup below the anchor and centered on it.
            this.config.selectedPosition = -1;
        }

        /**
         * 构建
         * @return 返回构建的实例
         */
        public ActionPopupForEmuGameWindow build() {
            // The config is passed, not copied. Builder calls made after build() still change
            // position and dim on the window's next show(), though not the views already styled.
            return new ActionPopupForEmuGameWindow(this.context, this.anchor, this.config);
        }

        /**
         * 构建并显示
         * @return 返回构建的实例
         */
        public ActionPopupForEmuGameWindow show() {
            // Builds, shows, and returns the window so the caller can dismiss it later.
            ActionPopupForEmuGameWindow dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * 设置窗口透明度
         * @param dimAmount 窗口透明度
         *
         * @return 返回当前实例
         */
        public Builder setDimAmount(@FloatRange(from = 0.0, to = 1.0f) float dimAmount) {
            // Clamped to 0..1; for example, 1.5 becomes 1.0 and -0.2 becomes 0.
            if (dimAmount < 0f) {
                dimAmount = 0f;
            } else if (dimAmount > 1.0f) {
                dimAmount = 1.0f;
            }
            this.config.dimAmount = dimAmount;
            return this;
        }

        /**
         * 设置背景颜色
         *
         * @param color 背景颜色
         * @return 返回当前实例
         */
        public Builder setBackgroundColor(@ColorInt int color) {
            this.config.backgroundColor = color;
            return this;
        }

        /**
         * 设置取消文本颜色
         *
         * @param color 文本颜色
         * @return 返回当前实例
         */
        public Builder setCancelTextColor(@ColorInt int color) {
            this.config.cancelTextColor = color;
            return this;
        }

        /**
         * 设置子项对齐方式
         *
         * @param gravity 子项对齐方式
         * @return 返回当前实例
         */
        public Builder setItemGravity(int gravity) {
            this.config.itemGravity = gravity;
            return this;
        }

        /**
         * 设置子项文本颜色
         *
         * @param color 文本颜色
         * @return 返回当前实例
         */
        public Builder setItemTextColor(@ColorInt int color) {
            this.config.itemTextColor = color;
            return this;
        }

        /**
         * 设置子项文本大小
         *
         * @param size 文本大小
         * @return 返回当前实例
         */
        public Builder setItemTextSize(int size) {
            this.config.itemTextSize = size;
            return this;
        }

        /**
         * 设置弹窗圆角
         *
         * @param cornerRadiusRef 弹窗圆角资源id
         * @return 返回当前实例
         */
        public Builder setCornerRadius(@DimenRes int cornerRadiusRef) {
            // getDimensionPixelOffset truncates to whole pixels. An id that fails to resolve
            // leaves a radius of 0.
            try {
                this.config.cornerRadius = this.context.getResources().getDimensionPixelOffset(cornerRadiusRef);
            } catch (Exception e) {
                this.config.cornerRadius = 0;
            }
            return this;
        }

        /**
         * 设置icon图标tint
         *
         * @param iconTint icon图标的tint
         * @return 返回当前实例
         */
        public Builder setIconTint(@ColorInt int iconTint) {
            this.config.iconTint = iconTint;
            return this;
        }

        /**
         * The icon list is always replaced, and null or empty input leaves it empty so every row
         * hides its icon. An id that fails to load, or a null entry, is logged and skipped, which
         * moves later icons up one position relative to items.
         */
        public Builder setIcons(List<Integer> icons) {
            config.icons= new ArrayList<>();
            if (icons == null || icons.size() <= 0) {
                return this;
            }
            for (Integer iconRes : icons) {
                try {
                    config.icons.add(ContextCompat.getDrawable(this.context, iconRes));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return this;
        }

        /**
         * Copies the strings into a new list; null or empty input leaves an empty list.
         */
        public Builder setItems(List<String> items) {
            config.items = new ArrayList<>();
            if (items == null || items.size() <= 0) {
                return this;
            }
            config.items.addAll(items);
            return this;
        }

        /**
         * 设置分割线颜色
         *
         * @param color 分割线颜色
         * @return 返回当前实例
         */
        public Builder setDividerColor(@ColorInt int color) {
            this.config.dividerColor = color;
            return this;
        }

        /**
         * 设置最大高度
         *
         * @param maxHeight 最大高度
         * @return 返回当前实例
         */
        public Builder setMaxHeight(int maxHeight) {
            this.config.maxHeight = maxHeight;
            return this;
        }

        /**
         * 设置子项点击监听
         *
         * @param itemClickListener 点击监听
         * @return 返回当前实例
         */
        public Builder setOnItemClickListener(PopupAdapter.OnItemClickListener itemClickListener) {
            this.config.itemClickListener = itemClickListener;
            return this;
        }

        /**
         * 设置弹窗边框颜色
         *
         * @param color 边框颜色
         * @return 返回当前实例
         */
        public Builder setBorderColor(@ColorInt int color) {
            this.config.borderColor = color;
            return this;
        }

        /**
         * 设置内边距
         *
         * @param contentPaddingRes 内边距资源id
         * @return 返回当前实例
         */
        public Builder setContentPadding(@DimenRes int contentPaddingRes) {
            try {
                this.config.contentPadding = this.context.getResources().getDimensionPixelOffset(contentPaddingRes);
            } catch (Exception e) {
                this.config.contentPadding = 0;
            }
            return this;
        }

        /**
         * 设置对齐方式
         *
         * @param horizontalGravity 横向对齐方式
         * @param verticalGravity   纵向对齐方式
         * @return 返回当前实例
         */
        public Builder setGravity(GravityType horizontalGravity, GravityType verticalGravity) {


            //水平校正
            if ((horizontalGravity != CENTER_ALIGN_ANCHOR &&
                    horizontalGravity != CENTER_ALIGN_WINDOW &&
                    horizontalGravity != START_ALIGN_ANCHOR &&
                    horizontalGravity != START_ALIGN_WINDOW &&
                    horizontalGravity != END_ALIGN_ANCHOR &&
                    horizontalGravity != END_ALIGN_END_ANCHOR &&
                    horizontalGravity != END_ALIGN_WINDOW)) {
                // Any value that is not a horizontal option, such as TOP_ALIGN_WINDOW or null,
                // becomes CENTER_ALIGN_ANCHOR.
                horizontalGravity = CENTER_ALIGN_ANCHOR;
            }

            //垂直校正
            if ((verticalGravity != CENTER_ALIGN_ANCHOR &&
                    verticalGravity != CENTER_ALIGN_WINDOW &&
                    verticalGravity != TOP_ALIGN_ANCHOR &&
                    verticalGravity != TOP_ALIGN_WINDOW &&
                    verticalGravity != BOTTOM_ALIGN_ANCHOR &&
                    verticalGravity != BOTTOM_ALIGN_WINDOW)) {
                // Any value that is not a vertical option, such as START_ALIGN_ANCHOR,
                // END_ALIGN_END_ANCHOR or null, becomes BOTTOM_ALIGN_ANCHOR.
                verticalGravity = BOTTOM_ALIGN_ANCHOR;
            }
            this.config.horizontalGravity = horizontalGravity;
            this.config.verticalGravity = verticalGravity;
            return this;
        }

        /**
         * 是否启用卡片阴影
         *
         * @param cardElevationEnabled 启用卡片阴影
         * @return 返回当前实例
         */
        public Builder setCardElevationEnabled(Boolean cardElevationEnabled) {
            this.config.cardElevationEnabled = cardElevationEnabled;
            return this;
        }

        /**
         * 设置标题背景颜色
         *
         * @param color 标题背景颜色
         * @return 返回当前实例
         */
        public Builder setTitleBackgroundColor(@ColorInt int color) {
            this.config.titleBackgroundColor = color;
            return this;
        }

        /**
         * 设置标题文字颜色
         *
         * @param color 标题文字颜色
         * @return 返回当前实例
         */
        public Builder setTitleColor(@ColorInt int color) {
            this.config.titleColor = color;
            return this;
        }

        /**
         * 设置标题文字大小(PX)
         *
         * @param size 文字大小
         * @return 返回当前实例
         */
        public Builder setTitleTextSize(int size) {
            this.config.titleTextSize = size;
            return this;
        }

        /**
         * 设置水平边距
         *
         * @param horizontalMarginRes 水平边距资源id
         * @return 返回当前实例
         */
        public Builder setHorizontalMargin(@DimenRes int horizontalMarginRes) {
            // Unlike setCornerRadius, an id that fails to resolve throws here. The pixel value
            // becomes the card's left and right margin and is subtracted twice from the available
            // width.
            this.config.horizontalMargin = this.context.getResources().getDimensionPixelOffset(horizontalMarginRes);
            return this;
        }

        /**
         * 设置宽度
         *
         * @param width 宽度
         * @return 返回当前实例
         */
        public Builder setWidth(int width) {
            // Takes pixels, MATCH_PARENT/FILL_PARENT (-1) or WRAP_CONTENT (-2); bindViews clamps
            // values above the available width.
            this.config.width = width;
            return this;
        }
    }

    /**
     * Adapter for the item rows. It holds the owning popup so item clicks can hand it to the
     * listener.
     */
    public static class PopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private PopupWindow popupWindow;
        private List<CharSequence> items;
        private List<Drawable> icons;
        @ColorInt
        private Integer iconTint;
        //定义点击监听
        private OnItemClickListener itemClickListener;
        //选中的索引
        private int selectedPosition = -1;
        //是否显示选中图标
        private boolean showCheckIcon;
        //子项对齐方式
        private int itemGravity;
        //子项文本颜色
        @ColorInt
        private int itemTextColor;
        //选中子项文本颜色
        @ColorInt
        private int selectedTextColor;
        //子项文本大小
        private int itemTextSize;
        //分割线颜色
        @ColorInt
        private int dividerColor;
        //分割线左右间距
        private int dividerMargin;
        //选中图标文字
        private String checkIconText;

        /**
         * Lists and styling are stored as given, and rows read them at bind time.
         */
        PopupAdapter(PopupWindow popupWindow, List<CharSequence> items, List<Drawable> icons, Integer iconTint, int itemGravity, int itemTextColor, int selectedTextColor, int itemTextSize, int dividerColor, int dividerMargin, boolean showCheckIcon, String checkIconText) {
            this.popupWindow = popupWindow;
            this.items = items;
            this.icons = icons;
            this.iconTint = iconTint;
            this.itemGravity = itemGravity;
            this.itemTextColor = itemTextColor;
            this.selectedTextColor = selectedTextColor;
            this.itemTextSize = itemTextSize;
            this.dividerColor = dividerColor;
            this.dividerMargin = dividerMargin;
            this.showCheckIcon = showCheckIcon;
            this.checkIconText = checkIconText;
        }

        void setItemClickListener(PopupAdapter.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        void bindConfig(Marker marker) {
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            //如果没有设置icon
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // With no icons every row hides its icon view. With fewer icons than items, rows past
            // the last icon keep a visible but empty icon view; for example, 3 items and 2 icons
            // leaves row 2 blank.
            if (icons == null || icons.size() == 0) {
                itemHolder.iconView.setVisibility(View.GONE);
            } else {
                itemHolder.iconView.setVisibility(View.VISIBLE);
                if (position < 0 || position > this.icons.size() - 1) {
                    itemHolder.iconView.setImageDrawable(null);
                } else {
                    itemHolder.iconView.setImageDrawable(this.icons.get(position));
                    // A tint of 0 is treated like no tint.
                    if (iconTint != null && iconTint != 0) {
                        ImageViewCompat.setImageTintList(itemHolder.iconView, ColorStateList.valueOf(this.iconTint));
                    }
                }
            }

            itemHolder.nameView.setText(items.get(position));
            itemHolder.nameView.setGravity(itemGravity);
            // The selected row uses selectedTextColor and the rest use itemTextColor. Both
            // branches set the color, so recycled rows are reset on every bind.
            if (selectedPosition == position) {
                try {
                    itemHolder.nameView.setTextColor(selectedTextColor);
                } catch (Exception e) {
                    itemHolder.nameView.setTextColor(itemTextColor);
                }
            } else {
                itemHolder.nameView.setTextColor(itemTextColor);
            }
            itemHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);

            // The check text is looked up from a string resource on first use and cached in the
            // field for later rows.
            if (showCheckIcon && selectedPosition == position) {
                itemHolder.checkView.setVisibility(View.VISIBLE);
                if (checkIconText == null) {
                    checkIconText = itemHolder.itemView.getResources().getString(R.string.icon_check_filled_e656);
                }
                itemHolder.checkView.setText(checkIconText);
                itemHolder.checkView.setTextColor(selectedTextColor);
            } else {
                itemHolder.checkView.setVisibility(View.GONE);
            }

            // The first row hides its line; every other row shows it with the divider color and
            // side margins.
            if (position == 0) {
                itemHolder.lineView.setVisibility(View.GONE);
            } else {
                itemHolder.lineView.setVisibility(View.VISIBLE);
                itemHolder.lineView.setBackgroundColor(dividerColor);
                ConstraintLayout.LayoutParams lineViewLayoutParams = (ConstraintLayout.LayoutParams) itemHolder.lineView.getLayoutParams();
                lineViewLayoutParams.leftMargin = dividerMargin;
                lineViewLayoutParams.rightMargin = dividerMargin;
                itemHolder.lineView.setLayoutParams(lineViewLayoutParams);
            }

        }

        @Override
        public int getItemCount() {
            // null items count as 0 rows.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached; RecyclerView attaches
            // it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_popup_window_for_emu_game, parent, false);
            return new ItemViewHolder(view);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView iconView;
            private TextView nameView;
            private TextView checkView;
            private View lineView;

            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iconView);
                nameView = itemView.findViewById(R.id.nameView);
                checkView = itemView.findViewById(R.id.checkedIconView);
                lineView = itemView.findViewById(R.id.lineView);
                // One listener per holder; the position is read at click time, not when the row is
                // bound.
                itemView.setOnClickListener(this::onItemClicked);
            }

            private void onItemClicked(View view) {
                if (PopupAdapter.this.itemClickListener == null) {
                    return;
                }
                // getAdapterPosition can be NO_POSITION (-1) during an update, and the range check
                // drops such clicks.
                int index = getAdapterPosition();
                if (index < 0 || index > PopupAdapter.this.items.size() - 1) {
                    return;
                }
                // The listener gets the row text as a String and the window, so it decides whether
                // to dismiss.
                String name = PopupAdapter.this.items.get(index).toString();
                //点击的值
                if (PopupAdapter.this.itemClickListener != null) {
                    PopupAdapter.this.itemClickListener.onItemClick(PopupAdapter.this.popupWindow, index, name);
                }
            }
        }

        /**
         * 子项标记接口
         */
        public interface Marker {
        }

        /**
         * 子项点击接口
         */
        public interface OnItemClickListener {
            /**
             * 点击
             *
             * @param index 索引
             * @param name  名称
             */
            void onItemClick(PopupWindow popup, int index, String name);
        }
    }
}
