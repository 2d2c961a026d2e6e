/*
 * Binds the views of the activity_edit_review_topic layout to typed fields so callers can reach
 * them without doing their own lookups. A caller either calls inflate, which builds the view tree
 * and hands its root to bind, or passes an existing tree straight to bind. bind looks up each of
 * the 23 ids under the root in a fixed order and wraps the included title layout in its own
 * binding. It builds the object only once every lookup has succeeded; otherwise it throws. The
 * instance holds only final references, so it keeps no state beyond the views of one tree.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.CompatEditor;

public final class ActivityEditReviewTopicBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AREditText arEditText;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout copyrightView;

  @NonNull
  public final LinearLayout diyReviewItemParentView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RelativeLayout guideView;

  @NonNull
  public final LinearLayout operationView;

  @NonNull
  public final SmoothCircleCheckBox originalCheckView;

  @NonNull
  public final ProgressBar releaseButton;

  @NonNull
  public final SmoothCircleCheckBox reprintCheckView;

  @NonNull
  public final TextView reprintHint;

  @NonNull
  public final LinearLayout reviewItemParentView;

  @NonNull
  public final CompatEditor richEditor;

  @NonNull
  public final RelativeLayout rlEditContent;

  @NonNull
  public final RelativeLayout rlSelectTitle;

  @NonNull
  public final TextView spinnerView;

  /**
   * Unlike the other fields, this is a binding rather than a view: it wraps the included title
   * layout found under R.id.title, and that layout's children are reached through its own fields.
   */
  @NonNull
  public final IncludeThemeTitleLayoutBinding title;

  @NonNull
  public final EditText titleView;

  @NonNull
  public final RelativeLayout urlParentView;

  @NonNull
  public final EditText urlView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and none is null.
   */
  private ActivityEditReviewTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull AREditText arEditText, @NonNull TextView closeView, @NonNull TextView confirmView,
      @NonNull ScrollView content, @NonNull LinearLayout copyrightView,
      @NonNull LinearLayout diyReviewItemParentView, @NonNull LinearLayout editLayout,
      @NonNull EditText etTitle, @NonNull RelativeLayout guideView,
      @NonNull LinearLayout operationView, @NonNull SmoothCircleCheckBox originalCheckView,
      @NonNull ProgressBar releaseButton, @NonNull SmoothCircleCheckBox reprintCheckView,
      @NonNull TextView reprintHint, @NonNull LinearLayout reviewItemParentView,
      @NonNull CompatEditor richEditor, @NonNull RelativeLayout rlEditContent,
      @NonNull RelativeLayout rlSelectTitle, @NonNull TextView spinnerView,
      @NonNull IncludeThemeTitleLayoutBinding title, @NonNull EditText titleView,
      @NonNull RelativeLayout urlParentView, @NonNull EditText urlView) {
    this.rootView = rootView;
    this.arEditText = arEditText;
    this.closeView = closeView;
    this.confirmView = confirmView;
    this.content = content;
    this.copyrightView = copyrightView;
    this.diyReviewItemParentView = diyReviewItemParentView;
    this.editLayout = editLayout;
    this.etTitle = etTitle;
    this.guideView = guideView;
    this.operationView = operationView;
    this.originalCheckView = originalCheckView;
    this.releaseButton = releaseButton;
    this.reprintCheckView = reprintCheckView;
    this.reprintHint = reprintHint;
    this.reviewItemParentView = reviewItemParentView;
    this.richEditor = richEditor;
    this.rlEditContent = rlEditContent;
    this.rlSelectTitle = rlSelectTitle;
    this.spinnerView = spinnerView;
    this.title = title;
    this.titleView = titleView;
    this.urlParentView = urlParentView;
    this.urlView = urlView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind, so code using getRoot and code using the
    // fields act on one tree.
    return rootView;
  }

  @NonNull
  public static ActivityEditReviewTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditReviewTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without attaching. Attaching is then done by hand, so bind always receives the layout root
    // itself rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_edit_review_topic, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditReviewTopicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that failed;
    // only a full pass reaches the return inside.
    missingId: {
      id = R.id.arEditText;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so that case fails here on the first id.
      AREditText arEditText = ViewBindings.findChildViewById(rootView, id);
      if (arEditText == null) {
        break missingId;
      }

      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copyrightView;
      LinearLayout copyrightView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightView == null) {
        break missingId;
      }

      id = R.id.diyReviewItemParentView;
      LinearLayout diyReviewItemParentView = ViewBindings.findChildViewById(rootView, id);
      if (diyReviewItemParentView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.guideView;
      RelativeLayout guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.operationView;
      LinearLayout operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.originalCheckView;
      SmoothCircleCheckBox originalCheckView = ViewBindings.findChildViewById(rootView, id);
      if (originalCheckView == null) {
        break missingId;
      }

      id = R.id.releaseButton;
      ProgressBar releaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseButton == null) {
        break missingId;
      }

      id = R.id.reprintCheckView;
      SmoothCircleCheckBox reprintCheckView = ViewBindings.findChildViewById(rootView, id);
      if (reprintCheckView == null) {
        break missingId;
      }

      id = R.id.reprintHint;
      TextView reprintHint = ViewBindings.findChildViewById(rootView, id);
      if (reprintHint == null) {
        break missingId;
      }

      id = R.id.reviewItemParentView;
      LinearLayout reviewItemParentView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemParentView == null) {
        break missingId;
      }

      id = R.id.richEditor;
      CompatEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.rl_edit_content;
      RelativeLayout rlEditContent = ViewBindings.findChildViewById(rootView, id);
      if (rlEditContent == null) {
        break missingId;
      }

      id = R.id.rl_select_title;
      RelativeLayout rlSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTitle == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      TextView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is the root of an included layout. The child
      // binding's bind then checks that layout's own views and can throw its own missing-view
      // error.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeThemeTitleLayoutBinding binding_title = IncludeThemeTitleLayoutBinding.bind(title);

      id = R.id.titleView;
      EditText titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.urlParentView;
      RelativeLayout urlParentView = ViewBindings.findChildViewById(rootView, id);
      if (urlParentView == null) {
        break missingId;
      }

      id = R.id.urlView;
      EditText urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // lookups have passed.
      return new ActivityEditReviewTopicBinding((RelativeLayout) rootView, arEditText, closeView,
          confirmView, content, copyrightView, diyReviewItemParentView, editLayout, etTitle,
          guideView, operationView, originalCheckView, releaseButton, reprintCheckView, reprintHint,
          reviewItemParentView, richEditor, rlEditContent, rlSelectTitle, spinnerView, binding_title,
          titleView, urlParentView, urlView);
    }
    // Reached only through a break, with id set to the last id assigned. For example, if closeView
    // is missing, the message names R.id.closeView's resource, not arEditText's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
