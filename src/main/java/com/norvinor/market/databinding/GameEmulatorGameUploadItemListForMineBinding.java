/*
 * Binds one row of the user's own uploaded emulator games list: fourteen child views under an
 * RConstraintLayout root. They include text fields for name, platform, language, size, reason and
 * reply, three RTextView labels, three plain divider-style views, an icon and a tag RecyclerView.
 * inflate creates the row and passes it to bind, which resolves each child in declaration order
 * and throws on the first missing id. A successful bind fills every final field, so callers can
 * use any of them without null checks.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class GameEmulatorGameUploadItemListForMineBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView deleteView;

  @NonNull
  public final TextView emulatorPlatformNameView;

  /**
   * A ShapeableImageView from the Material library, not a plain ImageView, so shape settings on it
   * are available without a cast.
   */
  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RTextView offView;

  /**
   * reasonLine, replyLineView and sizeSplitView are typed only as View; setting anything beyond
   * View properties on them needs a cast.
   */
  @NonNull
  public final View reasonLine;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final View replyLineView;

  @NonNull
  public final TextView replyTextView;

  @NonNull
  public final View sizeSplitView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final RTextView statusView;

  /**
   * A nested list inside each row; its adapter is not set by this binding, so the code that fills
   * the row must attach one.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  private GameEmulatorGameUploadItemListForMineBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView deleteView, @NonNull TextView emulatorPlatformNameView,
      @NonNull ShapeableImageView iconView, @NonNull TextView languageView, @NonNull TextView nameView,
      @NonNull RTextView offView, @NonNull View reasonLine, @NonNull TextView reasonTextView,
      @NonNull View replyLineView, @NonNull TextView replyTextView, @NonNull View sizeSplitView,
      @NonNull TextView sizeView, @NonNull RTextView statusView,
      @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.emulatorPlatformNameView = emulatorPlatformNameView;
    this.iconView = iconView;
    this.languageView = languageView;
    this.nameView = nameView;
    this.offView = offView;
    this.reasonLine = reasonLine;
    this.reasonTextView = reasonTextView;
    this.replyLineView = replyLineView;
    this.replyTextView = replyTextView;
    this.sizeSplitView = sizeSplitView;
    this.sizeView = sizeView;
    this.statusView = statusView;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameEmulatorGameUploadItemListForMineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameEmulatorGameUploadItemListForMineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows the parent is normally the list itself and attachToParent false; passing true
    // adds the row to parent by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_emulator_game_upload_item_list_for_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameEmulatorGameUploadItemListForMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps, after any break, the id of the lookup that just
      // failed, which is what the exception reports.
      id = R.id.deleteView;
      RTextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.emulatorPlatformNameView;
      TextView emulatorPlatformNameView = ViewBindings.findChildViewById(rootView, id);
      if (emulatorPlatformNameView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.offView;
      RTextView offView = ViewBindings.findChildViewById(rootView, id);
      if (offView == null) {
        break missingId;
      }

      id = R.id.reasonLine;
      View reasonLine = ViewBindings.findChildViewById(rootView, id);
      if (reasonLine == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.replyLineView;
      View replyLineView = ViewBindings.findChildViewById(rootView, id);
      if (replyLineView == null) {
        break missingId;
      }

      id = R.id.replyTextView;
      TextView replyTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyTextView == null) {
        break missingId;
      }

      id = R.id.sizeSplitView;
      View sizeSplitView = ViewBindings.findChildViewById(rootView, id);
      if (sizeSplitView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.statusView;
      RTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      // All fourteen lookups must succeed before this cast; the root must be an RConstraintLayout
      // or ClassCastException follows.
      return new GameEmulatorGameUploadItemListForMineBinding((RConstraintLayout) rootView,
          deleteView, emulatorPlatformNameView, iconView, languageView, nameView, offView,
          reasonLine, reasonTextView, replyLineView, replyTextView, sizeSplitView, sizeView,
          statusView, tagRecyclerView);
    }
    // Example: if the first ten children exist but sizeSplitView is absent, id is
    // R.id.sizeSplitView and the message names its package:id/sizeSplitView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
