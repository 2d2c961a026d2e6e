/*
 * Gathers the views of the user level-center layout into one holder: the avatar, name and level
 * texts, a progress area with its hint, a swipe-refresh container and two RecyclerView lists. Both
 * inflate overloads funnel into bind, which checks the ten child ids one by one. bind returns the
 * holder only when every lookup succeeds, and otherwise throws on the first id it misses. getRoot
 * exposes the LinearLayout root for the caller to display.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class ActivityUserLevelCenterBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView nameView;

  /**
   * Unlike the other bindings in this package, this one is android.widget.ProgressBar, as the
   * imports here show, not the project's core widget.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressHintView;

  /**
   * A RelativeLayout that groups the progress widgets. It is looked up and required like the views
   * inside it.
   */
  @NonNull
  public final RelativeLayout progressView;

  /**
   * A project core widget, not the AndroidX swipe-refresh class. It is still found by id and must
   * be present.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshLayout;

  /**
   * upExplainView and userListView are two separate lists. Each needs its own adapter and layout
   * manager set by screen code, since binding only finds them.
   */
  @NonNull
  public final RecyclerView upExplainView;

  @NonNull
  public final RecyclerView userListView;

  /**
   * Private and reached only from bind, after all ten lookups have returned non-null views.
   */
  private ActivityUserLevelCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarView, @NonNull TextView hintView, @NonNull TextView levelView,
      @NonNull TextView nameView, @NonNull ProgressBar progressBar,
      @NonNull TextView progressHintView, @NonNull RelativeLayout progressView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshLayout, @NonNull RecyclerView upExplainView,
      @NonNull RecyclerView userListView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.hintView = hintView;
    this.levelView = levelView;
    this.nameView = nameView;
    this.progressBar = progressBar;
    this.progressHintView = progressHintView;
    this.progressView = progressView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.upExplainView = upExplainView;
    this.userListView = userListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no container supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, and the root is added only when attachToParent is true.
    // In that case the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_user_level_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLevelCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The platform ProgressBar is looked up by id like the text views. If the layout used a
      // different widget class under this id, the assignment would throw ClassCastException.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressHintView;
      TextView progressHintView = ViewBindings.findChildViewById(rootView, id);
      if (progressHintView == null) {
        break missingId;
      }

      id = R.id.progressView;
      RelativeLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshPagerLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.upExplainView;
      RecyclerView upExplainView = ViewBindings.findChildViewById(rootView, id);
      if (upExplainView == null) {
        break missingId;
      }

      id = R.id.userListView;
      RecyclerView userListView = ViewBindings.findChildViewById(rootView, id);
      if (userListView == null) {
        break missingId;
      }

      // Reached once every id has resolved. The cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityUserLevelCenterBinding((LinearLayout) rootView, avatarView, hintView,
          levelView, nameView, progressBar, progressHintView, progressView, swipeRefreshLayout,
          upExplainView, userListView);
    }
    // id still holds the value of the first failed lookup. For example, a missing hintView stops
    // the search before levelView is checked and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
