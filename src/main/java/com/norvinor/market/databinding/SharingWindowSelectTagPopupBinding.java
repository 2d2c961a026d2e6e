/*
 * Binds the sharing_window_select_tag_popup layout, whose root is a SwipeRefreshPagerLayout
 * holding two RecyclerViews. inflate builds the tree and passes the root to bind. bind casts the
 * root, then looks up both lists by id and throws on the first one missing. The root is stored
 * twice, as rootView and as swipeRefreshPagerLayout, so both fields refer to the same view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

/**
 * UI：sharing_window_select_tag_popup.xml
 * -----------------------------------
 * typeRecyclerView    RecyclerView
 * typeTagRecyclerView    RecyclerView
 *
 */
public final class SharingWindowSelectTagPopupBinding implements ViewBinding{

  /**
   * Private root, returned by getRoot typed as SwipeRefreshPagerLayout.
   */
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  /**
   * Same object as rootView, taken from the same root in bind. Unlike rootView, it is public.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final RecyclerView typeTagRecyclerView;

  private SharingWindowSelectTagPopupBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout,
      @NonNull RecyclerView typeRecyclerView, @NonNull RecyclerView typeTagRecyclerView) {
    this.rootView = rootView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.typeRecyclerView = typeRecyclerView;
    this.typeTagRecyclerView = typeTagRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingWindowSelectTagPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingWindowSelectTagPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and can be cast in bind.
    View root = inflater.inflate(R.layout.sharing_window_select_tag_popup, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingWindowSelectTagPopupBinding bind(@NonNull View rootView) {
    // The root view doubles as the swipeRefreshPagerLayout; the first missing child is
    // reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // without any child being checked. That failure does not go through the missing-id message.
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.typeTagRecyclerView;
      RecyclerView typeTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeTagRecyclerView == null) {
        break missingId;
      }

      // Casting again yields the same object already held in swipeRefreshPagerLayout.
      return new SharingWindowSelectTagPopupBinding((SwipeRefreshPagerLayout) rootView,
          swipeRefreshPagerLayout, typeRecyclerView, typeTagRecyclerView);
    }
    // Only typeRecyclerView or typeTagRecyclerView can be named here, since the root itself is
    // never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
