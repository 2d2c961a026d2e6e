/*
 * Gives typed access to a LinearLayout root and three BadgeFrameLayout children found by id. Both
 * inflate forms end in bind, which looks up view1, view2 and view3 in that order and builds the
 * binding only when all three are present. Otherwise it throws, naming the first id it could not
 * find. The fields are final and set once in the private constructor, so they keep pointing at the
 * views found at bind time.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.BadgeFrameLayout;
import com.norvinor.gamebox.R;

/**
 * Views of test_badge_drawable: three frames that carry badges.
 */
public final class TestBadgeDrawableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeFrameLayout view1;

  @NonNull
  public final BadgeFrameLayout view2;

  @NonNull
  public final BadgeFrameLayout view3;

  private TestBadgeDrawableBinding(@NonNull LinearLayout rootView, @NonNull BadgeFrameLayout view1, @NonNull BadgeFrameLayout view2, @NonNull BadgeFrameLayout view3) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBadgeDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBadgeDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.test_badge_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBadgeDrawableBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error path, with id
    // still holding the id being searched.
    missingId: {
      id = R.id.view1;
      BadgeFrameLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      BadgeFrameLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      BadgeFrameLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // All three lookups passed; a root that is not a LinearLayout still fails this cast with
      // ClassCastException.
      return new TestBadgeDrawableBinding((LinearLayout) rootView, view1, view2, view3);
    }
    // The search stops at the first gap: if view2 and view3 are both absent, only view2's full
    // resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
