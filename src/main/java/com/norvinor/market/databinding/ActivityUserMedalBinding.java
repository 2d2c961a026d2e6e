/*
 * Wraps one inflated medal-screen layout and holds typed references to eight of its child views
 * plus the ConstraintLayout root. Callers either inflate the layout with an inflate overload or
 * pass an existing view tree to bind. Both paths end in bind, which looks up each child by id and
 * builds the instance through the private constructor. All fields are final and set once, so they
 * describe the tree as it was at bind time.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityUserMedalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract returns the
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView backArrowView;

  @NonNull
  public final RelativeLayout colorArea;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout tabContent;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityUserMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView backArrowView, @NonNull RelativeLayout colorArea,
      @NonNull ImageView imageView3, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout tabContent, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.backArrowView = backArrowView;
    this.colorArea = colorArea;
    this.imageView3 = imageView3;
    this.llContent = llContent;
    this.recyclerview = recyclerview;
    this.rlTitle = rlTitle;
    this.tabContent = tabContent;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root; with true, the
    // inflater would return the parent and bind would get the wrong view. The parent still
    // supplies layout params, and the view is attached only by the addView below, only when asked.
    View root = inflater.inflate(R.layout.activity_user_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMedalBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // failed.
    int id;
    // Lookups run in field order, and the first null breaks out of the labelled block without
    // looking up later views. For example, if colorArea is absent, backArrowView is found, id is
    // left at R.id.colorArea, and the exception names that id.
    missingId: {
      id = R.id.backArrowView;
      // findChildViewById searches below rootView, so the root's own id is not matched here.
      RTextView backArrowView = ViewBindings.findChildViewById(rootView, id);
      if (backArrowView == null) {
        break missingId;
      }

      id = R.id.colorArea;
      RelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_content;
      LinearLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type ends in
      // ClassCastException rather than the missing-view error.
      return new ActivityUserMedalBinding((ConstraintLayout) rootView, backArrowView, colorArea,
          imageView3, llContent, recyclerview, rlTitle, tabContent, tabLayout);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
