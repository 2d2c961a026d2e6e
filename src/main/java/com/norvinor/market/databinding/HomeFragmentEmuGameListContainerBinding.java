/*
 * Binds the home_fragment_emu_game_list_container layout, whose RelativeLayout root must contain
 * one FrameLayout with id mainContentLayout. inflate inflates the layout without attaching it,
 * adds the root to the parent only on request, then calls bind. bind returns the binding or throws
 * an exception naming the missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class HomeFragmentEmuGameListContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainContentLayout;

  private HomeFragmentEmuGameListContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainContentLayout) {
    this.rootView = rootView;
    this.mainContentLayout = mainContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentEmuGameListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentEmuGameListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attachment in the caller's flag; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_fragment_emu_game_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentEmuGameListContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only one lookup lives in this block, so any exception thrown below always names
    // mainContentLayout.
    missingId: {
      id = R.id.mainContentLayout;
      FrameLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // rather than the missing-view exception.
      return new HomeFragmentEmuGameListContainerBinding((RelativeLayout) rootView, mainContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
