/*
 * Data-binding adapters that turn layout attributes into view setup: an image URL is loaded into
 * an ImageView with a transparent color resource, a color and radius become a press-selector
 * background, and medal values are bound onto a RecyclerView.
 */
package com.norvinor.market.ui.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.activities.AppSettings;
import com.norvinor.core.utils.DrawableUtils;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.helper.MedalIconHelper;
import com.norvinor.market.util.GlideImageLoader;

public class ViewBindingAdapters {
    @BindingAdapter("loadCircleSrc")
    public static void loadCircleImage(ImageView imageView, String url) {
        GlideImageLoader.loadImageNoSize(imageView.getContext(), url, imageView, R.color.transparent);
    }

    @BindingAdapter(value = {"backgroundColor","backgroundRadius"},requireAll = false)
    public static void setBackgroundColorAndRadius(View view,int backgroundColor,float backgroundRadius) {
        // With requireAll false, an omitted backgroundColor arrives as 0. Any 0, including an
        // explicit fully transparent color, therefore falls back to the app's primary color.
        if (backgroundColor == 0) {
            backgroundColor = AppSettings.getPrimaryColor();
        }
        final Drawable drawable  = DrawableUtils.createPressSelector(backgroundColor, ScreenUtils.pxToDp(backgroundRadius));
        view.setBackground(drawable);
    }

    @BindingAdapter(value = {"medal","medalName"},requireAll = false)
    public static void setMedalIcon(RecyclerView recyclerView,String medal,String medalName) {
        new MedalIconHelper().bind(recyclerView, medal, medalName);
    }
}
