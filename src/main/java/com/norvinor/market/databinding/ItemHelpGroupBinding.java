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

import com.beizi.ad.R;

/**
 * Binds item_help_group. Within this file, R is the imported class, not the one holding the
 * layout.
 */
public final class ItemHelpGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView showContent;

  @NonNull
  public final TextView textTitle;

  private ItemHelpGroupBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView showContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.line = line;
    this.showContent = showContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with com.norvinor.gamebox.R, because the bare R here refers to the
    // imported class.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.item_help_group, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break falls through to the throw, with id naming the first view found missing.
    missingId: {
      // line's id comes from the imported R, while the other ids use com.norvinor.gamebox.R. The
      // lookup succeeds only if the inflated layout carries that same id value.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.showContent;
      TextView showContent = ViewBindings.findChildViewById(rootView,
          com.norvinor.gamebox.R.id.showContent);
      if (showContent == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView,
          com.norvinor.gamebox.R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHelpGroupBinding((LinearLayout) rootView, line, showContent, textTitle);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to this view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
