/*
 * Wraps an inflated item_tab_custom layout whose LinearLayout root holds a plain TextView and a
 * BorderTextView. The inflate overloads create the tree and delegate to bind. bind finds both
 * children or throws, naming the first one it could not find.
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
import com.norvinor.market.ui.widget.customView.BorderTextView;

public final class ItemTabCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView tabRighText;

  @NonNull
  public final TextView tabText;

  /**
   * Only bind constructs this, so both view fields are known to be non-null.
   */
  private ItemTabCustomBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView tabRighText, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabRighText = tabRighText;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only supplies layout params, and attaching
    // follows below.
    View root = inflater.inflate(R.layout.item_tab_custom, parent, false);
    // A null parent combined with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCustomBinding bind(@NonNull View rootView) {
    int id;
    // tab_righ_text is checked first. If both children are absent, the message names that one.
    missingId: {
      id = R.id.tab_righ_text;
      BorderTextView tabRighText = ViewBindings.findChildViewById(rootView, id);
      if (tabRighText == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemTabCustomBinding((LinearLayout) rootView, tabRighText, tabText);
    }
    // Looks up the resource name of the id left set at the break, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
