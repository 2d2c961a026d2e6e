/*
 * Maps the feedback layout, which has a RelativeLayout root, to typed fields for its eleven
 * required children. Among them are three REditText inputs, a TvRecyclerView, a TvNestedScrollView
 * and the RTextView bound to commitButton. inflate builds the view tree and passes its root to
 * bind, the one place that finds the children. bind walks them in a fixed order and stops at the
 * first id with no view, throwing; otherwise it builds an object whose final fields stay tied to
 * that tree.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.TvNestedScrollView;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class HandheldActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to RelativeLayout, so any other root type
   * cannot produce an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView commitButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final REditText feedbackContentEt;

  @NonNull
  public final LinearLayout feedbackContentLayout;

  @NonNull
  public final TextView feedbackContentWordCountTv;

  @NonNull
  public final TvNestedScrollView nestedScrollView;

  @NonNull
  public final TvRecyclerView rv;

  @NonNull
  public final REditText updateUrlEt;

  @NonNull
  public final LinearLayout updateUrlLayout;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final REditText versionNameEt;

  /**
   * Only bind calls this, after every argument has been checked for null. The constructor itself
   * just copies each view into its field.
   */
  private HandheldActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView commitButton, @NonNull LinearLayout contentLayout,
      @NonNull REditText feedbackContentEt, @NonNull LinearLayout feedbackContentLayout,
      @NonNull TextView feedbackContentWordCountTv, @NonNull TvNestedScrollView nestedScrollView,
      @NonNull TvRecyclerView rv, @NonNull REditText updateUrlEt,
      @NonNull LinearLayout updateUrlLayout, @NonNull LinearLayout versionLayout,
      @NonNull REditText versionNameEt) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.contentLayout = contentLayout;
    this.feedbackContentEt = feedbackContentEt;
    this.feedbackContentLayout = feedbackContentLayout;
    this.feedbackContentWordCountTv = feedbackContentWordCountTv;
    this.nestedScrollView = nestedScrollView;
    this.rv = rv;
    this.updateUrlEt = updateUrlEt;
    this.updateUrlLayout = updateUrlLayout;
    this.versionLayout = versionLayout;
    this.versionNameEt = versionNameEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment. Layout params on the root are then not
   * resolved against any parent, so the caller must place the returned root in the view tree.
   */
  @NonNull
  public static HandheldActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root rather than parent, which bind needs in
    // order to search its children.
    View root = inflater.inflate(R.layout.handheld_activity_feedback, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven children of an existing root; nothing is inflated. It throws
   * NullPointerException for the first required id, in the order below, that has no view.
   */
  @NonNull
  public static HandheldActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null from any lookup breaks to the code after this block, with id still set to the id that
    // failed. The block returns only when all lookups succeed.
    missingId: {
      id = R.id.commitButton;
      RTextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.feedbackContentEt;
      // The type in each declaration is what the found view is cast to. findChildViewById gives
      // back null only when the id is absent; a view of the wrong class with that id throws
      // ClassCastException at this assignment instead.
      REditText feedbackContentEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEt == null) {
        break missingId;
      }

      id = R.id.feedbackContentLayout;
      LinearLayout feedbackContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentLayout == null) {
        break missingId;
      }

      id = R.id.feedbackContentWordCountTv;
      TextView feedbackContentWordCountTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentWordCountTv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      TvNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv;
      TvRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.updateUrlEt;
      REditText updateUrlEt = ViewBindings.findChildViewById(rootView, id);
      if (updateUrlEt == null) {
        break missingId;
      }

      id = R.id.updateUrlLayout;
      LinearLayout updateUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateUrlLayout == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.versionNameEt;
      REditText versionNameEt = ViewBindings.findChildViewById(rootView, id);
      if (versionNameEt == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The unchecked cast to RelativeLayout is the last
      // way construction can fail.
      return new HandheldActivityFeedbackBinding((RelativeLayout) rootView, commitButton,
          contentLayout, feedbackContentEt, feedbackContentLayout, feedbackContentWordCountTv,
          nestedScrollView, rv, updateUrlEt, updateUrlLayout, versionLayout, versionNameEt);
    }
    // Converts the id left from the failed lookup into its package, type and entry name. For
    // example, a missing versionNameEt is reported only if all ten earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the checks stop at the first gap, only one missing view is reported per call, even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
