/*
 * Binds an article app item whose RelativeLayout root holds an app icon ImageView, a FloatLayout
 * container and a title TextView, exposed as final fields. The inflate overloads create the layout
 * and delegate to bind. bind finds the three children in that order and throws with the first
 * absent id's name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.FloatLayout;
import com.norvinor.gamebox.R;

public final class ItemArticleAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imAppIcon;

  /**
   * llStyle is a FloatLayout from the core widget package; this binding only locates it and adds
   * no children to it.
   */
  @NonNull
  public final FloatLayout llStyle;

  @NonNull
  public final TextView tvAppTitle;

  private ItemArticleAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imAppIcon,
      @NonNull FloatLayout llStyle, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.imAppIcon = imAppIcon;
    this.llStyle = llStyle;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_app, parent, false);
    // When attachToParent is true, parent must be non-null for addView; the one-argument overload
    // always passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleAppBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.im_appIcon;
      ImageView imAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_style;
      FloatLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.tv_appTitle;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemArticleAppBinding((RelativeLayout) rootView, imAppIcon, llStyle, tvAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name; a missing title view, for
    // example, yields a name ending in id/tv_appTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
