/*
 * Binds the module_item_emu_game_vertical_scroll_view layout, a RelativeLayout root holding a
 * cover image, a title, a type label, a download progress view and a nested RelativeLayout with
 * its own operation image. inflate creates the view and passes it to bind. bind checks the six
 * children in declaration order and throws a NullPointerException naming the first missing ID.
 * Only a root that passes every check reaches the private constructor, so all public fields are
 * non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ModuleItemEmuGameVerticalScrollViewBinding implements ViewBinding {
    /**
     * The root returned by getRoot; the nested operationView is a separate RelativeLayout found by
     * ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView coverImageView;
    @NonNull
    public final ProgressBar downloadView;
    @NonNull
    public final ImageView operationImageView;
    @NonNull
    public final RelativeLayout operationView;
    @NonNull
    public final MarqueeTextView titleView;
    @NonNull
    public final TextView typeView;

    private ModuleItemEmuGameVerticalScrollViewBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull ImageView coverImageView,
                                                      @NonNull ProgressBar downloadView,
                                                      @NonNull ImageView operationImageView,
                                                      @NonNull RelativeLayout operationView,
                                                      @NonNull MarqueeTextView titleView,
                                                      @NonNull TextView typeView) {
        this.rootView = rootView;
        this.coverImageView = coverImageView;
        this.downloadView = downloadView;
        this.operationImageView = operationImageView;
        this.operationView = operationView;
        this.titleView = titleView;
        this.typeView = typeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleItemEmuGameVerticalScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root keeps the layout parameters the inflater makes without a
        // container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleItemEmuGameVerticalScrollViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // The inflater never attaches; attachToParent is handled below and then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.module_item_emu_game_vertical_scroll_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleItemEmuGameVerticalScrollViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so the exception after the labelled block can report
        // which view was not found.
        int id;
        missingId:
        {
            id = R.id.coverImageView;
            ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.downloadView;
            ProgressBar downloadView = ViewBindings.findChildViewById(rootView, id);
            if (downloadView == null) {
                break missingId;
            }

            id = R.id.operationImageView;
            ImageView operationImageView = ViewBindings.findChildViewById(rootView, id);
            if (operationImageView == null) {
                break missingId;
            }

            id = R.id.operationView;
            // operationView is looked up as a RelativeLayout, so the layout must keep that type
            // for this ID.
            RelativeLayout operationView = ViewBindings.findChildViewById(rootView, id);
            if (operationView == null) {
                break missingId;
            }

            id = R.id.titleView;
            MarqueeTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.typeView;
            TextView typeView = ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all six lookups succeed, so a wrong root
            // type gives a ClassCastException here rather than the missing-view error.
            return new ModuleItemEmuGameVerticalScrollViewBinding(
                    (RelativeLayout) rootView,
                    coverImageView,
                    downloadView,
                    operationImageView,
                    operationView,
                    titleView,
                    typeView
            );
        }
        // If titleView is absent, the first four lookups pass, id becomes R.id.titleView, the null
        // check breaks, and the message ends with that ID's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
