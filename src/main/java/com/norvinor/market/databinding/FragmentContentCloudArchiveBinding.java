/*
 * Typed access to the fragment_content_cloud_archive layout, a SwipeRefreshPagerLayout root (also
 * held as swipeRefreshPagerLayout) around a RecyclerView. Creation always goes through bind,
 * either directly on an existing view or after inflate builds the tree, and bind throws if the
 * list view is absent.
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

public final class FragmentContentCloudArchiveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private FragmentContentCloudArchiveBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentCloudArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentCloudArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater use the parent's layout params for
    // the root without attaching it. Attachment, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_content_cloud_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentCloudArchiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // This is the only required child. On null, id keeps R.id.recyclerView and the code after
      // the block reports it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, not looked up.
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = (SwipeRefreshPagerLayout) rootView;

      return new FragmentContentCloudArchiveBinding((SwipeRefreshPagerLayout) rootView, recyclerView,
          swipeRefreshPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
