/*
 * Holds typed references to the four child views of the item_session_horizontal row layout: an
 * icon, a name and two topic-count texts. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by resource id, so a caller gets either a complete binding
 * or an exception.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemSessionHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTopicNumTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView topicNumTv;

  private ItemSessionHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayTopicNumTv, @NonNull ImageView iconIv, @NonNull TextView nameTv,
      @NonNull TextView topicNumTv) {
    this.rootView = rootView;
    this.dayTopicNumTv = dayTopicNumTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.topicNumTv = topicNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new row itself, not the
    // parent, while the parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_session_horizontal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionHorizontalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // On each break, id still holds the id of the child that was not found; a missing nameTv, for
    // example, leaves id equal to R.id.nameTv for the message below.
    missingId: {
      id = R.id.dayTopicNumTv;
      TextView dayTopicNumTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTopicNumTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.topicNumTv;
      TextView topicNumTv = ViewBindings.findChildViewById(rootView, id);
      if (topicNumTv == null) {
        break missingId;
      }

      // The cast expects the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemSessionHorizontalBinding((LinearLayout) rootView, dayTopicNumTv, iconIv,
          nameTv, topicNumTv);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
