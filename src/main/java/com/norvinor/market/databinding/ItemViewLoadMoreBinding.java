/*
 * Binds the item_view_load_more layout, exposing a ProgressWheel and a TextView under a
 * RelativeLayout root. inflate creates the tree and calls bind. bind resolves progress_view and
 * then tv_content, and throws NullPointerException naming the first one that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.ProgressWheel;

public final class ItemViewLoadMoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressWheel progressView;

    @NonNull
    public final TextView tvContent;

    private ItemViewLoadMoreBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressWheel progressView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout root itself rather than parent, which the
        // RelativeLayout cast in bind relies on. Layout params still come from parent; attaching
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_view_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewLoadMoreBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.progress_view;
            ProgressWheel progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout; any other type throws
            // ClassCastException.
            return new ItemViewLoadMoreBinding((RelativeLayout) rootView, progressView, tvContent);
        }
        // If progress_view is found but tv_content is not, id still holds R.id.tv_content, and the
        // message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
