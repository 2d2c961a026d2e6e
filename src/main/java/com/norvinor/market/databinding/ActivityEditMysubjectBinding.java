/*
 * Binds the twelve required views of the activity_edit_mysubject layout to typed fields: two
 * EditTexts, three ImageViews, three TextViews, three layout containers and a progress control.
 * inflate builds the tree from that layout and sends its root to bind. bind resolves each child by
 * ID in a fixed order and only then calls the private constructor. If any child is absent, bind
 * throws instead of returning a partly filled binding, so callers never see a null field.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ActivityEditMysubjectBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind obtains it by casting the given root, so the
   * layout must start with a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addCoverView;

  @NonNull
  public final TextView addHintView;

  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final ImageView cleanView;

  @NonNull
  public final ProgressBar confirmView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final EditText descriptionView;

  @NonNull
  public final EditText nameView;

  @NonNull
  public final TextView subjectTypeView;

  @NonNull
  public final LinearLayout typeParentView;

  @NonNull
  public final RelativeLayout typeView;

  /**
   * Private; bind is its only caller and passes the root followed by the twelve found views in
   * field order. Adding a view means updating the field list, this signature and the call in bind
   * together.
   */
  private ActivityEditMysubjectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addCoverView, @NonNull TextView addHintView,
      @NonNull ImageView addImageView, @NonNull ImageView cleanView,
      @NonNull ProgressBar confirmView, @NonNull TextView countView, @NonNull ImageView coverView,
      @NonNull EditText descriptionView, @NonNull EditText nameView,
      @NonNull TextView subjectTypeView, @NonNull LinearLayout typeParentView,
      @NonNull RelativeLayout typeView) {
    this.rootView = rootView;
    this.addCoverView = addCoverView;
    this.addHintView = addHintView;
    this.addImageView = addImageView;
    this.cleanView = cleanView;
    this.confirmView = confirmView;
    this.countView = countView;
    this.coverView = coverView;
    this.descriptionView = descriptionView;
    this.nameView = nameView;
    this.subjectTypeView = subjectTypeView;
    this.typeParentView = typeParentView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMysubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMysubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters; addView then attaches it when requested, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_mysubject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMysubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup searches the views below rootView for one ID. The first null result breaks out
    // with id still set to that ID, so a layout missing both cleanView and typeView reports
    // cleanView, the earlier of the two.
    missingId: {
      id = R.id.addCoverView;
      RelativeLayout addCoverView = ViewBindings.findChildViewById(rootView, id);
      if (addCoverView == null) {
        break missingId;
      }

      id = R.id.addHintView;
      TextView addHintView = ViewBindings.findChildViewById(rootView, id);
      if (addHintView == null) {
        break missingId;
      }

      id = R.id.addImageView;
      ImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.cleanView;
      ImageView cleanView = ViewBindings.findChildViewById(rootView, id);
      if (cleanView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      ProgressBar confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.coverView;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      EditText descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.nameView;
      EditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.subjectTypeView;
      TextView subjectTypeView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTypeView == null) {
        break missingId;
      }

      id = R.id.typeParentView;
      LinearLayout typeParentView = ViewBindings.findChildViewById(rootView, id);
      if (typeParentView == null) {
        break missingId;
      }

      id = R.id.typeView;
      RelativeLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; casting rootView to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivityEditMysubjectBinding((LinearLayout) rootView, addCoverView, addHintView,
          addImageView, cleanView, confirmView, countView, coverView, descriptionView, nameView,
          subjectTypeView, typeParentView, typeView);
    }
    // getResourceName turns the failed numeric ID into its resource name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
