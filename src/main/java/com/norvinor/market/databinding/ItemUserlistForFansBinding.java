/*
 * Binds the item_userlist_for_fans layout, a LinearLayout root with ten required children: a
 * ShapeableImageView, a ProgressBar from the core widget package, an inner LinearLayout, an
 * ImageView, four TextViews, a plain View and a RecyclerView. inflate builds the tree and passes
 * it to bind. bind looks up each child in a fixed order and stops at the first one that is absent,
 * so the constructor always receives ten non-null views. Callers read the public final fields
 * directly, and getRoot returns the outer LinearLayout.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemUserlistForFansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView div;

    @NonNull
    public final ProgressBar downloadButton;

    /**
     * This is a LinearLayout found by ID beneath the root, separate from rootView even though both
     * have the same type.
     */
    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final ImageView ivUsersex;

    @NonNull
    public final TextView letterView;

    /**
     * Typed as a plain View, so whatever view class the layout uses for this ID is accepted
     * without a narrower cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView medalRecyclerView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVipTip;

    private ItemUserlistForFansBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView div, @NonNull ProgressBar downloadButton,
            @NonNull LinearLayout itemView, @NonNull ImageView ivUsersex,
            @NonNull TextView letterView, @NonNull View line,
            @NonNull RecyclerView medalRecyclerView, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull TextView tvVipTip) {
        this.rootView = rootView;
        this.div = div;
        this.downloadButton = downloadButton;
        this.itemView = itemView;
        this.ivUsersex = ivUsersex;
        this.letterView = letterView;
        this.line = line;
        this.medalRecyclerView = medalRecyclerView;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvVipTip = tvVipTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserlistForFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserlistForFansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root rather than parent, which the
        // LinearLayout cast in bind requires. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_userlist_for_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserlistForFansBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.div;
            ShapeableImageView div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.downloadButton;
            ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.itemView;
            LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            id = R.id.iv_usersex;
            ImageView ivUsersex = ViewBindings.findChildViewById(rootView, id);
            if (ivUsersex == null) {
                break missingId;
            }

            id = R.id.letterView;
            TextView letterView = ViewBindings.findChildViewById(rootView, id);
            if (letterView == null) {
                break missingId;
            }

            // Unlike the other IDs, this one comes from a different package's R class. The lookup
            // still searches this layout by that integer value, so the layout's view must carry
            // the same ID.
            id = com.beizi.ad.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.medalRecyclerView;
            RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (medalRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_vip_tip;
            TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTip == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Among the four TextViews the
            // types match, so a swap would still compile and would silently put views in the wrong
            // fields.
            return new ItemUserlistForFansBinding((LinearLayout) rootView, div, downloadButton,
                    itemView, ivUsersex, letterView, line, medalRecyclerView, tvName, tvTime,
                    tvVipTip);
        }
        // id holds the value set just before the failing lookup. For example, if every child
        // through letterView is present but line is absent, the message names line's resource, and
        // medalRecyclerView and the later children are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
