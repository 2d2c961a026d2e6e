/*
 * Binds the game_fragment_storage_privacy_permission_fix_version_10_dialog layout, which has a
 * LinearLayout root, to four required TextView fields: title, message, confirm and cancel. inflate
 * creates the tree and calls bind. bind resolves cancelView, confirmView, messageView and
 * titleView in that order and builds the binding only once all four exist. The first missing id
 * ends binding with a NullPointerException carrying that id's resource name.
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

public final class GameFragmentStoragePrivacyPermissionFixVersion10DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields are typed TextView, so any TextView subclass, such as a Button, also satisfies
   * the lookup.
   */
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  private GameFragmentStoragePrivacyPermissionFixVersion10DialogBinding(
      @NonNull LinearLayout rootView, @NonNull TextView cancelView, @NonNull TextView confirmView,
      @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragmentStoragePrivacyPermissionFixVersion10DialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, without layout parameters from a parent, so the caller decides
    // where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFragmentStoragePrivacyPermissionFixVersion10DialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_fragment_storage_privacy_permission_fix_version_10_dialog, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFragmentStoragePrivacyPermissionFixVersion10DialogBinding bind(
      @NonNull View rootView) {
    // Set before each lookup so the failure path reports exactly the id whose search returned
    // null.
    int id;
    missingId: {
      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new GameFragmentStoragePrivacyPermissionFixVersion10DialogBinding(
          (LinearLayout) rootView, cancelView, confirmView, messageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
