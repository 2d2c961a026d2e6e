/*
 * Holds typed references to the views of the item_cp_horizontal layout, whose root is a
 * ConstraintLayout. Both inflate overloads build that layout and pass its root to bind. bind looks
 * up each required child by id and hands all of them to the private constructor. bind can also be
 * called directly on a view tree inflated elsewhere. Every field is final, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemCpHorizontalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract returns the
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView companyIconView;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final ShapeableImageView coverImageView;

  /**
   * A Guideline only positions other views, yet bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final ShapeableImageView maskView;

  @NonNull
  public final RTextView moreView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Private so instances come only from bind, after every view has been checked non-null.
   */
  private ItemCpHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView companyIconView, @NonNull LinearLayout companyLayout,
      @NonNull ShapeableImageView coverImageView, @NonNull Guideline guideEnd,
      @NonNull ShapeableImageView maskView, @NonNull RTextView moreView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.companyIconView = companyIconView;
    this.companyLayout = companyLayout;
    this.coverImageView = coverImageView;
    this.guideEnd = guideEnd;
    this.maskView = maskView;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from that
    // parent without attaching. This way the inflater returns the layout's own root rather than
    // the parent, and that root is what bind receives. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_cp_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so on break it still holds the id that came back null.
    // For example, if coverImageView is missing, the first two lookups pass and the exception
    // names the coverImageView id.
    missingId: {
      id = R.id.companyIconView;
      ShapeableImageView companyIconView = ViewBindings.findChildViewById(rootView, id);
      if (companyIconView == null) {
        break missingId;
      }

      id = R.id.companyLayout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.maskView;
      ShapeableImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.moreView;
      RTextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example a
      // view from another layout.
      return new ItemCpHorizontalBinding((ConstraintLayout) rootView, companyIconView,
          companyLayout, coverImageView, guideEnd, maskView, moreView, recyclerView, titleView);
    }
    // getResourceName gives the full package:type/entry name, which reads better in the message
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
