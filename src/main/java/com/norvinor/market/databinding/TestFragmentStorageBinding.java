/*
 * Binds a LinearLayout screen with six views found by id: an arrow image, a copy text, the info
 * LinearLayout with its RecyclerView, a permission text and a storage RecyclerView. Both inflate
 * forms pass the new tree to bind, which looks the views up one by one and builds the binding only
 * if all six exist. The first missing id ends the search and is reported by name in a
 * NullPointerException. Every field is final and non-null once the private constructor has run, so
 * callers can use them without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

/**
 * Views of test_fragment_storage: the info panel (its height toggles, so its parent is a LinearLayout), the
 * permission button and the storage list.
 */
public final class TestFragmentStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoArrowView;

  @NonNull
  public final TextView infoCopyView;

  /**
   * infoLayout is a child found by id, kept apart from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final TextView permissionView;

  @NonNull
  public final RecyclerView storageRecyclerView;

  private TestFragmentStorageBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoArrowView, @NonNull TextView infoCopyView, @NonNull LinearLayout infoLayout, @NonNull RecyclerView infoRecyclerView, @NonNull TextView permissionView, @NonNull RecyclerView storageRecyclerView) {
    this.rootView = rootView;
    this.infoArrowView = infoArrowView;
    this.infoCopyView = infoCopyView;
    this.infoLayout = infoLayout;
    this.infoRecyclerView = infoRecyclerView;
    this.permissionView = permissionView;
    this.storageRecyclerView = storageRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestFragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.test_fragment_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFragmentStorageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labelled block; id then holds the id that
    // was being searched, which the error path reports.
    missingId: {
      // Lookups run in the constructor's parameter order, so the first absent view in this order
      // is the one reported.
      id = R.id.infoArrowView;
      ImageView infoArrowView = ViewBindings.findChildViewById(rootView, id);
      if (infoArrowView == null) {
        break missingId;
      }

      id = R.id.infoCopyView;
      TextView infoCopyView = ViewBindings.findChildViewById(rootView, id);
      if (infoCopyView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoRecyclerView;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.permissionView;
      TextView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.storageRecyclerView;
      RecyclerView storageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storageRecyclerView == null) {
        break missingId;
      }

      // All six views were found; a root that is not a LinearLayout still fails this cast with
      // ClassCastException.
      return new TestFragmentStorageBinding((LinearLayout) rootView, infoArrowView, infoCopyView, infoLayout, infoRecyclerView, permissionView, storageRecyclerView);
    }
    // If infoLayout and permissionView are both missing, only infoLayout is named, since the
    // search stops at infoLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
