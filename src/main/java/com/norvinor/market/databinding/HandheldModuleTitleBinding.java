/*
 * Binds the handheld_module_title layout: a ConstraintLayout holding a title TextView and an
 * RTextView named moreView. inflate passes the inflated root to bind. bind finds moreView, then
 * titleView, by ID and returns a binding when both exist. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class HandheldModuleTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * moreView must be an RTextView in the layout. A plain TextView with this ID fails the typed
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final RTextView moreView;

    @NonNull
    public final TextView titleView;

    private HandheldModuleTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull RTextView moreView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.moreView = moreView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HandheldModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without container-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HandheldModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps attaching under the caller's control through the
        // flag below. A true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.handheld_module_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HandheldModuleTitleBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID, which is reported below.
        int id;
        // moreView is checked first, so a layout lacking both views reports moreView's ID in the
        // message.
        missingId: {
            id = R.id.moreView;
            RTextView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout or subclass; otherwise
            // ClassCastException is thrown after both lookups succeed.
            return new HandheldModuleTitleBinding((ConstraintLayout) rootView, moreView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
