/*
 * Inflates or wraps the view_topic_content_app layout, exposing text views, a ShapeableImageView,
 * a RecyclerView, a plain View and the download button. Control runs from either inflate overload
 * into bind, which checks every ID in declaration order before the single constructor call. The
 * fields are final and are never reassigned after construction.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Binds the seven required views of view_topic_content_app under an RConstraintLayout root. The
 * download button is com.norvinor.core.widget.ProgressBar, not the platform ProgressBar. A layout
 * declaring a different class for that ID would make bind throw ClassCastException.
 */
public final class ViewTopicContentAppBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ProgressBar gameDownloadButton;

  @NonNull
  public final TextView gameGameNameView;

  @NonNull
  public final ShapeableImageView gameIconView;

  @NonNull
  public final TextView gameLanguageView;

  /**
   * Declared as plain View, so any view class under gameLineView passes the generic cast in bind.
   */
  @NonNull
  public final View gameLineView;

  @NonNull
  public final TextView gameSizeView;

  /**
   * Only the RecyclerView instance is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView gameTagRecyclerView;

  private ViewTopicContentAppBinding(@NonNull RConstraintLayout rootView,
      @NonNull ProgressBar gameDownloadButton, @NonNull TextView gameGameNameView,
      @NonNull ShapeableImageView gameIconView, @NonNull TextView gameLanguageView,
      @NonNull View gameLineView, @NonNull TextView gameSizeView,
      @NonNull RecyclerView gameTagRecyclerView) {
    this.rootView = rootView;
    this.gameDownloadButton = gameDownloadButton;
    this.gameGameNameView = gameGameNameView;
    this.gameIconView = gameIconView;
    this.gameLanguageView = gameLanguageView;
    this.gameLineView = gameLineView;
    this.gameSizeView = gameSizeView;
    this.gameTagRecyclerView = gameTagRecyclerView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicContentAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicContentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout parameters
    // against parent without adding it. The later addView then keeps those parameters.
    View root = inflater.inflate(R.layout.view_topic_content_app, parent, false);
    // With attachToParent true and a null parent, this addView throws NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicContentAppBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the remaining lookups and the constructor and jumps to the throw below,
    // with id still set to the view that was not found. For example, a layout lacking gameSizeView
    // fails after five successful lookups and reports gameSizeView.
    missingId: {
      id = R.id.gameDownloadButton;
      ProgressBar gameDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (gameDownloadButton == null) {
        break missingId;
      }

      id = R.id.gameGameNameView;
      TextView gameGameNameView = ViewBindings.findChildViewById(rootView, id);
      if (gameGameNameView == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      ShapeableImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameLanguageView;
      TextView gameLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (gameLanguageView == null) {
        break missingId;
      }

      id = R.id.gameLineView;
      View gameLineView = ViewBindings.findChildViewById(rootView, id);
      if (gameLineView == null) {
        break missingId;
      }

      id = R.id.gameSizeView;
      TextView gameSizeView = ViewBindings.findChildViewById(rootView, id);
      if (gameSizeView == null) {
        break missingId;
      }

      id = R.id.gameTagRecyclerView;
      RecyclerView gameTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameTagRecyclerView == null) {
        break missingId;
      }

      // The RConstraintLayout cast is the last step, so a root of another type throws
      // ClassCastException only once all seven children were found.
      return new ViewTopicContentAppBinding((RConstraintLayout) rootView, gameDownloadButton,
          gameGameNameView, gameIconView, gameLanguageView, gameLineView, gameSizeView,
          gameTagRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
