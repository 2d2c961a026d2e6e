/*
 * Binds the activity_edit_topic layout, whose root is a LinearLayout, to five typed view fields.
 * inflate builds the tree and passes its root to bind. bind looks up each id below the root in
 * order and either returns a binding holding all five views or throws, naming the first id not
 * found.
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

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.AutoNewLineLayout;
import com.chinalwb.are.CompatEditor;

public final class ActivityEditTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoNewLineLayout autoNewLineLayout;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout layoutEmotion;

  @NonNull
  public final CompatEditor richEditor;

  @NonNull
  public final TextView tvLimit;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private ActivityEditTopicBinding(@NonNull LinearLayout rootView,
      @NonNull AutoNewLineLayout autoNewLineLayout, @NonNull EditText etTitle,
      @NonNull LinearLayout layoutEmotion, @NonNull CompatEditor richEditor,
      @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.autoNewLineLayout = autoNewLineLayout;
    this.etTitle = etTitle;
    this.layoutEmotion = layoutEmotion;
    this.richEditor = richEditor;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, the inflater never attaches here, so bind gets the layout root.
    // Attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTopicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves id set to the lookup that failed, and the code after the block turns that
    // id into a resource name.
    missingId: {
      id = R.id.autoNewLineLayout;
      AutoNewLineLayout autoNewLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoNewLineLayout == null) {
        break missingId;
      }

      // The lookup uses the XML ids et_title, layout_emotion and tv_limit rather than the
      // camel-case field names, so the layout must keep these exact ids.
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.layout_emotion;
      LinearLayout layoutEmotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmotion == null) {
        break missingId;
      }

      id = R.id.richEditor;
      CompatEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after every lookup has
      // succeeded.
      return new ActivityEditTopicBinding((LinearLayout) rootView, autoNewLineLayout, etTitle,
          layoutEmotion, richEditor, tvLimit);
    }
    // If tv_limit is missing, for instance, id still holds R.id.tv_limit, and getResourceName
    // turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
