/*
 * Exposes the two views of the activity_free_copy layout, an EditText and a hint TextView under a
 * root LinearLayout. The imported R is com.beizi.ad.R, so every gamebox resource is written fully
 * qualified. inflate builds the tree, and bind resolves both views in order, throwing with the
 * missing id's name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;

public final class ActivityFreeCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView tvHint;

  private ActivityFreeCopyBinding(@NonNull LinearLayout rootView, @NonNull EditText text,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.text = text;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the plain name R in this file resolves to com.beizi.ad.R, so the
    // gamebox layout must be spelled out.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.activity_free_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeCopyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id still holding its resource id.
    int id;
    missingId: {
      // This id comes from com.beizi.ad.R, while the layout and tv_hint use com.norvinor.gamebox.R.
      // Lookup compares only the integer, so it must equal the id on the EditText in that layout.
      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Spelled out with the gamebox package, since the imported R would point at the other
      // library's class.
      id = com.norvinor.gamebox.R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout; text and tvHint are both descendants found below it.
      return new ActivityFreeCopyBinding((LinearLayout) rootView, text, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
