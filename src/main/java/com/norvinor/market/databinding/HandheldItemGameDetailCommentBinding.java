/*
 * Holds typed references to the views of the handheld_item_game_detail_comment layout so callers
 * can reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up twelve required child views by id and either builds the holder or
 * throws, naming the first id it could not find. The only state is the final references captured
 * at construction, so a holder stays tied to the one view tree it was bound from. The root must be
 * an RConstraintLayout, since bind casts it to that type.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class HandheldItemGameDetailCommentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which reports it as an RConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final RTextView dateView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final RTextView likeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RTextView replyView;

  @NonNull
  public final ImageView starView1;

  @NonNull
  public final ImageView starView2;

  @NonNull
  public final ImageView starView3;

  @NonNull
  public final ImageView starView4;

  @NonNull
  public final ImageView starView5;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HandheldItemGameDetailCommentBinding(@NonNull RConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView contentView,
      @NonNull RTextView dateView, @NonNull RecyclerView imageRecyclerView,
      @NonNull RTextView likeView, @NonNull TextView nameView, @NonNull RTextView replyView,
      @NonNull ImageView starView1, @NonNull ImageView starView2, @NonNull ImageView starView3,
      @NonNull ImageView starView4, @NonNull ImageView starView5) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentView = contentView;
    this.dateView = dateView;
    this.imageRecyclerView = imageRecyclerView;
    this.likeView = likeView;
    this.nameView = nameView;
    this.replyView = replyView;
    this.starView1 = starView1;
    this.starView2 = starView2;
    this.starView3 = starView3;
    this.starView4 = starView4;
    this.starView5 = starView5;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is left unattached.
   */
  @NonNull
  public static HandheldItemGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that inflate returns the layout's own root
    // rather than the parent, while a given parent still supplies layout params; attaching is then
    // done by hand. Passing true here would hand bind the parent instead.
    View root = inflater.inflate(R.layout.handheld_item_game_detail_comment, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemGameDetailCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the absent view; for
    // example, if starView3 is missing, the eight views found before it are dropped and id holds
    // R.id.starView3.
    missingId: {
      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateView;
      RTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.likeView;
      RTextView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.replyView;
      RTextView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.starView1;
      ImageView starView1 = ViewBindings.findChildViewById(rootView, id);
      if (starView1 == null) {
        break missingId;
      }

      id = R.id.starView2;
      ImageView starView2 = ViewBindings.findChildViewById(rootView, id);
      if (starView2 == null) {
        break missingId;
      }

      id = R.id.starView3;
      ImageView starView3 = ViewBindings.findChildViewById(rootView, id);
      if (starView3 == null) {
        break missingId;
      }

      id = R.id.starView4;
      ImageView starView4 = ViewBindings.findChildViewById(rootView, id);
      if (starView4 == null) {
        break missingId;
      }

      id = R.id.starView5;
      ImageView starView5 = ViewBindings.findChildViewById(rootView, id);
      if (starView5 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is some other kind of view.
      return new HandheldItemGameDetailCommentBinding((RConstraintLayout) rootView, avatarView,
          contentView, dateView, imageRecyclerView, likeView, nameView, replyView, starView1,
          starView2, starView3, starView4, starView5);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
