/*
 * Binds the fragment_am_update_app layout to typed fields. inflate creates the view tree from the
 * layout resource, and bind collects its views, failing with a NullPointerException that names the
 * first required ID it cannot find. The SwipeRefreshPagerLayout at the top is both the value of
 * getRoot and the pagerLayout field, while the check, delete and list views are its descendants.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

public final class FragmentAmUpdateAppBinding implements ViewBinding {
  /**
   * Always the same object as pagerLayout, since bind hands the cast root to both constructor
   * parameters.
   */
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final ProgressBar deleteButton;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAmUpdateAppBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull SmoothCheckBox checkBox, @NonNull LinearLayout checkLayout,
      @NonNull ProgressBar deleteButton, @NonNull LinearLayout deleteLayout,
      @NonNull SwipeRefreshPagerLayout pagerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkLayout = checkLayout;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.pagerLayout = pagerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at addView; when
   * attachToParent is false, the parent only shapes layout parameters.
   */
  @NonNull
  public static FragmentAmUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_am_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmUpdateAppBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which view is named when several are missing: checkBox first,
    // recyclerView last.
    missingId: {
      id = R.id.checkBox;
      SmoothCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ProgressBar deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      // Child lookups skip the root, so the root is taken by cast; a root that is not a
      // SwipeRefreshPagerLayout throws a ClassCastException once the four lookups before it
      // succeed.
      SwipeRefreshPagerLayout pagerLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so no field of the binding is null.
      return new FragmentAmUpdateAppBinding((SwipeRefreshPagerLayout) rootView, checkBox,
          checkLayout, deleteButton, deleteLayout, pagerLayout, recyclerView);
    }
    // Converts the numeric ID kept from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
