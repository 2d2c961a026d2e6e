/*
 * Gives typed access to the four child views of the dialog_fragment_emulator_manager layout, whose
 * root is the project's CompatFrameLayout. Inflating and binding follow the same path as the other
 * bindings here: build the tree, attach it if asked, then resolve every required view or throw.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.CompatFrameLayout;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * Four views are held, a button and a bar of the project's ProgressBar type plus title and content
 * TextViews, each non-null once the object exists.
 */
public final class DialogFragmentEmulatorManagerBinding implements ViewBinding {
  @NonNull
  private final CompatFrameLayout rootView;

  @NonNull
  public final ProgressBar buttonView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  private DialogFragmentEmulatorManagerBinding(@NonNull CompatFrameLayout rootView,
      @NonNull ProgressBar buttonView, @NonNull TextView contentView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contentView = contentView;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  /**
   * The return type is narrowed from View to CompatFrameLayout, so callers can use that class's
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public CompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEmulatorManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEmulatorManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is decided by the flag on the next
    // line.
    View root = inflater.inflate(R.layout.dialog_fragment_emulator_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEmulatorManagerBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // The order is buttonView, contentView, progressBar, titleView, and a null result at any step
    // skips all the later lookups.
    missingId: {
      id = R.id.buttonView;
      ProgressBar buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a CompatFrameLayout; a layout with another root element throws a
      // ClassCastException here instead of the missing-view error.
      return new DialogFragmentEmulatorManagerBinding((CompatFrameLayout) rootView, buttonView,
          contentView, progressBar, titleView);
    }
    // For example, with the whole layout present except titleView, three lookups pass and the
    // message names the titleView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
