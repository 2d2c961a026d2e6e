/*
 * Binds the item_my_emu_game_new layout, a ConstraintLayout with two parallel sets of views,
 * large* and small*. Each set is made of a container layout, a marquee name, a play icon and a
 * type label. The layout also holds a cover, an icon, a default icon, a spacer, a check box, a
 * touch view and a progress-bar widget. inflate produces a detached root, optionally adds it to
 * parent, then calls bind. bind resolves all fifteen children by id in field order and aborts on
 * the first miss, so every public field of a returned instance is non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class ItemMyEmuGameNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the core ProgressBar widget, so the view with btn_download must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar btnDownload;

  @NonNull
  public final SmoothCircleFillCheckBox checkBox;

  @NonNull
  public final RView checkTouchView;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final ImageView defaultIconView;

  @NonNull
  public final Space iconSpaceView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final MarqueeTextView largeNameView;

  @NonNull
  public final ImageView largePlayIconView;

  /**
   * largeStyleLayout and smallStyleLayout are both ConstraintLayout children found by id, separate
   * from rootView, which is the outer ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout largeStyleLayout;

  @NonNull
  public final RTextView largeTypeView;

  @NonNull
  public final MarqueeTextView smallNameView;

  @NonNull
  public final ImageView smallPlayIconView;

  @NonNull
  public final ConstraintLayout smallStyleLayout;

  @NonNull
  public final TextView smallTypeView;

  /**
   * Private; the only caller is bind, after all fifteen lookups have returned non-null views.
   */
  private ItemMyEmuGameNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar btnDownload, @NonNull SmoothCircleFillCheckBox checkBox,
      @NonNull RView checkTouchView, @NonNull ShapeableImageView coverImageView,
      @NonNull ImageView defaultIconView, @NonNull Space iconSpaceView,
      @NonNull ShapeableImageView iconView, @NonNull MarqueeTextView largeNameView,
      @NonNull ImageView largePlayIconView, @NonNull ConstraintLayout largeStyleLayout,
      @NonNull RTextView largeTypeView, @NonNull MarqueeTextView smallNameView,
      @NonNull ImageView smallPlayIconView, @NonNull ConstraintLayout smallStyleLayout,
      @NonNull TextView smallTypeView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.checkBox = checkBox;
    this.checkTouchView = checkTouchView;
    this.coverImageView = coverImageView;
    this.defaultIconView = defaultIconView;
    this.iconSpaceView = iconSpaceView;
    this.iconView = iconView;
    this.largeNameView = largeNameView;
    this.largePlayIconView = largePlayIconView;
    this.largeStyleLayout = largeStyleLayout;
    this.largeTypeView = largeTypeView;
    this.smallNameView = smallNameView;
    this.smallPlayIconView = smallPlayIconView;
    this.smallStyleLayout = smallStyleLayout;
    this.smallTypeView = smallTypeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEmuGameNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEmuGameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_my_emu_game_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEmuGameNewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and when a break leaves the labelled block it still holds
    // the failing id. For example, if the first seven views exist but largeNameView does not, bind
    // stops there, the later eight lookups never run, and the message names largeNameView.
    int id;
    missingId: {
      id = R.id.btn_download;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of the wrong class throws ClassCastException rather than taking the missing-id path.
      ProgressBar btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.checkBox;
      SmoothCircleFillCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Held as an RView from the ruffian widget library, a separate view from checkBox with its
      // own id.
      id = R.id.checkTouchView;
      RView checkTouchView = ViewBindings.findChildViewById(rootView, id);
      if (checkTouchView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.defaultIconView;
      ImageView defaultIconView = ViewBindings.findChildViewById(rootView, id);
      if (defaultIconView == null) {
        break missingId;
      }

      id = R.id.iconSpaceView;
      // A Space is still a View with an id, so it must be present like the visible children.
      Space iconSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (iconSpaceView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.largeNameView;
      MarqueeTextView largeNameView = ViewBindings.findChildViewById(rootView, id);
      if (largeNameView == null) {
        break missingId;
      }

      id = R.id.largePlayIconView;
      ImageView largePlayIconView = ViewBindings.findChildViewById(rootView, id);
      if (largePlayIconView == null) {
        break missingId;
      }

      // Like every lookup here, this starts from rootView, so views nested inside this layout are
      // found the same way as direct children.
      id = R.id.largeStyleLayout;
      ConstraintLayout largeStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeStyleLayout == null) {
        break missingId;
      }

      id = R.id.largeTypeView;
      RTextView largeTypeView = ViewBindings.findChildViewById(rootView, id);
      if (largeTypeView == null) {
        break missingId;
      }

      id = R.id.smallNameView;
      MarqueeTextView smallNameView = ViewBindings.findChildViewById(rootView, id);
      if (smallNameView == null) {
        break missingId;
      }

      id = R.id.smallPlayIconView;
      ImageView smallPlayIconView = ViewBindings.findChildViewById(rootView, id);
      if (smallPlayIconView == null) {
        break missingId;
      }

      id = R.id.smallStyleLayout;
      ConstraintLayout smallStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallStyleLayout == null) {
        break missingId;
      }

      id = R.id.smallTypeView;
      TextView smallTypeView = ViewBindings.findChildViewById(rootView, id);
      if (smallTypeView == null) {
        break missingId;
      }

      // The outer root is cast only now, after every child is found; a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new ItemMyEmuGameNewBinding((ConstraintLayout) rootView, btnDownload, checkBox,
          checkTouchView, coverImageView, defaultIconView, iconSpaceView, iconView, largeNameView,
          largePlayIconView, largeStyleLayout, largeTypeView, smallNameView, smallPlayIconView,
          smallStyleLayout, smallTypeView);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
