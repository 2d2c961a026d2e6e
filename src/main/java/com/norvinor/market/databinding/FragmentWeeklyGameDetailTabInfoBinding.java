/*
 * Gives typed, final access to the views of the weekly game detail info tab, so callers skip
 * repeated id lookups. Both inflate overloads lead into bind, which looks up every required child
 * in a fixed order and is the only path that constructs an instance. The first absent id stops the
 * lookup and becomes a NullPointerException naming that resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class FragmentWeeklyGameDetailTabInfoBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, whose return type is narrowed to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView appRecyclerView;

  /**
   * Same object as the root: bind casts the root into this field rather than searching the
   * children for it.
   */
  @NonNull
  public final NestedScrollView mainArea;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final LinearLayout recommendParentView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  private FragmentWeeklyGameDetailTabInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView appRecyclerView, @NonNull NestedScrollView mainArea,
      @NonNull LinearLayout moreLayout, @NonNull TextView moreTextView,
      @NonNull ImageView moreView, @NonNull LinearLayout recommendParentView,
      @NonNull RecyclerView recommendRecyclerView) {
    this.rootView = rootView;
    this.appRecyclerView = appRecyclerView;
    this.mainArea = mainArea;
    this.moreLayout = moreLayout;
    this.moreTextView = moreTextView;
    this.moreView = moreView;
    this.recommendParentView = recommendParentView;
    this.recommendRecyclerView = recommendRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyGameDetailTabInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the XML root are dropped and the returned view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyGameDetailTabInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root and not
    // the parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_weekly_game_detail_tab_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyGameDetailTabInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to the failing id; if moreLayout and
    // moreView were both absent, the message names moreLayout, since it is checked first.
    missingId: {
      id = R.id.appRecyclerView;
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView; any other root makes this cast throw
      // ClassCastException.
      NestedScrollView mainArea = (NestedScrollView) rootView;

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.recommendParentView;
      LinearLayout recommendParentView = ViewBindings.findChildViewById(rootView, id);
      if (recommendParentView == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      return new FragmentWeeklyGameDetailTabInfoBinding((NestedScrollView) rootView, appRecyclerView,
          mainArea, moreLayout, moreTextView, moreView, recommendParentView, recommendRecyclerView);
    }
    // getResourceName turns the integer id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
