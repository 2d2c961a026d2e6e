/*
 * Binds the item_subject layout, whose root is a CardView, to typed fields for one image and two
 * text views. bind looks up div_photo1, tv_count1 and tv_count11 by id and fails with a
 * NullPointerException naming the first one missing. inflate creates the views and then delegates
 * to bind.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView divPhoto1;

  /**
   * The same object as rootView, exposed as a public field, whereas rootView itself is reachable
   * only through getRoot.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount11;

  private ItemSubjectBinding(@NonNull CardView rootView, @NonNull ImageView divPhoto1,
      @NonNull CardView layoutRoot, @NonNull TextView tvCount1, @NonNull TextView tvCount11) {
    this.rootView = rootView;
    this.divPhoto1 = divPhoto1;
    this.layoutRoot = layoutRoot;
    this.tvCount1 = tvCount1;
    this.tvCount11 = tvCount11;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null; the view is always inflated unattached
    // and then added.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.div_photo1;
      ImageView divPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto1 == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot, so this field needs no lookup and can never be the
      // missing view; the cast assumes the root is a CardView.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count11;
      TextView tvCount11 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount11 == null) {
        break missingId;
      }

      return new ItemSubjectBinding((CardView) rootView, divPhoto1, layoutRoot, tvCount1,
          tvCount11);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
