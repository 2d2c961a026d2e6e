/*
 * Binds the activity_topic_draft layout, with a LinearLayout root, into typed fields, two of which
 * are nested bindings for included layouts. inflate passes the new root to bind, which checks six
 * children in a fixed order. Each included root is first found as a plain View and then handed to
 * its own binding's bind before the next lookup. When every child is present the private
 * constructor runs once; otherwise a NullPointerException names the first absent id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

public final class ActivityTopicDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar btnDelete;

  @NonNull
  public final SmoothCheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout deleteLayout;

  /**
   * Nested binding for an included layout. Its inner views are resolved by
   * AbcLayoutListWithSwipeBinding.bind, not by this class.
   */
  @NonNull
  public final AbcLayoutListWithSwipeBinding includeId;

  @NonNull
  public final ConstraintLayout selectAllLayout;

  /**
   * Also a nested binding, built from the root of the included title view.
   */
  @NonNull
  public final IncludeThemeTitleLayoutBinding title;

  private ActivityTopicDraftBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar btnDelete,
      @NonNull SmoothCheckBox cbSelectAll, @NonNull ConstraintLayout deleteLayout,
      @NonNull AbcLayoutListWithSwipeBinding includeId,
      @NonNull ConstraintLayout selectAllLayout, @NonNull IncludeThemeTitleLayoutBinding title) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbSelectAll = cbSelectAll;
    this.deleteLayout = deleteLayout;
    this.includeId = includeId;
    this.selectAllLayout = selectAllLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. Attaching is done below by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_topic_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDraftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ProgressBar btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      SmoothCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.includeId;
      View includeId = ViewBindings.findChildViewById(rootView, id);
      if (includeId == null) {
        break missingId;
      }
      // This nested bind runs before selectAllLayout and title are checked, so an error from
      // inside the included layout surfaces before either of those ids is looked up.
      AbcLayoutListWithSwipeBinding binding_includeId = AbcLayoutListWithSwipeBinding.bind(includeId);

      id = R.id.selectAllLayout;
      ConstraintLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      // This id is referenced through another package's R class, not com.norvinor.gamebox.R like
      // the other lookups. bind only requires that a view with it exists under the root.
      id = com.beizi.ad.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeThemeTitleLayoutBinding binding_title = IncludeThemeTitleLayoutBinding.bind(title);

      return new ActivityTopicDraftBinding((LinearLayout) rootView, btnDelete, cbSelectAll,
          deleteLayout, binding_includeId, selectAllLayout, binding_title);
    }
    // Only the first missing id is named. For example, with both deleteLayout and title absent,
    // the message names deleteLayout because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
