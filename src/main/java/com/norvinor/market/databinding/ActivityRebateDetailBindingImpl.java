/*
 * Implements the rebate detail binding. It shows the fields of the view model's RebateEntity in
 * ten text views, binds the cancel view to the leftBtnClick command, and writes edits of the role
 * name and role id views back into the entity. Two ObservableFields are observed in local slots, 0
 * for leftBtnClick and 1 for rebateEntity. Their change callbacks, setViewModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind, and executeBindings then reads and clears those
 * bits and updates only the view groups whose mask they touch. The two inverse listeners update
 * the entity in place and set no dirty bit.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.rebate.RebateDetailViewModel;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class ActivityRebateDetailBindingImpl extends ActivityRebateDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Runs when mboundView7's text changes and copies that text into rebateEntity.roleName. If the
     * view model, its rebateEntity field or the entity itself is null, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rebateEntity.roleName
            //         is viewModel.rebateEntity.setRoleName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel.rebateEntity.get()
            com.norvinor.market.bt.entity.RebateEntity viewModelRebateEntity = null;
            // viewModel
            com.norvinor.market.bt.ui.rebate.RebateDetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rebateEntity != null
            boolean viewModelRebateEntityJavaLangObjectNull = false;
            // viewModel.rebateEntity
            androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RebateEntity> viewModelRebateEntity1 = null;



            // Each level is checked before it is read, so a missing view model or entity never
            // throws here.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRebateEntity1 = viewModel.getRebateEntity();

                viewModelRebateEntityJavaLangObjectNull = (viewModelRebateEntity1) != (null);
                if (viewModelRebateEntityJavaLangObjectNull) {
                    // read viewModel.rebateEntity.get()
                    viewModelRebateEntity = viewModelRebateEntity1.get();



                    if ((viewModelRebateEntity) != (null)) {
                        // read viewModel.rebateEntity.get().setRoleName(java.lang.String callbackArg_0)
                        viewModelRebateEntity.setRoleName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Works like the roleName listener, but reads mboundView8 and writes rebateEntity.roleId, with
     * the same null checks.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rebateEntity.roleId
            //         is viewModel.rebateEntity.setRoleId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel.rebateEntity.get()
            com.norvinor.market.bt.entity.RebateEntity viewModelRebateEntity = null;
            // viewModel
            com.norvinor.market.bt.ui.rebate.RebateDetailViewModel viewModel = mViewModel;
            // viewModel.rebateEntity != null
            boolean viewModelRebateEntityJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rebateEntity
            androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RebateEntity> viewModelRebateEntity1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRebateEntity1 = viewModel.getRebateEntity();

                viewModelRebateEntityJavaLangObjectNull = (viewModelRebateEntity1) != (null);
                if (viewModelRebateEntityJavaLangObjectNull) {
                    // read viewModel.rebateEntity.get()
                    viewModelRebateEntity = viewModelRebateEntity1.get();



                    if ((viewModelRebateEntity) != (null)) {
                        // read viewModel.rebateEntity.get().setRoleId(java.lang.String callbackArg_0)
                        viewModelRebateEntity.setRoleId(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Bits: 0x1 means the leftBtnClick value changed, 0x2 the rebateEntity value changed, 0x4 the
     * view model was replaced and 0x8 full invalidation. The -1 start value is replaced by 0x8
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityRebateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 13 views: index 0 is the root LinearLayout, 1 to 11 are the bound
        // views and 12 is the included title layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRebateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are used, 0 for leftBtnClick and 1 for rebateEntity. The array
        // maps index 11 to btnCancel, 9 to etRemarks, 2 to tvAccountName, 3 to tvChargeDate, 4 to
        // tvChargeMoney, 1 to tvGameName and 5 to tvRebateMoney.
        super(bindingComponent, root, 2
            , (com.norvinor.core.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        final Object[] bindings_0 = bindings;
        this.btnCancel.setTag(null);
        this.etRemarks.setTag(null);
        // If slot 12 is null, no title binding is kept. When the include is present, it is bound
        // once and never updated.
        this.mboundView0 = (bindings_0[12]) != null ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings_0[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings_0[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings_0[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings_0[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings_0[8];
        this.mboundView8.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvChargeDate.setTag(null);
        this.tvChargeMoney.setTag(null);
        this.tvGameName.setTag(null);
        this.tvRebateMoney.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first pass binds every group, including the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll is the only method here that sets 0x8, and 0x8 is the only bit
                // that triggers the text watcher setup in executeBindings.
                mDirtyFlags = 0x8L;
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
        // 17 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.rebate.RebateDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RebateDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks 0xd and 0xe, so a new view model refreshes the click
            // command and every text field, but the text watchers are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on slot 0 holding only leftBtnClick and slot 1 holding
                // only rebateEntity, as registered in executeBindings.
                return onChangeViewModelLeftBtnClick((androidx.databinding.ObservableField<BindingCommand<java.lang.Void>>) object, fieldId);
            case 1 :
                return onChangeViewModelRebateEntity((androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RebateEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeftBtnClick(androidx.databinding.ObservableField<BindingCommand<java.lang.Void>> ViewModelLeftBtnClick, int fieldId) {
        // Only fieldId 0 sets the bit; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRebateEntity(androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RebateEntity> ViewModelRebateEntity, int fieldId) {
        // Follows the same rule but sets bit 0x2, so only the entity text fields are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every output starts as null, so a value from a skipped read stays null; it is applied
        // only when its matching mask is set.
        BindingCommand viewModelLeftBtnClickGet = null;
        com.norvinor.market.bt.entity.RebateEntity viewModelRebateEntity = null;
        java.lang.String viewModelRebateEntityRoleName = null;
        java.lang.String viewModelRebateEntityApplyAmount = null;
        androidx.databinding.ObservableField<BindingCommand<java.lang.Void>> viewModelLeftBtnClick = null;
        java.lang.String tvChargeMoneyResourcesGetStringViewModelRebateEntityDayPay = null;
        java.lang.String viewModelRebateEntityDayPay = null;
        java.lang.String viewModelRebateEntityServerName = null;
        java.lang.String viewModelRebateEntityAccountName = null;
        com.norvinor.market.bt.ui.rebate.RebateDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelRebateEntityGameName = null;
        java.lang.String viewModelRebateEntityCpRemarks = null;
        androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RebateEntity> viewModelRebateEntity1 = null;
        java.lang.String viewModelRebateEntityRemarks = null;
        java.lang.String tvRebateMoneyResourcesGetStringViewModelRebateEntityApplyAmount = null;
        java.lang.String viewModelRebateEntityRoleId = null;
        java.lang.String otherRebateDate = null;

        // 0xf is the union of all four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd equals 0x1 | 0x4 | 0x8: a new leftBtnClick value, a new view model or full
            // invalidation. For example, dirtyFlags 0x2 (entity changed only) gives 0x2 & 0xd = 0,
            // so the command is not read again.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.leftBtnClick
                            viewModelLeftBtnClick = viewModel.getLeftBtnClick();
                        }
                        // Registration runs even when viewModelLeftBtnClick is null, which removes
                        // the old listener from slot 0.
                        updateRegistration(0, viewModelLeftBtnClick);


                        if (viewModelLeftBtnClick != null) {
                            // read viewModel.leftBtnClick.get()
                            viewModelLeftBtnClickGet = viewModelLeftBtnClick.get();
                        }
            }
            // 0xe equals 0x2 | 0x4 | 0x8: a new rebateEntity value, a new view model or full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.rebateEntity
                            viewModelRebateEntity1 = viewModel.getRebateEntity();
                        }
                        // Moves the slot 1 listener to the current rebateEntity field, or removes
                        // it when that field is null.
                        updateRegistration(1, viewModelRebateEntity1);


                        if (viewModelRebateEntity1 != null) {
                            // read viewModel.rebateEntity.get()
                            viewModelRebateEntity = viewModelRebateEntity1.get();
                        }


                        // When the entity is null, every string stays null and the text views
                        // below receive null text.
                        if (viewModelRebateEntity != null) {
                            // read viewModel.rebateEntity.roleId
                            viewModelRebateEntityRoleId = viewModelRebateEntity.getRoleId();
                            // read viewModel.rebateEntity.cpRemarks
                            viewModelRebateEntityCpRemarks = viewModelRebateEntity.getCpRemarks();
                            // read viewModel.rebateEntity.dayPay
                            viewModelRebateEntityDayPay = viewModelRebateEntity.getDayPay();
                            // read viewModel.rebateEntity.applyAmount
                            viewModelRebateEntityApplyAmount = viewModelRebateEntity.getApplyAmount();
                            // read viewModel.rebateEntity.rebateDate
                            otherRebateDate = viewModelRebateEntity.getRebateDate();
                            // read viewModel.rebateEntity.serverName
                            viewModelRebateEntityServerName = viewModelRebateEntity.getServerName();
                            // read viewModel.rebateEntity.remarks
                            viewModelRebateEntityRemarks = viewModelRebateEntity.getRemarks();
                            // read viewModel.rebateEntity.accountName
                            viewModelRebateEntityAccountName = viewModelRebateEntity.getAccountName();
                            // read viewModel.rebateEntity.roleName
                            viewModelRebateEntityRoleName = viewModelRebateEntity.getRoleName();
                            // read viewModel.rebateEntity.gameName
                            viewModelRebateEntityGameName = viewModelRebateEntity.getGameName();
                        }

                            // Both amounts go through the money_format string resource with the
                            // raw value as its argument. This runs even when the entity is null.
                            tvChargeMoneyResourcesGetStringViewModelRebateEntityDayPay = tvChargeMoney.getResources().getString(R.string.money_format, viewModelRebateEntityDayPay);
                            tvRebateMoneyResourcesGetStringViewModelRebateEntityApplyAmount = tvRebateMoney.getResources().getString(R.string.money_format, viewModelRebateEntityApplyAmount);

                            // otherRebateDate is reused to hold the formatted date.
                            // DateUtils.formatDate receives null when the entity is missing.
                            otherRebateDate = com.norvinor.market.bt.util.DateUtils.formatDate(otherRebateDate);
            }
        }
        // Uses the same 0xd mask as the read above, so the click command is rebound only in the
        // cases where it was read again.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindOnClickCommand(this.btnCancel, viewModelLeftBtnClickGet, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // etRemarks shows remarks, mboundView10 shows cpRemarks and mboundView6 shows the
            // server name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemarks, viewModelRebateEntityRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelRebateEntityCpRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRebateEntityServerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelRebateEntityRoleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelRebateEntityRoleId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, viewModelRebateEntityAccountName);
            // tvChargeDate receives the formatted rebateDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeDate, otherRebateDate);
            // Only the two money views get formatted text; the other views receive the entity
            // values unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeMoney, tvChargeMoneyResourcesGetStringViewModelRebateEntityDayPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, viewModelRebateEntityGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRebateMoney, tvRebateMoneyResourcesGetStringViewModelRebateEntityApplyAmount);
        }
        // Only bit 0x8 attaches the watchers, so setViewModel and entity changes do not add them
        // again.
        if ((dirtyFlags & 0x8L) != 0) {
            // Null is passed for the before, on and after hooks, so the roleName inverse listener
            // is the only callback; each edit of mboundView7 is pushed into the entity.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
    }
}
