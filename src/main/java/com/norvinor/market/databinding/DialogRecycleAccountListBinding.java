/*
 * Binds dialog_recycle_account_list to six typed descendants, among them a RecyclerView, a header
 * RelativeLayout and a BorderTextView label. inflate inflates the layout and hands its root to
 * bind. bind finds each child by ID, then casts the root to ColorRelativeLayout and calls the
 * private constructor. Resource IDs come from two R classes, so each constant's source matters as
 * much as its name. Any child not found makes bind throw a NullPointerException naming that ID.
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

import com.norvinor.market.ui.widget.customView.BorderTextView;
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;
import com.beizi.ad.R;

/**
 * Binding for dialog_recycle_account_list. getRoot returns the root typed as ColorRelativeLayout.
 * tvLabel is the BorderTextView from com.norvinor.market.ui.widget.customView, so the layout's view
 * must be that class.
 */
public final class DialogRecycleAccountListBinding implements ViewBinding {
  /**
   * Set only through bind's cast. A layout whose root is any other class fails there, not later in
   * getRoot.
   */
  @NonNull
  private final ColorRelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Only the view reference is bound; adapter and layout manager setup are left to the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAccountNumb;

  @NonNull
  public final BorderTextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogRecycleAccountListBinding(@NonNull ColorRelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rv,
      @NonNull TextView tvAccountNumb, @NonNull BorderTextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutTop = layoutTop;
    this.rv = rv;
    this.tvAccountNumb = tvAccountNumb;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ColorRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecycleAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecycleAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the unqualified R here is com.beizi.ad.R, which is used for some
    // child IDs. attachToRoot stays false so the call returns the inflated root rather than
    // parent.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.dialog_recycle_account_list, parent,
        false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecycleAccountListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which ID is reported when several are absent. For example, with rv
    // and tv_title both missing, the message names rv because it is checked first.
    missingId: {
      // Unqualified R in this file is the imported com.beizi.ad.R, so iv_icon and tv_title use its
      // constants. The other IDs are written as com.norvinor.gamebox.R. Each must equal the ID the
      // layout assigns.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_accountNumb;
      TextView tvAccountNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumb == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_label;
      BorderTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ColorRelativeLayout, even
      // after every child was found.
      return new DialogRecycleAccountListBinding((ColorRelativeLayout) rootView, ivIcon, layoutTop,
          rv, tvAccountNumb, tvLabel, tvTitle);
    }
    // Reached only after a break, with id still set to the failed lookup's constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
