/*
 * Binds the inflated handheld_module_horizontal_thematic layout to six child views: a cover image,
 * two RTextView counters, a name label and two Guideline objects. inflate builds the view tree and
 * hands its root to bind. bind resolves every child by ID in declaration order and constructs the
 * binding only when all six are found. The Guidelines are required like the visible views, so
 * removing either from the layout makes bind throw even though guides draw nothing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldModuleHorizontalThematicBinding implements ViewBinding {
    /**
     * Layout root, typed RConstraintLayout; getRoot returns this exact object.
     */
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView coverView;

    /**
     * favoriteCountView and hotCountView are typed RTextView. The XML elements with these IDs must
     * be RTextView or a subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RTextView favoriteCountView;

    /**
     * Both Guideline references are mandatory, so the layout must keep guides under the IDs
     * guideLineEnd and guideLineStart for bind to succeed.
     */
    @NonNull
    public final Guideline guideLineEnd;

    @NonNull
    public final Guideline guideLineStart;

    @NonNull
    public final RTextView hotCountView;

    @NonNull
    public final TextView nameView;

    private HandheldModuleHorizontalThematicBinding(@NonNull RConstraintLayout rootView,
            @NonNull ShapeableImageView coverView, @NonNull RTextView favoriteCountView,
            @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
            @NonNull RTextView hotCountView, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.favoriteCountView = favoriteCountView;
        this.guideLineEnd = guideLineEnd;
        this.guideLineStart = guideLineStart;
        this.hotCountView = hotCountView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HandheldModuleHorizontalThematicBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, nothing is attached and no layout parameters come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HandheldModuleHorizontalThematicBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the root is added to the parent only by the
        // explicit addView below. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.handheld_module_horizontal_thematic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HandheldModuleHorizontalThematicBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID, which is reported below.
        int id;
        // The check order is coverView, favoriteCountView, guideLineEnd, guideLineStart,
        // hotCountView, nameView, and it decides which ID is reported. If both guides are missing,
        // for example, the message names guideLineEnd and guideLineStart is never checked.
        missingId: {
            id = R.id.coverView;
            ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.favoriteCountView;
            RTextView favoriteCountView = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCountView == null) {
                break missingId;
            }

            id = R.id.guideLineEnd;
            // A Guideline is found like any other child view, so a missing guide takes the same
            // break path as a missing text or image view.
            Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineEnd == null) {
                break missingId;
            }

            id = R.id.guideLineStart;
            Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStart == null) {
                break missingId;
            }

            id = R.id.hotCountView;
            RTextView hotCountView = ViewBindings.findChildViewById(rootView, id);
            if (hotCountView == null) {
                break missingId;
            }

            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The cast throws
            // ClassCastException if the root is not an RConstraintLayout.
            return new HandheldModuleHorizontalThematicBinding((RConstraintLayout) rootView,
                    coverView, favoriteCountView, guideLineEnd, guideLineStart, hotCountView,
                    nameView);
        }
        // getResourceName yields the package:id/entry form, for example "Missing required view
        // with ID: package:id/hotCountView" when the hot counter is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
