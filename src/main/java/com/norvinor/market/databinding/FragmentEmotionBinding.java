/*
 * Binds the fragment_emotion layout, whose root is a LinearLayout, to eight typed child views.
 * inflate builds the tree and passes it to bind. bind looks up each child by id and throws naming
 * the first one that is missing; otherwise it hands all of them to the private constructor. No
 * field aliases the root here, so the root is reachable only through getRoot().
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.chinalwb.are.emotion.EmojiIndicatorView;
import com.tencent.smtt.sdk.WebView;

public final class FragmentEmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final EmojiIndicatorView indicatorView;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvNetHistory;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The type is com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the element at
   * web_view must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private FragmentEmotionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageRecyclerView, @NonNull EmojiIndicatorView indicatorView,
      @NonNull LinearLayout llShow, @NonNull TextView tvEmoji, @NonNull TextView tvNet,
      @NonNull TextView tvNetHistory, @NonNull ViewPager viewPager, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageRecyclerView = imageRecyclerView;
    this.indicatorView = indicatorView;
    this.llShow = llShow;
    this.tvEmoji = tvEmoji;
    this.tvNet = tvNet;
    this.tvNetHistory = tvNetHistory;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params, and attaching is left to addView. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Snake-case layout ids such as R.id.indicator_view map to camel-case fields such as
    // indicatorView. A break from any null check skips to the throw after this block.
    missingId: {
      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      EmojiIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_net_history;
      TextView tvNetHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNetHistory == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException only after all eight lookups have passed.
      return new FragmentEmotionBinding((LinearLayout) rootView, imageRecyclerView, indicatorView,
          llShow, tvEmoji, tvNet, tvNetHistory, viewPager, webView);
    }
    // id holds the last value assigned, which belongs to the lookup that failed. For example, a
    // missing tv_net gives a message ending in id/tv_net.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
