/*
 * Binds the item_app_type layout to eight typed fields. The layout is a LinearLayout row holding
 * two matching sets of image, container, count and title views, one set suffixed 1 and the other
 * 2. inflate builds the views and always ends by calling bind; bind can also take a view that was
 * inflated elsewhere. bind checks the eight ids in the order the fields are declared and stops at
 * the first one missing, so a constructed instance holds only non-null views.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemAppTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divPhoto1;

  @NonNull
  public final ImageView divPhoto2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Reached only from bind, once all eight children have been found.
   */
  private ItemAppTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView divPhoto1,
      @NonNull ImageView divPhoto2, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.divPhoto1 = divPhoto1;
    this.divPhoto2 = divPhoto2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run div_photo1, div_photo2, ll1, ll2, tv_count1, tv_count2, tv_title1, tv_title2. If
    // both tv_count1 and tv_title2 are absent, the first four lookups succeed and the exception
    // names only tv_count1, because the block exits at the first miss.
    missingId: {
      id = R.id.div_photo1;
      // The result is cast to ImageView as it is assigned, so a view with this id but of another
      // class throws ClassCastException rather than breaking out.
      ImageView divPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto1 == null) {
        break missingId;
      }

      id = R.id.div_photo2;
      ImageView divPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemAppTypeBinding((LinearLayout) rootView, divPhoto1, divPhoto2, ll1, ll2,
          tvCount1, tvCount2, tvTitle1, tvTitle2);
    }
    // This runs only after a break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only shapes layout parameters; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.item_app_type, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
