/*
 * Collects the views of the activity_appeal_app layout into one object with a non-null field per
 * view. inflate builds the view tree and passes its root to bind. bind looks up fifteen children
 * by id in a fixed order, casts the root to RelativeLayout, and only then calls the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that id, so no
 * partly filled instance is ever returned.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;

public final class ActivityAppealAppBinding implements ViewBinding {
  /**
   * The view bind was given, not a child found by id; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Typed as the project's own ProgressBar widget, so if the view with id btn_send is of another
   * class, its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar btnSend;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etUpdateUrl;

  @NonNull
  public final EditText etVisionCode;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final RelativeLayout rlFeed;

  /**
   * These are seven check boxes, sccb1 to sccb7, each bound to its own id, sccb_1 to sccb_7. bind
   * checks them in ascending order.
   */
  @NonNull
  public final SmoothCircleCheckBox sccb1;

  @NonNull
  public final SmoothCircleCheckBox sccb2;

  @NonNull
  public final SmoothCircleCheckBox sccb3;

  @NonNull
  public final SmoothCircleCheckBox sccb4;

  @NonNull
  public final SmoothCircleCheckBox sccb5;

  @NonNull
  public final SmoothCircleCheckBox sccb6;

  @NonNull
  public final SmoothCircleCheckBox sccb7;

  @NonNull
  public final TextView tvFeedCount;

  /**
   * Private: bind is the only caller and passes each view only after its lookup returned non-null.
   */
  private ActivityAppealAppBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ProgressBar btnSend, @NonNull EditText etFeedback,
      @NonNull EditText etUpdateUrl, @NonNull EditText etVisionCode, @NonNull LinearLayout llUpdate,
      @NonNull RelativeLayout rlFeed, @NonNull SmoothCircleCheckBox sccb1,
      @NonNull SmoothCircleCheckBox sccb2, @NonNull SmoothCircleCheckBox sccb3,
      @NonNull SmoothCircleCheckBox sccb4, @NonNull SmoothCircleCheckBox sccb5,
      @NonNull SmoothCircleCheckBox sccb6, @NonNull SmoothCircleCheckBox sccb7,
      @NonNull TextView tvFeedCount) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSend = btnSend;
    this.etFeedback = etFeedback;
    this.etUpdateUrl = etUpdateUrl;
    this.etVisionCode = etVisionCode;
    this.llUpdate = llUpdate;
    this.rlFeed = rlFeed;
    this.sccb1 = sccb1;
    this.sccb2 = sccb2;
    this.sccb3 = sccb3;
    this.sccb4 = sccb4;
    this.sccb5 = sccb5;
    this.sccb6 = sccb6;
    this.sccb7 = sccb7;
    this.tvFeedCount = tvFeedCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout params, and the inflater does not attach.
    // The explicit addView below attaches when asked, and a true attachToParent with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.activity_appeal_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failure breaks out of this labeled block, leaving id at the failed lookup. Success
    // returns from inside the block, so reaching the code after it means exactly one lookup
    // failed.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ProgressBar btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.et_updateUrl;
      EditText etUpdateUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateUrl == null) {
        break missingId;
      }

      id = R.id.et_visionCode;
      EditText etVisionCode = ViewBindings.findChildViewById(rootView, id);
      if (etVisionCode == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.rl_feed;
      RelativeLayout rlFeed = ViewBindings.findChildViewById(rootView, id);
      if (rlFeed == null) {
        break missingId;
      }

      id = R.id.sccb_1;
      SmoothCircleCheckBox sccb1 = ViewBindings.findChildViewById(rootView, id);
      if (sccb1 == null) {
        break missingId;
      }

      id = R.id.sccb_2;
      SmoothCircleCheckBox sccb2 = ViewBindings.findChildViewById(rootView, id);
      if (sccb2 == null) {
        break missingId;
      }

      id = R.id.sccb_3;
      SmoothCircleCheckBox sccb3 = ViewBindings.findChildViewById(rootView, id);
      if (sccb3 == null) {
        break missingId;
      }

      id = R.id.sccb_4;
      SmoothCircleCheckBox sccb4 = ViewBindings.findChildViewById(rootView, id);
      if (sccb4 == null) {
        break missingId;
      }

      id = R.id.sccb_5;
      SmoothCircleCheckBox sccb5 = ViewBindings.findChildViewById(rootView, id);
      if (sccb5 == null) {
        break missingId;
      }

      id = R.id.sccb_6;
      SmoothCircleCheckBox sccb6 = ViewBindings.findChildViewById(rootView, id);
      if (sccb6 == null) {
        break missingId;
      }

      id = R.id.sccb_7;
      SmoothCircleCheckBox sccb7 = ViewBindings.findChildViewById(rootView, id);
      if (sccb7 == null) {
        break missingId;
      }

      id = R.id.tv_feed_count;
      TextView tvFeedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fifteen lookups succeed. A root of
      // another type passes every lookup and then throws ClassCastException here.
      return new ActivityAppealAppBinding((RelativeLayout) rootView, bottomView, btnSend,
          etFeedback, etUpdateUrl, etVisionCode, llUpdate, rlFeed, sccb1, sccb2, sccb3, sccb4,
          sccb5, sccb6, sccb7, tvFeedCount);
    }
    // For example, if sccb_4 is absent, the lookups through sccb_3 have passed, id holds
    // R.id.sccb_4, and the message carries that id's full resource name, ending in id/sccb_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
