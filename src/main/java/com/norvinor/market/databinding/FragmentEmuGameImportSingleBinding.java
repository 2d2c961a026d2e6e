/*
 * Binds the children of the fragment_emu_game_import_single layout to typed final fields, so
 * callers reach each child without repeated lookups. Callers get an instance from one of the two
 * inflate methods, which inflate the layout and pass its root to bind. They can also call bind
 * directly on a root they inflated themselves. bind resolves each required child in a fixed order.
 * It then either builds the binding through the private constructor or throws once any child is
 * absent. The fields never change after construction, and the root and pagerLayout refer to the
 * same view object.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentEmuGameImportSingleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held privately and exposed through getRoot with its concrete
   * type, so callers need no cast.
   */
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final RelativeLayout bottomActionLayout;

  @NonNull
  public final TextView coverHintView;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final TextView iconHintView;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView lookButton;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final ImageView optionArrowView;

  @NonNull
  public final RelativeLayout optionParentView;

  @NonNull
  public final TextView optionView;

  /**
   * Same object as the root, kept as a public field beside the children; bind fills it by casting
   * rootView, not by searching for an id.
   */
  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  @NonNull
  public final MarqueeTextView pathView;

  @NonNull
  public final RecyclerView platformRecyclerView;

  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final LinearLayout romNameParentView;

  @NonNull
  public final EditText storageView;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout; the constructor only stores them.
   */
  private FragmentEmuGameImportSingleBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull RelativeLayout bottomActionLayout, @NonNull TextView coverHintView,
      @NonNull ShapeableImageView coverImageView, @NonNull LinearLayout hintView,
      @NonNull TextView iconHintView, @NonNull ShapeableImageView iconImageView,
      @NonNull LinearLayout iconLayout, @NonNull TextView lookButton,
      @NonNull EditText nameEditText, @NonNull ImageView optionArrowView,
      @NonNull RelativeLayout optionParentView, @NonNull TextView optionView,
      @NonNull SwipeRefreshPagerLayout pagerLayout, @NonNull MarqueeTextView pathView,
      @NonNull RecyclerView platformRecyclerView, @NonNull ProgressBar progressButton,
      @NonNull LinearLayout romNameParentView, @NonNull EditText storageView) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.coverHintView = coverHintView;
    this.coverImageView = coverImageView;
    this.hintView = hintView;
    this.iconHintView = iconHintView;
    this.iconImageView = iconImageView;
    this.iconLayout = iconLayout;
    this.lookButton = lookButton;
    this.nameEditText = nameEditText;
    this.optionArrowView = optionArrowView;
    this.optionParentView = optionParentView;
    this.optionView = optionView;
    this.pagerLayout = pagerLayout;
    this.pathView = pathView;
    this.platformRecyclerView = platformRecyclerView;
    this.progressButton = progressButton;
    this.romNameParentView = romNameParentView;
    this.storageView = storageView;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmuGameImportSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmuGameImportSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the call returns the layout root
    // rather than the parent; the parent is still passed so the root's layout params are built for
    // it.
    View root = inflater.inflate(R.layout.fragment_emu_game_import_single, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; a null parent raises a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEmuGameImportSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first missing child in the order below. For example, if coverHintView and pathView are
    // both absent, the block stops at coverHintView and pathView is never searched.
    missingId: {
      id = R.id.bottomActionLayout;
      RelativeLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.coverHintView;
      TextView coverHintView = ViewBindings.findChildViewById(rootView, id);
      if (coverHintView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.hintView;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.iconHintView;
      TextView iconHintView = ViewBindings.findChildViewById(rootView, id);
      if (iconHintView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.lookButton;
      TextView lookButton = ViewBindings.findChildViewById(rootView, id);
      if (lookButton == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.optionArrowView;
      ImageView optionArrowView = ViewBindings.findChildViewById(rootView, id);
      if (optionArrowView == null) {
        break missingId;
      }

      id = R.id.optionParentView;
      RelativeLayout optionParentView = ViewBindings.findChildViewById(rootView, id);
      if (optionParentView == null) {
        break missingId;
      }

      id = R.id.optionView;
      TextView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      // The root itself is the pager layout, so there is no lookup here; if rootView is some other
      // type, this cast fails before the remaining lookups run.
      SwipeRefreshPagerLayout pagerLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.pathView;
      MarqueeTextView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.platformRecyclerView;
      RecyclerView platformRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (platformRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.romNameParentView;
      LinearLayout romNameParentView = ViewBindings.findChildViewById(rootView, id);
      if (romNameParentView == null) {
        break missingId;
      }

      id = R.id.storageView;
      EditText storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views, so every field of the new binding
      // is non-null.
      return new FragmentEmuGameImportSingleBinding((SwipeRefreshPagerLayout) rootView,
          bottomActionLayout, coverHintView, coverImageView, hintView, iconHintView, iconImageView,
          iconLayout, lookButton, nameEditText, optionArrowView, optionParentView, optionView,
          pagerLayout, pathView, platformRecyclerView, progressButton, romNameParentView,
          storageView);
    }
    // Turns the numeric id left by the break into its full resource name, ending in
    // id/coverHintView in the example above, so the message names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
