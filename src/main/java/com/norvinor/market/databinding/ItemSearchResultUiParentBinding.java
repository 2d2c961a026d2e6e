/*
 * Binds the item_search_result_ui_parent layout: an RLinearLayout root plus five children, among
 * them a RecyclerView and an RTextView. inflate creates the tree and hands it to bind. bind checks
 * the children in a fixed order and throws a NullPointerException naming the first missing one. A
 * successful bind yields an object whose final fields never change.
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

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemSearchResultUiParentBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView moreView;

  @NonNull
  public final TextView myCategoryDesText;

  @NonNull
  public final TextView myCategoryTipText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlTitle;

  /**
   * Private, so instances are created only by bind after all five children are found.
   */
  private ItemSearchResultUiParentBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView moreView, @NonNull TextView myCategoryDesText,
      @NonNull TextView myCategoryTipText, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rlTitle) {
    this.rootView = rootView;
    this.moreView = moreView;
    this.myCategoryDesText = myCategoryDesText;
    this.myCategoryTipText = myCategoryTipText;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultUiParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout attributes stay unresolved, and the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultUiParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns this layout's root, which bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_search_result_ui_parent, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultUiParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing child breaks out with id naming it. If both my_category_tip_text and rl_title are
    // absent, my_category_tip_text is reported because it is checked earlier.
    missingId: {
      id = R.id.moreView;
      // The result is assigned as an RTextView, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      RTextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.my_category_des_text;
      TextView myCategoryDesText = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryDesText == null) {
        break missingId;
      }

      id = R.id.my_category_tip_text;
      TextView myCategoryTipText = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryTipText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Requires the root to be an RLinearLayout; otherwise this cast throws ClassCastException.
      return new ItemSearchResultUiParentBinding((RLinearLayout) rootView, moreView, myCategoryDesText,
          myCategoryTipText, recyclerView, rlTitle);
    }
    // Reached only via a break; getResourceName supplies the readable id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
