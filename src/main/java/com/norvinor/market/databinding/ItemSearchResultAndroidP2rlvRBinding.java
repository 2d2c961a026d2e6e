/*
 * Binds the item_search_result_android_p2rlv_r layout: a LinearLayout root containing a horizontal
 * scroll view, a LinearLayout, a RecyclerView, a SwipeRefreshPagerLayout and five RCheckBox views.
 * inflate always inflates unattached, optionally adds the root to the parent, and then delegates
 * to bind. bind looks up all nine children by ID in declaration order. It stops at the first
 * missing one and throws a NullPointerException naming it. A returned binding therefore never has
 * a null field.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RCheckBox;

public final class ItemSearchResultAndroidP2rlvRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvType;

  @NonNull
  public final LinearLayout llTypeContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  /**
   * tvType0 through tvType4 are five separate required views. Each one is looked up on its own,
   * and any single one missing fails the bind.
   */
  @NonNull
  public final RCheckBox tvType0;

  @NonNull
  public final RCheckBox tvType1;

  @NonNull
  public final RCheckBox tvType2;

  @NonNull
  public final RCheckBox tvType3;

  @NonNull
  public final RCheckBox tvType4;

  /**
   * Private, so every instance comes from bind, which has already checked all nine views.
   */
  private ItemSearchResultAndroidP2rlvRBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvType, @NonNull LinearLayout llTypeContent,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout, @NonNull RCheckBox tvType0,
      @NonNull RCheckBox tvType1, @NonNull RCheckBox tvType2, @NonNull RCheckBox tvType3,
      @NonNull RCheckBox tvType4) {
    this.rootView = rootView;
    this.hsvType = hsvType;
    this.llTypeContent = llTypeContent;
    this.recyclerView = recyclerView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultAndroidP2rlvRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultAndroidP2rlvRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that only layout params come from parent.
    // Attachment is decided below.
    View root = inflater.inflate(R.layout.item_search_result_android_p2rlv_r, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultAndroidP2rlvRBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still names the missing view.
    // The throw after the block relies on that.
    missingId: {
      id = R.id.hsv_type;
      HorizontalScrollView hsvType = ViewBindings.findChildViewById(rootView, id);
      if (hsvType == null) {
        break missingId;
      }

      id = R.id.ll_type_content;
      LinearLayout llTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (llTypeContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      // The generic lookup is inferred to the declared type, so a view with this ID but a
      // different class causes a ClassCastException rather than a null.
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // The checks run in declaration order. If tv_type0 and tv_type3 are both absent, only
      // tv_type0 is reported.
      id = R.id.tv_type0;
      RCheckBox tvType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvType0 == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      RCheckBox tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      RCheckBox tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      RCheckBox tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type4;
      RCheckBox tvType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvType4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new ItemSearchResultAndroidP2rlvRBinding((LinearLayout) rootView, hsvType,
          llTypeContent, recyclerView, swipeRefreshPagerLayout, tvType0, tvType1, tvType2, tvType3,
          tvType4);
    }
    // The message uses the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
