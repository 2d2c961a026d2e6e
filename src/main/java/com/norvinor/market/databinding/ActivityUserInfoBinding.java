/*
 * Binds the user-info screen: an app bar with a collapsing toolbar, a title row with back and edit
 * controls, a tab strip, a ViewPager and an included header. The included header is wrapped in its
 * own UserInfoHeadBinding. Either inflate overload builds the layout and calls bind. bind walks
 * the ids in a set order and exits through the labelled block on the first lookup that returns
 * null. In that case it throws with that id's resource name. Otherwise it returns a holder whose
 * fields are all non-null. The root RelativeLayout is stored twice, as rootView and as
 * swipeContainer.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Same object as swipeContainer, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final RelativeLayout colorArea;

  /**
   * This field holds the binding of an included layout, not a single view. Its inner views are
   * reached through this object.
   */
  @NonNull
  public final UserInfoHeadBinding headerLayoutUser;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and getRoot return
   * the same instance.
   */
  @NonNull
  public final RelativeLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull RelativeLayout colorArea, @NonNull UserInfoHeadBinding headerLayoutUser,
      @NonNull RelativeLayout llBack, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout swipeContainer, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvEditInfo, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapseToolbar = collapseToolbar;
    this.colorArea = colorArea;
    this.headerLayoutUser = headerLayoutUser;
    this.llBack = llBack;
    this.rlTitle = rlTitle;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvEditInfo = tvEditInfo;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller then places getRoot into the window or a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand when requested. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each lookup first sets id, so that if the view is missing, the code after the block knows
      // which name to report.
      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.colorArea;
      RelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.headerLayout_user;
      View headerLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutUser == null) {
        break missingId;
      }
      // The header's existence is checked above, and UserInfoHeadBinding.bind then resolves the
      // views inside it. Any exception it throws propagates out of this method unchanged.
      UserInfoHeadBinding binding_headerLayoutUser = UserInfoHeadBinding.bind(headerLayoutUser);

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // No lookup and no null check take place here, so id keeps the rl_title value until
      // tab_layout is assigned next.
      RelativeLayout swipeContainer = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_EditInfo;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element is another type fails
      // here with ClassCastException.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, appBarLayout, collapseToolbar,
          colorArea, binding_headerLayoutUser, llBack, rlTitle, swipeContainer, tabLayout, toolbar,
          tvEditInfo, tvTitle, viewPager);
    }
    // Only reached by a break, when id names the first child that could not be found. The name is
    // resolved from the root's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
