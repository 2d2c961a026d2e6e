package com.norvinor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.R;

/**
 * Binds the seven views of the app-detail variant of the toolbar content. Like the general
 * variant, it inflates into the parent and uses that parent as root.
 */
public final class IncludeWhiteThemeToolBarContentLayoutForAppDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView includeTitleBarCenterTextView;

  @NonNull
  public final TextView includeTitleBarLeftTextView;

  @NonNull
  public final TextView includeTitleBarRightNoticeView1;

  @NonNull
  public final TextView includeTitleBarRightNoticeView2;

  @NonNull
  public final TextView includeTitleBarRightTextView1;

  @NonNull
  public final TextView includeTitleBarRightTextView2;

  @NonNull
  public final ConstraintLayout includeTitleBarToolBarContentLayout;

  private IncludeWhiteThemeToolBarContentLayoutForAppDetailBinding(@NonNull View rootView,
      @NonNull TextView includeTitleBarCenterTextView,
      @NonNull TextView includeTitleBarLeftTextView,
      @NonNull TextView includeTitleBarRightNoticeView1,
      @NonNull TextView includeTitleBarRightNoticeView2,
      @NonNull TextView includeTitleBarRightTextView1,
      @NonNull TextView includeTitleBarRightTextView2,
      @NonNull ConstraintLayout includeTitleBarToolBarContentLayout) {
    this.rootView = rootView;
    this.includeTitleBarCenterTextView = includeTitleBarCenterTextView;
    this.includeTitleBarLeftTextView = includeTitleBarLeftTextView;
    this.includeTitleBarRightNoticeView1 = includeTitleBarRightNoticeView1;
    this.includeTitleBarRightNoticeView2 = includeTitleBarRightNoticeView2;
    this.includeTitleBarRightTextView1 = includeTitleBarRightTextView1;
    this.includeTitleBarRightTextView2 = includeTitleBarRightTextView2;
    this.includeTitleBarToolBarContentLayout = includeTitleBarToolBarContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWhiteThemeToolBarContentLayoutForAppDetailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // getRoot will return parent itself, not a view that wraps just these children.
    inflater.inflate(R.layout.include_white_theme_tool_bar_content_layout_for_app_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeWhiteThemeToolBarContentLayoutForAppDetailBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All seven views are required. A null lookup breaks out with id naming that view for the
    // message below.
    missingId: {
      id = R.id.includeTitleBarCenterTextView;
      // These fields are plain TextView, so the layout may use any TextView subclass for them.
      TextView includeTitleBarCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarCenterTextView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarLeftTextView;
      TextView includeTitleBarLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLeftTextView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightNoticeView1;
      TextView includeTitleBarRightNoticeView1 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightNoticeView1 == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightNoticeView2;
      TextView includeTitleBarRightNoticeView2 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightNoticeView2 == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightTextView1;
      TextView includeTitleBarRightTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightTextView1 == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightTextView2;
      TextView includeTitleBarRightTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightTextView2 == null) {
        break missingId;
      }

      id = R.id.includeTitleBarToolBarContentLayout;
      // This layout is found by id because the root is the caller's parent, not this
      // ConstraintLayout.
      ConstraintLayout includeTitleBarToolBarContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarToolBarContentLayout == null) {
        break missingId;
      }

      return new IncludeWhiteThemeToolBarContentLayoutForAppDetailBinding((View) rootView,
          includeTitleBarCenterTextView, includeTitleBarLeftTextView, includeTitleBarRightNoticeView1,
          includeTitleBarRightNoticeView2, includeTitleBarRightTextView1, includeTitleBarRightTextView2,
          includeTitleBarToolBarContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
