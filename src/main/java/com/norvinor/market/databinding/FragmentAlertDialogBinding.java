/*
 * Holds typed references to the views of the fragment_alert_dialog layout so callers can reach
 * them without repeated ID lookups. A caller either uses inflate, which builds the layout and
 * passes its root to bind, or calls bind on a root it already has. bind finds each required child
 * by ID and throws a NullPointerException naming the first one it cannot find. If all are found,
 * it passes them to the private constructor, and the binding then holds only those final
 * references.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.ruffian.library.widget.RTextView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from; a new inflation needs a new binding.
 */
public final class FragmentAlertDialogBinding implements ViewBinding {
  /**
   * The top-level view of the layout, which must be a FrameLayout because bind casts to it without
   * a type check.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ProgressBar ensureButton;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching for a child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final IndicatorStayLayout indicatorStayLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seekBarEndView;

  @NonNull
  public final TextView seekBarStartView;

  @NonNull
  public final ConstraintLayout spinnerLayout;

  @NonNull
  public final RTextView spinnerView;

  @NonNull
  public final TextView titleView;

  private FragmentAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar cancelButton, @NonNull CardView cardView,
      @NonNull SmoothCheckBox checkBox, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout editLayout, @NonNull AppCompatEditText editText,
      @NonNull ProgressBar ensureButton, @NonNull FrameLayout frameLayout,
      @NonNull IndicatorSeekBar indicatorSeekBar, @NonNull IndicatorStayLayout indicatorStayLayout,
      @NonNull ImageView ivCover, @NonNull TextView messageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView seekBarEndView, @NonNull TextView seekBarStartView,
      @NonNull ConstraintLayout spinnerLayout, @NonNull RTextView spinnerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.editLayout = editLayout;
    this.editText = editText;
    this.ensureButton = ensureButton;
    this.frameLayout = frameLayout;
    this.indicatorSeekBar = indicatorSeekBar;
    this.indicatorStayLayout = indicatorStayLayout;
    this.ivCover = ivCover;
    this.messageView = messageView;
    this.recyclerView = recyclerView;
    this.seekBarEndView = seekBarEndView;
    this.seekBarStartView = seekBarStartView;
    this.spinnerLayout = spinnerLayout;
    this.spinnerView = spinnerView;
    this.titleView = titleView;
  }

  /**
   * Returns the top-level view that contains every other referenced view; this is the view a host
   * should display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until someone
   * adds it.
   */
  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left false here so the returned view is this layout's root rather than the parent, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_alert_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that lacks any of the seventeen looked-up children fails with a NullPointerException,
   * and a root that is not a FrameLayout fails with a ClassCastException at the cast.
   */
  @NonNull
  public static FragmentAlertDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the throw below while id still holds the ID just
    // searched. When several views are absent, the one reported is therefore the first in this
    // lookup order: with cardView and titleView both missing, the message names cardView.
    missingId: {
      id = R.id.cancelButton;
      ProgressBar cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      SmoothCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editLayout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ensureButton;
      ProgressBar ensureButton = ViewBindings.findChildViewById(rootView, id);
      if (ensureButton == null) {
        break missingId;
      }

      // The root is not looked up because a child search never returns the root itself; a root of
      // another type throws here, once the first seven lookups have succeeded.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.indicatorSeekBar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.indicatorStayLayout;
      IndicatorStayLayout indicatorStayLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStayLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBarEndView;
      TextView seekBarEndView = ViewBindings.findChildViewById(rootView, id);
      if (seekBarEndView == null) {
        break missingId;
      }

      id = R.id.seekBarStartView;
      TextView seekBarStartView = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStartView == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      ConstraintLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      RTextView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view, so every @NonNull field of the new
      // binding is filled.
      return new FragmentAlertDialogBinding((FrameLayout) rootView, cancelButton, cardView,
          checkBox, contentLayout, editLayout, editText, ensureButton, frameLayout,
          indicatorSeekBar, indicatorStayLayout, ivCover, messageView, recyclerView, seekBarEndView,
          seekBarStartView, spinnerLayout, spinnerView, titleView);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing cover image
    // is reported by a name ending in id/iv_cover, not by the field name ivCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
