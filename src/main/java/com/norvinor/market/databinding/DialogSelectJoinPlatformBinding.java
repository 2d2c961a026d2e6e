/*
 * Wraps the join-platform selection dialog, exposing a close ImageView and a RecyclerView from a
 * LinearLayout root. inflate creates the hierarchy and bind validates it. bind checks closeView
 * first, then recyclerview, and throws a NullPointerException naming whichever is absent first.
 * When both children are found, it returns an immutable holder whose getRoot gives back the cast
 * root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class DialogSelectJoinPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView recyclerview;

  private DialogSelectJoinPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectJoinPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectJoinPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false keeps the parent's layout parameters on the
    // root. Attaching is done only when asked, and asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_join_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectJoinPlatformBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // missing. For example, it holds R.id.recyclerview when only the list is absent.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after both children have been found.
      return new DialogSelectJoinPlatformBinding((LinearLayout) rootView, closeView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
