/*
 * Holds typed references to the user center layout, which are found once in bind. inflate builds
 * the view tree detached and passes it to bind. bind looks up the list by id and treats the root
 * itself as the refresh layout, so getRoot() and swipeRefreshLayout return the same object.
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
 * Holds the views of fragment_user_center: the pull-to-refresh root and its list.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshLayout;

  private FragmentUserCenterBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshPagerLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's root; attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error below, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a SwipeRefreshPagerLayout, or this cast throws ClassCastException.
      SwipeRefreshPagerLayout swipeRefreshLayout = (SwipeRefreshPagerLayout) rootView;

      return new FragmentUserCenterBinding((SwipeRefreshPagerLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    // getResourceName turns the missing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
