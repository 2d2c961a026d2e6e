package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class IncludeToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ConstraintLayout absTitleLayout;

  @NonNull
  public final TextView backArrowView;

  @NonNull
  public final View includeNoticeDotView;

  @NonNull
  public final TextView rightMenuView;

  @NonNull
  public final TextView rightMenuView2;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView titleArrowView;

  @NonNull
  public final TextView titleView;

  /**
   * Refers to the same Toolbar object as rootView; bind takes it from the root itself instead of
   * looking it up by id.
   */
  @NonNull
  public final Toolbar toolbar;

  private IncludeToolbarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull ConstraintLayout absTitleLayout, @NonNull TextView backArrowView,
      @NonNull View includeNoticeDotView, @NonNull TextView rightMenuView,
      @NonNull TextView rightMenuView2, @NonNull EditText searchEditText,
      @NonNull ImageView titleArrowView, @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.absTitleLayout = absTitleLayout;
    this.backArrowView = backArrowView;
    this.includeNoticeDotView = includeNoticeDotView;
    this.rightMenuView = rightMenuView;
    this.rightMenuView2 = rightMenuView2;
    this.searchEditText = searchEditText;
    this.titleArrowView = titleArrowView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. Attaching happens
    // separately below, which keeps the return value the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.include_toolbar_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run beneath the root in this order. For example, if both backArrowView and
      // titleView are absent, the message names backArrowView because it is tried first.
      id = R.id.absTitleLayout;
      ConstraintLayout absTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (absTitleLayout == null) {
        break missingId;
      }

      id = R.id.backArrowView;
      TextView backArrowView = ViewBindings.findChildViewById(rootView, id);
      if (backArrowView == null) {
        break missingId;
      }

      id = R.id.includeNoticeDotView;
      View includeNoticeDotView = ViewBindings.findChildViewById(rootView, id);
      if (includeNoticeDotView == null) {
        break missingId;
      }

      id = R.id.rightMenuView;
      TextView rightMenuView = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuView == null) {
        break missingId;
      }

      id = R.id.rightMenuView2;
      TextView rightMenuView2 = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuView2 == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.titleArrowView;
      ImageView titleArrowView = ViewBindings.findChildViewById(rootView, id);
      if (titleArrowView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. A root that is not a Toolbar
      // fails here with a ClassCastException rather than the missing-id error.
      Toolbar toolbar = (Toolbar) rootView;

      return new IncludeToolbarLayoutBinding((Toolbar) rootView, absTitleLayout, backArrowView,
          includeNoticeDotView, rightMenuView, rightMenuView2, searchEditText, titleArrowView,
          titleView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
