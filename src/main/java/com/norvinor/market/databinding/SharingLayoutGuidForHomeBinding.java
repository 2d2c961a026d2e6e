/*
 * Binds the sharing_layout_guid_for_home layout to three final fields: two TextViews and a Space
 * under a ConstraintLayout root. inflate creates the tree from the resource and calls bind. bind
 * resolves each child by id and throws, naming the first one missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

/**
 * UI：sharing_layout_guid_for_home.xml
 * -----------------------------------
 * textView    TextView
 * buttonView    TextView
 * spaceView    Space
 *
 */
public final class SharingLayoutGuidForHomeBinding implements ViewBinding{

  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonView;

  /**
   * spaceView is looked up like the others, so the layout must keep a Space with this id or bind
   * throws.
   */
  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView textView;

  private SharingLayoutGuidForHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonView, @NonNull Space spaceView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.spaceView = spaceView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingLayoutGuidForHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingLayoutGuidForHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.sharing_layout_guid_for_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingLayoutGuidForHomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Order is buttonView, spaceView, textView. If spaceView is missing, id is R.id.spaceView when
    // the block exits and textView is never looked up.
    missingId: {
      id = R.id.buttonView;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SharingLayoutGuidForHomeBinding((ConstraintLayout) rootView, buttonView, spaceView,
          textView);
    }
    // id still holds the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
