/*
 * Holds typed references to every child view of the emulator game download dialog layout, so a
 * caller can reach them without its own lookups. A caller gets an instance from one of the two
 * inflate methods, which inflate the layout and pass its root to bind, or calls bind directly on
 * an already inflated root. bind looks up each required child by id in a fixed order, stops at the
 * first one it cannot find, and throws with that id's resource name. When every lookup succeeds,
 * the constructor stores the views in final fields that never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.CompatFrameLayout;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class GameDialogFragmentEmulatorGameDownloadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a CompatFrameLayout so callers
   * can use that type without casting.
   */
  @NonNull
  private final CompatFrameLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final CompatFrameLayout gameLayout;

  @NonNull
  public final TextView hostView;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed only as View, so anything beyond the base View methods needs a cast at the call site.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView pathView;

  /**
   * This is the ProgressBar from the core widget package, not android.widget.ProgressBar, so its
   * API is whatever that class defines.
   */
  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final ImageView refreshIconView;

  @NonNull
  public final TextView searchResultView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final ImageView urlIconView;

  @NonNull
  public final CompatFrameLayout urlLayout;

  @NonNull
  public final TextView urlView;

  @NonNull
  public final TextView volumeView;

  private GameDialogFragmentEmulatorGameDownloadBinding(@NonNull CompatFrameLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull TextView authorView,
      @NonNull CompatFrameLayout gameLayout, @NonNull TextView hostView,
      @NonNull ImageView iconView, @NonNull View line, @NonNull TextView nameView,
      @NonNull TextView pathView, @NonNull ProgressBar progressButton,
      @NonNull ImageView refreshIconView, @NonNull TextView searchResultView,
      @NonNull TextView sizeView, @NonNull TextView sourceView, @NonNull TextView stateView,
      @NonNull ImageView urlIconView, @NonNull CompatFrameLayout urlLayout,
      @NonNull TextView urlView, @NonNull TextView volumeView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.authorView = authorView;
    this.gameLayout = gameLayout;
    this.hostView = hostView;
    this.iconView = iconView;
    this.line = line;
    this.nameView = nameView;
    this.pathView = pathView;
    this.progressButton = progressButton;
    this.refreshIconView = refreshIconView;
    this.searchResultView = searchResultView;
    this.sizeView = sizeView;
    this.sourceView = sourceView;
    this.stateView = stateView;
    this.urlIconView = urlIconView;
    this.urlLayout = urlLayout;
    this.urlView = urlView;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public CompatFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given LayoutParams from a
   * parent; the caller must add getRoot() to a container.
   */
  @NonNull
  public static GameDialogFragmentEmulatorGameDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogFragmentEmulatorGameDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build LayoutParams
    // from it, and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.game_dialog_fragment_emulator_game_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required child is missing the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static GameDialogFragmentEmulatorGameDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; moving an
    // assignment below its lookup would make the error name the wrong view.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing has the id. Assigning the result to a typed local throws
      // ClassCastException if the view found has another type.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.authorView;
      TextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.gameLayout;
      CompatFrameLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.hostView;
      TextView hostView = ViewBindings.findChildViewById(rootView, id);
      if (hostView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from com.beizi.ad.R.id. The layout's line view
      // must carry that same id value, or bind fails here.
      id = com.beizi.ad.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.pathView;
      TextView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.refreshIconView;
      ImageView refreshIconView = ViewBindings.findChildViewById(rootView, id);
      if (refreshIconView == null) {
        break missingId;
      }

      id = R.id.searchResultView;
      TextView searchResultView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.sourceView;
      TextView sourceView = ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }

      id = R.id.stateView;
      TextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.urlIconView;
      ImageView urlIconView = ViewBindings.findChildViewById(rootView, id);
      if (urlIconView == null) {
        break missingId;
      }

      id = R.id.urlLayout;
      CompatFrameLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlLayout == null) {
        break missingId;
      }

      id = R.id.urlView;
      TextView urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }

      id = R.id.volumeView;
      TextView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CompatFrameLayout, and it is reached only
      // after all seventeen lookups have found a view.
      return new GameDialogFragmentEmulatorGameDownloadBinding((CompatFrameLayout) rootView,
          adContainer, authorView, gameLayout, hostView, iconView, line, nameView, pathView,
          progressButton, refreshIconView, searchResultView, sizeView, sourceView, stateView,
          urlIconView, urlLayout, urlView, volumeView);
    }
    // Worked example: if the first four lookups succeed but hostView is absent, id holds
    // R.id.hostView, and the message ends with the resource name in package:id/hostView form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never return null; every field of a returned binding is
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
