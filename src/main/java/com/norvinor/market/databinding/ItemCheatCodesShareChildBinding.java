/*
 * Binds the item_cheat_codes_share_child layout, which holds a title TextView and a codes TextView
 * under a LinearLayout root. It uses the same two text ids as ItemCheatCodesShareBinding but has
 * no RecyclerView. Its bind follows the same order: look up codesView, then titleView, and throw a
 * NullPointerException naming the first one absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemCheatCodesShareChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codesView;

  @NonNull
  public final TextView titleView;

  private ItemCheatCodesShareChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codesView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.codesView = codesView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheatCodesShareChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheatCodesShareChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater call and done by addView instead, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.item_cheat_codes_share_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheatCodesShareChildBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // codesView is checked before titleView, so a layout lacking both reports codesView.
      id = R.id.codesView;
      TextView codesView = ViewBindings.findChildViewById(rootView, id);
      if (codesView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemCheatCodesShareChildBinding((LinearLayout) rootView, codesView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
