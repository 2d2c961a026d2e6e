/*
 * Binds a LinearLayout-rooted layout holding a TextSeekbar and a PictureVertifyView, both from the
 * util.captcha package, and exposes them as final fields. inflate creates the view tree and passes
 * it to bind, which finds the two ids in order and throws naming the first one missing. The
 * binding does not connect the seekbar to the picture view; callers do that through the fields.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.captcha.PictureVertifyView;
import com.norvinor.market.util.captcha.TextSeekbar;

/**
 * Bindera de layout para container.xml.
 */
public final class ContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both view types come from com.norvinor.market.util.captcha. The casts in bind fail if the layout
     * uses other classes under these ids.
     */
    @NonNull
    public final TextSeekbar seekbar;

    @NonNull
    public final PictureVertifyView vertifyView;

    private ContainerBinding(@NonNull LinearLayout rootView,
                             @NonNull TextSeekbar seekbar,
                             @NonNull PictureVertifyView vertifyView) {
        this.rootView = rootView;
        this.seekbar = seekbar;
        this.vertifyView = vertifyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the new root and not parent; parent still
        // supplies LayoutParams when given.
        View root = inflater.inflate(R.layout.container, parent, false);
        // A null parent with attachToParent true makes this addView call throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        int id;
        // seekbar is looked up before vertifyView, so if both are missing the message names
        // seekbar.
        missingId: {
            id = R.id.seekbar;
            TextSeekbar seekbar = (TextSeekbar) ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.vertifyView;
            PictureVertifyView vertifyView = (PictureVertifyView) ViewBindings.findChildViewById(rootView, id);
            if (vertifyView == null) {
                break missingId;
            }

            // Casting the root throws a ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ContainerBinding((LinearLayout) rootView, seekbar, vertifyView);
        }
        // Converts the missing id to its resource name for the message; the exception also escapes
        // from inflate, which calls bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
