/*
 * Binds the views of the sharing_item_list_for_my_follow layout to typed fields, so callers can
 * reach them without repeated lookups. Both inflate methods end in bind, and a caller that already
 * holds an inflated root can call bind directly. bind looks up eleven required children by ID in a
 * fixed order and builds the instance only when every one is found; otherwise it throws, naming
 * the first missing ID. Every field is final and set once in the private constructor, so an
 * instance always refers to a single inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.FloatLayout;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class SharingItemListForMyFollowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final FloatLayout tagLayout;

  @NonNull
  public final TextView typeView;

  private SharingItemListForMyFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ProgressBar downloadButton,
      @NonNull ImageView iconView, @NonNull TextView infoView, @NonNull View line,
      @NonNull View lineView, @NonNull TextView nameView, @NonNull TextView rewardTextView,
      @NonNull TextView sizeView, @NonNull FloatLayout tagLayout, @NonNull TextView typeView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.infoView = infoView;
    this.line = line;
    this.lineView = lineView;
    this.nameView = nameView;
    this.rewardTextView = rewardTextView;
    this.sizeView = sizeView;
    this.tagLayout = tagLayout;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingItemListForMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingItemListForMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root from its XML.
    // Attaching is always false here and is done by hand below, so root is the item view itself,
    // not the parent.
    View root = inflater.inflate(R.layout.sharing_item_list_for_my_follow, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingItemListForMyFollowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the later lookups and the
    // constructor; the code after the block runs only on failure.
    missingId: {
      id = R.id.contentView;
      // findChildViewById searches below rootView, so the root itself is never matched.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.rewardTextView;
      TextView rewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FloatLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.typeView;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      return new SharingItemListForMyFollowBinding((ConstraintLayout) rootView, contentView,
          downloadButton, iconView, infoView, line, lineView, nameView, rewardTextView, sizeView,
          tagLayout, typeView);
    }
    // Because id is set before each lookup, it still holds the failing ID. For example, if
    // contentView and downloadButton are found but iconView is not, the message names the iconView
    // resource in package:id/iconView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
