/*
 * Binds the compat editor layout: inflate builds the view tree from layout_compat_editor, and bind
 * looks up the four required children by id and returns a holder whose fields reach them directly.
 * A missing child stops bind with an error naming its id, so a layout change that drops one fails
 * at bind time rather than later.
 */
package com.chinalwb.are.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.CompatToolbar;
import com.chinalwb.are.R;

/**
 * Views of layout_compat_editor: the edit area with its text, the toolbar and the emoji panel's container.
 */
public final class LayoutCompatEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emotionLayout;

  @NonNull
  public final FrameLayout richEditLayout;

  @NonNull
  public final AREditText richEditText;

  @NonNull
  public final CompatToolbar toolbar;

  private LayoutCompatEditorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout emotionLayout, @NonNull FrameLayout richEditLayout, @NonNull AREditText richEditText, @NonNull CompatToolbar toolbar) {
    this.rootView = rootView;
    this.emotionLayout = emotionLayout;
    this.richEditLayout = richEditLayout;
    this.richEditText = richEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompatEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompatEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only lends layout params; the view is added by hand
    // below when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_compat_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompatEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on a break the code below names the child that was
    // missing.
    missingId: {
      id = R.id.emotionLayout;
      FrameLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.richEditLayout;
      FrameLayout richEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (richEditLayout == null) {
        break missingId;
      }

      id = R.id.richEditText;
      AREditText richEditText = ViewBindings.findChildViewById(rootView, id);
      if (richEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CompatToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast relies on the layout's top element being a LinearLayout.
      return new LayoutCompatEditorBinding((LinearLayout) rootView, emotionLayout, richEditLayout, richEditText, toolbar);
    }
    // Resolves the id to its resource name, so a missing toolbar is reported by a name ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
