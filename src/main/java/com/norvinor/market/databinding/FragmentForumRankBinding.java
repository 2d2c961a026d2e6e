/*
 * Wraps the forum rank screen layout, whose root is a SwipeRefreshPagerLayout, so callers reach
 * its avatar, text views, info block and list as typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind, which resolves every required child
 * and throws if one is absent. bind can also be called directly on a tree inflated elsewhere. The
 * binding only holds view references and keeps no other state.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentForumRankBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ConstraintLayout myInfoLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView nounView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private FragmentForumRankBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull TextView hintView,
      @NonNull ConstraintLayout myInfoLayout, @NonNull TextView nameView,
      @NonNull TextView nounView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.hintView = hintView;
    this.myInfoLayout = myInfoLayout;
    this.nameView = nameView;
    this.nounView = nounView;
    this.recyclerView = recyclerView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout itself rather than the
    // parent. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forum_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so on any break the id names the view that was not
    // found. Lookups run in field order: if hintView and nameView were both absent, the error
    // would name hintView.
    missingId: {
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.myInfoLayout;
      ConstraintLayout myInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (myInfoLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nounView;
      TextView nounView = ViewBindings.findChildViewById(rootView, id);
      if (nounView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the swipe layout, so it is cast rather than looked up. A root of
      // another type fails here with a ClassCastException instead of the missing-view error.
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = (SwipeRefreshPagerLayout) rootView;

      return new FragmentForumRankBinding((SwipeRefreshPagerLayout) rootView, avatarImageView,
          hintView, myInfoLayout, nameView, nounView, recyclerView, swipeRefreshPagerLayout);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the
    // message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
