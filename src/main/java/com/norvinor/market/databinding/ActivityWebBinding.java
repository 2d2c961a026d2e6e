/*
 * Holds typed references to the views of the activity_web layout: a LinearLayout root containing
 * two image buttons, a button area, a relative layout and a linear progress indicator. Callers get
 * an instance from inflate, which builds the layout and then passes the root to bind, or from bind
 * on a root that already exists. bind finds every required child before the constructor runs, so a
 * constructed instance never holds a null view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backWeb;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ImageButton refreshWeb;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backWeb,
      @NonNull LinearLayout buttonArea, @NonNull RelativeLayout parentLayout,
      @NonNull LinearProgressIndicator progressBar, @NonNull ImageButton refreshWeb) {
    this.rootView = rootView;
    this.backWeb = backWeb;
    this.buttonArea = buttonArea;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.refreshWeb = refreshWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater use the parent's
    // layout parameters without adding the view; the add happens below only on request, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; a layout without progress_bar stops after three successful lookups and reports
    // progress_bar.
    missingId: {
      id = R.id.backWeb;
      ImageButton backWeb = ViewBindings.findChildViewById(rootView, id);
      if (backWeb == null) {
        break missingId;
      }

      id = R.id.buttonArea;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshWeb;
      ImageButton refreshWeb = ViewBindings.findChildViewById(rootView, id);
      if (refreshWeb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, backWeb, buttonArea, parentLayout,
          progressBar, refreshWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
