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

public final class IncludeToolbarLayoutWhiteBinding implements ViewBinding {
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
   * Same object as rootView, exposed under a second name; it comes from casting the root, not from
   * a child lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  private IncludeToolbarLayoutWhiteBinding(@NonNull Toolbar rootView,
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
  public static IncludeToolbarLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached here, so the inflater returns the layout root itself. The parent,
    // when given, only shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.include_toolbar_layout_white, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a NullPointerException
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarLayoutWhiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, with searchEditText
      // and titleArrowView both absent, the exception names searchEditText.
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

      // Casting waits until all children are found, so a root of another type gives a
      // ClassCastException instead of the missing-view message.
      Toolbar toolbar = (Toolbar) rootView;

      return new IncludeToolbarLayoutWhiteBinding((Toolbar) rootView, absTitleLayout, backArrowView,
          includeNoticeDotView, rightMenuView, rightMenuView2, searchEditText, titleArrowView,
          titleView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
