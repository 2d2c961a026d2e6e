/*
 * Binds one row of the item_batch_import_emu_game_result layout, holding fourteen typed child
 * references under a RelativeLayout root: text, image, edit, layout and check-box views, plus one
 * plain View. inflate creates the tree and calls bind. bind looks up each child in declaration
 * order and either builds the binding with all of them or throws for the first one that is absent.
 * The fields are final and public, so callers can read and change the views directly but can never
 * replace them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBatchImportEmuGameResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addIconHintView;

  /**
   * The lookup in bind must find a SmoothCircleFillCheckBox or a subclass under this id; any other
   * class there throws ClassCastException.
   */
  @NonNull
  public final SmoothCircleFillCheckBox checkBox;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout errorLayoutView;

  @NonNull
  public final TextView errorMessageView;

  @NonNull
  public final MarqueeTextView filePathView;

  @NonNull
  public final ShapeableImageView hintImageView;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView modifyView;

  /**
   * nameEditText and nameEditView have two distinct ids, and each is looked up and required
   * separately.
   */
  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText nameEditView;

  @NonNull
  public final MarqueeTextView storageView;

  /**
   * Declared as a plain View, so any view carrying the topView id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View topView;

  /**
   * Private, so a binding exists only after bind has found all fourteen children. The argument
   * order here must match the call at the end of bind.
   */
  private ItemBatchImportEmuGameResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addIconHintView, @NonNull SmoothCircleFillCheckBox checkBox,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout errorLayoutView,
      @NonNull TextView errorMessageView, @NonNull MarqueeTextView filePathView,
      @NonNull ShapeableImageView hintImageView, @NonNull ShapeableImageView iconImageView,
      @NonNull LinearLayout iconLayout, @NonNull ImageView modifyView,
      @NonNull EditText nameEditText, @NonNull EditText nameEditView,
      @NonNull MarqueeTextView storageView, @NonNull View topView) {
    this.rootView = rootView;
    this.addIconHintView = addIconHintView;
    this.checkBox = checkBox;
    this.deleteLayout = deleteLayout;
    this.errorLayoutView = errorLayoutView;
    this.errorMessageView = errorMessageView;
    this.filePathView = filePathView;
    this.hintImageView = hintImageView;
    this.iconImageView = iconImageView;
    this.iconLayout = iconLayout;
    this.modifyView = modifyView;
    this.nameEditText = nameEditText;
    this.nameEditView = nameEditView;
    this.storageView = storageView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchImportEmuGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchImportEmuGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root layout params from parent. The
    // root is added afterwards only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_batch_import_emu_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchImportEmuGameResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The fourteen lookups run top to bottom and stop at the first null. If both deleteLayout and
    // storageView are absent, only deleteLayout is reported. Each typed assignment casts the found
    // view, so a view of the wrong class raises ClassCastException here instead of the
    // missing-view error.
    missingId: {
      id = R.id.addIconHintView;
      TextView addIconHintView = ViewBindings.findChildViewById(rootView, id);
      if (addIconHintView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      SmoothCircleFillCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.errorLayoutView;
      LinearLayout errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }

      id = R.id.errorMessageView;
      TextView errorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }

      id = R.id.filePathView;
      MarqueeTextView filePathView = ViewBindings.findChildViewById(rootView, id);
      if (filePathView == null) {
        break missingId;
      }

      id = R.id.hintImageView;
      ShapeableImageView hintImageView = ViewBindings.findChildViewById(rootView, id);
      if (hintImageView == null) {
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

      id = R.id.modifyView;
      ImageView modifyView = ViewBindings.findChildViewById(rootView, id);
      if (modifyView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameEditView;
      EditText nameEditView = ViewBindings.findChildViewById(rootView, id);
      if (nameEditView == null) {
        break missingId;
      }

      id = R.id.storageView;
      MarqueeTextView storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout; the children are passed
      // in the constructor's parameter order.
      return new ItemBatchImportEmuGameResultBinding((RelativeLayout) rootView, addIconHintView,
          checkBox, deleteLayout, errorLayoutView, errorMessageView, filePathView, hintImageView,
          iconImageView, iconLayout, modifyView, nameEditText, nameEditView, storageView, topView);
    }
    // id holds the last id assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
