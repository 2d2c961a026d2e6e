/*
 * Holds typed references to the views of the fragment_cloud_archive_detail layout, whose root
 * NestedScrollView is also exposed as mainArea. Both inflate overloads end in bind, which looks up
 * each required child by id and throws if any is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.ExpandableTextView;
import com.ruffian.library.widget.RTextView;

public final class FragmentCloudArchiveDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ExpandableTextView explainView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final NestedScrollView mainArea;

  @NonNull
  public final RecyclerView thumbnailRecyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RTextView uploadTipView;

  private FragmentCloudArchiveDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ExpandableTextView explainView, @NonNull NestedScrollView mainArea,
      @NonNull RecyclerView thumbnailRecyclerView, @NonNull TextView titleView,
      @NonNull RTextView uploadTipView) {
    this.rootView = rootView;
    this.explainView = explainView;
    this.mainArea = mainArea;
    this.thumbnailRecyclerView = thumbnailRecyclerView;
    this.titleView = titleView;
    this.uploadTipView = uploadTipView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudArchiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudArchiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cloud_archive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudArchiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.explainView;
      ExpandableTextView explainView = ViewBindings.findChildViewById(rootView, id);
      if (explainView == null) {
        break missingId;
      }

      // This is a cast of the root itself. A root of another type fails here with a
      // ClassCastException rather than the missing-id error.
      NestedScrollView mainArea = (NestedScrollView) rootView;

      id = R.id.thumbnailRecyclerView;
      RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.uploadTipView;
      RTextView uploadTipView = ViewBindings.findChildViewById(rootView, id);
      if (uploadTipView == null) {
        break missingId;
      }

      return new FragmentCloudArchiveDetailBinding((NestedScrollView) rootView, explainView,
          mainArea, thumbnailRecyclerView, titleView, uploadTipView);
    }
    // getResourceName gives the full resource name of the id, so the message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
