/*
 * Binds one ranked-game list row to typed view references. inflate loads
 * R.layout.handheld_item_emu_game_rank and hands its root to bind. bind looks up twelve child
 * views by ID and passes them, with the root, to the private constructor. Callers then read the
 * public final fields or getRoot, and nothing is looked up again, so the references stay fixed for
 * the object's life. If any child is absent, binding stops with a NullPointerException that names
 * the first ID not found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemEmuGameRankBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the layout's root class so
   * callers need no cast.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView cheatView;

  @NonNull
  public final RTextView downCountTv;

  @NonNull
  public final RTextView followCountTv;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RTextView platformNameView;

  @NonNull
  public final ImageView rankNumIv;

  @NonNull
  public final TextView rankNumTv;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * This binding holds only the reference to the nested list, so the caller must set its adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView tipView;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the view hierarchy.
   */
  private HandheldItemEmuGameRankBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView cheatView, @NonNull RTextView downCountTv,
      @NonNull RTextView followCountTv, @NonNull ShapeableImageView iconView,
      @NonNull FrameLayout leftLayout, @NonNull TextView nameView,
      @NonNull RTextView platformNameView, @NonNull ImageView rankNumIv,
      @NonNull TextView rankNumTv, @NonNull LinearLayout rightLayout,
      @NonNull RecyclerView tagRecyclerView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.cheatView = cheatView;
    this.downCountTv = downCountTv;
    this.followCountTv = followCountTv;
    this.iconView = iconView;
    this.leftLayout = leftLayout;
    this.nameView = nameView;
    this.platformNameView = platformNameView;
    this.rankNumIv = rankNumIv;
    this.rankNumTv = rankNumTv;
    this.rightLayout = rightLayout;
    this.tagRecyclerView = tagRecyclerView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemEmuGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params only once the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemEmuGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true, LayoutInflater.inflate returns the parent
    // rather than the inflated root, and bind needs the root itself. Passing parent still lets the
    // root's layout params be generated from it.
    View root = inflater.inflate(R.layout.handheld_item_emu_game_rank, parent, false);
    // Attaching by hand after inflation means the same root view reaches bind either way, and
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemEmuGameRankBinding bind(@NonNull View rootView) {
    // Set before each search, so on failure it holds the ID of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below and skips
    // construction, so reaching the return means all twelve views were found. For example, if
    // iconView is absent, id equals R.id.iconView when the break fires and the seven later lookups
    // never run.
    missingId: {
      id = R.id.cheatView;
      RTextView cheatView = ViewBindings.findChildViewById(rootView, id);
      if (cheatView == null) {
        break missingId;
      }

      id = R.id.downCountTv;
      RTextView downCountTv = ViewBindings.findChildViewById(rootView, id);
      if (downCountTv == null) {
        break missingId;
      }

      id = R.id.followCountTv;
      RTextView followCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followCountTv == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.platformNameView;
      RTextView platformNameView = ViewBindings.findChildViewById(rootView, id);
      if (platformNameView == null) {
        break missingId;
      }

      id = R.id.rankNumIv;
      ImageView rankNumIv = ViewBindings.findChildViewById(rootView, id);
      if (rankNumIv == null) {
        break missingId;
      }

      id = R.id.rankNumTv;
      TextView rankNumTv = ViewBindings.findChildViewById(rootView, id);
      if (rankNumTv == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root is cast to RConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new HandheldItemEmuGameRankBinding((RConstraintLayout) rootView, cheatView,
          downCountTv, followCountTv, iconView, leftLayout, nameView, platformNameView, rankNumIv,
          rankNumTv, rightLayout, tagRecyclerView, tipView);
    }
    // Reached only through a break; turns the numeric ID into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
