/*
 * Shows a list of text actions inside a card popup, with an optional title above and an optional
 * cancel row below, placed next to an anchor view or against the edges of the display. Builder
 * fills one PopupConfig and hands that same object to each popup it builds. The private
 * constructor inflates the layout and applies most settings once, in setupContent, including an
 * ActionAdapter that drives the RecyclerView. show then reads the gravity, offsets and dim from
 * the config, computes x and y in calculatePosition, dims the host activity window and calls
 * showAtLocation. Dismissing restores the window to full opacity and forwards to the dismiss
 * listener.
 */
package com.norvinor.market.ui.widget;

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
import android.view.Display;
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
import java.util.Arrays;
import java.util.List;

/**
 * Instances come only from Builder because the constructor is private. Layout and styling are
 * fixed when the popup is built, but position and dim are worked out again on each show call.
 */
public class ActionPopupWindow extends PopupWindow {

    /**
     * 窗口对齐方式
     * 窗口优先：窗口中央、左侧、顶部、右侧、底部
     * 锚点优先：锚点中央、左侧、右侧对齐，右侧贴齐，顶部、底部
     */
    public enum GravityType {
        /**
         * Not every constant suits both axes. applyGravity keeps the CENTER, START and END values
         * for the horizontal axis and the CENTER, TOP and BOTTOM values for the vertical axis. It
         * replaces any other value with CENTER_ALIGN_ANCHOR or BOTTOM_ALIGN_ANCHOR.
         */
        CENTER_ALIGN_WINDOW,//第一位优先（水平垂直居中）
        CENTER_ALIGN_ANCHOR,//第一位优先（水平垂直居中）
        START_ALIGN_WINDOW,//第一位优先（手机开始位置）
        START_ALIGN_ANCHOR,//第一位优先（锚点开始位置）
        TOP_ALIGN_WINDOW,//第二位优先（手机顶部）
        TOP_ALIGN_ANCHOR,//第二位优先（锚点顶部）
        END_ALIGN_WINDOW,//第一位优先（手机结束位置）
        END_ALIGN_ANCHOR,//第一位优先（锚点结束位置）
        BOTTOM_ALIGN_WINDOW,//第二位优先（手机底部）
        BOTTOM_ALIGN_ANCHOR,//第二位优先（锚点底部）
        /**
         * In calculatePosition this lines up the popup's right edge with the anchor's right edge
         * when the popup fits to the left of that edge. Otherwise the popup starts at the anchor's
         * right edge.
         */
        END_ALIGN_END_ANCHOR,//第一位优先（锚点结束位置对齐）
    }

    /**
     * Mutable holder for every setting. setupContent reads it once during construction, and
     * calculatePosition and show read it again each time the popup is shown, so later writes
     * through the Builder still affect gravity, offsets and dim.
     */
    private static class PopupConfig {
        /**
         * 最大高度
         */
        private int maxHeight;

        /**
         * 数据列表
         */
        private List<CharSequence> items;

        /**
         * 监听
         */
        private ActionAdapter.ItemTextClickListener itemTextClickListener;

        /**
         * Both listeners may be set at once. An item click calls the text listener first and then
         * this index-only one.
         */
        private ActionAdapter.ItemClickListener itemClickListener;

        /**
         * 背景遮罩
         */
        @FloatRange(from = 0f, to = 1.0f)
        private float dimAmount;

        /**
         * 卡片颜色
         */
        @ColorInt
        private int cardBackgroundColor;

        /**
         * 圆角
         */
        private int cornerRadius;

        /**
         * 取消
         */
        private CharSequence cancelText;

        /**
         * 取消颜色
         */
        @ColorInt
        private int cancelTextColor;

        /**
         * 距离取消View顶边位置
         */
        private int cancelTopMargin;

        /**
         * 标题
         */
        private CharSequence title;
        /**
         * 标题字体颜色
         */
        @ColorInt
        private int titleTextColor;
        /**
         * 标题字体大小
         */
        private int titleTextSize;

        /**
         * 标题背景颜色
         */
        private int titleBackgroundColor;


        /**
         * 边边颜色
         */
        @ColorInt
        private int borderColor;

        /**
         * 边边宽度
         */
        private int borderWidth;

        /**
         * 线条颜色
         */
        @ColorInt
        private int lineColor;

        /**
         * 线条边距
         */
        private int lineMargin;


        /**
         * 窗口宽度
         * {@code -1} is equivalent with match_parent,
         * {@code -2} is equivalent with wrap_content.
         */
        private int width;


        /**
         * 窗口水平对齐方式
         */
        private GravityType horizontalGravity;

        /**
         * 窗口垂直对齐方式
         */
        private GravityType verticalGravity;

        /**
         * 水平边距
         */
        private int horizontalMargin;

        /**
         * 垂直边距
         */
        private int verticalMargin;

        /**
         * 列表项之间的间距
         */
        private int itemSpacing;

        /**
         * Pixels added to the computed x and y of the popup.
         */
        private int offsetX;
        private int offsetY;

        /**
         * 文字对齐方式
         */
        private int textGravity;

        /**
         * 文字颜色
         */
        @ColorInt
        private int textColor;

        /**
         * 文字选中颜色
         */
        @ColorInt
        private int selectedTextColor;

        /**
         * 文字大小
         */
        private int itemTextSize;


        /**
         * 图标数据
         */
        private List<Drawable> icons;

        /**
         * 图标颜色
         */
        private Integer iconTintColor;

        /**
         * 选中图标显示
         */
        private boolean showCheckIcon;

        /**
         * When this is null, the adapter loads a string resource the first time it binds a checked
         * row and keeps that value.
         */
        private String checkIconText;

        /**
         * 选中 Index 角标
         */
        private int selectedIndex;

        /**
         * 窗口消失监听
         */
        private PopupWindow.OnDismissListener dismissListener;
    }

    /**
     * Holds one PopupConfig for its whole life, so every popup built from the same Builder shares
     * it, along with any later setter calls.
     */
    public static class Builder {
        private Context context;
        private View view;
        private PopupConfig config;

        public Builder(View view) {
            this(view.getContext(), view);
        }

        /**
         * Sets the defaults. Width is -1 (match parent, capped to the room available), max height
         * is 0, dim is none and selectedIndex is -1, which means no row is selected. Gravity is
         * not set here, so both axes stay null. For null, calculatePosition centres horizontally
         * on the anchor and places the popup below the anchor, or above it when there is not
         * enough room below.
         */
        public Builder(Context context, View view) {
            this.view = view;
            this.context = context;
            this.config = new PopupConfig();
            this.setWidth(-1);
            this.setMaxHeight(0);
            this.setDimAmount(0f);
            this.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_color_ffffff_323f52));
            // setCornerRadius and setBorderWidth take dimension resource ids, not pixels. They
            // convert the id themselves.
            this.setCornerRadius(R.dimen.dp_5);
            this.setBorderColor(Color.parseColor("#30000000"));
            this.setBorderWidth(R.dimen.dp_5);
            this.setLineColor(ContextCompat.getColor(this.context, R.color.theme_color_dddddd_0e151f));

            this.setTitleTextColor(ContextCompat.getColor(this.context, R.color.text_title));
            this.setTitleTextSize(this.context.getResources().getDimensionPixelSize(R.dimen.sp_14));
            this.setTitleBackgroundColor(0);
            this.setCancelTextColor(ContextCompat.getColor(this.context, R.color.text_tip));

            this.setTextGravity(Gravity.CENTER);
            this.setTextColor(ContextCompat.getColor(this.context, R.color.text_tip));
            this.setItemTextSize(this.context.getResources().getDimensionPixelSize(R.dimen.sp_12));
            // Written directly because no setter exists. Only showWithSelection changes it later.
            this.config.selectedIndex = -1;
        }

        /**
         * 设置标题的背景颜色
         *
         * @param color 背景颜色
         */
        public Builder setTitleBackgroundColor(@ColorInt int color) {
            this.config.titleBackgroundColor = color;
            return this;
        }

        public Builder setTitleTextColor(@ColorInt int color) {
            this.config.titleTextColor = color;
            return this;
        }

        /**
         * Pixel value. setupContent applies it with COMPLEX_UNIT_PX, which is why the constructor
         * passes getDimensionPixelSize rather than a raw sp number.
         */
        public Builder setTitleTextSize(int textSize) {
            this.config.titleTextSize = textSize;
            return this;
        }

        /**
         * Takes a dimension resource id. The pixel result becomes the card's left and right
         * margins, and it is subtracted twice from the available width in setupContent.
         */
        public Builder setHorizontalMargin(@DimenRes int horizontalDp) {
            this.config.horizontalMargin = context.getResources().getDimensionPixelOffset(horizontalDp);
            return this;
        }

        /**
         * Takes a dimension resource id. The result becomes the card's top and bottom margins
         * inside the popup content.
         */
        public Builder setVerticalMargin(@DimenRes int verticalDp) {
            this.config.verticalMargin = context.getResources().getDimensionPixelOffset(verticalDp);
            return this;
        }

        /**
         * Shifts the popup from its computed place by this many pixels.
         */
        public Builder setOffsetX(int offsetX) {
            this.config.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.config.offsetY = offsetY;
            return this;
        }

        /**
         * Accepts a pixel width, -1 for match parent or -2 for wrap content. setupContent caps any
         * width wider than the available width, and it turns -1 into that available width as well.
         */
        public Builder setWidth(int width) {
            this.config.width = width;
            return this;
        }

        /**
         * Builds a new popup on every call, then positions and shows it.
         */
        public ActionPopupWindow show() {
            ActionPopupWindow builder = build();
            builder.show();
            return builder;
        }

        /**
         * Writes into the shared config, so the selection also applies to any popup built later
         * from this Builder. The selected row gets the selected text colour, shows the check mark
         * when that option is on, and is scrolled to the top of the list.
         */
        public ActionPopupWindow showWithSelection(int selectedIndex) {
            this.config.selectedIndex = selectedIndex;
            return show();
        }

        /**
         * Passes the Builder's own config object, not a copy, so later setter calls are visible to
         * this popup's next show.
         */
        public ActionPopupWindow build() {
            return new ActionPopupWindow(context, view, config);
        }


        /**
         * 设置背景遮罩[0 , 1]
         *
         * @param dimAmount 0-1
         */
        public Builder setDimAmount(@FloatRange(from = 0f, to = 1.0f) float dimAmount) {
            // Clamps to the range 0 to 1. For example, 1.5 becomes 1 and -0.2 becomes 0.
            if (dimAmount < 0) {
                dimAmount = 0;
            } else if (dimAmount > 1) {
                dimAmount = 1;
            }
            this.config.dimAmount = dimAmount;
            return this;
        }

        /**
         * Maps an alpha from 0 to 255 onto the 0 to 1 scale, after clamping. For example, 128
         * gives about 0.502. An int argument such as 1 selects this overload and gives 1/255,
         * about 0.004. Pass 1f to use the float scale.
         */
        public Builder setDimAmount(int alpha) {
            if (alpha < 0) {
                alpha = 0;
            } else if (alpha > 255) {
                alpha = 255;
            }
            this.config.dimAmount = alpha / 255.0f;
            return this;
        }


        public Builder setCardBackgroundColor(@ColorInt int cardBackgroundColor) {
            this.config.cardBackgroundColor = cardBackgroundColor;
            return this;
        }


        /**
         * A null or empty value hides both the cancel row and its divider line in setupContent.
         */
        public Builder setCancelText(CharSequence cancelText) {
            this.config.cancelText = cancelText;
            return this;
        }


        public Builder setCancelTextColor(@ColorInt int cancelTextColor) {
            this.config.cancelTextColor = cancelTextColor;
            return this;
        }

        /**
         * Takes a dimension resource id. Any positive result switches setupContent to the detached
         * style, where the cancel row sits apart from a transparent card.
         */
        public Builder setCancelTopMargin(@DimenRes int topMarginId) {
            this.config.cancelTopMargin = context.getResources().getDimensionPixelSize(topMarginId);
            return this;
        }


        /**
         * Gravity flags applied to each row's text view by the adapter.
         */
        public Builder setTextGravity(int textGravity) {
            this.config.textGravity = textGravity;
            return this;
        }


        public Builder setTextColor(@ColorInt int textColor) {
            this.config.textColor = textColor;
            return this;
        }


        /**
         * Pixel size, applied by the adapter with COMPLEX_UNIT_PX.
         */
        public Builder setItemTextSize(int textSize5) {
            this.config.itemTextSize = textSize5;
            return this;
        }


        /**
         * Converts a dimension resource id to pixels. If the lookup throws, the radius falls back
         * to 0.
         */
        public Builder setCornerRadius(@DimenRes int radiusDimens) {
            try {
                this.config.cornerRadius = context.getResources().getDimensionPixelOffset(radiusDimens);
            } catch (Exception ex) {
                this.config.cornerRadius = 0;
            }
            return this;
        }

        public Builder setShowCheckIcon(boolean showCheckIcon) {
            this.config.showCheckIcon = showCheckIcon;
            return this;
        }

        /**
         * Copies the given strings into a new ArrayList, so later changes to the caller's list do
         * not reach the popup. Null or empty input gives an empty list.
         */
        public Builder setItems(List<String> items) {
            this.config.items = new ArrayList<>();
            if (items != null && items.size() > 0) {
                this.config.items.addAll(items);
            }
            return this;
        }

        /**
         * Arrays.asList wraps the array without copying it, so the list is fixed in size and
         * writes to the caller's array show through. Null or empty input gives an empty ArrayList.
         */
        public Builder setItems(CharSequence[] items) {
            if (items != null && items.length > 0) {
                this.config.items = Arrays.asList(items);
            } else {
                this.config.items = new ArrayList<>();
            }
            return this;
        }

        /**
         * Same as the CharSequence array overload, with the same shared-array behaviour.
         */
        public Builder setItems(String[] items) {
            if (items != null && items.length > 0) {
                this.config.items = Arrays.asList(items);
            } else {
                this.config.items = new ArrayList<>();
            }
            return this;
        }


        /**
         * Used for the title divider, the cancel divider and the dividers between rows.
         */
        public Builder setLineColor(@ColorInt int lineColor) {
            this.config.lineColor = lineColor;
            return this;
        }

        /**
         * Pixel value handed to the MaxHeightLinearLayoutManager that setupContent creates.
         */
        public Builder setMaxHeight(int maxHeight) {
            this.config.maxHeight = maxHeight;
            return this;
        }

        /**
         * Takes a dimension resource id. A positive result adds that gap above every row except
         * the first.
         */
        public Builder setItemSpacing(@DimenRes int spacingDp) {
            this.config.itemSpacing = context.getResources().getDimensionPixelOffset(spacingDp);
            return this;
        }


        /**
         * Calling the popup's setOnDismissListener after build replaces this listener, because
         * both write to the same field.
         */
        public Builder setDismissListener(OnDismissListener dismissListener) {
            this.config.dismissListener = dismissListener;
            return this;
        }


        public Builder setItemTextClickListener(ActionAdapter.ItemTextClickListener itemTextClickListener) {
            this.config.itemTextClickListener = itemTextClickListener;
            return this;
        }


        /**
         * The adapter only calls the listener and never dismisses the popup itself. The listener
         * receives the popup so it can call dismiss.
         */
        public Builder setItemClickListener(ActionAdapter.ItemClickListener itemClickListener) {
            this.config.itemClickListener = itemClickListener;
            return this;
        }


        /**
         * Used for the text of the selected row and for the check mark's colour.
         */
        public Builder setSelectedTextColor(@ColorInt int selectedTextColor) {
            this.config.selectedTextColor = selectedTextColor;
            return this;
        }


        public Builder setBorderColor(@ColorInt int borderColor) {
            this.config.borderColor = borderColor;
            return this;
        }


        /**
         * Takes a dimension resource id, with a fallback of 0 if the lookup fails. In the default
         * card style the value is both the border width of the shadow and the card's content
         * padding on all four sides.
         */
        public Builder setBorderWidth(@DimenRes int borderWidth) {
            try {
                this.config.borderWidth = context.getResources().getDimensionPixelOffset(borderWidth);
            } catch (Exception ex) {
                this.config.borderWidth = 0;
            }
            return this;
        }


        /**
         * Turns one gravity into a horizontal and vertical pair. For example, START_ALIGN_ANCHOR
         * gives horizontal START_ALIGN_ANCHOR with vertical CENTER_ALIGN_ANCHOR, and
         * TOP_ALIGN_WINDOW gives horizontal CENTER_ALIGN_ANCHOR with vertical TOP_ALIGN_WINDOW. A
         * null argument matches no branch and leaves the config unchanged.
         */
        public Builder setGravity(GravityType gravityType) {
            if (gravityType == GravityType.CENTER_ALIGN_WINDOW || gravityType == GravityType.CENTER_ALIGN_ANCHOR) {
                return applyGravity(gravityType, gravityType);
            } else if (gravityType == GravityType.START_ALIGN_ANCHOR
                    || gravityType == GravityType.START_ALIGN_WINDOW
                    || gravityType == GravityType.END_ALIGN_ANCHOR
                    || gravityType == GravityType.END_ALIGN_END_ANCHOR
                    || gravityType == GravityType.END_ALIGN_WINDOW) {
                return applyGravity(gravityType, GravityType.CENTER_ALIGN_ANCHOR);
            } else if (gravityType == GravityType.TOP_ALIGN_ANCHOR
                    || gravityType == GravityType.TOP_ALIGN_WINDOW
                    || gravityType == GravityType.BOTTOM_ALIGN_ANCHOR
                    || gravityType == GravityType.BOTTOM_ALIGN_WINDOW) {
                return applyGravity(GravityType.CENTER_ALIGN_ANCHOR, gravityType);
            }
            return this;
        }


        /**
         * Checks each axis on its own. A null or unfitting horizontal value becomes
         * CENTER_ALIGN_ANCHOR, so a horizontal TOP_ALIGN_WINDOW, for example, turns into
         * CENTER_ALIGN_ANCHOR. A null or unfitting vertical value becomes BOTTOM_ALIGN_ANCHOR, as
         * with START_ALIGN_ANCHOR.
         */
        public Builder applyGravity(GravityType horizontalGravity, GravityType verticalGravity) {
            GravityType realHorizontalGravity;
            if (horizontalGravity == null) {
                realHorizontalGravity = GravityType.CENTER_ALIGN_ANCHOR;
            } else {
                switch (horizontalGravity) {
                    case CENTER_ALIGN_WINDOW:
                    case CENTER_ALIGN_ANCHOR:
                    case START_ALIGN_ANCHOR:
                    case START_ALIGN_WINDOW:
                    case END_ALIGN_ANCHOR:
                    case END_ALIGN_END_ANCHOR:
                    case END_ALIGN_WINDOW:
                        realHorizontalGravity = horizontalGravity;
                        break;
                    default:
                        realHorizontalGravity = GravityType.CENTER_ALIGN_ANCHOR;
                        break;
                }
            }
            this.config.horizontalGravity = realHorizontalGravity;
            GravityType realVerticalGravity;
            if (verticalGravity == null) {
                realVerticalGravity = GravityType.BOTTOM_ALIGN_ANCHOR;
            } else {
                switch (verticalGravity) {
                    case CENTER_ALIGN_WINDOW:
                    case CENTER_ALIGN_ANCHOR:
                    case TOP_ALIGN_WINDOW:
                    case TOP_ALIGN_ANCHOR:
                    case BOTTOM_ALIGN_ANCHOR:
                    case BOTTOM_ALIGN_WINDOW:
                        realVerticalGravity = verticalGravity;
                        break;
                    default:
                        realVerticalGravity = GravityType.BOTTOM_ALIGN_ANCHOR;
                        break;
                }
            }
            this.config.verticalGravity = realVerticalGravity;
            return this;
        }


        public Builder setTitle(CharSequence title) {
            this.config.title = title;
            return this;
        }


    }

    /**
     * Supplies the display, the window location and the left and right edges used for width. It is
     * also how the host activity is found for dimming and the view passed to showAtLocation.
     */
    private View anchor;

    private PopupConfig config;

    private Context context;

    /**
     * Kept apart from PopupWindow's own listener. init registers onDismissed with the superclass,
     * and the overridden setOnDismissListener writes here, so the window is always restored before
     * the user's listener runs.
     */
    private PopupWindow.OnDismissListener dismissListener;

    /**
     * init runs at once, so the items, styling, width and selection are fixed from this point.
     * Later config changes reach only position, offsets and dim.
     */
    private ActionPopupWindow(Context context, View anchor, PopupConfig config) {
        this.context = context;
        this.anchor = anchor;
        this.config = config;
        init();
    }

    /**
     * Returns an array of x then y for the top-left corner of the popup, in the coordinates of the
     * anchor's window. It measures the content at its natural size, so the card width set in
     * setupContent is already part of that size. No branch clamps its result, so the popup can end
     * up at a negative position or past the display edge when it fits on neither side.
     */
    private int[] calculatePosition() {
        Point size = new Point();
        Display display = anchor.getDisplay();
        display.getSize(size);

        int[] location = new int[2];
        // Gives the anchor's top-left corner within its window. Every anchor-relative branch below
        // starts from this point.
        anchor.getLocationInWindow(location);

        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int screenHeight = size.y;
        int screenWidth = size.x;

        View contentView = getContentView();
        // Passing UNSPECIFIED as the whole spec means size 0 with no limit, so the content reports
        // the size it wants.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();

        int horizontalOff;
        int verticalOff;

        int[] offset = new int[2];

        // The three window-aligned cases ignore the anchor completely and use only the display
        // height and the content height.
        if (config.verticalGravity == GravityType.BOTTOM_ALIGN_WINDOW) {
            verticalOff = screenHeight - contentHeight;
            offset[1] = verticalOff;
        } else if (config.verticalGravity == GravityType.TOP_ALIGN_WINDOW) {
            verticalOff = 0;
            offset[1] = verticalOff;
        } else if (config.verticalGravity == GravityType.CENTER_ALIGN_WINDOW) {
            verticalOff = (screenHeight - contentHeight) / 2;
            offset[1] = verticalOff;
        } else if (config.verticalGravity == GravityType.TOP_ALIGN_ANCHOR) {
            // Goes above the anchor when the space above it is at least the content height, and
            // below it otherwise. For example, with an anchor at y 300 and content 400 px tall,
            // 300 is less than 400, so y becomes 300 plus the anchor's height.
            if (location[1] >= contentHeight) {
                verticalOff = location[1] - contentHeight;
                offset[1] = verticalOff;
            } else {
                verticalOff = location[1] + anchorHeight;
                offset[1] = verticalOff;
            }
        } else if (config.verticalGravity == GravityType.CENTER_ALIGN_ANCHOR) {
            // bottomStop is checked before topStop, and either one pins the popup to a screen
            // edge. For example, with a 2000 px screen, an anchor at y 1900 with height 80 and
            // content of 400: 200 + 1900 + 40 > 2000, so y = 1600.
            boolean topStop = contentHeight / 2 > location[1] + anchorHeight / 2;
            boolean bottomStop = contentHeight / 2 + location[1] + anchorHeight / 2 > screenHeight;
            if (bottomStop) {
                verticalOff = screenHeight - contentHeight;
                offset[1] = verticalOff;
            } else if (topStop) {
                verticalOff = 0;
                offset[1] = verticalOff;
            } else {
                verticalOff = location[1] + anchorHeight / 2 - contentHeight / 2;
                offset[1] = verticalOff;
            }
        } else {
            // Used for BOTTOM_ALIGN_ANCHOR and for a null gravity. The popup goes below the anchor
            // if it fits there, and above it otherwise. For example, with a 2000 px display, an
            // anchor at y 1500 that is 100 px tall and content 600 px tall, only 400 px are left
            // below, so y = 1500 - 600 = 900.
            if (screenHeight - location[1] - anchorHeight >= contentHeight) {
                verticalOff = location[1] + anchorHeight;
                offset[1] = verticalOff;
            } else {
                verticalOff = location[1] - contentHeight;
                offset[1] = verticalOff;
            }
        }

        // START_ALIGN_WINDOW skips every branch, so x stays 0 from the new array, the left edge of
        // the window.
        if (config.horizontalGravity != GravityType.START_ALIGN_WINDOW) {
            if (config.horizontalGravity == GravityType.START_ALIGN_ANCHOR) {
                // Goes to the left of the anchor when it fits there, and to the right of the
                // anchor otherwise. For example, an anchor at x 200 with content 300 px wide does
                // not fit on the left, so x becomes 200 plus the anchor's width.
                if (contentWidth <= location[0]) {
                    horizontalOff = location[0] - contentWidth;
                    offset[0] = horizontalOff;
                } else {
                    horizontalOff = location[0] + anchorWidth;
                    offset[0] = horizontalOff;
                }
            } else if (config.horizontalGravity == GravityType.END_ALIGN_END_ANCHOR) {
                // For example, an anchor at x 800 that is 100 px wide, with content 300 px wide:
                // 300 is at most 900, so x = 800 - 300 + 100 = 600, and both right edges meet at
                // 900.
                if (contentWidth <= location[0] + anchorWidth) {
                    horizontalOff = location[0] - contentWidth + anchorWidth;
                    offset[0] = horizontalOff;
                } else {
                    horizontalOff = location[0] + anchorWidth;
                    offset[0] = horizontalOff;
                }
            } else if (config.horizontalGravity == GravityType.END_ALIGN_WINDOW) {
                horizontalOff = screenWidth - contentWidth;
                offset[0] = horizontalOff;
            } else if (config.horizontalGravity == GravityType.END_ALIGN_ANCHOR) {
                // Goes to the right of the anchor when the space to its right is wide enough, and
                // flips to the left side otherwise.
                if (contentWidth <= screenWidth - location[0] - anchorWidth) {
                    horizontalOff = location[0] + anchorWidth;
                    offset[0] = horizontalOff;
                } else {
                    horizontalOff = location[0] - contentWidth;
                    offset[0] = horizontalOff;
                }
            } else if (config.horizontalGravity == GravityType.CENTER_ALIGN_WINDOW) {
                horizontalOff = (screenWidth - contentWidth) / 2;
                offset[0] = horizontalOff;
            } else {
                // Used for CENTER_ALIGN_ANCHOR and for a null gravity, and centres the popup on
                // the anchor. For example, an anchor at x 500 that is 100 px wide, with content
                // 300 px wide, gives x = 500 + 50 - 150 = 400.
                horizontalOff = location[0] + anchorWidth / 2 - contentWidth / 2;
                offset[0] = horizontalOff;
            }
        }

        return offset;
    }

    /**
     * Sets both the dim amount and the alpha of the host activity window to the given value, so
     * values below 1 also make the activity itself translucent. Does nothing when no activity or
     * window is found. Any exception is printed and swallowed.
     */
    private void setBackgroundDim(float alpha) {
        try {
            Activity activity = ActivityUtils.findActivity(this.anchor);
            if (activity == null) {
                return;
            }
            Window window = activity.getWindow();
            if (window == null) return;
            WindowManager.LayoutParams params = window.getAttributes();
            // Exact comparison. show passes 1 - dimAmount, which equals 1 only when dimAmount is
            // 0, and onDismissed passes 1.0.
            if (alpha == 1) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }
            params.dimAmount = alpha;
            params.alpha = alpha;
            window.setAttributes(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        // Inflating with a null parent means the layout params of the XML root are not applied.
        // The popup's own size comes from the two setters below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_action_popup, null);
        setupContent(contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets touches outside the popup dismiss it. The
        // fully transparent background leaves only the card in the layout visible.
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable drawable = new ColorDrawable(0x00000000);
        setBackgroundDrawable(drawable);
        if (config.dismissListener != null) {
            this.dismissListener = config.dismissListener;
        }
        // Registered on the superclass because this class overrides setOnDismissListener to store
        // into the field instead. Calling the override here would replace the user's listener with
        // onDismissed.
        super.setOnDismissListener(this::onDismissed);
    }

    @SuppressLint("RtlHardcoded")
    private void setupContent(View contentView) {
        View rootLayout = contentView.findViewById(R.id.rootLayout);
        // Any click that reaches the root layout, not one handled by a child, dismisses the popup.
        rootLayout.setOnClickListener(this::onRootClick);
        CardView cardView = contentView.findViewById(R.id.cardView);
        LinearLayout contentLayout = contentView.findViewById(R.id.contentLayout);
        TextView titleView = contentView.findViewById(R.id.titleView);
        TextView titleBackgroundView = contentView.findViewById(R.id.titleBackgroundView);
        View titleLineView = contentView.findViewById(R.id.titleLineView);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        View cancelLineView = contentView.findViewById(R.id.cancelLineView);
        TextView cancelView = contentView.findViewById(R.id.cancelView);
        // Works out the width the card may use. START_ALIGN_ANCHOR uses the anchor's left edge,
        // END_ALIGN_ANCHOR uses the screen width minus the anchor's right edge, and
        // END_ALIGN_END_ANCHOR uses the anchor's right edge. getLeft and getRight are relative to
        // the anchor's parent. For example, a 1080 px screen, a right edge at 900 and a margin of
        // 16 under END_ALIGN_ANCHOR give 180 - 32 = 148 px.
        int screenWidth = ScreenUtils.getScreenWidth();
        if (config.horizontalGravity == GravityType.START_ALIGN_ANCHOR) {
            screenWidth = anchor.getLeft();
        } else if (config.horizontalGravity == GravityType.END_ALIGN_ANCHOR) {
            screenWidth -= anchor.getRight();
        } else if (config.horizontalGravity == GravityType.END_ALIGN_END_ANCHOR) {
            screenWidth = anchor.getRight();
        }
        int contentWidth = screenWidth - 2 * +config.horizontalMargin;

        FrameLayout.LayoutParams cardViewLP = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        // Match parent, or any width larger than the available room, becomes the available width.
        // For example, 2000 with 1048 available becomes 1048. Other values, including -2 for wrap
        // content, are used as they are.
        if (config.width == ViewGroup.LayoutParams.MATCH_PARENT || config.width > contentWidth) {
            cardViewLP.width = contentWidth;
        } else if (config.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            cardViewLP.width = config.width;
        } else {
            cardViewLP.width = config.width;
        }
        cardViewLP.leftMargin = config.horizontalMargin;
        cardViewLP.rightMargin = config.horizontalMargin;
        cardViewLP.bottomMargin = config.verticalMargin;
        cardViewLP.topMargin = config.verticalMargin;
        cardView.setLayoutParams(cardViewLP);
        cardView.setCardBackgroundColor(config.cardBackgroundColor);
        cardView.setRadius(config.cornerRadius);
        // The cancel row, its divider and its click handler are set up only when there is cancel
        // text.
        if (TextUtils.isEmpty(config.cancelText)) {
            cancelView.setVisibility(View.GONE);
            cancelLineView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
            cancelLineView.setVisibility(View.VISIBLE);
            cancelView.setText(config.cancelText);
            cancelView.setTextColor(config.cancelTextColor);
            cancelLineView.setBackgroundColor(config.lineColor);

            LinearLayout.LayoutParams cancelLineViewLP = (LinearLayout.LayoutParams) cancelLineView.getLayoutParams();
            // lineMargin insets the divider from both sides of the card.
            cancelLineViewLP.leftMargin = cancelLineViewLP.rightMargin = config.lineMargin;
            cancelLineView.setLayoutParams(cancelLineViewLP);
            cancelView.setOnClickListener(this::onCancelClick);
        }
        // The title block is shown only for a non-empty title. Its view and the separate
        // background view get the same colour, and the ShadowDrawable adds the corner radius.
        if (TextUtils.isEmpty(config.title)) {
            titleView.setVisibility(View.GONE);
            titleLineView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleLineView.setVisibility(View.VISIBLE);
            titleView.setBackgroundColor(config.titleBackgroundColor);
            titleView.setTextColor(config.titleTextColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.titleTextSize);
            titleView.setText(config.title);
            titleView.setTextColor(config.titleTextColor);
            new ShadowDrawable.ShadowDrawableBuilder(context).setShapeColor(config.titleBackgroundColor)
                    .setShapeRadius(config.cornerRadius).applyTo(titleView);
            titleBackgroundView.setBackgroundColor(config.titleBackgroundColor);
            titleLineView.setBackgroundColor(config.lineColor);
            LinearLayout.LayoutParams titleLineViewLP = (LinearLayout.LayoutParams) titleLineView.getLayoutParams();
            titleLineViewLP.leftMargin = titleLineViewLP.rightMargin = config.lineMargin;
            titleLineView.setLayoutParams(titleLineViewLP);
        }
        // Vertical and not reversed. The max height caps how tall the list can grow before it
        // scrolls.
        MaxHeightLinearLayoutManager layoutManager = new MaxHeightLinearLayoutManager(context,
                RecyclerView.VERTICAL, false);
        layoutManager.setMaxHeight(config.maxHeight);
        recyclerView.setLayoutManager(layoutManager);
        if (config.itemSpacing > 0) {
            // The gap goes above every item but the first.
            int itemSpacing = config.itemSpacing;
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // The position is read from the adapter, so the first item never gets a top
                    // gap, whatever its place among the child views.
                    outRect.top = parent.getChildAdapterPosition(view) > 0 ? itemSpacing : 0;
                }
            });
        }
        // The adapter receives this popup so click listeners can dismiss it.
        ActionAdapter actionAdapter = new ActionAdapter(this, config.items, config.icons, config.iconTintColor,
                config.textGravity, config.textColor, config.selectedTextColor, config.itemTextSize, config.lineColor, config.lineMargin,
                config.showCheckIcon, config.checkIconText);
        // Must be set before setAdapter because setSelectedPosition does not notify the adapter of
        // a change.
        actionAdapter.setSelectedPosition(config.selectedIndex);
        recyclerView.setAdapter(actionAdapter);
        // Only an index inside the item range scrolls, and it puts the selected row at the top of
        // the visible list.
        if (config.selectedIndex >= 0 && config.selectedIndex < actionAdapter.getItemCount()) {
            layoutManager.scrollToPositionWithOffset(config.selectedIndex, 0);
        }
        actionAdapter.setItemClickListener(config.itemClickListener);
        actionAdapter.setItemTextClickListener(config.itemTextClickListener);
        // Detached style, used when a cancel row is shown with a positive top margin. The card
        // turns transparent with no elevation and the cancel divider is hidden. The list area and
        // the cancel row each get their own pressed-state background with the corner radius. If
        // either drawable comes back null, the method returns and the rest of these backgrounds
        // are not applied.
        if (cancelView.getVisibility() == View.VISIBLE && config.cancelTopMargin > 0) {
            cardView.setCardBackgroundColor(Color.TRANSPARENT);
            cardView.setCardElevation(0);
            cancelLineView.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cancelView.getLayoutParams();
            lp.topMargin = config.cancelTopMargin;
            Drawable dw = DrawableUtils.createSelectorDrawable(R.drawable.selector_solid_trans_press_deep,
                    context.getResources().getColor(R.color.theme_color_ffffff_1c222b),
                    config.cornerRadius);
            if (dw == null) {
                return;
            }
            contentLayout.setBackground(dw);
            // A second drawable is made rather than reusing the first, since views that share one
            // Drawable instance also share its pressed state.
            dw = DrawableUtils.createSelectorDrawable(R.drawable.selector_solid_trans_press_deep,
                    context.getResources().getColor(R.color.theme_color_ffffff_1c222b),
                    config.cornerRadius);
            if (dw == null) {
                return;
            }
            cancelView.setBackground(dw);
        } else {
            // Default style: elevation, a shadow with a border drawn by CardStyler, and content
            // padding equal to the border width so the list sits inside the border.
            cardView.setCardElevation(context.getResources().getDimensionPixelOffset(R.dimen.dp_5));
            CardStyler.setShadowDrawable(cardView, config.cardBackgroundColor, config.cornerRadius, config.borderColor, config.borderWidth,
                    0, 0);
            cardView.setContentPadding(config.borderWidth, config.borderWidth, config.borderWidth, config.borderWidth);
        }
    }

    /**
     * Restoring 1.0 clears the dim flag and resets the window alpha before the user's listener
     * runs.
     */
    private void onDismissed() {
        setBackgroundDim(1.0f);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private void onRootClick(View view) {
        this.dismiss();
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    public void show() {
        // The position is recomputed on every call from the current anchor location and config,
        // then the configured offsets are added. For example, a computed x of 600 with offsetX 10
        // gives 610.
        int[] offset = calculatePosition();
        final int xOffset = offset[0] + config.offsetX;
        final int yOffset = offset[1] + config.offsetY;
        // The configured dim is inverted here: a dimAmount of 0.3 gives 0.7. That value becomes
        // both the dim amount and the alpha of the activity window. This runs when the popup is
        // shown, and onDismissed sets it back to 1.0.
        float endDim = 1.0f - config.dimAmount;
        setBackgroundDim(endDim);
        // With TOP | START gravity, x and y count from the top-left of the anchor's window, the
        // same frame used by getLocationInWindow.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, xOffset, yOffset);
    }

    /**
     * Stores the listener without passing it to the superclass, so onDismissed stays registered
     * and still restores the window first. It replaces any listener given to the Builder.
     */
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * Binds each item to a row inflated from item_action_popup_window. The row gets an optional
     * icon, the text styled for normal or selected, an optional check mark and a divider above
     * every row except the first. The selection is fixed at construction and is not redrawn when
     * it changes.
     */
    public static class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public interface ItemTextClickListener {
            /**
             * The name is the clicked item's toString value.
             */
            void onItemClick(PopupWindow popupWindow, int position, String name);
        }

        public interface ItemClickListener {
            void onItemClick(PopupWindow popupWindow, int position);
        }

        private List<CharSequence> items;

        private List<Drawable> icons;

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
                itemView.setOnClickListener(this::onItemClick);
            }

            /**
             * Returns early when no listener is set, or when the position is NO_POSITION (-1) or
             * past the end of the list. Otherwise it calls the text listener and then the index
             * listener, and never dismisses the popup itself.
             */
            private void onItemClick(View view) {
                if (itemClickListener == null && itemTextClickListener == null) {
                    return;
                }
                int itemPosition = this.getAdapterPosition();
                if (itemPosition < 0 || itemPosition > items.size() - 1) {
                    return;
                }
                String name = items.get(itemPosition).toString();
                if (itemTextClickListener != null) {
                    itemTextClickListener.onItemClick(popupWindow, itemPosition, name);
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(popupWindow, itemPosition);
                }
            }

        }

        private ItemClickListener itemClickListener;

        private ItemTextClickListener itemTextClickListener;

        /**
         * -1 means no row is selected, so no row matches and every row uses the normal text
         * colour.
         */
        private int selectedPosition = -1;

        private PopupWindow popupWindow;

        /**
         * Keeps the given item and icon lists by reference, without copying them.
         */
        ActionAdapter(PopupWindow popupWindow, List<CharSequence> items, List<Drawable> icons,
                      Integer iconTintColor,
                      int textGravity, int textColor, int selectedTextColor, int itemTextSize,
                      int lineColor, int lineMargin,
                      boolean showCheckIcon, String checkIconText) {
            this.popupWindow = popupWindow;
            this.items = items;
            this.icons = icons;
            this.iconTintColor = iconTintColor;
            this.textGravity = textGravity;
            this.textColor = textColor;
            this.selectedTextColor = selectedTextColor;
            this.itemTextSize = itemTextSize;
            this.dividerColor = lineColor;
            this.dividerMargin = lineMargin;
            this.showCheckIcon = showCheckIcon;
            this.checkIconText = checkIconText;
        }

        private Integer iconTintColor;
        private int textGravity;
        @ColorInt
        private int textColor;
        @ColorInt
        private int selectedTextColor;
        private int itemTextSize;
        @ColorInt
        private int dividerColor;
        private int dividerMargin;
        private boolean showCheckIcon;

        private String checkIconText;


        @Override
        public int getItemCount() {
            // A null item list counts as empty.
            return items == null ? 0 : items.size();
        }

        void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        void setItemTextClickListener(ItemTextClickListener itemTextClickListener) {
            this.itemTextClickListener = itemTextClickListener;
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // With no icons, every row hides its icon view. With icons, every row shows it, and
            // rows past the end of the icon list show an empty one. For example, with 3 items and
            // 2 icons, row 2 shows a blank image.
            if (icons == null || icons.size() == 0) {
                itemViewHolder.iconView.setVisibility(View.GONE);
            } else {
                itemViewHolder.iconView.setVisibility(View.VISIBLE);
                if (position >= 0 && position <= icons.size() - 1) {
                    itemViewHolder.iconView.setImageDrawable(icons.get(position));
                    // A null tint or a tint of 0 leaves the drawable's own colours.
                    if (iconTintColor != null && iconTintColor != 0) {
                        ImageViewCompat.setImageTintList(itemViewHolder.iconView,
                                ColorStateList.valueOf(iconTintColor));
                    }
                } else {
                    itemViewHolder.iconView.setImageDrawable(null);
                }
            }

            itemViewHolder.nameView.setText(items.get(position));
            itemViewHolder.nameView.setGravity(textGravity);
            if (selectedPosition == position) {
                try {
                    itemViewHolder.nameView.setTextColor(selectedTextColor);
                } catch (Exception ex) {
                    itemViewHolder.nameView.setTextColor(textColor);
                }
            } else {
                itemViewHolder.nameView.setTextColor(textColor);
            }
            itemViewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);

            // The check mark appears only when showCheckIcon is on and this row is the selected
            // one. It uses the selected text colour.
            if (showCheckIcon && selectedPosition == position) {
                itemViewHolder.checkedIconView.setVisibility(View.VISIBLE);
                // Loaded once and stored in the field, so later bindings reuse the same text.
                if (checkIconText == null) {
                    checkIconText = itemViewHolder.itemView.getResources().getString(R.string.icon_check_filled_e656);
                }
                itemViewHolder.checkedIconView.setText(checkIconText);
                itemViewHolder.checkedIconView.setTextColor(selectedTextColor);
            } else {
                itemViewHolder.checkedIconView.setVisibility(View.GONE);
            }

            // Hiding the divider on the first row leaves lines only between rows. Later rows get
            // the divider colour and side insets.
            if (position == 0) {
                itemViewHolder.lineView.setVisibility(View.GONE);
            } else {
                itemViewHolder.lineView.setVisibility(View.VISIBLE);
                itemViewHolder.lineView.setBackgroundColor(dividerColor);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) itemViewHolder.lineView.getLayoutParams();
                lp.leftMargin = lp.rightMargin = dividerMargin;
                itemViewHolder.lineView.setLayoutParams(lp);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false keeps the row's XML layout
            // params without adding the row to the parent, which RecyclerView does itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_action_popup_window, parent, false);
            return new ItemViewHolder(itemView);
        }

    }
}
