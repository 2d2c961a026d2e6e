/*
 * Inflates or binds one voting-option row and exposes its seven child views, from the background
 * progress bar to the percent label, as final fields under a LinearLayout root. The inflate
 * overloads hand the inflated root to bind. bind looks up every child by id in a fixed order and
 * either returns a fully populated holder or throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;

public final class ForumItemVotingOptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar backgroundProgressBar;

  @NonNull
  public final SmoothCircleCheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView percentView;

  /**
   * Private, so the only way to obtain a holder is through bind. Every view reaching it has
   * already passed a null check.
   */
  private ForumItemVotingOptionListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar backgroundProgressBar, @NonNull SmoothCircleCheckBox checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView countView,
      @NonNull View lineView, @NonNull TextView nameView, @NonNull TextView percentView) {
    this.rootView = rootView;
    this.backgroundProgressBar = backgroundProgressBar;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.countView = countView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.percentView = percentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemVotingOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemVotingOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the row root that bind expects. Attachment, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.forum_item_voting_option_list, parent, false);
    // A true attachToParent with a null parent fails at addView, so the no-parent overload always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemVotingOptionListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching. A null result jumps past the return with that id
    // kept, and the error after the block reports it.
    missingId: {
      // Lookups follow field order, so when several views are missing, the earliest one is
      // reported. For example, if both checkBox and nameView are absent, the message names
      // checkBox.
      id = R.id.backgroundProgressBar;
      ProgressBar backgroundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundProgressBar == null) {
        break missingId;
      }

      id = R.id.checkBox;
      SmoothCircleCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.percentView;
      TextView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException on a view whose root
      // is some other type.
      return new ForumItemVotingOptionListBinding((LinearLayout) rootView, backgroundProgressBar,
          checkBox, contentLayout, countView, lineView, nameView, percentView);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
