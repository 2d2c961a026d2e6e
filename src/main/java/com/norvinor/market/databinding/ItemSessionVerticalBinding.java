/*
 * Holds typed references to the five child views of the item_session_vertical layout: an icon, a
 * name, two topic-count texts and a plain marker view. inflate builds the layout and passes its
 * root to bind. bind finds each child by id and fails with the name of the first missing one, so a
 * returned binding always has every field set.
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

public final class ItemSessionVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTopicNumTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as a plain View because only its presence matters to the binding; bind still requires it
   * to exist.
   */
  @NonNull
  public final View point;

  @NonNull
  public final TextView topicNumTv;

  private ItemSessionVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayTopicNumTv, @NonNull ImageView iconIv, @NonNull TextView nameTv,
      @NonNull View point, @NonNull TextView topicNumTv) {
    this.rootView = rootView;
    this.dayTopicNumTv = dayTopicNumTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.point = point;
    this.topicNumTv = topicNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself, not the parent, while the parent
    // still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_session_vertical, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the one-argument inflate passes null with false and skips this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionVerticalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break keeps id at the child just looked up; a missing point view, for example, leaves id
    // equal to R.id.point for the message after the block.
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

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.topicNumTv;
      TextView topicNumTv = ViewBindings.findChildViewById(rootView, id);
      if (topicNumTv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSessionVerticalBinding((LinearLayout) rootView, dayTopicNumTv, iconIv, nameTv,
          point, topicNumTv);
    }
    // getResourceName converts the numeric id into its package:type/name text, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
