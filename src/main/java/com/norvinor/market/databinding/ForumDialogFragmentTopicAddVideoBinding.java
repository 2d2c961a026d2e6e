/*
 * Binds the forum_dialog_fragment_topic_add_video layout, a LinearLayout with a title, a text
 * input, a progress-style button and a web view. inflate builds the tree and calls bind. bind
 * resolves four ids in order, returning the holder when all are found or throwing on the first
 * absent one. One of those ids comes from a different R class than the rest.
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
import com.tencent.smtt.sdk.WebView;

/**
 * Every field is final and filled only by the private constructor, so any instance has all four
 * views.
 */
public final class ForumDialogFragmentTopicAddVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named button but typed as the ProgressBar from com.norvinor.core.widget, so the view under
   * this id must be that class.
   */
  @NonNull
  public final ProgressBar button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView titleView;

  /**
   * This is the WebView from com.tencent.smtt.sdk, not android.webkit.WebView, so the view at this
   * id must be of that type.
   */
  @NonNull
  public final WebView webView;

  private ForumDialogFragmentTopicAddVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar button, @NonNull EditText editText, @NonNull TextView titleView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumDialogFragmentTopicAddVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumDialogFragmentTopicAddVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the single add happens below. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.forum_dialog_fragment_topic_add_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumDialogFragmentTopicAddVideoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.button;
      ProgressBar button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This id is read from com.umeng.R rather than the app's R, so the web view in this layout
      // must carry that id.
      id = com.umeng.R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ForumDialogFragmentTopicAddVideoBinding((LinearLayout) rootView, button, editText,
          titleView, webView);
    }
    // id holds whichever lookup broke out. If only the web view is absent, the message carries the
    // full resource name of com.umeng.R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
