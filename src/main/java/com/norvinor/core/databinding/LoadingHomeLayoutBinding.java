/*
 * Binds the loading_home_layout resource to typed references: inflate builds the view tree and
 * hands it to bind, which looks up five child views by id and passes them, with the root, to the
 * private constructor. The root must be a ConstraintLayout and every child must be found, or bind
 * throws before any binding exists. Callers then read the public fields, or call getRoot to put
 * the tree on screen.
 */
package com.norvinor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.R;
import com.ruffian.library.widget.RView;

public final class LoadingHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loadingHomeAppTopAd;

  @NonNull
  public final LinearLayout loadingHomeHeader;

  @NonNull
  public final RView loadingHomeText1;

  @NonNull
  public final RView loadingHomeText2;

  @NonNull
  public final RView loadingHomeText3;

  private LoadingHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loadingHomeAppTopAd, @NonNull LinearLayout loadingHomeHeader,
      @NonNull RView loadingHomeText1, @NonNull RView loadingHomeText2,
      @NonNull RView loadingHomeText3) {
    this.rootView = rootView;
    this.loadingHomeAppTopAd = loadingHomeAppTopAd;
    this.loadingHomeHeader = loadingHomeHeader;
    this.loadingHomeText1 = loadingHomeText1;
    this.loadingHomeText2 = loadingHomeText2;
    this.loadingHomeText3 = loadingHomeText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately so that the inflated root, not the parent, is what gets bound. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.loading_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingHomeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loading_home_app_top_ad;
      LinearLayout loadingHomeAppTopAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingHomeAppTopAd == null) {
        break missingId;
      }

      id = R.id.loading_home_header;
      LinearLayout loadingHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (loadingHomeHeader == null) {
        break missingId;
      }

      id = R.id.loading_home_text1;
      RView loadingHomeText1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingHomeText1 == null) {
        break missingId;
      }

      id = R.id.loading_home_text2;
      RView loadingHomeText2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingHomeText2 == null) {
        break missingId;
      }

      id = R.id.loading_home_text3;
      RView loadingHomeText3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingHomeText3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all five children were found.
      return new LoadingHomeLayoutBinding((ConstraintLayout) rootView, loadingHomeAppTopAd,
          loadingHomeHeader, loadingHomeText1, loadingHomeText2, loadingHomeText3);
    }
    // For example, if only loading_home_header is absent, id still holds R.id.loading_home_header
    // here, and getResourceName turns it into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
