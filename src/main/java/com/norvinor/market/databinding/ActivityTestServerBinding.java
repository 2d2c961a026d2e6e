/*
 * Binds the activity_test_server layout to a holder with its RelativeLayout root, also exposed as
 * cardView, and five TextViews: getView, initView, testBadView, testView and updateView. The
 * inflate overloads build the tree and pass it to bind. bind checks the five ids in that order and
 * throws a NullPointerException naming the first one absent. The constructor is private, so bind
 * is the only way to get an instance.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityTestServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root in bind without an id lookup.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final TextView getView;

  @NonNull
  public final TextView initView;

  @NonNull
  public final TextView testBadView;

  @NonNull
  public final TextView testView;

  @NonNull
  public final TextView updateView;

  private ActivityTestServerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull TextView getView, @NonNull TextView initView,
      @NonNull TextView testBadView, @NonNull TextView testView, @NonNull TextView updateView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.getView = getView;
    this.initView = initView;
    this.testBadView = testBadView;
    this.testView = testView;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent afterwards.
    // parent may therefore be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_test_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestServerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before missing ids are checked.
      RelativeLayout cardView = (RelativeLayout) rootView;

      // Each lookup searches the root's descendants. A null result stops the checks with id left
      // at this value.
      id = R.id.getView;
      TextView getView = ViewBindings.findChildViewById(rootView, id);
      if (getView == null) {
        break missingId;
      }

      id = R.id.initView;
      TextView initView = ViewBindings.findChildViewById(rootView, id);
      if (initView == null) {
        break missingId;
      }

      id = R.id.testBadView;
      TextView testBadView = ViewBindings.findChildViewById(rootView, id);
      if (testBadView == null) {
        break missingId;
      }

      id = R.id.testView;
      TextView testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      id = R.id.updateView;
      TextView updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView.
      return new ActivityTestServerBinding((RelativeLayout) rootView, cardView, getView, initView,
          testBadView, testView, updateView);
    }
    // id still holds the lookup that failed. For example, it is R.id.testBadView when getView and
    // initView were found but testBadView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
