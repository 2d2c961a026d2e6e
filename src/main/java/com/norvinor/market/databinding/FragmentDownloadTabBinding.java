/*
 * Binds the fragment_download_tab layout to typed fields, so callers reach its views without doing
 * their own id lookups. Either inflate overload builds the view tree and hands it to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind finds each required
 * descendant by id and passes them all to the private constructor. The root must be a
 * SwipeRefreshPagerLayout, and it is exposed twice: through getRoot() and through the pagerLayout
 * field. Every field is final and set once, so a binding stays tied to the one tree it was built
 * from.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Instances come only from bind, because the constructor is private, and bind throws before
 * construction if any lookup fails, so a binding never holds a null view.
 */
public final class FragmentDownloadTabBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView adListView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView checkIconView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView checkTextView;

  @NonNull
  public final RelativeLayout closeParentView;

  @NonNull
  public final TextView closeView;

  /**
   * This is the ProgressBar from com.norvinor.core.widget, not the android.widget one, so the view
   * at R.id.deleteButton must be of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar deleteButton;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final ImageView guideCloseView;

  @NonNull
  public final RLinearLayout guideLayout;

  @NonNull
  public final TextView guideLinkView;

  @NonNull
  public final TextView leftSizeTextView;

  @NonNull
  public final TextView listHintView;

  /**
   * bind fills this field by casting the root view instead of searching by id, so it and getRoot()
   * return the same instance.
   */
  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightSizeTextView;

  @NonNull
  public final RelativeLayout sizeLayout;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments follow field order, so
   * adding a view means changing bind, this signature and the field list together.
   */
  private FragmentDownloadTabBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull RecyclerView adListView,
      @NonNull RelativeLayout bottomView, @NonNull TextView checkIconView,
      @NonNull LinearLayout checkLayout, @NonNull TextView checkTextView,
      @NonNull RelativeLayout closeParentView, @NonNull TextView closeView,
      @NonNull ProgressBar deleteButton, @NonNull ConstraintLayout deleteLayout,
      @NonNull ImageView guideCloseView, @NonNull RLinearLayout guideLayout,
      @NonNull TextView guideLinkView, @NonNull TextView leftSizeTextView,
      @NonNull TextView listHintView, @NonNull SwipeRefreshPagerLayout pagerLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView rightSizeTextView,
      @NonNull RelativeLayout sizeLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adListView = adListView;
    this.bottomView = bottomView;
    this.checkIconView = checkIconView;
    this.checkLayout = checkLayout;
    this.checkTextView = checkTextView;
    this.closeParentView = closeParentView;
    this.closeView = closeView;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.guideCloseView = guideCloseView;
    this.guideLayout = guideLayout;
    this.guideLinkView = guideLinkView;
    this.leftSizeTextView = leftSizeTextView;
    this.listHintView = listHintView;
    this.pagerLayout = pagerLayout;
    this.recyclerView = recyclerView;
    this.rightSizeTextView = rightSizeTextView;
    this.sizeLayout = sizeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done by addView below. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_download_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and reaching the
    // return means every lookup succeeded. Lookups run in field order, so only the first missing
    // id is reported.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches below rootView. Its generic result is cast to the local's type
      // on assignment, so a view of the wrong class throws ClassCastException instead of reaching
      // the null check.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adListView;
      RecyclerView adListView = ViewBindings.findChildViewById(rootView, id);
      if (adListView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checkIconView;
      TextView checkIconView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconView == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkTextView;
      TextView checkTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkTextView == null) {
        break missingId;
      }

      id = R.id.closeParentView;
      RelativeLayout closeParentView = ViewBindings.findChildViewById(rootView, id);
      if (closeParentView == null) {
        break missingId;
      }

      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ProgressBar deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.guideCloseView;
      ImageView guideCloseView = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      RLinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideLinkView;
      TextView guideLinkView = ViewBindings.findChildViewById(rootView, id);
      if (guideLinkView == null) {
        break missingId;
      }

      id = R.id.leftSizeTextView;
      TextView leftSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftSizeTextView == null) {
        break missingId;
      }

      id = R.id.listHintView;
      TextView listHintView = ViewBindings.findChildViewById(rootView, id);
      if (listHintView == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root of another type therefore fails here
      // with ClassCastException, not with the missing-view exception.
      SwipeRefreshPagerLayout pagerLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightSizeTextView;
      TextView rightSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightSizeTextView == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      RelativeLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      return new FragmentDownloadTabBinding((SwipeRefreshPagerLayout) rootView, adContainer,
          adListView, bottomView, checkIconView, checkLayout, checkTextView, closeParentView,
          closeView, deleteButton, deleteLayout, guideCloseView, guideLayout, guideLinkView,
          leftSizeTextView, listHintView, pagerLayout, recyclerView, rightSizeTextView,
          sizeLayout);
    }
    // id still holds the id that failed, because it is set just before each lookup.
    // getResourceName returns the package:type/entry form, so a missing closeView gives a message
    // ending in id/closeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
