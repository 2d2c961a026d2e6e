/*
 * Binds the sharing_layout_guid_for_uploader layout to its two TextViews under a ConstraintLayout
 * root. inflate builds the tree from the resource and passes its root to bind. bind resolves
 * buttonView then textView and throws, naming the first missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

/**
 * UI：sharing_layout_guid_for_uploader.xml
 * -----------------------------------
 * textView    TextView
 * buttonView    TextView
 *
 */
public final class SharingLayoutGuidForUploaderBinding implements ViewBinding{

  /**
   * Private root returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView textView;

  private SharingLayoutGuidForUploaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingLayoutGuidForUploaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingLayoutGuidForUploaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.sharing_layout_guid_for_uploader, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingLayoutGuidForUploaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If buttonView is missing, textView is never looked up and the message names buttonView.
    missingId: {
      id = R.id.buttonView;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SharingLayoutGuidForUploaderBinding((ConstraintLayout) rootView, buttonView,
          textView);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
