/*
 * Holds direct references to the six child views of the group-row layout: an ImageView, a
 * SmoothCircleFillCheckBox, a nested RecyclerView, a plain View, an RTextView and a
 * MarqueeTextView. inflate creates the LinearLayout root and hands it to bind. bind resolves every
 * child by ID and throws if any is absent, so an instance never carries a null view. The
 * constructor is private, so bind is the only way to obtain an instance, whether it is called
 * directly or through inflate.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox;
import com.ruffian.library.widget.RTextView;

public final class ItemCheatListOfMineGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final SmoothCircleFillCheckBox checkBox;

  /**
   * The nested list is only located here; no adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RTextView moreView;

  @NonNull
  public final MarqueeTextView nameView;

  private ItemCheatListOfMineGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull SmoothCircleFillCheckBox checkBox,
      @NonNull RecyclerView childRecyclerView, @NonNull View lineView,
      @NonNull RTextView moreView, @NonNull MarqueeTextView nameView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.checkBox = checkBox;
    this.childRecyclerView = childRecyclerView;
    this.lineView = lineView;
    this.moreView = moreView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemCheatListOfMineGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to resolve layout params, and attachment happens
   * through addView. That addView call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemCheatListOfMineGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cheat_list_of_mine_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheatListOfMineGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the first view found missing. The
    // order is arrowView, checkBox, childRecyclerView, lineView, moreView, nameView. For example,
    // if both moreView and nameView are absent, the exception names moreView.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      SmoothCircleFillCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.childRecyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.moreView;
      RTextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.nameView;
      MarqueeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemCheatListOfMineGroupBinding((LinearLayout) rootView, arrowView, checkBox,
          childRecyclerView, lineView, moreView, nameView);
    }
    // The missing ID is turned into its resource name so the NullPointerException message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
