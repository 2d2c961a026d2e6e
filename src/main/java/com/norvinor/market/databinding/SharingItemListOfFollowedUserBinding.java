/*
 * Binds the sharing_item_list_of_followed_user layout, a ConstraintLayout holding five required
 * children, to final fields. inflate creates the tree from the resource, optionally adds it to a
 * parent, then hands the root to bind. bind can also wrap a view inflated elsewhere. It checks
 * children in a fixed order and throws on the first one missing, so a binding exists only when all
 * five views are present.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

/**
 * UI：sharing_item_list_of_followed_user.xml
 * -----------------------------------
 * avatarView    ImageView
 * medalRecyclerView    RecyclerView
 * nameView    TextView
 * countView    TextView
 * lineView    View
 *
 */
public final class SharingItemListOfFollowedUserBinding implements ViewBinding{

  /**
   * Private root returned by getRoot, and the only handle to the whole row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView nameView;

  private SharingItemListOfFollowedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarView, @NonNull TextView countView, @NonNull View lineView,
      @NonNull RecyclerView medalRecyclerView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.countView = countView;
    this.lineView = lineView;
    this.medalRecyclerView = medalRecyclerView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingItemListOfFollowedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingItemListOfFollowedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself. The parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.sharing_item_list_of_followed_user, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingItemListOfFollowedUserBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run avatarView, countView, lineView, medalRecyclerView, nameView. If both countView
    // and nameView are absent, only countView is reported, because its break comes first.
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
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

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SharingItemListOfFollowedUserBinding((ConstraintLayout) rootView, avatarView,
          countView, lineView, medalRecyclerView, nameView);
    }
    // Reached only through a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
