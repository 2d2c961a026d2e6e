/*
 * Gives typed access to the views of R.layout.dialog_app_info, whose root is a ColorRelativeLayout
 * holding six required TextViews. inflate builds the tree and passes it to bind, which also
 * accepts a view created elsewhere. bind looks up each TextView in turn and hands them to the
 * private constructor. The root is exposed twice, through getRoot and through the public topArea
 * field, and both point at the same object.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;

public final class DialogAppInfoBinding implements ViewBinding {
  @NonNull
  private final ColorRelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by an id lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ColorRelativeLayout topArea;

  @NonNull
  public final TextView tvLauncher;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVersionName;

  private DialogAppInfoBinding(@NonNull ColorRelativeLayout rootView,
      @NonNull ColorRelativeLayout topArea, @NonNull TextView tvLauncher,
      @NonNull TextView tvPackageName, @NonNull TextView tvSize, @NonNull TextView tvTitle,
      @NonNull TextView tvVersionCode, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.topArea = topArea;
    this.tvLauncher = tvLauncher;
    this.tvPackageName = tvPackageName;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ColorRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent, and the
    // addView call below does the attaching. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    ColorRelativeLayout topArea = (ColorRelativeLayout) rootView;

    // Only the six TextViews are checked here; topArea was taken just above, so a root of another
    // class fails with ClassCastException before any lookup runs.
    int id;
    missingId: {
      id = R.id.tv_launcher;
      TextView tvLauncher = ViewBindings.findChildViewById(rootView, id);
      if (tvLauncher == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new DialogAppInfoBinding((ColorRelativeLayout) rootView, topArea, tvLauncher,
          tvPackageName, tvSize, tvTitle, tvVersionCode, tvVersionName);
    }
    // The id left in place by the failing break becomes the message; for example, if tvSize is the
    // first view absent, the tv_size entry is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
