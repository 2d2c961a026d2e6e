/*
 * Binds the layout of a dialog for adding games, whose LinearLayout root holds three
 * RelativeLayout options and a title text. The inflate methods create the view tree and hand it to
 * bind. bind finds all four children before building the binding, and it throws for the first
 * missing one in field order. The resulting object only stores the found views and exposes the
 * root through getRoot.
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

public final class LayoutDialogSubjectAddGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allGameView;

  @NonNull
  public final RelativeLayout followGameView;

  @NonNull
  public final RelativeLayout historicalBrowsingView;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogSubjectAddGameBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allGameView, @NonNull RelativeLayout followGameView,
      @NonNull RelativeLayout historicalBrowsingView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allGameView = allGameView;
    this.followGameView = followGameView;
    this.historicalBrowsingView = historicalBrowsingView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSubjectAddGameBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a container and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSubjectAddGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params; the code then adds the
    // root itself only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_subject_add_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSubjectAddGameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.allGameView;
      // findChildViewById looks below rootView and yields null for an absent id, which routes
      // control out of the labelled block.
      RelativeLayout allGameView = ViewBindings.findChildViewById(rootView, id);
      if (allGameView == null) {
        break missingId;
      }

      id = R.id.followGameView;
      RelativeLayout followGameView = ViewBindings.findChildViewById(rootView, id);
      if (followGameView == null) {
        break missingId;
      }

      id = R.id.historicalBrowsingView;
      RelativeLayout historicalBrowsingView = ViewBindings.findChildViewById(rootView, id);
      if (historicalBrowsingView == null) {
        break missingId;
      }

      // The title id comes from another package's R class, and the lookup matches the integer
      // value of that constant.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new LayoutDialogSubjectAddGameBinding((LinearLayout) rootView, allGameView,
          followGameView, historicalBrowsingView, tvTitle);
    }
    // Because every break happens right after its assignment, id names the first absent view, for
    // example followGameView when it and historicalBrowsingView are both gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
