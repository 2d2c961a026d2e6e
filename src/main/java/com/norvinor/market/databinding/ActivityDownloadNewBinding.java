/*
 * Exposes the views of the activity_download_new layout as typed fields, including a TabLayout and
 * a ViewPager. inflate builds the tree and hands its root to bind. bind looks up six children by
 * ID, reuses the root itself as swipeContainer, and passes all of them to the private constructor.
 * A missing child stops construction with an exception naming it.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDownloadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrowView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final RelativeLayout operationView;

  /**
   * Same object as rootView: bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDownloadNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backArrowView, @NonNull ImageView deleteView,
      @NonNull RelativeLayout operationView, @NonNull LinearLayout swipeContainer,
      @NonNull TabLayout tabLayout, @NonNull TextView tvModify, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backArrowView = backArrowView;
    this.deleteView = deleteView;
    this.operationView = operationView;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    this.tvModify = tvModify;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout parameters; the root is then
    // added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null leaves this block with id still holding that lookup's ID,
    // skipping the lookups after it.
    missingId: {
      id = R.id.backArrowView;
      TextView backArrowView = ViewBindings.findChildViewById(rootView, id);
      if (backArrowView == null) {
        break missingId;
      }

      id = R.id.deleteView;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.operationView;
      RelativeLayout operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as swipeContainer, so this entry can never be
      // missing, and getRoot and swipeContainer return the same object. The cast throws
      // ClassCastException if the root is not a LinearLayout, before the later lookups run.
      LinearLayout swipeContainer = (LinearLayout) rootView;

      id = R.id.tab_Layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDownloadNewBinding((LinearLayout) rootView, backArrowView, deleteView,
          operationView, swipeContainer, tabLayout, tvModify, viewPager);
    }
    // Only reached after a break; the message carries the resource name of the first ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
