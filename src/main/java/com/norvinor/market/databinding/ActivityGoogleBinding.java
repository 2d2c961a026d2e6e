/*
 * Binds an inflated layout to typed, final fields, five of which are nested bindings for included
 * layouts. The inflate overloads hand the root to bind, which looks up twelve children in order.
 * Four included rows are each wrapped with GoogleItemBinding, and the refreshView include is
 * wrapped with ViewBadNetworkBinding. The private constructor sets every field once and runs only
 * after every lookup succeeds. The first missing id ends binding with a NullPointerException that
 * names it.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SecureView;

public final class ActivityGoogleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout only after all twelve lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed with the ProgressBar class from com.norvinor.core.widget, so the view under id btn must
   * be that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final ProgressBar btn;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RelativeLayout colorArea;

  /**
   * Four fields share GoogleItemBinding, one per included copy of the same row layout, and they
   * are told apart only by their include ids.
   */
  @NonNull
  public final GoogleItemBinding itemLogin;

  @NonNull
  public final GoogleItemBinding itemPlay;

  @NonNull
  public final GoogleItemBinding itemPlayService;

  @NonNull
  public final GoogleItemBinding itemService;

  /**
   * Holds the included layout's binding, not the view found under refreshView.
   */
  @NonNull
  public final ViewBadNetworkBinding refreshView;

  @NonNull
  public final SecureView secureView;

  @NonNull
  public final RelativeLayout splashMain;

  @NonNull
  public final RelativeLayout topTitle1;

  @NonNull
  public final TextView topUninstall;

  private ActivityGoogleBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar btn,
      @NonNull TextView btnBack, @NonNull RelativeLayout colorArea,
      @NonNull GoogleItemBinding itemLogin, @NonNull GoogleItemBinding itemPlay,
      @NonNull GoogleItemBinding itemPlayService, @NonNull GoogleItemBinding itemService,
      @NonNull ViewBadNetworkBinding refreshView, @NonNull SecureView secureView,
      @NonNull RelativeLayout splashMain, @NonNull RelativeLayout topTitle1,
      @NonNull TextView topUninstall) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnBack = btnBack;
    this.colorArea = colorArea;
    this.itemLogin = itemLogin;
    this.itemPlay = itemPlay;
    this.itemPlayService = itemPlayService;
    this.itemService = itemService;
    this.refreshView = refreshView;
    this.secureView = secureView;
    this.splashMain = splashMain;
    this.topTitle1 = topTitle1;
    this.topUninstall = topUninstall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater uses parent only for layout params. addView does the
    // attaching, which leaves bind working on the same root in both paths.
    View root = inflater.inflate(R.layout.activity_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. For example, if item_login is found but item_play is
    // not, the message names item_play.
    missingId: {
      id = R.id.btn;
      ProgressBar btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.colorArea;
      RelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.item_login;
      View itemLogin = ViewBindings.findChildViewById(rootView, id);
      if (itemLogin == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so when a later lookup fails, the nested
      // bindings already built are dropped along with the rest.
      GoogleItemBinding binding_itemLogin = GoogleItemBinding.bind(itemLogin);

      id = R.id.item_play;
      View itemPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPlay == null) {
        break missingId;
      }
      GoogleItemBinding binding_itemPlay = GoogleItemBinding.bind(itemPlay);

      id = R.id.item_play_service;
      View itemPlayService = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayService == null) {
        break missingId;
      }
      GoogleItemBinding binding_itemPlayService = GoogleItemBinding.bind(itemPlayService);

      id = R.id.item_service;
      View itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }
      GoogleItemBinding binding_itemService = GoogleItemBinding.bind(itemService);

      id = R.id.refreshView;
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      // refreshView follows the same pattern: the found view is passed to
      // ViewBadNetworkBinding.bind and only that binding is kept.
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      id = R.id.secureView;
      SecureView secureView = ViewBindings.findChildViewById(rootView, id);
      if (secureView == null) {
        break missingId;
      }

      id = R.id.splash_main;
      RelativeLayout splashMain = ViewBindings.findChildViewById(rootView, id);
      if (splashMain == null) {
        break missingId;
      }

      id = R.id.topTitle1;
      RelativeLayout topTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle1 == null) {
        break missingId;
      }

      id = R.id.top_uninstall;
      TextView topUninstall = ViewBindings.findChildViewById(rootView, id);
      if (topUninstall == null) {
        break missingId;
      }

      return new ActivityGoogleBinding((RelativeLayout) rootView, btn, btnBack, colorArea,
          binding_itemLogin, binding_itemPlay, binding_itemPlayService, binding_itemService,
          binding_refreshView, secureView, splashMain, topTitle1, topUninstall);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
