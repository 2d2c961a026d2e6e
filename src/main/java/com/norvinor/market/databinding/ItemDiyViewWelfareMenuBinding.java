/*
 * Binds the item_diy_view_welfare_menu layout into typed, final view fields: a LinearLayout root,
 * two hint texts and five numbered groups of icon, name, root and shadow views, 22 child views in
 * all. Both inflate overloads end in bind. bind looks up every child by id in a fixed order and
 * hands them to the private constructor, so an instance exists only when all 22 were found.
 * Nothing is reassigned after construction, and the class keeps no state beyond these references.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemDiyViewWelfareMenuBinding implements ViewBinding {
  /**
   * The whole inflated layout, returned by getRoot(). bind casts it to LinearLayout, so a layout
   * whose top view has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * There are only two hint texts, with no hintView3 to hintView5, unlike the five-member numbered
   * groups.
   */
  @NonNull
  public final TextView hintView1;

  @NonNull
  public final TextView hintView2;

  /**
   * Only the shared suffix links the numbered icon, name, root and shadow fields. Adding a sixth
   * slot needs a field in each group, a constructor parameter, an assignment and a lookup in bind.
   */
  @NonNull
  public final ImageView iconView1;

  @NonNull
  public final ImageView iconView2;

  @NonNull
  public final ImageView iconView3;

  @NonNull
  public final ImageView iconView4;

  @NonNull
  public final ImageView iconView5;

  @NonNull
  public final TextView nameView1;

  @NonNull
  public final TextView nameView2;

  @NonNull
  public final TextView nameView3;

  @NonNull
  public final TextView nameView4;

  @NonNull
  public final TextView nameView5;

  /**
   * rootView1 to rootView5 are child RelativeLayouts found by id, and they are distinct from the
   * private rootView field that holds the whole layout.
   */
  @NonNull
  public final RelativeLayout rootView1;

  @NonNull
  public final RelativeLayout rootView2;

  @NonNull
  public final RelativeLayout rootView3;

  @NonNull
  public final RelativeLayout rootView4;

  @NonNull
  public final RelativeLayout rootView5;

  @NonNull
  public final RelativeLayout shadowLayout1;

  @NonNull
  public final RelativeLayout shadowLayout2;

  @NonNull
  public final RelativeLayout shadowLayout3;

  @NonNull
  public final RelativeLayout shadowLayout4;

  @NonNull
  public final RelativeLayout shadowLayout5;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null. The argument order must match bind's final call.
   */
  private ItemDiyViewWelfareMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView hintView1,
      @NonNull TextView hintView2, @NonNull ImageView iconView1, @NonNull ImageView iconView2,
      @NonNull ImageView iconView3, @NonNull ImageView iconView4, @NonNull ImageView iconView5,
      @NonNull TextView nameView1, @NonNull TextView nameView2, @NonNull TextView nameView3,
      @NonNull TextView nameView4, @NonNull TextView nameView5, @NonNull RelativeLayout rootView1,
      @NonNull RelativeLayout rootView2, @NonNull RelativeLayout rootView3,
      @NonNull RelativeLayout rootView4, @NonNull RelativeLayout rootView5,
      @NonNull RelativeLayout shadowLayout1, @NonNull RelativeLayout shadowLayout2,
      @NonNull RelativeLayout shadowLayout3, @NonNull RelativeLayout shadowLayout4,
      @NonNull RelativeLayout shadowLayout5) {
    this.rootView = rootView;
    this.hintView1 = hintView1;
    this.hintView2 = hintView2;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.iconView5 = iconView5;
    this.nameView1 = nameView1;
    this.nameView2 = nameView2;
    this.nameView3 = nameView3;
    this.nameView4 = nameView4;
    this.nameView5 = nameView5;
    this.rootView1 = rootView1;
    this.rootView2 = rootView2;
    this.rootView3 = rootView3;
    this.rootView4 = rootView4;
    this.rootView5 = rootView5;
    this.shadowLayout1 = shadowLayout1;
    this.shadowLayout2 = shadowLayout2;
    this.shadowLayout3 = shadowLayout3;
    this.shadowLayout4 = shadowLayout4;
    this.shadowLayout5 = shadowLayout5;
  }

  /**
   * Returns the view given to bind, or the one inflate created; no lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to resolve
   * against. Use the three-argument form when the view goes into a known ViewGroup.
   */
  @NonNull
  public static ItemDiyViewWelfareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static ItemDiyViewWelfareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new layout itself rather than
    // parent. parent still supplies layout params, and any attaching happens on the next line.
    View root = inflater.inflate(R.layout.item_diy_view_welfare_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after root is already inside
    // parent.
    return bind(root);
  }

  /**
   * bind can also be used alone on a view inflated elsewhere, as long as its top view is a
   * LinearLayout and all 22 ids exist below it.
   */
  @NonNull
  public static ItemDiyViewWelfareMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup jumps out of this labeled block to the single throw after it. Reaching
    // the return inside means all 22 views exist.
    missingId: {
      id = R.id.hintView1;
      // findChildViewById takes its return type from the variable. A view with this id but an
      // incompatible class therefore fails with ClassCastException instead of reaching the null
      // check.
      TextView hintView1 = ViewBindings.findChildViewById(rootView, id);
      if (hintView1 == null) {
        break missingId;
      }

      id = R.id.hintView2;
      TextView hintView2 = ViewBindings.findChildViewById(rootView, id);
      if (hintView2 == null) {
        break missingId;
      }

      id = R.id.iconView1;
      ImageView iconView1 = ViewBindings.findChildViewById(rootView, id);
      if (iconView1 == null) {
        break missingId;
      }

      id = R.id.iconView2;
      ImageView iconView2 = ViewBindings.findChildViewById(rootView, id);
      if (iconView2 == null) {
        break missingId;
      }

      id = R.id.iconView3;
      ImageView iconView3 = ViewBindings.findChildViewById(rootView, id);
      if (iconView3 == null) {
        break missingId;
      }

      id = R.id.iconView4;
      ImageView iconView4 = ViewBindings.findChildViewById(rootView, id);
      if (iconView4 == null) {
        break missingId;
      }

      id = R.id.iconView5;
      ImageView iconView5 = ViewBindings.findChildViewById(rootView, id);
      if (iconView5 == null) {
        break missingId;
      }

      id = R.id.nameView1;
      TextView nameView1 = ViewBindings.findChildViewById(rootView, id);
      if (nameView1 == null) {
        break missingId;
      }

      id = R.id.nameView2;
      TextView nameView2 = ViewBindings.findChildViewById(rootView, id);
      if (nameView2 == null) {
        break missingId;
      }

      id = R.id.nameView3;
      TextView nameView3 = ViewBindings.findChildViewById(rootView, id);
      if (nameView3 == null) {
        break missingId;
      }

      id = R.id.nameView4;
      TextView nameView4 = ViewBindings.findChildViewById(rootView, id);
      if (nameView4 == null) {
        break missingId;
      }

      id = R.id.nameView5;
      TextView nameView5 = ViewBindings.findChildViewById(rootView, id);
      if (nameView5 == null) {
        break missingId;
      }

      id = R.id.rootView1;
      RelativeLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.rootView2;
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.rootView3;
      RelativeLayout rootView3 = ViewBindings.findChildViewById(rootView, id);
      if (rootView3 == null) {
        break missingId;
      }

      id = R.id.rootView4;
      RelativeLayout rootView4 = ViewBindings.findChildViewById(rootView, id);
      if (rootView4 == null) {
        break missingId;
      }

      id = R.id.rootView5;
      RelativeLayout rootView5 = ViewBindings.findChildViewById(rootView, id);
      if (rootView5 == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      RelativeLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      RelativeLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.shadowLayout3;
      RelativeLayout shadowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout3 == null) {
        break missingId;
      }

      id = R.id.shadowLayout4;
      RelativeLayout shadowLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout4 == null) {
        break missingId;
      }

      id = R.id.shadowLayout5;
      RelativeLayout shadowLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout5 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ItemDiyViewWelfareMenuBinding((LinearLayout) rootView, hintView1, hintView2,
          iconView1, iconView2, iconView3, iconView4, iconView5, nameView1, nameView2, nameView3,
          nameView4, nameView5, rootView1, rootView2, rootView3, rootView4, rootView5, shadowLayout1,
          shadowLayout2, shadowLayout3, shadowLayout4, shadowLayout5);
    }
    // Example: if hintView1 and hintView2 exist but iconView1 does not, id equals
    // R.id.iconView1 and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup stops at the first absent view, so at most one id is ever reported, even when
    // several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
