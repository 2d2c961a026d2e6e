/*
 * Binds the activity_cheat_of_mine_for_child_cheat layout, which has a RelativeLayout root, to
 * fields for a SmoothCircleFillCheckBox, an RTextView deleteButton, a ConstraintLayout
 * deleteLayout and a SwipeRefreshPagerLayout. The contentLayout view is exposed as an
 * ItemCheatListOfMineBinding. inflate produces the tree and calls bind, which finds each child by
 * id and wraps contentLayout in its own binding. bind then either returns a complete instance or
 * throws, naming the first missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox;
import com.ruffian.library.widget.RTextView;

public final class ActivityCheatOfMineForChildCheatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCircleFillCheckBox checkBox;

  /**
   * Created in bind through ItemCheatListOfMineBinding.bind, so the children of contentLayout are
   * reached through this object rather than by fresh lookups.
   */
  @NonNull
  public final ItemCheatListOfMineBinding contentLayout;

  @NonNull
  public final RTextView deleteButton;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private ActivityCheatOfMineForChildCheatBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCircleFillCheckBox checkBox, @NonNull ItemCheatListOfMineBinding contentLayout,
      @NonNull RTextView deleteButton, @NonNull ConstraintLayout deleteLayout,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheatOfMineForChildCheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheatOfMineForChildCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false so root stays the layout's top view; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cheat_of_mine_for_child_cheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheatOfMineForChildCheatBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means a lookup returned null; id then holds that view's id because
    // each step assigns id before searching.
    missingId: {
      id = R.id.checkBox;
      SmoothCircleFillCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Runs right after the null check and before the later lookups, so it runs even if a later
      // view turns out to be missing.
      ItemCheatListOfMineBinding binding_contentLayout = ItemCheatListOfMineBinding.bind(contentLayout);

      id = R.id.deleteButton;
      RTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityCheatOfMineForChildCheatBinding((RelativeLayout) rootView, checkBox,
          binding_contentLayout, deleteButton, deleteLayout, swipeRefreshPagerLayout);
    }
    // Resolves the numeric id to its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
