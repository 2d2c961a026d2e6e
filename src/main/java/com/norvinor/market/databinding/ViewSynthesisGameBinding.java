/*
 * Inflates or wraps the view_synthesis_game layout and keeps typed references to its
 * RelativeLayout root and four required child views. Both inflate overloads finish in bind, which
 * finds every child before it calls the constructor, so an instance exists only when all four were
 * found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ViewSynthesisGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView numberView;

  private ViewSynthesisGameBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hintView, @NonNull ImageView imageView, @NonNull TextView levelView,
      @NonNull TextView numberView) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.imageView = imageView;
    this.levelView = levelView;
    this.numberView = numberView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSynthesisGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSynthesisGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as this layout's own root for bind. Attaching
    // happens next, and for that step parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_synthesis_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSynthesisGameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the absent view. If hintView
    // exists but imageView does not, the message names imageView, and only the first missing ID in
    // this order is reported.
    missingId: {
      id = R.id.hintView;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      return new ViewSynthesisGameBinding((RelativeLayout) rootView, hintView, imageView, levelView,
          numberView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
