/*
 * Binds the item_permission_center layout, a ConstraintLayout root holding a line view, a subtitle
 * and a title text view, and a SwitchView. inflate builds the hierarchy and passes it to bind.
 * bind looks up lineView, subTitleView, switchView and titleView in that order. It returns the
 * binding when all four exist, and otherwise throws a NullPointerException naming the first absent
 * id.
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
import com.norvinor.market.ui.widget.customView.SwitchView;

public final class ItemPermissionCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView titleView;

  private ItemPermissionCenterBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull TextView subTitleView, @NonNull SwitchView switchView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.subTitleView = subTitleView;
    this.switchView = switchView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.item_permission_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionCenterBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported by resource name.
    int id;
    // Each null result breaks out with id set to that child, so the thrown message always names
    // the view that was actually missing.
    missingId: {
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.subTitleView;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.switchView;
      // The lookup's result type is taken from the variable, so a view of another type under this
      // id throws ClassCastException on assignment instead of returning null.
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, which getRoot then returns
      // without further checks.
      return new ItemPermissionCenterBinding((ConstraintLayout) rootView, lineView, subTitleView,
          switchView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
