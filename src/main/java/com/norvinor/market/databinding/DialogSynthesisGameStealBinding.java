/*
 * Binds the views of the dialog_synthesis_game_steal layout to typed fields, including a nested
 * binding for the loading layout. The views form two parallel groups, log and steal, and each
 * group has a RecyclerView, a SwipeRefreshPagerLayout and a TextView. A content RelativeLayout and
 * a title background image sit alongside the two groups. The inflate overloads create the tree and
 * pass its root to bind, which resolves every id in a fixed order and either returns the complete
 * binding or throws on the first missing one.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.databinding.AbcLoadingLayoutBinding;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class DialogSynthesisGameStealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  /**
   * Holds a child binding rather than a raw view; the loading layout's own views are reached
   * through this object.
   */
  @NonNull
  public final AbcLoadingLayoutBinding loadingView;

  @NonNull
  public final RecyclerView logRecyclerview;

  @NonNull
  public final SwipeRefreshPagerLayout logSwipeRefreshPagerLayout;

  @NonNull
  public final TextView logTextView;

  @NonNull
  public final RecyclerView stealRecyclerview;

  @NonNull
  public final SwipeRefreshPagerLayout stealSwipeRefreshPagerLayout;

  @NonNull
  public final TextView stealTextView;

  @NonNull
  public final ImageView titleBackgroundView;

  private DialogSynthesisGameStealBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull AbcLoadingLayoutBinding loadingView,
      @NonNull RecyclerView logRecyclerview,
      @NonNull SwipeRefreshPagerLayout logSwipeRefreshPagerLayout, @NonNull TextView logTextView,
      @NonNull RecyclerView stealRecyclerview,
      @NonNull SwipeRefreshPagerLayout stealSwipeRefreshPagerLayout, @NonNull TextView stealTextView,
      @NonNull ImageView titleBackgroundView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.logRecyclerview = logRecyclerview;
    this.logSwipeRefreshPagerLayout = logSwipeRefreshPagerLayout;
    this.logTextView = logTextView;
    this.stealRecyclerview = stealRecyclerview;
    this.stealSwipeRefreshPagerLayout = stealSwipeRefreshPagerLayout;
    this.stealTextView = stealTextView;
    this.titleBackgroundView = titleBackgroundView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSynthesisGameStealBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSynthesisGameStealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching is done explicitly below; a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_synthesis_game_steal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSynthesisGameStealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because the id marks the root of the included loading layout
      // rather than a single widget; the next line wraps it in that layout's binding.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates from here, and the log and steal
      // lookups below never run.
      AbcLoadingLayoutBinding binding_loadingView = AbcLoadingLayoutBinding.bind(loadingView);

      // The log group's three views are resolved one after another, then the steal group's three.
      // For example, if logTextView and stealTextView are both absent, only logTextView is
      // reported.
      id = R.id.logRecyclerview;
      RecyclerView logRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (logRecyclerview == null) {
        break missingId;
      }

      id = R.id.logSwipeRefreshPagerLayout;
      SwipeRefreshPagerLayout logSwipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (logSwipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.logTextView;
      TextView logTextView = ViewBindings.findChildViewById(rootView, id);
      if (logTextView == null) {
        break missingId;
      }

      id = R.id.stealRecyclerview;
      RecyclerView stealRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (stealRecyclerview == null) {
        break missingId;
      }

      id = R.id.stealSwipeRefreshPagerLayout;
      SwipeRefreshPagerLayout stealSwipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stealSwipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.stealTextView;
      TextView stealTextView = ViewBindings.findChildViewById(rootView, id);
      if (stealTextView == null) {
        break missingId;
      }

      id = R.id.titleBackgroundView;
      ImageView titleBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundView == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw loading view; the root must be a RelativeLayout or
      // this cast fails.
      return new DialogSynthesisGameStealBinding((RelativeLayout) rootView, contentView,
          binding_loadingView, logRecyclerview, logSwipeRefreshPagerLayout, logTextView,
          stealRecyclerview, stealSwipeRefreshPagerLayout, stealTextView, titleBackgroundView);
    }
    // id holds the value assigned just before the break, so the resource name reported is the
    // first view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
