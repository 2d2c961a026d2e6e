/*
 * Binds the storage migration screen's arc seek bar, text view and list to final fields on a
 * LinearLayout root. Whether the tree comes from an inflate overload or from the caller, bind
 * checks the three ids in order. It throws a NullPointerException carrying the name of the first
 * one that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ArcSeekBar;
import com.norvinor.gamebox.R;

public final class GameActivityStoragePrivacyMigrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final RecyclerView recyclerView;

  private GameActivityStoragePrivacyMigrateBinding(@NonNull LinearLayout rootView,
      @NonNull ArcSeekBar arcSeekBar, @NonNull TextView contentView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameActivityStoragePrivacyMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are ignored and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameActivityStoragePrivacyMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_activity_storage_privacy_migrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameActivityStoragePrivacyMigrateBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries control straight to the shared throw, so if contentView and recyclerView
    // were both missing, only contentView would be named.
    missingId: {
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be that type; a different root throws
      // ClassCastException here.
      return new GameActivityStoragePrivacyMigrateBinding((LinearLayout) rootView, arcSeekBar,
          contentView, recyclerView);
    }
    // The id is turned into its resource name; an id unknown to these resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
