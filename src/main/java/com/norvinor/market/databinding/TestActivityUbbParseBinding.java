/*
 * Binds the test_activity_ubb_parse layout, a ConstraintLayout root with two CheckOverSizeTextView
 * children. The inflate overloads inflate the layout and call bind, which looks up textView1 and
 * then textView2 and throws on the first one missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;

public final class TestActivityUbbParseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields require the custom CheckOverSizeTextView class; if either id is on a plain
   * TextView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckOverSizeTextView textView1;

  @NonNull
  public final CheckOverSizeTextView textView2;

  private TestActivityUbbParseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckOverSizeTextView textView1, @NonNull CheckOverSizeTextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityUbbParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityUbbParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's ConstraintLayout; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.test_activity_ubb_parse, parent, false);
    // With this true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityUbbParseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // e.g. if textView1 is found and textView2 is not, the break leaves id as R.id.textView2, and
    // that name is reported.
    missingId: {
      id = R.id.textView1;
      CheckOverSizeTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      CheckOverSizeTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TestActivityUbbParseBinding((ConstraintLayout) rootView, textView1, textView2);
    }
    // getResourceName turns the id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
