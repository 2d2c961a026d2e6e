package com.norvinor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.R;

/**
 * The public field rootView holds the root ConstraintLayout. The interface's root is therefore
 * kept in rootView_, so both names can exist.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final ConstraintLayout rootView;

  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView loadingView, @NonNull TextView rightContent,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.loadingView = loadingView;
    this.rightContent = rightContent;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it after inflation.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // loadingView is checked before rightContent, so if both are missing the message names
    // loadingView.
    missingId: {
      id = R.id.loadingView;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rightContent;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      // The public rootView field is the root itself, cast and not looked up. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new LayoutLoadingBinding((ConstraintLayout) rootView, loadingView, rightContent,
          rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
