/*
 * Binds the activity_query_abroad_account layout to seven typed fields. Under its LinearLayout
 * root are an ImageView, a ProgressBar from the core widget package, an RLinearLayout, a
 * SwipeRefreshPagerLayout, two TextViews and a REditText. inflate creates the tree, and bind
 * resolves the seven ids in field order, stopping at the first one not found. The constructor runs
 * only after all seven lookups succeed, so every public field is non-null on a returned binding.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityQueryAbroadAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ProgressBar pbQuery;

  @NonNull
  public final RLinearLayout rllFindingOfAudit;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultDescription;

  @NonNull
  public final REditText usernameEditText;

  private ActivityQueryAbroadAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResult, @NonNull ProgressBar pbQuery,
      @NonNull RLinearLayout rllFindingOfAudit,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout, @NonNull TextView tvResult,
      @NonNull TextView tvResultDescription, @NonNull REditText usernameEditText) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.pbQuery = pbQuery;
    this.rllFindingOfAudit = rllFindingOfAudit;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tvResult = tvResult;
    this.tvResultDescription = tvResultDescription;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryAbroadAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryAbroadAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view as the layout root, which bind casts to
    // LinearLayout. If attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.activity_query_abroad_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryAbroadAccountBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message below.
    int id;
    // Most ids, such as iv_result, are snake case, while swipeRefreshPagerLayout and
    // usernameEditText are not. Each lookup names its R.id constant directly, so renaming an id in
    // the layout means changing the matching line here.
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.pb_query;
      // The view with id pb_query must be com.norvinor.core.widget.ProgressBar, not the platform
      // ProgressBar, or this assignment throws a cast error.
      ProgressBar pbQuery = ViewBindings.findChildViewById(rootView, id);
      if (pbQuery == null) {
        break missingId;
      }

      id = R.id.rll_finding_of_audit;
      RLinearLayout rllFindingOfAudit = ViewBindings.findChildViewById(rootView, id);
      if (rllFindingOfAudit == null) {
        break missingId;
      }

      // If every view before this one exists but swipeRefreshPagerLayout does not, the block
      // breaks at the fourth lookup. The message then names that id, even if later ones are also
      // missing.
      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_description;
      TextView tvResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDescription == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      REditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      // Swapping two views of the same type, such as tvResult and tvResultDescription, would still
      // compile but bind them to the wrong fields.
      return new ActivityQueryAbroadAccountBinding((LinearLayout) rootView, ivResult, pbQuery,
          rllFindingOfAudit, swipeRefreshPagerLayout, tvResult, tvResultDescription,
          usernameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
