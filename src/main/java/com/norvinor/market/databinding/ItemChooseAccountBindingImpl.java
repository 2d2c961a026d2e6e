/*
 * Implements the account row binding. It puts the item view model's click command on the root
 * layout, and the entity's account name and formatted total pay into two TextViews. Each setter
 * records its variable as a bit in mDirtyFlags and requests a rebind. executeBindings then reads
 * and clears those bits under the lock and refreshes only the views that depend on the changed
 * variables. No observable fields are tracked, so the views change only when a setter or
 * invalidateAll runs.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.ChooseAccountEntity;
import com.norvinor.market.bt.ui.releaseTrade.ChooseAccountItemViewModel;
import com.norvinor.market.bt.util.FormatUtils;

import app.textstyle.BindingAdapters;
import app.binding.BindingCommand;

public class ItemChooseAccountBindingImpl extends ItemChooseAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final TextView nameView;
  @NonNull
  private final TextView totalPayView;

  public ItemChooseAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the root and its two bound children into a three-slot array that the
    // private constructor reads at indexes 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemChooseAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Each view's tag is cleared once it has been captured into its field.
    this.rootLayout.setTag(null);
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    this.totalPayView = (TextView) bindings[2];
    this.totalPayView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with only the full-refresh bit 0x4, so the first
    // executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // IDs 7 and 4 match the IDs passed to notifyPropertyChanged by the two setters. A value of
      // the wrong type throws ClassCastException, and any other ID returns false.
      if (7 == variableId) {
        setItemViewModel((ChooseAccountItemViewModel) variable);
      }
      else if (4 == variableId) {
        setEntity((ChooseAccountEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable ChooseAccountEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      // Bit 0x2 marks the entity as changed and is picked up by the 0x6 masks in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setItemViewModel(@Nullable ChooseAccountItemViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the constructor registers zero local fields, so nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one locked step means a setter running during this pass
    // sets fresh bits and triggers another rebind, rather than having its change wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String entityAccountName = null;
    long entityAccountTotalPay = 0;
    ChooseAccountItemViewModel itemViewModel = mItemViewModel;
    ChooseAccountEntity entity = mEntity;
    String entityAccountTotalPayJavaLangObjectNullJavaLangStringFormatUtilsKtFormatFenLongAsYuanEntityAccountTotalPay = null;
    BindingCommand itemViewModelClickCommand = null;
    String javaLangStringTotalPaymentGetResourcesGetString = null;

    // 0x5 selects the itemViewModel bit or the full-refresh bit. A null view model leaves the
    // command null, and that null is still passed to bindOnClickCommand.
    if ((dirtyFlags & 0x5L) != 0) {
      if (itemViewModel != null) {
        // read itemViewModel.clickCommand
        itemViewModelClickCommand = itemViewModel.getClickCommand();
      }
    }
    // For example, after only setEntity the flags are 0x2: 0x2 & 0x5 is 0, so the click command is
    // not rebound, while 0x2 & 0x6 is 0x2, so both texts update.
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null entity the name stays null and the total stays 0. The total-pay text is then
      // still built from a formatted zero.
      if (entity != null) {
        // read entity.accountName
        entityAccountName = entity.getAccountName();
        // read entity.accountTotalPay
        entityAccountTotalPay = entity.getAccountTotalPay();
      }
      // read FormatUtils.formatFenLongAsYuan(entity.accountTotalPay)
      entityAccountTotalPayJavaLangObjectNullJavaLangStringFormatUtilsKtFormatFenLongAsYuanEntityAccountTotalPay = FormatUtils.formatFenLongAsYuan(entityAccountTotalPay);
      // The formatted amount is the format argument of the account_total_pay string resource,
      // which is read from the TextView's own resources.
      javaLangStringTotalPaymentGetResourcesGetString = totalPayView.getResources().getString(R.string.account_total_pay, entityAccountTotalPayJavaLangObjectNullJavaLangStringFormatUtilsKtFormatFenLongAsYuanEntityAccountTotalPay);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapters.bindOnClickCommand(this.rootLayout, itemViewModelClickCommand, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.nameView, entityAccountName);
        TextViewBindingAdapter.setText(this.totalPayView, javaLangStringTotalPaymentGetResourcesGetString);
    }
  }
  /**
   * Bits: 0x1 itemViewModel, 0x2 entity, 0x4 full refresh. The all-ones initial value lasts only
   * until the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel
      flag 1 (0x2L): entity
      flag 2 (0x4L): null
    flag mapping end*/
}
