/*
 * Binds the fragment_emu_game_import_recover_data layout, a SwipeRefreshPagerLayout root holding
 * two TextViews. inflate builds the tree and passes it to bind. bind finds hintView and
 * recoverDataView by id, takes pagerLayout from the root itself, and throws naming the first id it
 * cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class FragmentEmuGameImportRecoverDataBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final TextView hintView;

  /**
   * Same instance as the root that getRoot() returns, because bind sets it by a cast and not by a
   * lookup.
   */
  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  @NonNull
  public final TextView recoverDataView;

  private FragmentEmuGameImportRecoverDataBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull TextView hintView, @NonNull SwipeRefreshPagerLayout pagerLayout,
      @NonNull TextView recoverDataView) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.pagerLayout = pagerLayout;
    this.recoverDataView = recoverDataView;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmuGameImportRecoverDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmuGameImportRecoverDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params, and attaching happens through addView. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emu_game_import_recover_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmuGameImportRecoverDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // If the root is not a SwipeRefreshPagerLayout, this throws ClassCastException before
      // recoverDataView is checked.
      SwipeRefreshPagerLayout pagerLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.recoverDataView;
      TextView recoverDataView = ViewBindings.findChildViewById(rootView, id);
      if (recoverDataView == null) {
        break missingId;
      }

      return new FragmentEmuGameImportRecoverDataBinding((SwipeRefreshPagerLayout) rootView,
          hintView, pagerLayout, recoverDataView);
    }
    // If hintView is present but recoverDataView is absent, id still holds R.id.recoverDataView,
    // so the message ends in id/recoverDataView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
