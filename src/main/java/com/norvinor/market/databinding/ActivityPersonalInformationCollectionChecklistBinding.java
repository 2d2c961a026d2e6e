/*
 * Binds the activity_personal_information_collection_checklist layout to twelve typed fields under
 * a LinearLayout root: three ConstraintLayouts, three RelativeLayouts, three TextViews and three
 * ShapeableImageViews. inflate builds the tree and passes it to bind. bind resolves the ids one by
 * one in field order and holds each result in a local until all twelve are found. Only then is the
 * constructor called, so a caller never gets a binding with some fields null. Instead, the first
 * absent id is reported by resource name in a NullPointerException.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPersonalInformationCollectionChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content1View;

  @NonNull
  public final ConstraintLayout content2View;

  @NonNull
  public final ConstraintLayout content3View;

  @NonNull
  public final RelativeLayout deviceInfoView;

  @NonNull
  public final TextView phoneCountHintView;

  @NonNull
  public final TextView picCountHintView;

  @NonNull
  public final RelativeLayout picDesView;

  @NonNull
  public final TextView saveCountHintView;

  @NonNull
  public final RelativeLayout storageView;

  @NonNull
  public final ShapeableImageView top1View;

  @NonNull
  public final ShapeableImageView top2View;

  @NonNull
  public final ShapeableImageView top3View;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * matches both the field order and the lookup order in bind.
   */
  private ActivityPersonalInformationCollectionChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content1View, @NonNull ConstraintLayout content2View,
      @NonNull ConstraintLayout content3View, @NonNull RelativeLayout deviceInfoView,
      @NonNull TextView phoneCountHintView, @NonNull TextView picCountHintView,
      @NonNull RelativeLayout picDesView, @NonNull TextView saveCountHintView,
      @NonNull RelativeLayout storageView, @NonNull ShapeableImageView top1View,
      @NonNull ShapeableImageView top2View, @NonNull ShapeableImageView top3View) {
    this.rootView = rootView;
    this.content1View = content1View;
    this.content2View = content2View;
    this.content3View = content3View;
    this.deviceInfoView = deviceInfoView;
    this.phoneCountHintView = phoneCountHintView;
    this.picCountHintView = picCountHintView;
    this.picDesView = picDesView;
    this.saveCountHintView = saveCountHintView;
    this.storageView = storageView;
    this.top1View = top1View;
    this.top2View = top2View;
    this.top3View = top3View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationCollectionChecklistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationCollectionChecklistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated with attach set to false so the returned view is the layout's
    // own root. If attachToParent is true, the root is added to parent afterwards, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_information_collection_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationCollectionChecklistBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message below.
    int id;
    // Each step assigns id before its lookup, so on a break id still names the view that failed.
    // For example, if content1View through phoneCountHintView exist but picCountHintView does not,
    // the block exits at the sixth step and the exception names picCountHintView.
    missingId: {
      id = R.id.content1View;
      // findChildViewById's result is typed by the assignment target. A view with this id but a
      // different class therefore fails here with ClassCastException instead of returning null.
      ConstraintLayout content1View = ViewBindings.findChildViewById(rootView, id);
      if (content1View == null) {
        break missingId;
      }

      id = R.id.content2View;
      ConstraintLayout content2View = ViewBindings.findChildViewById(rootView, id);
      if (content2View == null) {
        break missingId;
      }

      id = R.id.content3View;
      ConstraintLayout content3View = ViewBindings.findChildViewById(rootView, id);
      if (content3View == null) {
        break missingId;
      }

      id = R.id.deviceInfoView;
      RelativeLayout deviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.phoneCountHintView;
      TextView phoneCountHintView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountHintView == null) {
        break missingId;
      }

      id = R.id.picCountHintView;
      TextView picCountHintView = ViewBindings.findChildViewById(rootView, id);
      if (picCountHintView == null) {
        break missingId;
      }

      id = R.id.picDesView;
      RelativeLayout picDesView = ViewBindings.findChildViewById(rootView, id);
      if (picDesView == null) {
        break missingId;
      }

      id = R.id.saveCountHintView;
      TextView saveCountHintView = ViewBindings.findChildViewById(rootView, id);
      if (saveCountHintView == null) {
        break missingId;
      }

      id = R.id.storageView;
      RelativeLayout storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      id = R.id.top1View;
      ShapeableImageView top1View = ViewBindings.findChildViewById(rootView, id);
      if (top1View == null) {
        break missingId;
      }

      id = R.id.top2View;
      ShapeableImageView top2View = ViewBindings.findChildViewById(rootView, id);
      if (top2View == null) {
        break missingId;
      }

      id = R.id.top3View;
      ShapeableImageView top3View = ViewBindings.findChildViewById(rootView, id);
      if (top3View == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root has another type, even
      // after all twelve child lookups pass.
      return new ActivityPersonalInformationCollectionChecklistBinding((LinearLayout) rootView,
          content1View, content2View, content3View, deviceInfoView, phoneCountHintView,
          picCountHintView, picDesView, saveCountHintView, storageView, top1View, top2View,
          top3View);
    }
    // getResourceName gives the package-qualified name of the missing id, which is used to build
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
