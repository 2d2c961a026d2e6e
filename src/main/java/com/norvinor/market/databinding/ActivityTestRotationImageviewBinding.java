/*
 * Binds the activity_test_rotation_imageview layout to a holder with six RImageView icons, four
 * TextView time fields and the RelativeLayout root, which is also exposed as cardView. bind looks
 * up iconView1 to iconView6 and then time1 to time4 by id, building the holder only when all ten
 * are present. Both inflate overloads call bind after creating the tree, so every path to an
 * instance performs the same checks.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RImageView;

public final class ActivityTestRotationImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView. bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RImageView iconView1;

  @NonNull
  public final RImageView iconView2;

  @NonNull
  public final RImageView iconView3;

  @NonNull
  public final RImageView iconView4;

  @NonNull
  public final RImageView iconView5;

  @NonNull
  public final RImageView iconView6;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final TextView time4;

  private ActivityTestRotationImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull RImageView iconView1,
      @NonNull RImageView iconView2, @NonNull RImageView iconView3,
      @NonNull RImageView iconView4, @NonNull RImageView iconView5,
      @NonNull RImageView iconView6, @NonNull TextView time1, @NonNull TextView time2,
      @NonNull TextView time3, @NonNull TextView time4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.iconView5 = iconView5;
    this.iconView6 = iconView6;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestRotationImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestRotationImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and is attached afterwards only when asked. A null
    // parent with attachToParent true therefore fails in addView.
    View root = inflater.inflate(R.layout.activity_test_rotation_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestRotationImageviewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // The root doubles as cardView. This cast runs first and throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout cardView = (RelativeLayout) rootView;

      // Lookups follow field order, icons before times. For example, if iconView4 and time2 are
      // both absent, the checks stop at iconView4 and only that id is reported.
      id = R.id.iconView1;
      // findChildViewById searches below rootView and returns null for an absent id, which is what
      // each check tests.
      RImageView iconView1 = ViewBindings.findChildViewById(rootView, id);
      if (iconView1 == null) {
        break missingId;
      }

      id = R.id.iconView2;
      RImageView iconView2 = ViewBindings.findChildViewById(rootView, id);
      if (iconView2 == null) {
        break missingId;
      }

      id = R.id.iconView3;
      RImageView iconView3 = ViewBindings.findChildViewById(rootView, id);
      if (iconView3 == null) {
        break missingId;
      }

      id = R.id.iconView4;
      RImageView iconView4 = ViewBindings.findChildViewById(rootView, id);
      if (iconView4 == null) {
        break missingId;
      }

      id = R.id.iconView5;
      RImageView iconView5 = ViewBindings.findChildViewById(rootView, id);
      if (iconView5 == null) {
        break missingId;
      }

      id = R.id.iconView6;
      RImageView iconView6 = ViewBindings.findChildViewById(rootView, id);
      if (iconView6 == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      TextView time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      // Every view argument has passed its null check, matching the @NonNull constructor
      // parameters. The root is passed twice, as rootView and as cardView.
      return new ActivityTestRotationImageviewBinding((RelativeLayout) rootView, cardView,
          iconView1, iconView2, iconView3, iconView4, iconView5, iconView6, time1, time2, time3,
          time4);
    }
    // Reached only through a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
