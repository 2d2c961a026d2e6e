/*
 * Gives typed access to the views of the layout_game_menu_dialog layout: a recycler list, a scroll
 * view, an empty-state block with its text, a bottom container and two text buttons. inflate
 * builds the layout and passes its root to bind. bind looks up the seven children in a fixed order
 * and throws a NullPointerException naming the first one not found; otherwise it hands all of them
 * to the private constructor, so every public field is non-null. The root itself must be a
 * LinearLayout.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutGameMenuDialogBinding implements ViewBinding {
  /**
   * The same view passed to bind and returned by getRoot, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * addGameMenuView and followButton are RTextView widgets, not platform TextView instances, so
   * callers get that class's API on them.
   */
  @NonNull
  public final RTextView addGameMenuView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RTextView followButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  private LayoutGameMenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView addGameMenuView, @NonNull FrameLayout bottomLayout,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTextView,
      @NonNull RTextView followButton, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.addGameMenuView = addGameMenuView;
    this.bottomLayout = bottomLayout;
    this.emptyLayout = emptyLayout;
    this.emptyTextView = emptyTextView;
    this.followButton = followButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with attachToParent true
    // the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameMenuDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Order matters only for the error: if recyclerView and scrollView were both absent, the
    // exception would name recyclerView.
    missingId: {
      id = R.id.addGameMenuView;
      RTextView addGameMenuView = ViewBindings.findChildViewById(rootView, id);
      if (addGameMenuView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.followButton;
      RTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID comes from com.beizi.ad.R.id rather than R.id. The lookup succeeds only if
      // the layout's scroll view carries that same resource ID value.
      id = com.beizi.ad.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new LayoutGameMenuDialogBinding((LinearLayout) rootView, addGameMenuView, bottomLayout,
          emptyLayout, emptyTextView, followButton, recyclerView, scrollView);
    }
    // getResourceName resolves the ID against the root's resources and itself throws
    // Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
