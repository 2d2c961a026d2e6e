/*
 * Binds activity_batch_import_emu_game_result, exposing fourteen required views as typed fields.
 * These include a RecyclerView, a select-all row with a SmoothCheckBox, a delete section, a bottom
 * action area and an included theme title layout. Either inflate overload inflates the layout
 * detached and passes the root to bind. bind resolves each id in field order under the root and
 * wraps the titleView include in its own binding. Only after every lookup succeeds does it call
 * the private constructor; the first missing id instead ends in a NullPointerException naming that
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

/**
 * Binding for activity_batch_import_emu_game_result. The ProgressBar fields use
 * com.norvinor.core.widget.ProgressBar, not android.widget.ProgressBar.
 */
public final class ActivityBatchImportEmuGameResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the root passed in, so that root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomActionLayout;

  @NonNull
  public final SmoothCheckBox cbSelectAll;

  /**
   * childProgress, deleteBtn, nextButton and progressButton share one type, so each is matched
   * only by its id. Swapping two of those ids in the layout would still bind without error.
   */
  @NonNull
  public final ProgressBar childProgress;

  @NonNull
  public final ProgressBar deleteBtn;

  @NonNull
  public final TextView deleteHintView;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final RelativeLayout importView;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final ProgressBar nextButton;

  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAllTv;

  @NonNull
  public final RelativeLayout titleParentView;

  /**
   * Holds the included title layout's binding rather than the include's View, built from the view
   * found under R.id.titleView.
   */
  @NonNull
  public final IncludeThemeTitleLayoutBinding titleView;

  private ActivityBatchImportEmuGameResultBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomActionLayout, @NonNull SmoothCheckBox cbSelectAll,
      @NonNull ProgressBar childProgress, @NonNull ProgressBar deleteBtn,
      @NonNull TextView deleteHintView, @NonNull ConstraintLayout deleteLayout,
      @NonNull RelativeLayout importView, @NonNull LinearLayout layoutSelectAll,
      @NonNull ProgressBar nextButton, @NonNull ProgressBar progressButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectAllTv,
      @NonNull RelativeLayout titleParentView, @NonNull IncludeThemeTitleLayoutBinding titleView) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.cbSelectAll = cbSelectAll;
    this.childProgress = childProgress;
    this.deleteBtn = deleteBtn;
    this.deleteHintView = deleteHintView;
    this.deleteLayout = deleteLayout;
    this.importView = importView;
    this.layoutSelectAll = layoutSelectAll;
    this.nextButton = nextButton;
    this.progressButton = progressButton;
    this.recyclerView = recyclerView;
    this.selectAllTv = selectAllTv;
    this.titleParentView = titleParentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchImportEmuGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchImportEmuGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so bind always sees this layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_batch_import_emu_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchImportEmuGameResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fourteen lookups run in field order, from bottomActionLayout to titleView, with id set
    // before each. If both deleteLayout and selectAllTv are missing, the exception names
    // deleteLayout, the earlier one.
    missingId: {
      id = R.id.bottomActionLayout;
      RelativeLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      SmoothCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.childProgress;
      ProgressBar childProgress = ViewBindings.findChildViewById(rootView, id);
      if (childProgress == null) {
        break missingId;
      }

      // The result is assigned as the core ProgressBar. A view with this id of another class
      // throws ClassCastException at the assignment instead of breaking out.
      id = R.id.deleteBtn;
      ProgressBar deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteHintView;
      TextView deleteHintView = ViewBindings.findChildViewById(rootView, id);
      if (deleteHintView == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.importView;
      RelativeLayout importView = ViewBindings.findChildViewById(rootView, id);
      if (importView == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ProgressBar nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAllTv;
      TextView selectAllTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTv == null) {
        break missingId;
      }

      id = R.id.titleParentView;
      RelativeLayout titleParentView = ViewBindings.findChildViewById(rootView, id);
      if (titleParentView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Found as a plain View first, so a null is caught before the include is handed to its
      // binding's bind.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IncludeThemeTitleLayoutBinding binding_titleView = IncludeThemeTitleLayoutBinding.bind(titleView);

      // Every argument is non-null by the checks above. The cast requires the layout root to be a
      // LinearLayout, matching the rootView field.
      return new ActivityBatchImportEmuGameResultBinding((LinearLayout) rootView,
          bottomActionLayout, cbSelectAll, childProgress, deleteBtn, deleteHintView, deleteLayout,
          importView, layoutSelectAll, nextButton, progressButton, recyclerView, selectAllTv,
          titleParentView, binding_titleView);
    }
    // Reached only by a break. The numeric id is converted to its resource name so the message
    // identifies which of the fourteen views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
