/*
 * Binds a layout with a LinearLayout root to typed fields for its text, image, container and list
 * views. inflate builds the tree from the layout resource and passes the root to bind. bind finds
 * twelve children by id in a fixed order and throws naming the first one that is missing. The root
 * is stored twice, privately as rootLayout (returned by getRoot) and publicly as rootView, so both
 * refer to the same LinearLayout.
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

import com.norvinor.core.widget.MaxLineTextView;
import com.norvinor.gamebox.R;

public final class ActivitySynthesisGameGmInfoBinding implements ViewBinding {
  /**
   * Named rootLayout so it does not clash with the public field rootView. Both hold the same
   * instance, and getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView costView;

  @NonNull
  public final MaxLineTextView descriptionView;

  @NonNull
  public final TextView earnView;

  @NonNull
  public final LinearLayout gameView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView levelHintView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView operationView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a child lookup: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivitySynthesisGameGmInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView costView, @NonNull MaxLineTextView descriptionView,
      @NonNull TextView earnView, @NonNull LinearLayout gameView, @NonNull ImageView iconView,
      @NonNull TextView levelHintView, @NonNull LinearLayout moreLayout,
      @NonNull TextView moreTextView, @NonNull ImageView moreView,
      @NonNull TextView nameView, @NonNull TextView operationView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.costView = costView;
    this.descriptionView = descriptionView;
    this.earnView = earnView;
    this.gameView = gameView;
    this.iconView = iconView;
    this.levelHintView = levelHintView;
    this.moreLayout = moreLayout;
    this.moreTextView = moreTextView;
    this.moreView = moreView;
    this.nameView = nameView;
    this.operationView = operationView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySynthesisGameGmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynthesisGameGmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_synthesis_game_gm_info, parent, false);
    // Attaching happens here rather than inside inflate, so bind always receives the inflated root
    // and not the parent. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynthesisGameGmInfoBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.costView;
      TextView costView = ViewBindings.findChildViewById(rootView, id);
      if (costView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      MaxLineTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.earnView;
      TextView earnView = ViewBindings.findChildViewById(rootView, id);
      if (earnView == null) {
        break missingId;
      }

      id = R.id.gameView;
      LinearLayout gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.levelHintView;
      TextView levelHintView = ViewBindings.findChildViewById(rootView, id);
      if (levelHintView == null) {
        break missingId;
      }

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

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.operationView;
      TextView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast to LinearLayout here and again at the constructor call, giving the same reference. A
      // root of any other type throws ClassCastException at this point, after all twelve lookups
      // have passed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ActivitySynthesisGameGmInfoBinding((LinearLayout) rootView, costView,
          descriptionView, earnView, gameView, iconView, levelHintView, moreLayout, moreTextView,
          moreView, nameView, operationView, recyclerView, rootView_);
    }
    // Reached only through break, so id is the first missing id in lookup order. For example, a
    // layout lacking only recyclerView gets this far only after the eleven earlier views are
    // found, and then reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
