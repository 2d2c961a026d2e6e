/*
 * Binds the views of the sharing_item_list_for_rank layout to typed fields: twelve children,
 * including rankNumberView and rankNumberIconView, next to the ConstraintLayout root. inflate
 * loads the layout and passes its root to bind, which checks the twelve IDs in a fixed order and
 * throws on the first one missing. The found views go to the private constructor, and afterwards
 * the object only hands them out, through getRoot for the root and public final fields for the
 * rest.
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

public final class SharingItemListForRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout infoParentView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final TextView nameView;

  /**
   * rankNumberIconView and rankNumberView are both required, so bind fails if the layout lacks
   * either, even when a caller uses only one.
   */
  @NonNull
  public final ImageView rankNumberIconView;

  @NonNull
  public final TextView rankNumberView;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final TextView sizeView;

  /**
   * spilt1View and spiltView are separate lookups with distinct IDs, so each must exist in the
   * layout.
   */
  @NonNull
  public final View spilt1View;

  @NonNull
  public final View spiltView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  private SharingItemListForRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ImageView iconView,
      @NonNull LinearLayout infoParentView, @NonNull TextView languageView,
      @NonNull TextView nameView, @NonNull ImageView rankNumberIconView,
      @NonNull TextView rankNumberView, @NonNull TextView rewardTextView,
      @NonNull TextView sizeView, @NonNull View spilt1View, @NonNull View spiltView,
      @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.infoParentView = infoParentView;
    this.languageView = languageView;
    this.nameView = nameView;
    this.rankNumberIconView = rankNumberIconView;
    this.rankNumberView = rankNumberView;
    this.rewardTextView = rewardTextView;
    this.sizeView = sizeView;
    this.spilt1View = spilt1View;
    this.spiltView = spiltView;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingItemListForRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingItemListForRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here. Attaching happens below, so bind always
    // receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.sharing_item_list_for_rank, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingItemListForRankBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below; a full run
    // returns from inside it.
    missingId: {
      id = R.id.downloadButton;
      // findChildViewById looks through the descendants of rootView and returns null when nothing
      // below it has the ID.
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.infoParentView;
      LinearLayout infoParentView = ViewBindings.findChildViewById(rootView, id);
      if (infoParentView == null) {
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

      id = R.id.spilt1View;
      View spilt1View = ViewBindings.findChildViewById(rootView, id);
      if (spilt1View == null) {
        break missingId;
      }

      id = R.id.spiltView;
      View spiltView = ViewBindings.findChildViewById(rootView, id);
      if (spiltView == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      // All twelve views are non-null here, matching the constructor's @NonNull parameters; the
      // cast throws ClassCastException if the root is another type.
      return new SharingItemListForRankBinding((ConstraintLayout) rootView, downloadButton, iconView,
          infoParentView, languageView, nameView, rankNumberIconView, rankNumberView, rewardTextView,
          sizeView, spilt1View, spiltView, tagRecyclerView);
    }
    // For example, if rankNumberView is absent, id still equals R.id.rankNumberView when the block
    // is left, so the message names that resource; rewardTextView and the views after it were not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking a required view must catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
