/*
 * Binds the view_full_editor layout by inflating it straight into a required parent, so the
 * parent, not a separate layout root, becomes getRoot(). bind looks up five children in a fixed
 * order and stops at the first one missing. It then throws a NullPointerException naming that id.
 * The root is typed as a plain View and is never cast.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.style.toolbar.ARE_ToolbarDefault;

public final class ViewFullEditorBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; through inflate that is the caller's parent, not a view
   * created by this layout.
   */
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
    // The check runs despite the @NonNull annotation, so a null parent fails right away with the
    // message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and its return value is not
    // needed because binding starts from parent.
    inflater.inflate(R.layout.view_full_editor, parent);
    // Binding from parent means the lookups search everything under parent, not only the views
    // just inflated.
    return bind(parent);
  }

  /**
   * Nothing here checks the type of rootView, but a view with no children yields null from the
   * first lookup and ends in the missing-view exception for editText.
   */
  @NonNull
  public static ViewFullEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A break leaves id set to the view that failed, which the error path then turns into a
    // resource name.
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

      id = com.beizi.ad.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ARE_ToolbarDefault toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed on as is, so getRoot returns exactly the view given to bind.
      return new ViewFullEditorBinding(rootView, editText, layoutEmotion, layoutToolbar, scrollView,
          toolbar);
    }
    // getResourceName gives the package:id/entry form of the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
