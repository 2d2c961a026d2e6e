/*
 * Binds the test_activity_main1 layout, with its LinearLayout root and the single TextView under
 * the id tint, either from a view the caller already has (bind) or by inflating the layout first.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class TestActivityMain1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up, so R.id.tint is the only id bind can report as missing.
   */
  @NonNull
  public final TextView tint;

  private TestActivityMain1Binding(@NonNull LinearLayout rootView, @NonNull TextView tint) {
    this.rootView = rootView;
    this.tint = tint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's LinearLayout; a parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.test_activity_main1, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityMain1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tint;
      TextView tint = ViewBindings.findChildViewById(rootView, id);
      if (tint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new TestActivityMain1Binding((LinearLayout) rootView, tint);
    }
    // The message carries the id's package:id/entry name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
