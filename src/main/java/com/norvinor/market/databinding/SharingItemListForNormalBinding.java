/*
 * Binds the views of the sharing_item_list_for_normal layout to typed fields for one list item.
 * inflate creates the tree and hands its root to bind. bind finds ten required children by ID,
 * stopping at the first that is absent and throwing with its resource name; otherwise it passes
 * them all to the private constructor. The instance then only holds references: getRoot returns
 * the ConstraintLayout root and the public final fields expose the children.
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

public final class SharingItemListForNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The project's own ProgressBar from the core widget package, not android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout infoParentView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final View spiltView;

  /**
   * A RecyclerView, so showing tags needs a layout manager and an adapter set by the caller; this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  private SharingItemListForNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ImageView iconView,
      @NonNull LinearLayout infoParentView, @NonNull TextView languageView,
      @NonNull View lineView, @NonNull TextView nameView, @NonNull TextView rewardTextView,
      @NonNull TextView sizeView, @NonNull View spiltView, @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.infoParentView = infoParentView;
    this.languageView = languageView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.rewardTextView = rewardTextView;
    this.sizeView = sizeView;
    this.spiltView = spiltView;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingItemListForNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingItemListForNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the item view while still letting parent
    // supply layout params; the addView below does the attaching on request.
    View root = inflater.inflate(R.layout.sharing_item_list_for_normal, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingItemListForNormalBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it names the view that was not
    // found.
    int id;
    missingId: {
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

      // Reached only when all ten lookups returned non-null views; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new SharingItemListForNormalBinding((ConstraintLayout) rootView, downloadButton,
          iconView, infoParentView, languageView, lineView, nameView, rewardTextView, sizeView,
          spiltView, tagRecyclerView);
    }
    // For example, if every view up to languageView is found but lineView is missing, the block is
    // left at lineView and id still equals R.id.lineView, so the message carries its full resource
    // name. Later views such as nameView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
