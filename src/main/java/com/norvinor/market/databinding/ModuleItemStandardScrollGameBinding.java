/*
 * Holds typed references to eight descendant views of the inflated
 * module_item_standard_scroll_game layout. inflate creates the hierarchy and passes its root to
 * bind. bind resolves each view by ID in order, stopping at the first missing one, and only then
 * builds the binding through the private constructor. No state exists besides these final fields.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SingleLineTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ModuleItemStandardScrollGameBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is a ConstraintLayout only because bind casts the layout root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once from a successful lookup in bind, so a constructed binding
   * never holds a null view.
   */
  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final ImageView iconMaskView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final SingleLineTextView nameView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView specialName;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Called only from bind. Parameter order must match the argument order at the end of bind's
   * lookup chain, since several parameters share the type TextView and a swap would still compile.
   */
  private ModuleItemStandardScrollGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconImageView, @NonNull ImageView iconMaskView,
      @NonNull TextView languageView, @NonNull View lineView, @NonNull SingleLineTextView nameView,
      @NonNull TextView sizeView, @NonNull TextView specialName,
      @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.iconMaskView = iconMaskView;
    this.languageView = languageView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.sizeView = sizeView;
    this.specialName = specialName;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemStandardScrollGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemStandardScrollGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent then adds the root
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_item_standard_scroll_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemStandardScrollGameBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its ID kept for the error message.
    int id;
    // For example, if iconImageView and iconMaskView resolve but languageView does not, the block
    // is left with id set to R.id.languageView, and the five later views are never looked up.
    missingId: {
      id = R.id.iconImageView;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconMaskView;
      ImageView iconMaskView = ViewBindings.findChildViewById(rootView, id);
      if (iconMaskView == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameView;
      SingleLineTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.specialName;
      TextView specialName = ViewBindings.findChildViewById(rootView, id);
      if (specialName == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed. A root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ModuleItemStandardScrollGameBinding((ConstraintLayout) rootView, iconImageView,
          iconMaskView, languageView, lineView, nameView, sizeView, specialName, tagRecyclerView);
    }
    // The resource name, in package:type/entry form, makes the thrown message identify which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
