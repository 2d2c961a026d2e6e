/*
 * Binds the children of the fragment_fav_game layout, whose root is a PageStateLayout, to typed
 * final fields. inflate creates the layout and passes its root to bind. bind then finds eight
 * children in a fixed order and either calls the private constructor or throws a
 * NullPointerException naming the first missing id. Unlike the import bindings, no child field
 * repeats the root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EmptyView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.norvinor.market.ui.widget.page.PageStateLayout;

public final class FragmentFavGameBinding implements ViewBinding {
  @NonNull
  private final PageStateLayout rootView;

  /**
   * Layout id appdetail_content maps to this camel-case name, so search for the id, not the field
   * name, in the layout file.
   */
  @NonNull
  public final RelativeLayout appdetailContent;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final ProgressBar deleteButton;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Found by id like every other child, so it is a descendant of the root and not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout p2rlvFavlist;

  @NonNull
  public final RecyclerView rlvList;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private FragmentFavGameBinding(@NonNull PageStateLayout rootView,
      @NonNull RelativeLayout appdetailContent, @NonNull SmoothCheckBox checkBox,
      @NonNull LinearLayout checkLayout, @NonNull ProgressBar deleteButton,
      @NonNull LinearLayout deleteLayout, @NonNull EmptyView emptyView,
      @NonNull SwipeRefreshLayout p2rlvFavlist, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.appdetailContent = appdetailContent;
    this.checkBox = checkBox;
    this.checkLayout = checkLayout;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.emptyView = emptyView;
    this.p2rlvFavlist = p2rlvFavlist;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public PageStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachToRoot so the layout root is returned and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_fav_game, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is set before its lookup, so the break leaves id at the first missing child. For
    // example, with emptyView and rlv_list both absent, id ends as R.id.emptyView.
    missingId: {
      id = R.id.appdetail_content;
      RelativeLayout appdetailContent = ViewBindings.findChildViewById(rootView, id);
      if (appdetailContent == null) {
        break missingId;
      }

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

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.p2rlvFavlist;
      SwipeRefreshLayout p2rlvFavlist = ViewBindings.findChildViewById(rootView, id);
      if (p2rlvFavlist == null) {
        break missingId;
      }

      // Id is rlv_list in the layout, bound to the field rlvList.
      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root of the wrong type
      // fails with ClassCastException only when every child is present.
      return new FragmentFavGameBinding((PageStateLayout) rootView, appdetailContent, checkBox,
          checkLayout, deleteButton, deleteLayout, emptyView, p2rlvFavlist, rlvList);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
