/*
 * Shows text cut to a set number of lines and animates it to full height and back on tap, with an
 * arrow drawable as the toggle, by the same steps as ExpandTextView. onMeasure counts lines with
 * no limit, marks the text expandable, adds room for the arrow once, and records full and
 * collapsed heights; onClick flips the state and starts ExpandHeightAnimation, during which the
 * animating flag freezes that work. Here the arrow defaults to the right of the text, vertically
 * centered while collapsed and moved to the bottom once expanded. setHtmlText feeds HTML through
 * Html.fromHtml in the collapsed state.
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.android.NormalUtil;

public class ExpandTextView1 extends AppCompatTextView implements View.OnClickListener {
    /**
     * Width of expandDrawable recorded when the right-side room is added, so the same amount can
     * be removed later.
     */
    private int drawableSpace = 0;
    // 1: top/left, 2: center, otherwise bottom/right
    private int drawableGravity = 0;
    // 0: drawable right of the text, otherwise below it
    private int drawableSide = 0;
    private int drawablePadding = 0;
    /**
     * Set on the measure that first finds the text expandable and cleared when it no longer is, so
     * the arrow room enters the padding only once.
     */
    private boolean paddingApplied = false;

    /**
     * Text with more lines than this is expandable; with 8, nine lines qualify and eight do not.
     */
    private int maxLines = 8;

    private boolean collapsed = true;
    /**
     * While true, onMeasure does only the plain measure so the heights and line cap driven by the
     * animation stay as set.
     */
    private boolean animating = false;
    private int animationDuration;
    /**
     * Measured height under the line limit, recorded only while collapsed and used as the collapse
     * target.
     */
    private int collapsedHeight;
    /**
     * Laid-out text height plus compound padding with no line limit, used as the expand target.
     */
    private int fullHeight;
    /**
     * Decided on each full onMeasure; gates both the arrow drawing and the toggle in onClick.
     */
    private boolean expandable = true;

    private Drawable expandDrawable;
    private Drawable collapseDrawable;

    private float ratio;

    public ExpandTextView1(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute defaults differ from ExpandTextView: gravity 2 (centered) and side 0 (right of the
     * text); line limit 8, duration 300 ms and gap 2dp as there.
     */
    public ExpandTextView1(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                com.norvinor.market.R.styleable.ExpandTextView1, defStyleAttr, 0);
        maxLines = ta.getInt(7, 8);
        animationDuration = ta.getInt(
                1, 300);
        ratio = ta.getFloat(0, 0.7f);
        expandDrawable = ta.getDrawable(6);
        collapseDrawable = ta.getDrawable(5);
        //展开或者收起按钮的位置
        drawableGravity = ta.getInteger(2, 2);
        drawableSide = ta.getInteger(4, 0);
        drawablePadding  = (int) ta.getDimension(3, ScreenUtils.dpToPx(2.0f));
        ta.recycle();

        // Missing attributes fall back to the bundled arrows so neither drawable is null when
        // measuring or drawing.
        if (null == expandDrawable) {
            expandDrawable = getDrawableCompat(getContext(), R.drawable.ic_arrowdown);
        }
        if (null == collapseDrawable) {
            collapseDrawable = getDrawableCompat(getContext(), R.drawable.ic_arrowup);
        }
        // The view handles its own clicks; an outside setOnClickListener call would replace the
        // toggle.
        setClickable(true);
        setOnClickListener(this);
    }

    /**
     * Picks the theme-aware getDrawable on Lollipop and later, the older call otherwise.
     */
    private Drawable getDrawableCompat(Context context, int resId) {
        Resources resources = context.getResources();
        if (isAtLeastLollipop()) {
            return resources.getDrawable(resId, context.getTheme());
        } else {
            return resources.getDrawable(resId);
        }
    }

    /**
     * Sums the bottom of the last line, read as the top of the line after it, with top and bottom
     * compound padding; callable only once a layout exists.
     */
    private int getContentHeight(TextView tv) {
        Layout layout = tv.getLayout();
        int lineTop = layout.getLineTop(tv.getLineCount());
        int compoundPaddings = tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();
        return lineTop + compoundPaddings;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Forces the collapsed state before new text, so the next measure applies the line limit
        // again.
        setCollapsed(true);
        super.setText(text, type);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getVisibility() == View.GONE || animating) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Clears the fixed height the animation wrote into the layout params; requires
        // getLayoutParams() to be non-null.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置为无限大可以方便计算行数
        setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int lineCount = getLineCount();
        // With maxLines 8, a text of 8 lines ends here as not expandable and any arrow room is
        // removed.
        if (lineCount <= maxLines) {
            expandable = false;
            if (paddingApplied) {
                if (drawableSide == 0) {
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() - drawableSpace - drawablePadding, getPaddingBottom());
                } else {
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() - expandDrawable.getIntrinsicHeight() - drawablePadding);
                }
                paddingApplied = false;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            return;
        }
        expandable = true;
        // Arrow room is added once: drawable width plus gap on the right, or drawable height plus
        // gap at the bottom.
        if (!paddingApplied) {
            drawableSpace = expandDrawable.getIntrinsicWidth();
            if (drawableSide == 0) {
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + drawableSpace + drawablePadding, getPaddingBottom());
            } else {
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + expandDrawable.getIntrinsicHeight() + drawablePadding);
            }
            paddingApplied = true;
        }
        // Remeasure after the padding change, because a narrower area can add lines; fullHeight is
        // taken before the line limit comes back.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        fullHeight = getContentHeight(this);
        if (collapsed) {
            setMaxLines(maxLines);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Kept from the last collapsed measure so a later collapse animates back to it.
        if (collapsed) {
            collapsedHeight = getMeasuredHeight();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (expandable) {
            int translateX = 0;
            int translateY = 0;
            if (drawableSide == 0) {
                // Starts one gap past the text's right edge, inside the room onMeasure added; e.g.
                // width 400 with padding right 36 and gap 6 gives x = 370.
                translateX = getWidth() - getTotalPaddingRight() + drawablePadding;
                switch (drawableGravity) {
                    case 1:
                        translateY = getTotalPaddingTop();
                        break;
                    case 2:
                        // Example: height 120 and a 24px arrow give y = (120 - 24) / 2 = 48.
                        translateY = (getHeight() - expandDrawable.getIntrinsicHeight()) / 2;
                        break;
                    default:
                        translateY = getHeight() - getTotalPaddingBottom() - expandDrawable.getIntrinsicHeight();
                        break;
                }
            } else {
                translateY = getHeight() - getTotalPaddingBottom() + drawablePadding;
                switch (drawableGravity) {
                    case 1:
                        translateX = getTotalPaddingLeft();
                        break;
                    case 2:
                        translateX = (getWidth() - expandDrawable.getIntrinsicWidth()) / 2;
                        break;
                    default:
                        translateX = getWidth() - getTotalPaddingRight() - expandDrawable.getIntrinsicWidth();
                        break;
                }
            }
            // Moves the origin for drawing the arrow at 0,0, then moves it back afterwards.
            canvas.translate(translateX, translateY);
            if (collapsed) {
                expandDrawable.setBounds(0, 0, expandDrawable.getIntrinsicWidth(), expandDrawable.getIntrinsicHeight());
                expandDrawable.draw(canvas);
            } else {
                collapseDrawable.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight());
                collapseDrawable.draw(canvas);
            }
            canvas.translate(-translateX, -translateY);
        }
    }

    private boolean isAtLeastLollipop() {
        return ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP);
    }

    @Override
    public void onClick(View view) {
        // Text that fits within the limit ignores clicks.
        if (!expandable) {
            return;
        }
        // No change when NormalUtil.isFastClick() returns true.
        if (NormalUtil.isFastClick()) {
            return;
        }
        collapsed = !collapsed;
        // Collapsed shows the arrow vertically centered; expanded moves it to the bottom through
        // the default gravity branch.
        drawableGravity = collapsed ? 2 : 0;
        Bitmap bitmap = Bitmap.createBitmap(collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        collapseDrawable.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight());
        collapseDrawable.draw(canvas);
        ImageSpan imageSpan = new ImageSpan(expandDrawable);
        ImageSpan imageSpan2 = new ImageSpan(getContext(), bitmap);
        SpannableString spannableString = new SpannableString("icon");
        spannableString.setSpan(collapsed ? imageSpan : imageSpan2, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Keeps onMeasure from overwriting the animated height; cleared in onAnimationEnd.
        animating = true;
        // Runs from the current height to collapsedHeight or fullHeight, matching the new state.
        ExpandHeightAnimation animation = collapsed ? new ExpandHeightAnimation(this, getHeight(), collapsedHeight)
                : new ExpandHeightAnimation(this, getHeight(), fullHeight);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Drops any running animation before starting the new one.
        clearAnimation();
        startAnimation(animation);
    }

    public void setOnExpandStateChangeListener(
            @Nullable ExpandStateChangeListener listener) {
    }

    /**
     * 折叠展开的回调
     */
    public interface ExpandStateChangeListener {

    }

    /**
     * 伸缩动画
     */
    private class ExpandHeightAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        public ExpandHeightAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            this.setDuration(animationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: start 300, end 150, interpolatedTime 0.5 gives 300 - 150 * 0.5 = 225.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            view.getLayoutParams().height = newHeight;
            // setMaxHeight replaces the line cap from onMeasure so the text can grow past it while
            // expanding.
            setMaxHeight(newHeight);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }


    public void setmCollapseDrawable(Drawable mCollapseDrawable) {
        this.collapseDrawable = mCollapseDrawable;
    }

    /**
     * Placement in onDraw and the room added in onMeasure both come from this drawable's intrinsic
     * size.
     */
    public void setmExpandDrawable(Drawable mExpandDrawable) {
        this.expandDrawable = mExpandDrawable;
    }


    /**
     * Changes only the flag, with no layout or redraw request of its own.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setHtmlText(String content){
        setCollapsed(true);
        // setText here also goes through the overridden setText, which forces the collapsed state
        // again.
        setText(Html.fromHtml(content));
        postInvalidate();
    }
}
