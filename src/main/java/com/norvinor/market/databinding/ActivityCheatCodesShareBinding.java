/*
 * Holds the views of the activity_cheat_codes_share layout: a LinearLayout root with the text
 * views gameInfoView and openTipView, a RelativeLayout hintView and a RecyclerView. Callers get an
 * instance from inflate, which builds the tree and delegates to bind, or by calling bind directly
 * on a tree that is already inflated. Either way, bind resolves the four children by id before the
 * private constructor stores them.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityCheatCodesShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameInfoView;

  @NonNull
  public final RelativeLayout hintView;

  @NonNull
  public final TextView openTipView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCheatCodesShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameInfoView, @NonNull RelativeLayout hintView,
      @NonNull TextView openTipView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.gameInfoView = gameInfoView;
    this.hintView = hintView;
    this.openTipView = openTipView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityCheatCodesShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheatCodesShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the attach flag false, so the returned view is the layout's own root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_cheat_codes_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheatCodesShareBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order gameInfoView, hintView, openTipView, recyclerView; the first null
    // breaks out with id still set to that view's id.
    missingId: {
      id = R.id.gameInfoView;
      TextView gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }

      id = R.id.hintView;
      RelativeLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.openTipView;
      TextView openTipView = ViewBindings.findChildViewById(rootView, id);
      if (openTipView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four views were found; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityCheatCodesShareBinding((LinearLayout) rootView, gameInfoView, hintView,
          openTipView, recyclerView);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
