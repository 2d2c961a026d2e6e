/*
 * Wraps the activity_feedback layout: a back TextView, a send control typed as the core
 * ProgressBar widget, a ColorRelativeLayout area and an EditText for the feedback text. bind
 * resolves these four views under a LinearLayout root in order and throws, naming the id, on the
 * first absent one. Both inflate overloads end in bind, so every instance has all fields non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack is bound as a TextView, so any TextView subclass under btn_back, such as a Button,
   * also satisfies it.
   */
  @NonNull
  public final TextView btnBack;

  /**
   * btnSend is typed as com.norvinor.core.widget.ProgressBar, so the btn_send view in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final ProgressBar btnSend;

  /**
   * ColorRelativeLayout is an app widget, and bind needs the colorArea view to be that class or a
   * subclass.
   */
  @NonNull
  public final ColorRelativeLayout colorArea;

  @NonNull
  public final EditText etFeedback;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull ProgressBar btnSend, @NonNull ColorRelativeLayout colorArea,
      @NonNull EditText etFeedback) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.colorArea = colorArea;
    this.etFeedback = etFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only provides layout params. Attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id still holding its resource id.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      // If btn_send holds the platform android.widget.ProgressBar instead of the core one, this
      // assignment throws ClassCastException, not the missing-view error.
      ProgressBar btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.colorArea;
      ColorRelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnBack, btnSend, colorArea,
          etFeedback);
    }
    // The message carries the resource name. For example, a layout lacking et_feedback reports it
    // only after the three earlier lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
