/*
 * Binds the full editor layout. inflate adds the layout's views straight into the given parent and
 * then binds that parent. bind looks up five required children by id and wraps them, with the
 * root, in one immutable holder. The constructor is private, so these two factories are the only
 * way to get a binding. A missing child makes them throw rather than return a partial binding.
 */
package com.chinalwb.are.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.R;
import com.chinalwb.are.style.toolbar.ARE_ToolbarDefault;

public final class ViewFullEditorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AREditText editText;

  @NonNull
  public final FrameLayout layoutEmotion;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ARE_ToolbarDefault toolbar;

  private ViewFullEditorBinding(@NonNull View rootView, @NonNull AREditText editText,
      @NonNull FrameLayout layoutEmotion, @NonNull LinearLayout layoutToolbar,
      @NonNull NestedScrollView scrollView, @NonNull ARE_ToolbarDefault toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.layoutEmotion = layoutEmotion;
    this.layoutToolbar = layoutToolbar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullEditorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation is not enforced; without a parent the inflated
    // views would have nowhere to attach and bind would be handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given and no attach flag, the inflater attaches the inflated views to parent,
    // which is why the parent, not the return value, is bound next.
    inflater.inflate(R.layout.view_full_editor, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFullEditorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.editText;
      AREditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layout_emotion;
      FrameLayout layoutEmotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmotion == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ARE_ToolbarDefault toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewFullEditorBinding(rootView, editText, layoutEmotion, layoutToolbar,
          scrollView, toolbar);
    }
    // Reached only through a break, with id holding the first lookup that failed; getResourceName
    // turns it into a readable name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
