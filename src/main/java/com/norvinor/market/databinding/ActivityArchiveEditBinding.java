/*
 * Binds the activity_archive_edit layout: a LinearLayout root holding a ProgressBar, two EditText
 * fields and two SmoothCircleFillCheckBox views. The inflate overloads inflate that layout and
 * pass its root to bind. bind looks the five views up by id in declaration order and builds the
 * binding only when all of them are found; otherwise it throws, naming the first id it could not
 * find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox;

public final class ActivityArchiveEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar buttonView;

  @NonNull
  public final EditText contentEitText;

  @NonNull
  public final SmoothCircleFillCheckBox openNoCheckBox;

  @NonNull
  public final SmoothCircleFillCheckBox openYesCheckBox;

  @NonNull
  public final EditText titleEitText;

  /**
   * Private, so only bind creates instances, and none of the five fields is ever null.
   */
  private ActivityArchiveEditBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar buttonView, @NonNull EditText contentEitText,
      @NonNull SmoothCircleFillCheckBox openNoCheckBox,
      @NonNull SmoothCircleFillCheckBox openYesCheckBox, @NonNull EditText titleEitText) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contentEitText = contentEitText;
    this.openNoCheckBox = openNoCheckBox;
    this.openYesCheckBox = openYesCheckBox;
    this.titleEitText = titleEitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and the inflater never attaches. Adding the root
    // happens next, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_archive_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's resource id.
    int id;
    // Worked case: if buttonView and contentEitText are found but openNoCheckBox is not, the break
    // leaves id at R.id.openNoCheckBox. The openYesCheckBox and titleEitText lookups never run.
    missingId: {
      id = R.id.buttonView;
      ProgressBar buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.contentEitText;
      EditText contentEitText = ViewBindings.findChildViewById(rootView, id);
      if (contentEitText == null) {
        break missingId;
      }

      id = R.id.openNoCheckBox;
      SmoothCircleFillCheckBox openNoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (openNoCheckBox == null) {
        break missingId;
      }

      id = R.id.openYesCheckBox;
      SmoothCircleFillCheckBox openYesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (openYesCheckBox == null) {
        break missingId;
      }

      id = R.id.titleEitText;
      EditText titleEitText = ViewBindings.findChildViewById(rootView, id);
      if (titleEitText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout. Any other root class throws
      // ClassCastException here after all the lookups have passed.
      return new ActivityArchiveEditBinding((LinearLayout) rootView, buttonView, contentEitText,
          openNoCheckBox, openYesCheckBox, titleEitText);
    }
    // Only the first missing view, in lookup order, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
