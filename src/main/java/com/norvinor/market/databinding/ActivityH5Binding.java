/*
 * Binds an inflated layout whose root is a SwipeRefreshPagerLayout holding a WebView. bind casts
 * the root, finds the web view by id and builds the instance. The same root object is stored both
 * as rootView and as swipeRefreshPagerLayout. With only one lookup there is no labeled block, and
 * the missing-view exception is thrown directly.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  /**
   * Typed with the imported SDK WebView class, not android.webkit.WebView.
   */
  @NonNull
  public final WebView webView;

  private ActivityH5Binding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // The root view itself is the swipe refresh layout.
    SwipeRefreshPagerLayout swipeRefreshPagerLayout = (SwipeRefreshPagerLayout) rootView;

    // The cast above runs first, so a root of another type throws ClassCastException before the
    // web view is searched for.
    int id = R.id.web_view;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      // getResourceName gives the readable name of web_view for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityH5Binding((SwipeRefreshPagerLayout) rootView, swipeRefreshPagerLayout,
        webView);
  }
}
