/*
 * Binds the activity_container_with_title_bar layout, whose root is a LinearLayout, to its single
 * required FrameLayout child, content. inflate names the layout through the fully qualified
 * gamebox R class, while bind reads the content id from the imported R class. bind returns a
 * binding only when a FrameLayout with that id is found among the root's children. Otherwise it
 * throws a NullPointerException carrying the id's resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;

public final class ActivityContainerWithTitleBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout content;

    private ActivityContainerWithTitleBarBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContainerWithTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is passed, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerWithTitleBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root; attaching happens below,
        // and only when attachToParent is true.
        View root = inflater.inflate(com.norvinor.gamebox.R.layout.activity_container_with_title_bar,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContainerWithTitleBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id comes from the imported R class, not from the class used for the layout
            // above.
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityContainerWithTitleBarBinding((LinearLayout) rootView, content);
        }
        // Reached only when content was not found; id then still holds R.id.content, which is
        // turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
