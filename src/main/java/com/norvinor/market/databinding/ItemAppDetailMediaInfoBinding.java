/*
 * Binds the item_app_detail_media_info layout, whose RelativeLayout root holds four text views, to
 * typed fields. inflate creates the layout and passes it to bind, which looks each text view up by
 * id and throws on the first that is absent. Fields are final and set once, so a binding always
 * reflects the views of a single inflated layout.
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

public final class ItemAppDetailMediaInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView evaluateView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView scoreView;

  private ItemAppDetailMediaInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView evaluateView, @NonNull TextView hintView, @NonNull TextView nameView,
      @NonNull TextView scoreView) {
    this.rootView = rootView;
    this.evaluateView = evaluateView;
    this.hintView = hintView;
    this.nameView = nameView;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params; callers placing it
    // in a list or group should use the overload that takes a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailMediaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_detail_media_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailMediaInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first miss; id is set before each one so the
      // thrown message can name it.
      id = R.id.evaluateView;
      TextView evaluateView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.scoreView;
      TextView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view, so no field of the binding is null.
      return new ItemAppDetailMediaInfoBinding((RelativeLayout) rootView, evaluateView, hintView,
          nameView, scoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
