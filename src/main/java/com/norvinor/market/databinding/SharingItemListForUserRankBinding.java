/*
 * Binds the sharing_item_list_for_user_rank layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind finds ten required children by id
 * under a ConstraintLayout root and passes them to the private constructor. A binding can also be
 * made from a view inflated elsewhere by calling bind directly. Every field is final and set once,
 * so the binding keeps fixed references to the views of one inflated tree.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * UI：sharing_item_list_for_user_rank.xml
 * -----------------------------------
 * iconView    ImageView
 * rankNumberView    TextView
 * rankNumberIconView    ImageView
 * nameView    TextView
 * medalRecyclerView    RecyclerView
 * info1View    TextView
 * lineView    View
 * info2View    TextView
 * followButton    com.norvinor.core.widget.ProgressBar
 *
 */
public final class SharingItemListForUserRankBinding implements ViewBinding{

  /**
   * The inflated root. It is kept private and exposed only through getRoot, so callers attach or
   * show the whole row through it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar followButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView info1View;

  @NonNull
  public final TextView info2View;

  /**
   * infoParentView is resolved like the other children, so bind throws if the layout lacks a
   * LinearLayout with this id.
   */
  @NonNull
  public final LinearLayout infoParentView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView rankNumberIconView;

  @NonNull
  public final TextView rankNumberView;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
   */
  private SharingItemListForUserRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar followButton, @NonNull ImageView iconView, @NonNull TextView info1View,
      @NonNull TextView info2View, @NonNull LinearLayout infoParentView, @NonNull View lineView,
      @NonNull RecyclerView medalRecyclerView, @NonNull TextView nameView,
      @NonNull ImageView rankNumberIconView, @NonNull TextView rankNumberView) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.iconView = iconView;
    this.info1View = info1View;
    this.info2View = info2View;
    this.infoParentView = infoParentView;
    this.lineView = lineView;
    this.medalRecyclerView = medalRecyclerView;
    this.nameView = nameView;
    this.rankNumberIconView = rankNumberIconView;
    this.rankNumberView = rankNumberView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingItemListForUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent to build layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingItemListForUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this row's own root rather than the parent. A non-null
    // parent still supplies layout params for that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.sharing_item_list_for_user_rank, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static SharingItemListForUserRankBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump straight to the throw while id still holds the
    // failing id. For example, if iconView is absent, id is R.id.iconView when the block exits,
    // and the followButton already found is discarded.
    missingId: {
      id = R.id.followButton;
      ProgressBar followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.info1View;
      TextView info1View = ViewBindings.findChildViewById(rootView, id);
      if (info1View == null) {
        break missingId;
      }

      id = R.id.info2View;
      TextView info2View = ViewBindings.findChildViewById(rootView, id);
      if (info2View == null) {
        break missingId;
      }

      id = R.id.infoParentView;
      LinearLayout infoParentView = ViewBindings.findChildViewById(rootView, id);
      if (infoParentView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.rankNumberIconView;
      ImageView rankNumberIconView = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberIconView == null) {
        break missingId;
      }

      id = R.id.rankNumberView;
      TextView rankNumberView = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new SharingItemListForUserRankBinding((ConstraintLayout) rootView, followButton,
          iconView, info1View, info2View, infoParentView, lineView, medalRecyclerView, nameView,
          rankNumberIconView, rankNumberView);
    }
    // Reached only by a break from the block above. It turns the int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
