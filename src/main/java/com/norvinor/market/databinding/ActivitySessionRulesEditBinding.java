/*
 * Binds the rules-editing layout to typed views. inflate builds the view tree and passes its root
 * to bind, which fetches three children by id and wraps them with the root in one holder only if
 * every one exists.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.style.toolbar.ARE_ToolbarDefault;

public final class ActivitySessionRulesEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final AREditText editText;

  @NonNull
  public final ARE_ToolbarDefault editToolbar;

  private ActivitySessionRulesEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout editLayout, @NonNull AREditText editText,
      @NonNull ARE_ToolbarDefault editToolbar) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.editText = editText;
    this.editToolbar = editToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionRulesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionRulesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while never attaching lets the inflater build the root's layout params for
    // parent's type, and the inflated root itself is returned for bind.
    View root = inflater.inflate(R.layout.activity_session_rules_edit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionRulesEditBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.editLayout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      // Example: if editLayout is found but editText is missing, the break leaves id at
      // R.id.editText, editToolbar is never searched, and the message names editText.
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      AREditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editToolbar;
      ARE_ToolbarDefault editToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editToolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException instead of the
      // missing-view error.
      return new ActivitySessionRulesEditBinding((LinearLayout) rootView, editLayout, editText,
          editToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
