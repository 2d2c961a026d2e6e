/*
 * Binds the item_diy_view_love_icon_new layout to typed fields: two LinearLayout containers and
 * three TextViews under a RelativeLayout root. Both inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the five children in order and constructs the holder only when
 * every one is present. Otherwise it throws with the resource name of the first absent id. The
 * fields are final and set once, so one instance stays tied to the view tree it was bound from.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemDiyViewLoveIconNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout countParentView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView rechargeView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameParent;

  private ItemDiyViewLoveIconNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout countParentView, @NonNull TextView countView,
      @NonNull TextView rechargeView, @NonNull TextView userName,
      @NonNull LinearLayout userNameParent) {
    this.rootView = rootView;
    this.countParentView = countParentView;
    this.countView = countView;
    this.rechargeView = rechargeView;
    this.userName = userName;
    this.userNameParent = userNameParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyViewLoveIconNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach. The XML root's layout_ attributes are
    // then not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyViewLoveIconNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to create layout params. Attaching happens separately
    // below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_diy_view_love_icon_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyViewLoveIconNewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // The five lookups run in order and the first null ends the block. Only the first missing view
    // is reported, even if later ones are absent too.
    missingId: {
      id = R.id.countParentView;
      LinearLayout countParentView = ViewBindings.findChildViewById(rootView, id);
      if (countParentView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.rechargeView;
      TextView rechargeView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameParent;
      LinearLayout userNameParent = ViewBindings.findChildViewById(rootView, id);
      if (userNameParent == null) {
        break missingId;
      }

      // Reached only after all five children were found. A root of another type throws
      // ClassCastException at this cast.
      return new ItemDiyViewLoveIconNewBinding((RelativeLayout) rootView, countParentView,
          countView, rechargeView, userName, userNameParent);
    }
    // id holds the id of the lookup that failed. getResourceName converts it to package:type/entry
    // text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
