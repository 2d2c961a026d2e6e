/*
 * Holds typed references to the views of the layout_fanli_dialog layout, so callers can reach its
 * title, input fields, row containers, two ProgressBar widgets and tip text without repeated
 * lookups. Either inflate method inflates that layout and passes the root to bind. bind looks up
 * each required child by ID and hands them all to the private constructor, and it can also be
 * called directly on a view that already contains the layout. Because bind rejects any missing
 * child, every public field of a returned instance refers to a view under getRoot(), and instances
 * hold no other state.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class LayoutFanliDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object passed to bind and returned by getRoot; bind
   * casts it to LinearLayout, so the bound layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field's name matches its type's simple name; it refers to the child with ID
   * R.id.LinearLayout, a view nested under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  /**
   * cancelView and ensureView are both the ProgressBar from the project's core widget package, not
   * the platform class.
   */
  @NonNull
  public final ProgressBar cancelView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ProgressBar ensureView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAreaserverInfo;

  /**
   * Despite the et_ prefix, this child is bound as a TextView, not an EditText.
   */
  @NonNull
  public final TextView etFanli;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etRoleName;

  @NonNull
  public final EditText etRoleNameId;

  @NonNull
  public final LinearLayout rlAccount;

  @NonNull
  public final LinearLayout rlAreaserverInfo;

  @NonNull
  public final LinearLayout rlMoney;

  @NonNull
  public final LinearLayout rlRoleName;

  @NonNull
  public final LinearLayout rlRoleNameId;

  @NonNull
  public final View roleNameIdLineView;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tips;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutFanliDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout, @NonNull ProgressBar cancelView,
      @NonNull TextView dialogTitle, @NonNull ProgressBar ensureView, @NonNull EditText etAccount,
      @NonNull EditText etAreaserverInfo, @NonNull TextView etFanli, @NonNull EditText etMoney,
      @NonNull EditText etRoleName, @NonNull EditText etRoleNameId,
      @NonNull LinearLayout rlAccount, @NonNull LinearLayout rlAreaserverInfo,
      @NonNull LinearLayout rlMoney, @NonNull LinearLayout rlRoleName,
      @NonNull LinearLayout rlRoleNameId, @NonNull View roleNameIdLineView,
      @NonNull ScrollView scrollView2, @NonNull TextView tips) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.cancelView = cancelView;
    this.dialogTitle = dialogTitle;
    this.ensureView = ensureView;
    this.etAccount = etAccount;
    this.etAreaserverInfo = etAreaserverInfo;
    this.etFanli = etFanli;
    this.etMoney = etMoney;
    this.etRoleName = etRoleName;
    this.etRoleNameId = etRoleNameId;
    this.rlAccount = rlAccount;
    this.rlAreaserverInfo = rlAreaserverInfo;
    this.rlMoney = rlMoney;
    this.rlRoleName = rlRoleName;
    this.rlRoleNameId = rlRoleNameId;
    this.roleNameIdLineView = roleNameIdLineView;
    this.scrollView2 = scrollView2;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFanliDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFanliDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent; the parent only supplies the root's layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_fanli_dialog, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFanliDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in a fixed order, and only the first absent child is reported; if both et_money
    // and tips are missing, the message names et_money.
    missingId: {
      id = R.id.LinearLayout;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID.
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelView;
      ProgressBar cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ensureView;
      ProgressBar ensureView = ViewBindings.findChildViewById(rootView, id);
      if (ensureView == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_areaserverInfo;
      EditText etAreaserverInfo = ViewBindings.findChildViewById(rootView, id);
      if (etAreaserverInfo == null) {
        break missingId;
      }

      id = R.id.et_fanli;
      TextView etFanli = ViewBindings.findChildViewById(rootView, id);
      if (etFanli == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_roleName;
      EditText etRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etRoleName == null) {
        break missingId;
      }

      id = R.id.et_roleNameId;
      EditText etRoleNameId = ViewBindings.findChildViewById(rootView, id);
      if (etRoleNameId == null) {
        break missingId;
      }

      id = R.id.rl_account;
      LinearLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_areaserverInfo;
      LinearLayout rlAreaserverInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAreaserverInfo == null) {
        break missingId;
      }

      id = R.id.rl_money;
      LinearLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.rl_roleName;
      LinearLayout rlRoleName = ViewBindings.findChildViewById(rootView, id);
      if (rlRoleName == null) {
        break missingId;
      }

      id = R.id.rl_roleNameId;
      LinearLayout rlRoleNameId = ViewBindings.findChildViewById(rootView, id);
      if (rlRoleNameId == null) {
        break missingId;
      }

      id = R.id.roleNameIdLineView;
      View roleNameIdLineView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameIdLineView == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new LayoutFanliDialogBinding((LinearLayout) rootView, LinearLayout, cancelView,
          dialogTitle, ensureView, etAccount, etAreaserverInfo, etFanli, etMoney, etRoleName,
          etRoleNameId, rlAccount, rlAreaserverInfo, rlMoney, rlRoleName, rlRoleNameId,
          roleNameIdLineView, scrollView2, tips);
    }
    // Reached only through a break, so id names the missing child; getResourceName turns the
    // integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
