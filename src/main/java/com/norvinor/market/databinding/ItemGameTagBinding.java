/*
 * Binds item_game_tag, whose whole layout is one TextView. bind needs no id lookups and cannot
 * fail on a missing child; it only requires the root to be a TextView.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class ItemGameTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * 游戏Tag
   */
  @NonNull
  public final TextView tagView;

  private ItemGameTagBinding(@NonNull TextView rootView, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. The root is attached manually when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTagBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. Without this check a null root would pass both casts,
    // since casting null succeeds, and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tagView and rootView end up as the same object. A root of any other class throws
    // ClassCastException here.
    TextView tagView = (TextView) rootView;

    return new ItemGameTagBinding((TextView) rootView, tagView);
  }
}
