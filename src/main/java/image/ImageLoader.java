package image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures shown in a text view's image spans. loadDrawable answers at once with a
 * drawable that is empty until Glide has the picture; it then takes the picture's size (no wider
 * than the view's text area) and the view lays its text out again.
 */
public class ImageLoader {

    private final TextView view;

    public ImageLoader(TextView view) {
        this.view = view;
    }

    public Context getContext() {
        return view.getContext();
    }

    /** Null for an empty path. */
    public Drawable loadDrawable(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        final LoadingDrawable drawable = new LoadingDrawable();
        int width = maxWidth();
        drawable.setBounds(0, 0, width, width / 2);
        Glide.with(view.getContext()).load(path).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable.setPicture(resource, maxWidth());
                relayout(drawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    private int maxWidth() {
        int width = view.getWidth();
        if (width <= 0) {
            width = view.getResources().getDisplayMetrics().widthPixels;
        }
        return Math.max(width - view.getTotalPaddingLeft() - view.getTotalPaddingRight(), 1);
    }

    /** Setting a span again makes the text measure it anew. */
    private void relayout(Drawable drawable) {
        if (!(view.getText() instanceof Spannable)) {
            return;
        }
        Spannable text = (Spannable) view.getText();
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            if (span.getDrawable() == drawable) {
                text.setSpan(span, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span));
            }
        }
    }

    /** Draws the loaded picture, scaled down to the width it was given; nothing before. */
    private static class LoadingDrawable extends Drawable {
        private Drawable picture;

        void setPicture(Drawable picture, int maxWidth) {
            int width = Math.max(picture.getIntrinsicWidth(), 1);
            int height = Math.max(picture.getIntrinsicHeight(), 1);
            if (width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            picture.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            this.picture = picture;
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (picture != null) {
                picture.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (picture != null) {
                picture.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
