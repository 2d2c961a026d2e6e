/*
 * Holds typed references into the popup_cheat_codes_description layout: its ConstraintLayout root
 * and the TextView with id tv. Both inflate overloads build the view tree and pass it to bind.
 * bind finds the text view below the root and throws if it is absent, so an instance only exists
 * with both references non-null.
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

public final class PopupCheatCodesDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tv;

    /**
     * Private so that bind is the only way in, and bind calls it only after the lookup has
     * succeeded.
     */
    private PopupCheatCodesDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCheatCodesDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCheatCodesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, but attaching is done by hand just
        // below, so passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_cheat_codes_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCheatCodesDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is recorded before the search so that the code after the break can name tv in the
            // thrown message.
            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new PopupCheatCodesDescriptionBinding((ConstraintLayout) rootView, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
