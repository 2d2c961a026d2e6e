/*
 * Connects the sharing_activity_upload layout to typed fields. Both inflate overloads build the
 * view tree from that layout and hand its root to bind. bind finds each of 32 child views by id
 * and passes them, with the root, to the private constructor. Lookups run in a fixed order and
 * stop at the first missing id, which is named in a NullPointerException. A view of the wrong
 * class under an expected id, or a root that is not a RelativeLayout, fails with a
 * ClassCastException instead.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.FloatLayout;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Instances exist only through bind, since the constructor is private. Every field is final and
 * was null-checked by bind, so callers can read any view without null checks.
 */
public final class SharingActivityUploadBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apkCloseView;

  @NonNull
  public final ImageView apkIconView;

  @NonNull
  public final TextView apkSizeView;

  @NonNull
  public final TextView apkTitleView;

  @NonNull
  public final RelativeLayout bottomActionLayout;

  @NonNull
  public final TextView chargeArrowView;

  @NonNull
  public final ConstraintLayout chargeLayout;

  @NonNull
  public final TextView chargeTextView;

  /**
   * Declared as the app's SmoothCircleCheckBox rather than a framework check box, so the view
   * under R.id.checkBox must be that class or a subclass, or bind fails on the assignment cast.
   */
  @NonNull
  public final SmoothCircleCheckBox checkBox;

  @NonNull
  public final TextView checkBoxTextView;

  @NonNull
  public final TextView contentCountView;

  @NonNull
  public final EditText contentEditView;

  @NonNull
  public final TextView languageArrowView;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final TextView languageTextView;

  @NonNull
  public final RecyclerView photoRecyclerView;

  /**
   * Both this field and uploadProgressBar use the com.norvinor.core.widget ProgressBar, not
   * android.widget.ProgressBar, so the layout must declare that class for each id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressStatusView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView reasonCountView;

  @NonNull
  public final EditText reasonEditView;

  @NonNull
  public final TextView selectArrowView;

  @NonNull
  public final RConstraintLayout selectLayout;

  @NonNull
  public final TextView selectSubtitleView;

  @NonNull
  public final TextView selectTitleView;

  /**
   * Found by id among the root's descendants, unlike the two fragment bindings, where the root
   * itself fills this field.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final ImageView tagAddView;

  @NonNull
  public final TextView tagArrowView;

  @NonNull
  public final FloatLayout tagFloatLayout;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final ProgressBar uploadProgressBar;

  /**
   * Many parameters share the TextView type, so swapping two arguments in the call at the end of
   * bind would still compile but store the wrong views. The argument order must follow the
   * parameter list exactly.
   */
  private SharingActivityUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView apkCloseView, @NonNull ImageView apkIconView,
      @NonNull TextView apkSizeView, @NonNull TextView apkTitleView,
      @NonNull RelativeLayout bottomActionLayout, @NonNull TextView chargeArrowView,
      @NonNull ConstraintLayout chargeLayout, @NonNull TextView chargeTextView,
      @NonNull SmoothCircleCheckBox checkBox, @NonNull TextView checkBoxTextView,
      @NonNull TextView contentCountView, @NonNull EditText contentEditView,
      @NonNull TextView languageArrowView, @NonNull ConstraintLayout languageLayout,
      @NonNull TextView languageTextView, @NonNull RecyclerView photoRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressStatusView,
      @NonNull TextView progressTextView, @NonNull TextView reasonCountView,
      @NonNull EditText reasonEditView, @NonNull TextView selectArrowView,
      @NonNull RConstraintLayout selectLayout, @NonNull TextView selectSubtitleView,
      @NonNull TextView selectTitleView, @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout,
      @NonNull ImageView tagAddView, @NonNull TextView tagArrowView,
      @NonNull FloatLayout tagFloatLayout, @NonNull ConstraintLayout tagLayout,
      @NonNull TextView tagTextView, @NonNull ProgressBar uploadProgressBar) {
    // These are plain assignments that read and change no view state, so building the binding has
    // no visible effect on the UI.
    this.rootView = rootView;
    this.apkCloseView = apkCloseView;
    this.apkIconView = apkIconView;
    this.apkSizeView = apkSizeView;
    this.apkTitleView = apkTitleView;
    this.bottomActionLayout = bottomActionLayout;
    this.chargeArrowView = chargeArrowView;
    this.chargeLayout = chargeLayout;
    this.chargeTextView = chargeTextView;
    this.checkBox = checkBox;
    this.checkBoxTextView = checkBoxTextView;
    this.contentCountView = contentCountView;
    this.contentEditView = contentEditView;
    this.languageArrowView = languageArrowView;
    this.languageLayout = languageLayout;
    this.languageTextView = languageTextView;
    this.photoRecyclerView = photoRecyclerView;
    this.progressBar = progressBar;
    this.progressStatusView = progressStatusView;
    this.progressTextView = progressTextView;
    this.reasonCountView = reasonCountView;
    this.reasonEditView = reasonEditView;
    this.selectArrowView = selectArrowView;
    this.selectLayout = selectLayout;
    this.selectSubtitleView = selectSubtitleView;
    this.selectTitleView = selectTitleView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tagAddView = tagAddView;
    this.tagArrowView = tagArrowView;
    this.tagFloatLayout = tagFloatLayout;
    this.tagLayout = tagLayout;
    this.tagTextView = tagTextView;
    this.uploadProgressBar = uploadProgressBar;
  }

  /**
   * Returns the very view that was passed to bind, which is also the root that inflate produced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout_* attributes are not
   * turned into layout params. The caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static SharingActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static SharingActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the layout root rather than
    // parent. parent is still used to build the root's layout params, and bind then receives the
    // view it expects.
    View root = inflater.inflate(R.layout.sharing_activity_upload, parent, false);
    // Attaching by hand after inflation adds the root to parent exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere.
   * ViewBindings.findChildViewById searches only the children of rootView, so the root itself is
   * never matched by id.
   */
  @NonNull
  public static SharingActivityUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The labeled block replaces 32 nested ifs. Any break skips the return and falls through to
    // the throw below, with id still holding the id that failed.
    missingId: {
      // Example: if apkCloseView is found but apkIconView is not, id is R.id.apkIconView when the
      // second break runs, and the error names that entry. Later lookups never run.
      id = R.id.apkCloseView;
      // The generic lookup returns whatever View carries the id. Assigning it to a TextView local
      // is where a view of another class fails with ClassCastException, before the null check.
      TextView apkCloseView = ViewBindings.findChildViewById(rootView, id);
      if (apkCloseView == null) {
        break missingId;
      }

      id = R.id.apkIconView;
      ImageView apkIconView = ViewBindings.findChildViewById(rootView, id);
      if (apkIconView == null) {
        break missingId;
      }

      id = R.id.apkSizeView;
      TextView apkSizeView = ViewBindings.findChildViewById(rootView, id);
      if (apkSizeView == null) {
        break missingId;
      }

      id = R.id.apkTitleView;
      TextView apkTitleView = ViewBindings.findChildViewById(rootView, id);
      if (apkTitleView == null) {
        break missingId;
      }

      id = R.id.bottomActionLayout;
      RelativeLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.chargeArrowView;
      TextView chargeArrowView = ViewBindings.findChildViewById(rootView, id);
      if (chargeArrowView == null) {
        break missingId;
      }

      id = R.id.chargeLayout;
      ConstraintLayout chargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeLayout == null) {
        break missingId;
      }

      id = R.id.chargeTextView;
      TextView chargeTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargeTextView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      SmoothCircleCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxTextView;
      TextView checkBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTextView == null) {
        break missingId;
      }

      id = R.id.contentCountView;
      TextView contentCountView = ViewBindings.findChildViewById(rootView, id);
      if (contentCountView == null) {
        break missingId;
      }

      id = R.id.contentEditView;
      EditText contentEditView = ViewBindings.findChildViewById(rootView, id);
      if (contentEditView == null) {
        break missingId;
      }

      id = R.id.languageArrowView;
      TextView languageArrowView = ViewBindings.findChildViewById(rootView, id);
      if (languageArrowView == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      ConstraintLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressStatusView;
      TextView progressStatusView = ViewBindings.findChildViewById(rootView, id);
      if (progressStatusView == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.reasonCountView;
      TextView reasonCountView = ViewBindings.findChildViewById(rootView, id);
      if (reasonCountView == null) {
        break missingId;
      }

      id = R.id.reasonEditView;
      EditText reasonEditView = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditView == null) {
        break missingId;
      }

      id = R.id.selectArrowView;
      TextView selectArrowView = ViewBindings.findChildViewById(rootView, id);
      if (selectArrowView == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      // RConstraintLayout comes from the com.ruffian library. As with the other custom types, a
      // plain ConstraintLayout under this id fails the assignment cast.
      RConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectSubtitleView;
      TextView selectSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (selectSubtitleView == null) {
        break missingId;
      }

      id = R.id.selectTitleView;
      TextView selectTitleView = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.tagAddView;
      ImageView tagAddView = ViewBindings.findChildViewById(rootView, id);
      if (tagAddView == null) {
        break missingId;
      }

      id = R.id.tagArrowView;
      TextView tagArrowView = ViewBindings.findChildViewById(rootView, id);
      if (tagArrowView == null) {
        break missingId;
      }

      id = R.id.tagFloatLayout;
      FloatLayout tagFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFloatLayout == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      // This is the last lookup. Control reaches the constructor call only if it succeeds, and by
      // then every earlier id has been found.
      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout missing a child reports
      // the missing id even if its root is not a RelativeLayout.
      return new SharingActivityUploadBinding((RelativeLayout) rootView, apkCloseView, apkIconView,
          apkSizeView, apkTitleView, bottomActionLayout, chargeArrowView, chargeLayout,
          chargeTextView, checkBox, checkBoxTextView, contentCountView, contentEditView,
          languageArrowView, languageLayout, languageTextView, photoRecyclerView, progressBar,
          progressStatusView, progressTextView, reasonCountView, reasonEditView, selectArrowView,
          selectLayout, selectSubtitleView, selectTitleView, swipeRefreshPagerLayout, tagAddView,
          tagArrowView, tagFloatLayout, tagLayout, tagTextView, uploadProgressBar);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
