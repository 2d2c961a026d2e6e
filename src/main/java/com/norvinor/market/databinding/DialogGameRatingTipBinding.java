/*
 * Binds the dialog_game_rating_tip layout, whose root is a CardView, to its two required children:
 * the ProgressBar-typed buttonView and ratingRecyclerView. inflate builds the tree and delegates
 * to bind, which looks up both children by ID and throws if either is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class DialogGameRatingTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar buttonView;

  @NonNull
  public final RecyclerView ratingRecyclerView;

  private DialogGameRatingTipBinding(@NonNull CardView rootView,
      @NonNull ProgressBar buttonView, @NonNull RecyclerView ratingRecyclerView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.ratingRecyclerView = ratingRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameRatingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRatingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attachment happens in the next step,
    // so bind always receives the inflated CardView rather than the parent.
    View root = inflater.inflate(R.layout.dialog_game_rating_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRatingTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the exception names buttonView,
      // the first one tried.
      id = R.id.buttonView;
      ProgressBar buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.ratingRecyclerView;
      RecyclerView ratingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerView == null) {
        break missingId;
      }

      // Requires the root itself to be a CardView; any other root class makes this cast throw
      // ClassCastException.
      return new DialogGameRatingTipBinding((CardView) rootView, buttonView, ratingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
