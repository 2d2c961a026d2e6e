/*
 * Wraps a second user-centre content layout, a LinearLayout root with seven required
 * BadgeFrameLayout entries, as fields that are fixed once built. inflate reads the layout resource
 * and passes its root to bind; bind can also be called on a view inflated elsewhere. All seven
 * lookups must succeed before the constructor runs, so a built holder never carries a null child.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.BadgeFrameLayout;
import com.norvinor.gamebox.R;

public final class ItemUserCentContent2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeFrameLayout androidCloudArchive;

  @NonNull
  public final BadgeFrameLayout btnBlackhouse;

  @NonNull
  public final BadgeFrameLayout btnDemand;

  @NonNull
  public final BadgeFrameLayout btnGift;

  @NonNull
  public final BadgeFrameLayout btnRule;

  @NonNull
  public final BadgeFrameLayout cheatView;

  @NonNull
  public final BadgeFrameLayout gameReview;

  private ItemUserCentContent2Binding(@NonNull LinearLayout rootView,
      @NonNull BadgeFrameLayout androidCloudArchive, @NonNull BadgeFrameLayout btnBlackhouse,
      @NonNull BadgeFrameLayout btnDemand, @NonNull BadgeFrameLayout btnGift,
      @NonNull BadgeFrameLayout btnRule, @NonNull BadgeFrameLayout cheatView,
      @NonNull BadgeFrameLayout gameReview) {
    this.rootView = rootView;
    this.androidCloudArchive = androidCloudArchive;
    this.btnBlackhouse = btnBlackhouse;
    this.btnDemand = btnDemand;
    this.btnGift = btnGift;
    this.btnRule = btnRule;
    this.cheatView = cheatView;
    this.gameReview = gameReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCentContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCentContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params; the view is
    // added afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_cent_content_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCentContent2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first gap in this order, so with cheatView and gameReview both absent
      // the exception names cheatView.
      id = R.id.androidCloudArchive;
      BadgeFrameLayout androidCloudArchive = ViewBindings.findChildViewById(rootView, id);
      if (androidCloudArchive == null) {
        break missingId;
      }

      id = R.id.btn_blackhouse;
      BadgeFrameLayout btnBlackhouse = ViewBindings.findChildViewById(rootView, id);
      if (btnBlackhouse == null) {
        break missingId;
      }

      id = R.id.btn_demand;
      BadgeFrameLayout btnDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnDemand == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      BadgeFrameLayout btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      BadgeFrameLayout btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.cheatView;
      BadgeFrameLayout cheatView = ViewBindings.findChildViewById(rootView, id);
      if (cheatView == null) {
        break missingId;
      }

      id = R.id.gameReview;
      BadgeFrameLayout gameReview = ViewBindings.findChildViewById(rootView, id);
      if (gameReview == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; any other view type fails here with a
      // ClassCastException even when all seven children were found.
      return new ItemUserCentContent2Binding((LinearLayout) rootView, androidCloudArchive,
          btnBlackhouse, btnDemand, btnGift, btnRule, cheatView, gameReview);
    }
    // The id left from the failed lookup is turned into its resource name, and the failure
    // surfaces as a NullPointerException instead of a partial holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
