/*
 * Inflates the header_user_medal layout and binds five of its child views to public final fields,
 * next to the RelativeLayout root. Both inflate overloads end in bind. bind either returns a
 * binding with every field set or throws an exception naming the first id it could not find.
 * Callers read the views from the fields instead of looking them up each time.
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
import com.ruffian.library.widget.RTextView;

public final class HeaderUserMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout ivCentre;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserGet;

  @NonNull
  public final RTextView tvWear;

  private HeaderUserMedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout ivCentre, @NonNull TextView tvNickName, @NonNull TextView tvUserGet,
      @NonNull RTextView tvWear) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCentre = ivCentre;
    this.tvNickName = tvNickName;
    this.tvUserGet = tvUserGet;
    this.tvWear = tvWear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so parent can
    // supply layout params; attaching, if asked for, happens separately just below.
    View root = inflater.inflate(R.layout.header_user_medal, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserMedalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing, so the constructor is skipped and the error code below runs.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_centre;
      LinearLayout ivCentre = ViewBindings.findChildViewById(rootView, id);
      if (ivCentre == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_user_get;
      TextView tvUserGet = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGet == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      RTextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new HeaderUserMedalBinding((RelativeLayout) rootView, ivAvatar, ivCentre, tvNickName,
          tvUserGet, tvWear);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // reads as a readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
