/*
 * Builds tinted, rounded or gradient drawables from resources, loaded through the application
 * context except in setTintedImage, which uses the view's own context. Each path calls mutate()
 * before changing a drawable, so its changes do not spread to other drawables that share that
 * resource's state. applyShapeStyle does the main styling. In a state list it restyles a layer
 * picked by id in every layer-list child, and in a ripple it colors one layer and rounds the mask.
 * createPressSelector and createSelectorDrawable reach it with no stroke.
 */
package com.norvinor.core.utils;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norvinor.core.AppContext;
import com.norvinor.core.R;

import app.device.BuildInfo;

public class DrawableUtils {

    /**
     * Creates a mutated copy of the drawable with a SRC_ATOP color filter.
     */
    public static Drawable createTintedDrawable(@DrawableRes int drawable_res_id, @ColorInt int color) {
        // Returns null when the resource lookup gives null, so callers must check the result.
        Drawable sourceDrawable = ContextCompat.getDrawable(AppContext.getAppContext(), drawable_res_id);
        if (sourceDrawable == null) {
            return null;
        }
        Drawable result = sourceDrawable.mutate();
        // SRC_ATOP paints the color only where the drawable is opaque, so the drawable keeps its
        // shape and transparency while its colors are replaced.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        result.setColorFilter(colorFilter);
        return result;
    }

    /**
     * Applies tint to a drawable using androidx compat API.
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        // No null check is made here, so the argument must be a real drawable; the wrapped,
        // mutated copy carries the tint and is the one returned.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    public static void setTintedImage(ImageView tintedImage, @DrawableRes int drawable_res_id, @ColorInt int color) {
        if (tintedImage == null) {
            return;
        }

        // A null view or an unresolved resource leaves the image untouched.
        Drawable sourceDrawable = ContextCompat.getDrawable(tintedImage.getContext(), drawable_res_id);
        if (sourceDrawable == null) {
            return;
        }

        Drawable tintedDrawable = tintDrawable(sourceDrawable, color);
        tintedImage.setImageDrawable(tintedDrawable);
    }

    /**
     * 创建一个按压变色背景
     */
    @Nullable
    public static Drawable createPressSelector(@ColorInt int backgroundColor, float radius) {
        // Passes the color as the fill and the radius as the corner radius of a fixed selector
        // resource, with no border.
        return createSelectorDrawable(R.drawable.selector_solid_trans_press_deep, backgroundColor, radius);
    }

    /**
     * 创建selector的drawable，用于设置按压时变色显示效果
     *
     * @param borderColor 背景颜色
     */
    @Nullable
    public static Drawable createSelectorDrawable(@DrawableRes int resId, @ColorInt int borderColor, float borderRadius) {
        // A stroke width of 0 and a color of 0 (fully transparent) leave the shape without a
        // visible border.
        return applyShapeStyle(resId, borderColor, borderRadius, 0, 0);
    }

    /**
     * Returns null only when the resource cannot be resolved. Otherwise it returns the mutated
     * drawable, styled where its structure allows, and unchanged when it is neither a state list
     * nor a ripple on SDK 21 or higher.
     */
    @Nullable
    public static Drawable applyShapeStyle(@DrawableRes int drawableResId, @ColorInt int backgroundColor, float radius, int strokeWidth, @ColorInt int strokeColor) {
        Drawable resolvedDrawable = ContextCompat.getDrawable(AppContext.getAppContext(), drawableResId);
        if (resolvedDrawable == null) {
            return null;
        }
        Drawable styledDrawable = resolvedDrawable.mutate();
        if (styledDrawable instanceof StateListDrawable) {
            StateListDrawable stateListDrawable = (StateListDrawable) styledDrawable;
            // The children are reached through the container state; when there is no state, the
            // mutated drawable is returned unstyled.
            DrawableContainer.DrawableContainerState stateListState = (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
            if (stateListState == null) {
                return styledDrawable;
            }

            Drawable[] stateDrawables = stateListState.getChildren();
            // Children that are not layer lists are skipped.
            for (Drawable stateDrawable : stateDrawables) {
                if (stateDrawable instanceof LayerDrawable) {
                    LayerDrawable layerDrawable = (LayerDrawable) stateDrawable;
                    // Layers are looked up in the order selectorPressedColor, selectorColor, then
                    // selectorPressedMask. Layers with these ids must be GradientDrawable, because
                    // this cast is not inside a try block.
                    GradientDrawable selectorDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.selectorPressedColor);
                    if (selectorDrawable == null) {
                        //尝试使用selectorColor
                        selectorDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.selectorColor);
                    }
                    if (selectorDrawable == null) {
                        //尝试使用selectorPressedMask，只设置圆角
                        selectorDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.selectorPressedMask);
                        if (selectorDrawable != null) {
                            // A mask layer takes only the corner radius, so the pressed area
                            // matches the rounded shape; continue skips the color and stroke for
                            // this child.
                            selectorDrawable.setCornerRadius(radius);
                            continue;
                        }
                    }
                    if (selectorDrawable != null) {
                        selectorDrawable.setColor(backgroundColor);
                        selectorDrawable.setCornerRadius(radius);
                        selectorDrawable.setStroke(strokeWidth, strokeColor);
                    }
                }
            }
        } else if (BuildInfo.Companion.getInstance().getSdkInt("updateDrawable1") >= 21) {
            if (styledDrawable instanceof RippleDrawable) {
                // A failed cast or any other exception is printed, and the drawable is returned as
                // styled up to that point.
                try {
                    RippleDrawable rippleDrawable = (RippleDrawable) styledDrawable;
                    GradientDrawable selectorDrawable = (GradientDrawable) rippleDrawable.findDrawableByLayerId(R.id.selectorColor);
                    if (selectorDrawable != null) {
                        selectorDrawable.setColor(backgroundColor);
                        selectorDrawable.setCornerRadius(radius);
                        selectorDrawable.setStroke(strokeWidth, strokeColor);
                    }
                    // The android.R.id.mask layer bounds the ripple, so it gets the same radius as
                    // the colored layer.
                    GradientDrawable maskDrawable = (GradientDrawable) rippleDrawable.findDrawableByLayerId(android.R.id.mask);
                    if (maskDrawable != null) {
                        maskDrawable.setCornerRadius(radius);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return styledDrawable;
    }

    public static Drawable createGradientDrawable(@ColorInt int startColor, @ColorInt int endColor, int radius) {
        // The abc_gradient template must be a GradientDrawable. Otherwise the cast fails, the
        // exception is printed and the mutated template is returned without the two colors.
        Drawable template = ContextCompat.getDrawable(AppContext.getAppContext(), R.drawable.abc_gradient);
        if (template == null) {
            return null;
        }
        Drawable gradientDrawable = template.mutate();
        try {
            GradientDrawable drawable = (GradientDrawable) gradientDrawable;
            // setColors spreads the two colors along the template's own gradient orientation.
            drawable.setColors(new int[]{startColor, endColor});
            drawable.setCornerRadius(radius);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gradientDrawable;
    }
}
