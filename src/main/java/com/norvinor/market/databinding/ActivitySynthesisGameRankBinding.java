/*
 * Binds the layout activity_synthesis_game_rank, exposing its LinearLayout root and one
 * RecyclerView beneath it. inflate builds the tree and passes it to bind, which throws if the
 * recyclerview id is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivitySynthesisGameRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout rootView;

  private ActivitySynthesisGameRankBinding(@NonNull LinearLayout rootView_,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.recyclerview = recyclerview;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySynthesisGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, and the root is added here only on request.
   * If attachToParent is true with a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySynthesisGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_synthesis_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynthesisGameRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The public rootView field is the root itself, so it and getRoot() return the same object.
      // The root is cast rather than looked up because findChildViewById searches only
      // descendants.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ActivitySynthesisGameRankBinding((LinearLayout) rootView, recyclerview, rootView1);
    }
    // The message carries the missing id's "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
