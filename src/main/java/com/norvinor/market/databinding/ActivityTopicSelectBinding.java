/*
 * Binds a LinearLayout-rooted layout that holds a horizontal scroller with a type row and two
 * RTextView type choices, plus a RecyclerView and a SwipeRefreshPagerLayout. The inflate overloads
 * funnel into bind, which resolves all six required children by id in a fixed order. The first id
 * that cannot be found aborts the whole bind with its resource name, so no partly filled binding
 * is ever returned.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

/**
 * Every public field is final and non-null once construction succeeds, so callers can use them
 * without null checks.
 */
public final class ActivityTopicSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvType;

  @NonNull
  public final LinearLayout llTypeContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshLayout;

  @NonNull
  public final RTextView typeAll;

  @NonNull
  public final RTextView typeSession;

  private ActivityTopicSelectBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvType, @NonNull LinearLayout llTypeContent,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshPagerLayout swipeRefreshLayout,
      @NonNull RTextView typeAll, @NonNull RTextView typeSession) {
    this.rootView = rootView;
    this.hsvType = hsvType;
    this.llTypeContent = llTypeContent;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.typeAll = typeAll;
    this.typeSession = typeSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; the layout is inflated detached and
   * added by hand afterwards, so bind sees the inflated root rather than the parent.
   */
  @NonNull
  public static ActivityTopicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicSelectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one. If several views are
      // absent, only the first in this order is reported; for example, when both recyclerView and
      // typeAll are missing, the message names recyclerView.
      id = R.id.hsv_type;
      HorizontalScrollView hsvType = ViewBindings.findChildViewById(rootView, id);
      if (hsvType == null) {
        break missingId;
      }

      id = R.id.ll_type_content;
      LinearLayout llTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (llTypeContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The lookup is generic, so the declared variable type fixes what the found view is cast to;
      // a view of another class under this id fails here with a ClassCastException.
      SwipeRefreshPagerLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.typeAll;
      RTextView typeAll = ViewBindings.findChildViewById(rootView, id);
      if (typeAll == null) {
        break missingId;
      }

      id = R.id.typeSession;
      RTextView typeSession = ViewBindings.findChildViewById(rootView, id);
      if (typeSession == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityTopicSelectBinding((LinearLayout) rootView, hsvType, llTypeContent,
          recyclerView, swipeRefreshLayout, typeAll, typeSession);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
