/*
 * Wraps the item_session_sign_calendar cell layout, a RelativeLayout holding a date text, a marker
 * view and four background views. inflate creates the tree and hands its root to bind, which looks
 * up the six children by id and stops at the first one that is absent. getRoot and the public root
 * field both return the same RelativeLayout.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemSessionSignCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgAll;

  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgRight;

  @NonNull
  public final View bgSingle;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View pointView;

  /**
   * Refers to the very same object as rootView, because bind fills both from one cast of the view
   * it receives.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemSessionSignCalendarBinding(@NonNull RelativeLayout rootView, @NonNull View bgAll,
      @NonNull View bgLeft, @NonNull View bgRight, @NonNull View bgSingle,
      @NonNull TextView dateTextView, @NonNull View pointView, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.bgAll = bgAll;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.bgSingle = bgSingle;
    this.dateTextView = dateTextView;
    this.pointView = pointView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionSignCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionSignCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the cell itself rather than the parent; the parent
    // still supplies its layout params, and attaching is done separately.
    View root = inflater.inflate(R.layout.item_session_sign_calendar, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the one-argument inflate passes null and false, so it
      // skips this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionSignCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Every break leaves id set to the child that failed, so the message after the block names
    // that view; a missing pointView, for example, reports R.id.pointView.
    missingId: {
      id = R.id.bgAll;
      View bgAll = ViewBindings.findChildViewById(rootView, id);
      if (bgAll == null) {
        break missingId;
      }

      id = R.id.bgLeft;
      View bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bgRight;
      View bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      id = R.id.bgSingle;
      View bgSingle = ViewBindings.findChildViewById(rootView, id);
      if (bgSingle == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.pointView;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      // No lookup or null check is needed for this field, since it is the root view itself and
      // cannot be missing once rootView exists.
      RelativeLayout root = (RelativeLayout) rootView;

      // Both casts expect the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemSessionSignCalendarBinding((RelativeLayout) rootView, bgAll, bgLeft, bgRight,
          bgSingle, dateTextView, pointView, root);
    }
    // The numeric id becomes its package:type/name text, so the error tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
