/*
 * Binds the manual real-name authentication layout, giving typed access to its LinearLayout root
 * and five child views: two REditText fields, the core ProgressBar, an ImageView and a
 * SwipeRefreshPagerLayout. Both inflate overloads route through bind. bind searches for each child
 * by ID and builds the instance only when every one is present; otherwise it throws, naming the
 * first missing resource.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.REditText;

public final class ActivityRealNameAuthenticationManualBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * REditText comes from the imported widget library rather than android.widget, unlike the plain
   * EditText fields in the adapter binding.
   */
  @NonNull
  public final REditText idNumberEditText;

  @NonNull
  public final REditText nameEditText;

  @NonNull
  public final ProgressBar pbConfirm;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  /**
   * Only bind calls this, after confirming that each of the five views exists, so none of the
   * fields is ever null.
   */
  private ActivityRealNameAuthenticationManualBinding(@NonNull LinearLayout rootView,
      @NonNull REditText idNumberEditText, @NonNull REditText nameEditText,
      @NonNull ProgressBar pbConfirm, @NonNull ImageView photoView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.idNumberEditText = idNumberEditText;
    this.nameEditText = nameEditText;
    this.pbConfirm = pbConfirm;
    this.photoView = photoView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthenticationManualBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach set to false yields a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthenticationManualBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the layout root that bind expects.
    // Attaching is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_real_name_authentication_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthenticationManualBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block with id set to the ID just tried; the return inside
    // is reached only when all five lookups succeed.
    missingId: {
      id = R.id.idNumberEditText;
      REditText idNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (idNumberEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      REditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      // Uses the same pb_confirm and swipeRefreshPagerLayout IDs as the adapter layout's binding,
      // but looks them up only under this root.
      id = R.id.pb_confirm;
      ProgressBar pbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pbConfirm == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view given to bind is itself a
      // LinearLayout.
      return new ActivityRealNameAuthenticationManualBinding((LinearLayout) rootView,
          idNumberEditText, nameEditText, pbConfirm, photoView, swipeRefreshPagerLayout);
    }
    // If photoView were the only absent child, the three earlier lookups would succeed and this
    // would resolve R.id.photoView to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
