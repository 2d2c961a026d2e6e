/*
 * Binds the header of the forum rank screen, a ConstraintLayout holding three parallel slots (one,
 * two and three), each with a container, avatar, name and hint text. inflate creates the tree from
 * fragment_forum_rank_head and delegates to bind. bind looks up all twelve children and either
 * returns a binding holding them or throws, naming the first one it could not find. Each call
 * produces a new binding over the given tree, with nothing shared between calls.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;

public final class FragmentForumRankHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three slots share one naming scheme, so code filling them can treat One, Two and Three
   * alike. Fields are ordered alphabetically, which puts Three before Two.
   */
  @NonNull
  public final ShapeableImageView rankOneAvatarView;

  @NonNull
  public final TextView rankOneHintView;

  /**
   * Slot container; its avatar, name and hint are found by searching from the root, not from
   * inside this layout, so ids must be unique across the whole header.
   */
  @NonNull
  public final RConstraintLayout rankOneLayout;

  @NonNull
  public final TextView rankOneNameView;

  @NonNull
  public final ShapeableImageView rankThreeAvatarView;

  @NonNull
  public final TextView rankThreeHintView;

  @NonNull
  public final RConstraintLayout rankThreeLayout;

  @NonNull
  public final TextView rankThreeNameView;

  @NonNull
  public final ShapeableImageView rankTwoAvatarView;

  @NonNull
  public final TextView rankTwoHintView;

  @NonNull
  public final RConstraintLayout rankTwoLayout;

  @NonNull
  public final TextView rankTwoNameView;

  private FragmentForumRankHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView rankOneAvatarView, @NonNull TextView rankOneHintView,
      @NonNull RConstraintLayout rankOneLayout, @NonNull TextView rankOneNameView,
      @NonNull ShapeableImageView rankThreeAvatarView, @NonNull TextView rankThreeHintView,
      @NonNull RConstraintLayout rankThreeLayout, @NonNull TextView rankThreeNameView,
      @NonNull ShapeableImageView rankTwoAvatarView, @NonNull TextView rankTwoHintView,
      @NonNull RConstraintLayout rankTwoLayout, @NonNull TextView rankTwoNameView) {
    this.rootView = rootView;
    this.rankOneAvatarView = rankOneAvatarView;
    this.rankOneHintView = rankOneHintView;
    this.rankOneLayout = rankOneLayout;
    this.rankOneNameView = rankOneNameView;
    this.rankThreeAvatarView = rankThreeAvatarView;
    this.rankThreeHintView = rankThreeHintView;
    this.rankThreeLayout = rankThreeLayout;
    this.rankThreeNameView = rankThreeNameView;
    this.rankTwoAvatarView = rankTwoAvatarView;
    this.rankTwoHintView = rankTwoHintView;
    this.rankTwoLayout = rankTwoLayout;
    this.rankTwoNameView = rankTwoNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumRankHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's own layout params from XML are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns this layout's root rather than the parent; when
    // attachToParent is true the root is added manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_forum_rank_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumRankHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in field order, so slot Three is checked before slot Two. For example, if both
    // rankTwoNameView and rankThreeHintView were missing, the thrown message would name
    // rankThreeHintView, since it is reached first.
    missingId: {
      id = R.id.rankOneAvatarView;
      ShapeableImageView rankOneAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (rankOneAvatarView == null) {
        break missingId;
      }

      id = R.id.rankOneHintView;
      TextView rankOneHintView = ViewBindings.findChildViewById(rootView, id);
      if (rankOneHintView == null) {
        break missingId;
      }

      id = R.id.rankOneLayout;
      RConstraintLayout rankOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankOneLayout == null) {
        break missingId;
      }

      id = R.id.rankOneNameView;
      TextView rankOneNameView = ViewBindings.findChildViewById(rootView, id);
      if (rankOneNameView == null) {
        break missingId;
      }

      id = R.id.rankThreeAvatarView;
      ShapeableImageView rankThreeAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (rankThreeAvatarView == null) {
        break missingId;
      }

      id = R.id.rankThreeHintView;
      TextView rankThreeHintView = ViewBindings.findChildViewById(rootView, id);
      if (rankThreeHintView == null) {
        break missingId;
      }

      id = R.id.rankThreeLayout;
      RConstraintLayout rankThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankThreeLayout == null) {
        break missingId;
      }

      id = R.id.rankThreeNameView;
      TextView rankThreeNameView = ViewBindings.findChildViewById(rootView, id);
      if (rankThreeNameView == null) {
        break missingId;
      }

      id = R.id.rankTwoAvatarView;
      ShapeableImageView rankTwoAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (rankTwoAvatarView == null) {
        break missingId;
      }

      id = R.id.rankTwoHintView;
      TextView rankTwoHintView = ViewBindings.findChildViewById(rootView, id);
      if (rankTwoHintView == null) {
        break missingId;
      }

      id = R.id.rankTwoLayout;
      RConstraintLayout rankTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTwoLayout == null) {
        break missingId;
      }

      id = R.id.rankTwoNameView;
      TextView rankTwoNameView = ViewBindings.findChildViewById(rootView, id);
      if (rankTwoNameView == null) {
        break missingId;
      }

      // The cast requires bind to receive the root of this layout, or of one whose root is a
      // ConstraintLayout. Any other root type throws ClassCastException here, after all twelve
      // lookups have succeeded.
      return new FragmentForumRankHeadBinding((ConstraintLayout) rootView, rankOneAvatarView,
          rankOneHintView, rankOneLayout, rankOneNameView, rankThreeAvatarView, rankThreeHintView,
          rankThreeLayout, rankThreeNameView, rankTwoAvatarView, rankTwoHintView, rankTwoLayout,
          rankTwoNameView);
    }
    // Reached only through a break, with id still holding the view that failed, so the message
    // names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
