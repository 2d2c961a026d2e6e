package com.norvinor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.R;
import com.norvinor.core.widget.MarqueeTextView;
import com.ruffian.library.widget.RTextView;

/**
 * Binds the fifteen views of the toolbar content layout. The layout inflates straight into the
 * given parent, and that parent becomes the root.
 */
public final class IncludeWhiteThemeToolBarContentLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RTextView includeTitleBarCenterArrowView;

  @NonNull
  public final MarqueeTextView includeTitleBarCenterTextView;

  @NonNull
  public final RTextView includeTitleBarLeftTextView;

  @NonNull
  public final ConstraintLayout includeTitleBarRightLayout;

  @NonNull
  public final TextView includeTitleBarRightNoticeView1;

  @NonNull
  public final TextView includeTitleBarRightNoticeView2;

  @NonNull
  public final TextView includeTitleBarRightNoticeView3;

  @NonNull
  public final RTextView includeTitleBarRightTextView1;

  @NonNull
  public final RTextView includeTitleBarRightTextView2;

  @NonNull
  public final RTextView includeTitleBarRightTextView3;

  @NonNull
  public final RTextView includeTitleBarRightTextView4;

  @NonNull
  public final RTextView includeTitleBarSearchClearView;

  @NonNull
  public final AppCompatEditText includeTitleBarSearchEditView;

  @NonNull
  public final RTextView includeTitleBarSearchIconView;

  @NonNull
  public final ConstraintLayout includeTitleBarToolBarContentLayout;

  private IncludeWhiteThemeToolBarContentLayoutBinding(@NonNull View rootView,
      @NonNull RTextView includeTitleBarCenterArrowView,
      @NonNull MarqueeTextView includeTitleBarCenterTextView,
      @NonNull RTextView includeTitleBarLeftTextView,
      @NonNull ConstraintLayout includeTitleBarRightLayout,
      @NonNull TextView includeTitleBarRightNoticeView1,
      @NonNull TextView includeTitleBarRightNoticeView2,
      @NonNull TextView includeTitleBarRightNoticeView3,
      @NonNull RTextView includeTitleBarRightTextView1,
      @NonNull RTextView includeTitleBarRightTextView2,
      @NonNull RTextView includeTitleBarRightTextView3,
      @NonNull RTextView includeTitleBarRightTextView4,
      @NonNull RTextView includeTitleBarSearchClearView,
      @NonNull AppCompatEditText includeTitleBarSearchEditView,
      @NonNull RTextView includeTitleBarSearchIconView,
      @NonNull ConstraintLayout includeTitleBarToolBarContentLayout) {
    this.rootView = rootView;
    this.includeTitleBarCenterArrowView = includeTitleBarCenterArrowView;
    this.includeTitleBarCenterTextView = includeTitleBarCenterTextView;
    this.includeTitleBarLeftTextView = includeTitleBarLeftTextView;
    this.includeTitleBarRightLayout = includeTitleBarRightLayout;
    this.includeTitleBarRightNoticeView1 = includeTitleBarRightNoticeView1;
    this.includeTitleBarRightNoticeView2 = includeTitleBarRightNoticeView2;
    this.includeTitleBarRightNoticeView3 = includeTitleBarRightNoticeView3;
    this.includeTitleBarRightTextView1 = includeTitleBarRightTextView1;
    this.includeTitleBarRightTextView2 = includeTitleBarRightTextView2;
    this.includeTitleBarRightTextView3 = includeTitleBarRightTextView3;
    this.includeTitleBarRightTextView4 = includeTitleBarRightTextView4;
    this.includeTitleBarSearchClearView = includeTitleBarSearchClearView;
    this.includeTitleBarSearchEditView = includeTitleBarSearchEditView;
    this.includeTitleBarSearchIconView = includeTitleBarSearchIconView;
    this.includeTitleBarToolBarContentLayout = includeTitleBarToolBarContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWhiteThemeToolBarContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are appended to parent, and lookups then search all of parent's children in
    // order. If parent already holds a view with one of these ids, the first match found is the
    // one bound.
    inflater.inflate(R.layout.include_white_theme_tool_bar_content_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeWhiteThemeToolBarContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in field order and none is optional. A break carries the id of the first
    // missing view out of the block.
    missingId: {
      id = R.id.includeTitleBarCenterArrowView;
      RTextView includeTitleBarCenterArrowView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarCenterArrowView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarCenterTextView;
      // The result is typed as MarqueeTextView, so a view with this id of another class fails with
      // ClassCastException rather than the missing-view exception.
      MarqueeTextView includeTitleBarCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarCenterTextView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarLeftTextView;
      RTextView includeTitleBarLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLeftTextView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightLayout;
      ConstraintLayout includeTitleBarRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightLayout == null) {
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

      id = R.id.includeTitleBarRightNoticeView3;
      TextView includeTitleBarRightNoticeView3 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightNoticeView3 == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightTextView1;
      RTextView includeTitleBarRightTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightTextView1 == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightTextView2;
      RTextView includeTitleBarRightTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightTextView2 == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightTextView3;
      RTextView includeTitleBarRightTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightTextView3 == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightTextView4;
      RTextView includeTitleBarRightTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightTextView4 == null) {
        break missingId;
      }

      id = R.id.includeTitleBarSearchClearView;
      RTextView includeTitleBarSearchClearView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarSearchClearView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarSearchEditView;
      // The same type rule applies here: the view with this id must be an AppCompatEditText or a
      // subclass.
      AppCompatEditText includeTitleBarSearchEditView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarSearchEditView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarSearchIconView;
      RTextView includeTitleBarSearchIconView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarSearchIconView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarToolBarContentLayout;
      // This layout is found by id rather than taken from the root, because the root is the
      // caller's parent.
      ConstraintLayout includeTitleBarToolBarContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarToolBarContentLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every field of the binding is
      // non-null.
      return new IncludeWhiteThemeToolBarContentLayoutBinding((View) rootView,
          includeTitleBarCenterArrowView, includeTitleBarCenterTextView, includeTitleBarLeftTextView,
          includeTitleBarRightLayout, includeTitleBarRightNoticeView1, includeTitleBarRightNoticeView2,
          includeTitleBarRightNoticeView3, includeTitleBarRightTextView1, includeTitleBarRightTextView2,
          includeTitleBarRightTextView3, includeTitleBarRightTextView4, includeTitleBarSearchClearView,
          includeTitleBarSearchEditView, includeTitleBarSearchIconView, includeTitleBarToolBarContentLayout);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
