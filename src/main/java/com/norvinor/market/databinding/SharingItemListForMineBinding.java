/*
 * Gives typed access to the fourteen required child views of the sharing_item_list_for_mine
 * layout, whose root is a ConstraintLayout. inflate builds the tree and passes its root to bind.
 * bind looks up each child below the root in field order, casts the root last and builds the
 * holder. If any child is absent, bind throws naming the first absent id, so callers get a fully
 * filled object or none. The fields are final and set once.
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

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class SharingItemListForMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, and only after all
   * children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView deleteView;

  @NonNull
  public final RTextView editView;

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
  public final TextView reasonTextView;

  @NonNull
  public final View replyLineView;

  @NonNull
  public final TextView replyTextView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final View spilt1View;

  @NonNull
  public final RTextView statusView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  private SharingItemListForMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView deleteView, @NonNull RTextView editView, @NonNull ImageView iconView,
      @NonNull LinearLayout infoParentView, @NonNull TextView languageView, @NonNull View lineView,
      @NonNull TextView nameView, @NonNull TextView reasonTextView, @NonNull View replyLineView,
      @NonNull TextView replyTextView, @NonNull TextView sizeView, @NonNull View spilt1View,
      @NonNull RTextView statusView, @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.editView = editView;
    this.iconView = iconView;
    this.infoParentView = infoParentView;
    this.languageView = languageView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.reasonTextView = reasonTextView;
    this.replyLineView = replyLineView;
    this.replyTextView = replyTextView;
    this.sizeView = sizeView;
    this.spilt1View = spilt1View;
    this.statusView = statusView;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingItemListForMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingItemListForMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies layout parameters.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sharing_item_list_for_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingItemListForMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Trace: if the first six children exist but nameView does not, the break leaves id at
    // nameView. The seven later lookups never run, and the message names nameView.
    missingId: {
      id = R.id.deleteView;
      // findChildViewById casts to the declared RTextView without checking. A different class
      // under this id throws ClassCastException here instead of taking the break.
      RTextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.editView;
      RTextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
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

      // The ConstraintLayout cast comes after every lookup, so a wrongly typed root surfaces as
      // ClassCastException only when all children exist.
      return new SharingItemListForMineBinding((ConstraintLayout) rootView, deleteView, editView,
          iconView, infoParentView, languageView, lineView, nameView, reasonTextView, replyLineView,
          replyTextView, sizeView, spilt1View, statusView, tagRecyclerView);
    }
    // Reached only by break; getResourceName turns the saved integer into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
