/*
 * Keeps a rebate row in step with a RebateEntity and a RebateItemViewModel, including five
 * observable fields exposed by the view model. Setters and observable callbacks each raise their
 * own bit in mDirtyFlags and ask for a rebind. executeBindings snapshots the bits, rereads only
 * the sources whose masks match, moves listeners onto the observables it read, and then writes
 * only the affected views. The entity drives the icon and title; the view model's observables
 * drive four text views and the visibility of two of them; its command drives the button's click.
 * The all bit, 0x80, forces a full pass.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.RebateEntity;

import rebate.RebateItemViewModel;

import ui.binding.ImageBindingAdapters;

import app.binding.BindingCommand;

import app.textstyle.BindingAdapters;

public class ItemRebateBindingImpl extends ItemRebateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pointView, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  @NonNull
  private final android.widget.TextView mboundView6;

  public ItemRebateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: 0 is the root LinearLayout, 1 the image, 2 to 6 the text views, 7 the
    // progress-bar button and 8 the point view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemRebateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five is the number of observables this binding can listen to at once; their local ids, 0 to
    // 4, are the ones dispatched in onFieldChange.
    super(bindingComponent, root, 5
        , (com.norvinor.core.widget.ProgressBar) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[8]
        );
    // Bound views drop the tags used to locate them. The root is then tagged with this binding,
    // and a full first bind is scheduled.
    this.button.setTag(null);
    this.div.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the all bit and appears in every mask of executeBindings, so the next pass
        // rebinds every view and re-registers every observable.
        mDirtyFlags = 0x80L;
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
    // Variable ids match the ids each setter passes to notifyPropertyChanged; any other id returns
    // false.
    if (11 == variableId) {
      setRebateEntity((RebateEntity) variable);
    }
    else if (7 == variableId) {
      setItemViewModel((RebateItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewModel(@Nullable RebateItemViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      // 0x40 is part of every view model mask (0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0). A new view
      // model therefore refreshes all five observables, the visibility, the texts and the click
      // command.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setRebateEntity(@Nullable RebateEntity RebateEntity) {
    this.mRebateEntity = RebateEntity;
    synchronized(this) {
      // 0x20 feeds only the 0xa0 mask, so a new entity rewrites only the icon and title.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // ViewDataBinding calls this when an observable registered under the given local id reports a
    // change. Each case marks the dirty bit for that observable, and a true return makes the
    // caller request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModelHideAreaRoleName((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeItemViewModelRebateInfo1Ovservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeItemViewModelRebateInfo2Ovservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeItemViewModelServerObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeItemViewModelArearoleNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModelHideAreaRoleName(androidx.databinding.ObservableField<java.lang.Boolean> ItemViewModelHideAreaRoleName, int fieldId) {
    // A field id of 0 is the whole-value change an ObservableField reports when it is set; other
    // ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelRebateInfo1Ovservable(androidx.databinding.ObservableField<java.lang.String> ItemViewModelRebateInfo1Ovservable, int fieldId) {
    // Local id 1 is the slot registered with getDayPay2's field in executeBindings, so this sets
    // 0x2, the bit behind the 0xc2 mask.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelRebateInfo2Ovservable(androidx.databinding.ObservableField<java.lang.String> ItemViewModelRebateInfo2Ovservable, int fieldId) {
    // Local id 2 holds getApplyAmount2's field; its bit, 0x4, selects the 0xc4 mask that rewrites
    // mboundView6.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelServerObservable(androidx.databinding.ObservableField<java.lang.String> ItemViewModelServerObservable, int fieldId) {
    // Local id 3 holds getServerName2's field; its bit, 0x8, selects the 0xc8 mask that rewrites
    // mboundView3's text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelArearoleNameObservable(androidx.databinding.ObservableField<java.lang.String> ItemViewModelArearoleNameObservable, int fieldId) {
    // Local id 4 holds getServerRoleText's field; its bit, 0x10, selects the 0xd0 mask that
    // rewrites mboundView4's text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes raised while views are written set fresh
      // bits for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norvinor.market.bt.entity.RebateEntity rebateEntity = mRebateEntity;
    // Starts false, so a missing view model or field leaves both views that share this visibility
    // visible.
    java.lang.Boolean itemViewModelHideAreaRoleNameGet = false;
    int itemViewModelHideAreaRoleNameViewGONEViewVISIBLE = 0;
    java.lang.String itemViewModelDayPay2Ovservable1Get = null;
    java.lang.String itemViewModelArearoleNameObservableGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> itemViewModelHideAreaRoleName = null;
    rebate.RebateItemViewModel itemViewModel = mItemViewModel;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelServerName2Ovservable1 = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelArearoleNameObservable = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelDayPay2Ovservable1 = null;
    java.lang.String rebateEntityTitle = null;
    java.lang.String itemViewModelServerName2Ovservable1Get = null;
    java.lang.String rebateEntityIcon = null;
    BindingCommand<Void> DetailClickCommand = null;
    java.lang.String itemViewModelApprovalSubmitAmountOvservable1Get = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelApprovalSubmitAmountOvservable1 = null;

    // 0xa0 is the entity bit 0x20 plus the all bit; a null entity leaves icon and title null.
    if ((dirtyFlags & 0xa0L) != 0) {



        if (rebateEntity != null) {
          // read rebateEntity.title
          rebateEntityTitle = rebateEntity.getTitle();
          // read rebateEntity.icon
          rebateEntityIcon = rebateEntity.getIcon();
        }
    }
    // 0xc1 joins the hideAreaRoleName bit with the view model and all bits.
    if ((dirtyFlags & 0xc1L) != 0) {


        if (itemViewModel != null) {
          // read itemViewModel.hideAreaRoleName
          itemViewModelHideAreaRoleName = itemViewModel.getHideAreaRoleName();
        }
        // updateRegistration moves listener slot 0 onto the field just read and drops the previous
        // one; with a null view model, null is passed and the slot stops listening.
        updateRegistration(0, itemViewModelHideAreaRoleName);


        // A null field or a null value both end as false after safeUnbox, which maps to VISIBLE.
        // Example: if get() returns true, the result is View.GONE for mboundView3 and mboundView4.
        if (itemViewModelHideAreaRoleName != null) {
          // read itemViewModel.hideAreaRoleName.get()
          itemViewModelHideAreaRoleNameGet = itemViewModelHideAreaRoleName.get();
        }


        // read safeUnbox(itemViewModel.hideAreaRoleName.get())
        itemViewModelHideAreaRoleNameGet = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelHideAreaRoleNameGet);
      if((dirtyFlags & 0xc1L) != 0) {
        if(itemViewModelHideAreaRoleNameGet) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }


        // read safeUnbox(itemViewModel.hideAreaRoleName.get()) ? View.GONE : View.VISIBLE
        itemViewModelHideAreaRoleNameViewGONEViewVISIBLE = ((itemViewModelHideAreaRoleNameGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0xc2 pairs bit 0x2 with the view model and all bits; re-registering slot 1 keeps the
    // listener on the current getDayPay2 field.
    if ((dirtyFlags & 0xc2L) != 0) {


        if (itemViewModel != null) {
          // read itemViewModel.getDayPay2()
          itemViewModelDayPay2Ovservable1 = itemViewModel.getDayPay2();
        }
        updateRegistration(1, itemViewModelDayPay2Ovservable1);


        if (itemViewModelDayPay2Ovservable1 != null) {
          // read itemViewModel.getDayPay2().get()
          itemViewModelDayPay2Ovservable1Get = itemViewModelDayPay2Ovservable1.get();
        }
    }
    // 0xc8 guards getServerName2's field, registered in slot 3 to match the 0x8 bit set by its
    // change handler.
    if ((dirtyFlags & 0xc8L) != 0) {


        if (itemViewModel != null) {
          // read itemViewModel.getServerName2()
          itemViewModelServerName2Ovservable1 = itemViewModel.getServerName2();
        }
        updateRegistration(3, itemViewModelServerName2Ovservable1);


        if (itemViewModelServerName2Ovservable1 != null) {
          // read itemViewModel.getServerName2().get()
          itemViewModelServerName2Ovservable1Get = itemViewModelServerName2Ovservable1.get();
        }
    }
    // 0xc4 guards getApplyAmount2's field in slot 2, whose changes raise 0x4.
    if ((dirtyFlags & 0xc4L) != 0) {


        if (itemViewModel != null) {
          // read itemViewModel.getApplyAmount2()
          itemViewModelApprovalSubmitAmountOvservable1 = itemViewModel.getApplyAmount2();
        }
        updateRegistration(2, itemViewModelApprovalSubmitAmountOvservable1);


        if (itemViewModelApprovalSubmitAmountOvservable1 != null) {
          // read itemViewModel.getApplyAmount2().get()
          itemViewModelApprovalSubmitAmountOvservable1Get = itemViewModelApprovalSubmitAmountOvservable1.get();
        }
    }
    // 0xd0 guards getServerRoleText's field in slot 4, whose changes raise 0x10.
    if ((dirtyFlags & 0xd0L) != 0) {


        if (itemViewModel != null) {
          // read itemViewModel.getServerRoleText()
          itemViewModelArearoleNameObservable = itemViewModel.getServerRoleText();
        }
        updateRegistration(4, itemViewModelArearoleNameObservable);


        if (itemViewModelArearoleNameObservable != null) {
          // read itemViewModel.getServerRoleText().get()
          itemViewModelArearoleNameObservableGet = itemViewModelArearoleNameObservable.get();
        }
    }
    // The command is reread only when the view model itself is replaced or the all bit is set;
    // changes to its observables do not rebuild it.
    if ((dirtyFlags & 0xc0L) != 0) {



        if (itemViewModel != null) {
          // read itemViewModel.detailCommand(context)
          DetailClickCommand = itemViewModel.detailCommand(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        // The command goes on the progress-bar button, not on the whole row.
        BindingAdapters.bindOnClickCommand(this.button, DetailClickCommand, false);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

        // Example: a pass with only 0x20 set runs this block and skips every view model block,
        // since 0x20 is in 0xa0 but in none of the 0xc masks.
        ImageBindingAdapters.loadImage(this.div, rebateEntityIcon, 10, 0, false, null, false, 0, 0, false, false, false, null, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rebateEntityTitle);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemViewModelServerName2Ovservable1Get);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        // mboundView3 and mboundView4 share one visibility value, so the views fed by
        // getServerName2 and getServerRoleText hide or show together.
        this.mboundView3.setVisibility(itemViewModelHideAreaRoleNameViewGONEViewVISIBLE);
        this.mboundView4.setVisibility(itemViewModelHideAreaRoleNameViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemViewModelArearoleNameObservableGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        // mboundView5 shows getDayPay2's value and mboundView6 shows getApplyAmount2's; a null
        // value is passed to setText as is.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemViewModelDayPay2Ovservable1Get);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemViewModelApprovalSubmitAmountOvservable1Get);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.hideAreaRoleName
        flag 1 (0x2L): itemViewModel.getDayPay2()
        flag 2 (0x4L): itemViewModel.getApplyAmount2()
        flag 3 (0x8L): itemViewModel.getServerName2()
        flag 4 (0x10L): itemViewModel.getServerRoleText()
        flag 5 (0x20L): rebateEntity
        flag 6 (0x40L): item_viewModel
        flag 7 (0x80L): all
        flag 8 (0x100L): safeUnbox(itemViewModel.hideAreaRoleName.get()) is false
        flag 9 (0x200L): safeUnbox(itemViewModel.hideAreaRoleName.get()) is true
    flag mapping end*/
}
