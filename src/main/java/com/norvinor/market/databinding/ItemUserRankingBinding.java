/*
 * Binds the item_user_ranking layout: a ListView plus a child that is wrapped in a
 * ViewBadNetworkBinding and exposed as a nested binding rather than a raw view. inflate creates
 * the view tree and hands it to bind. bind resolves the children in order and either builds the
 * binding or throws with the first missing ID.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemUserRankingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView lvUserlist;

    @NonNull
    public final ViewBadNetworkBinding refreshView;

    private ItemUserRankingBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvUserlist,
            @NonNull ViewBadNetworkBinding refreshView) {
        this.rootView = rootView;
        this.lvUserlist = lvUserlist;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than parent, which the RelativeLayout
        // cast in bind needs. Adding the view to parent afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_user_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserRankingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.lv_userlist;
            ListView lvUserlist = ViewBindings.findChildViewById(rootView, id);
            if (lvUserlist == null) {
                break missingId;
            }

            id = R.id.refreshView;
            // The child is found first as a plain View, so a missing child is reported under this
            // ID before ViewBadNetworkBinding.bind receives anything.
            View refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }
            // The nested binding is built only after both lookups succeed. An exception thrown
            // inside ViewBadNetworkBinding.bind propagates directly to the caller and does not go
            // through the missingId path below.
            ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

            return new ItemUserRankingBinding((RelativeLayout) rootView, lvUserlist,
                    binding_refreshView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
