/*
 * Binds the item_user_medal layout: a RelativeLayout root containing a medal ImageView, a
 * medal-name TextView and a vContent LinearLayout. Both inflate overloads inflate without
 * attaching and delegate to bind. bind checks the three ids in a fixed order and either builds the
 * binding or throws, naming the first view it could not find.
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

public final class ItemUserMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final LinearLayout vContent;

  /**
   * The constructor is private; bind calls it only after all three lookups succeed, so every
   * public field is non-null for the life of the binding.
   */
  private ItemUserMedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMedal,
      @NonNull TextView tvMedalName, @NonNull LinearLayout vContent) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.tvMedalName = tvMedalName;
    this.vContent = vContent;
  }

  /**
   * Returns the RelativeLayout root itself, not vContent, so callers adding the item to a list or
   * container should use this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; attaching is done
    // afterwards by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMedalBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // Example: if iv_medal and tv_medal_name exist but v_content does not, the first two lookups
    // pass, id is left at R.id.v_content, and the error names v_content.
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a RelativeLayout; otherwise
      // ClassCastException is thrown before any binding exists.
      return new ItemUserMedalBinding((RelativeLayout) rootView, ivMedal, tvMedalName, vContent);
    }
    // The numeric id is turned into a package:id/entry name so the message identifies the missing
    // view. An unknown id raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
