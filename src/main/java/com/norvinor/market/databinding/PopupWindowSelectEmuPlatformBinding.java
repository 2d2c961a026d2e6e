/*
 * Binds the popup_window_select_emu_platform layout to typed fields: its FrameLayout root, a
 * CardView, a LinearLayout, a RecyclerView, three TextViews and two plain Views. inflate builds
 * the tree and hands it to bind. bind looks up the eight child views in the same alphabetical
 * order as the fields, stops at the first one not found and throws with its name. The root is
 * exposed twice, through getRoot and through the public rootLayout field, which hold the same
 * object.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class PopupWindowSelectEmuPlatformBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View cancelLineView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same FrameLayout as rootView; bind fills it by casting the root, not by searching for it.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView titleBackgroundView;

    @NonNull
    public final View titleLineView;

    @NonNull
    public final TextView titleView;

    /**
     * Arguments arrive in field order; only bind calls this, once every lookup has returned a
     * view.
     */
    private PopupWindowSelectEmuPlatformBinding(@NonNull FrameLayout rootView,
            @NonNull View cancelLineView, @NonNull TextView cancelView, @NonNull CardView cardView,
            @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout rootLayout, @NonNull TextView titleBackgroundView,
            @NonNull View titleLineView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cancelLineView = cancelLineView;
        this.cancelView = cancelView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleBackgroundView = titleBackgroundView;
        this.titleLineView = titleLineView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowSelectEmuPlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowSelectEmuPlatformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate with attachToRoot false so the parent only contributes layout params; addView
        // below attaches when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_window_select_emu_platform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowSelectEmuPlatformBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first, so a break leaves it naming the failing view; with cancelView
        // and titleView both missing, the message names cancelView, which is checked earlier.
        missingId: {
            id = R.id.cancelLineView;
            View cancelLineView = ViewBindings.findChildViewById(rootView, id);
            if (cancelLineView == null) {
                break missingId;
            }

            id = R.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is taken by cast instead of a lookup because the child search starts below
            // the root and would not find the root's own id; this step sits where rootLayout falls
            // in the field order.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.titleBackgroundView;
            TextView titleBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (titleBackgroundView == null) {
                break missingId;
            }

            id = R.id.titleLineView;
            View titleLineView = ViewBindings.findChildViewById(rootView, id);
            if (titleLineView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new PopupWindowSelectEmuPlatformBinding((FrameLayout) rootView, cancelLineView,
                    cancelView, cardView, contentLayout, recyclerView, rootLayout,
                    titleBackgroundView, titleLineView, titleView);
        }
        // Reached only through a break; getResourceName gives the package:type/entry form of the
        // id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
