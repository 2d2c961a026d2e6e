/*
 * Binds the item_drawer_menu_list layout into typed fields for a title, a button, two EditText
 * size inputs with their LinearLayout wrappers, and a RecyclerView under a ConstraintLayout root.
 * inflate creates the view, and bind finds all seven children by id before calling the private
 * constructor. The first absent child ends the search with a NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemDrawerMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonView;

  /**
   * maxSizeEditView and minSizeEditView are EditText, so they take user input. This class only
   * holds them, and reading or checking their text is left to callers.
   */
  @NonNull
  public final EditText maxSizeEditView;

  @NonNull
  public final LinearLayout maxSizeLayout;

  @NonNull
  public final EditText minSizeEditView;

  @NonNull
  public final LinearLayout minSizeLayout;

  /**
   * Only found by id. No adapter or layout manager is set here, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor is private, so instances come only from bind with every view already
   * null-checked. The argument order must match bind's return call.
   */
  private ItemDrawerMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonView, @NonNull EditText maxSizeEditView,
      @NonNull LinearLayout maxSizeLayout, @NonNull EditText minSizeEditView,
      @NonNull LinearLayout minSizeLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.maxSizeEditView = maxSizeEditView;
    this.maxSizeLayout = maxSizeLayout;
    this.minSizeEditView = minSizeEditView;
    this.minSizeLayout = minSizeLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to resolve
   * against.
   */
  @NonNull
  public static ItemDrawerMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemDrawerMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the new layout comes back instead of parent, and attaching
    // is done separately on the next line.
    View root = inflater.inflate(R.layout.item_drawer_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemDrawerMenuListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break leaves the failing id in place for the message.
    // Example: if buttonView is found but maxSizeEditView is not, the exception names
    // R.id.maxSizeEditView, and later views are never looked up.
    missingId: {
      id = R.id.buttonView;
      // The variable's declared type decides the cast, so a view with this id that is not a
      // TextView fails with ClassCastException instead of reaching the null check.
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.maxSizeEditView;
      EditText maxSizeEditView = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeEditView == null) {
        break missingId;
      }

      id = R.id.maxSizeLayout;
      LinearLayout maxSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeLayout == null) {
        break missingId;
      }

      id = R.id.minSizeEditView;
      EditText minSizeEditView = ViewBindings.findChildViewById(rootView, id);
      if (minSizeEditView == null) {
        break missingId;
      }

      id = R.id.minSizeLayout;
      LinearLayout minSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (minSizeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast only after all seven lookups succeed. A wrong root type therefore shows
      // up as ClassCastException only when every child exists.
      return new ItemDrawerMenuListBinding((ConstraintLayout) rootView, buttonView, maxSizeEditView,
          maxSizeLayout, minSizeEditView, minSizeLayout, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from rootView's own Resources, so the message uses the name
    // registered for that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
