/*
 * Binds the rebate-apply screen's views to a RebateApplyViewModel in both directions. Four
 * EditTexts show the view model's serverName, roleId, remarks and roleName fields, and inverse
 * listeners copy the user's edits back into those same fields. Five TextViews show the current
 * RebateEntity: two of them format an amount with a money string resource and one formats a date
 * through DateUtils. Field-change callbacks and setViewModel set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes those bits and refreshes only the views tied to them, as
 * listed in the flag mapping block at the end of the class.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;

import app.binding.BindingCommand;
import app.textstyle.BindingAdapters;

public class ActivityRebateApplyBindingImpl extends ActivityRebateApplyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the countView id into slot 12 of the bindings array so mapBindings can find that
        // view, which has no binding expression, and the constructor can cast it to a TextView.
        sViewsWithIds.put(R.id.countView, 12);
    }
    /**
     * Binding for the included title layout, built from slot 11 in the constructor; it stays null
     * when that slot holds no view.
     */
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Runs when etAreaCode's text changes, once executeBindings has attached it as a watcher, and
     * stores the new text into viewModel.serverName. It looks up mViewModel and the field at
     * change time, so it also writes into a view model swapped in later by setViewModel without
     * being attached again. If either the view model or the field is null, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener areaCodeTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.serverName
            //         is viewModel.serverName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAreaCode);
            // localize variables for thread safety
            // viewModel
            com.norvinor.market.bt.ui.rebate.RebateApplyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.serverName
            androidx.databinding.ObservableField<java.lang.String> viewModelServerName = null;
            // viewModel.serverName != null
            boolean viewModelServerNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelServerName = viewModel.getServerName();

                viewModelServerNameJavaLangObjectNull = (viewModelServerName) != (null);
                if (viewModelServerNameJavaLangObjectNull) {




                    // Setting the field notifies the registration made in executeBindings. That
                    // sets bit 0x4 and queues a rebind, which writes the same text back to
                    // etAreaCode; the androidx setText adapter leaves a view alone when its text
                    // already matches, so the round trip stops there.
                    viewModelServerName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as areaCodeTextListener for etId, writing into viewModel.roleId; the resulting
     * field change sets bit 0x8, and a null view model or roleId field drops the edit.
     */
    private androidx.databinding.InverseBindingListener idTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.roleId
            //         is viewModel.roleId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etId);
            // localize variables for thread safety
            // viewModel
            com.norvinor.market.bt.ui.rebate.RebateApplyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.roleId
            androidx.databinding.ObservableField<java.lang.String> viewModelRoleId = null;
            // viewModel.roleId != null
            boolean viewModelRoleIdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRoleId = viewModel.getRoleId();

                viewModelRoleIdJavaLangObjectNull = (viewModelRoleId) != (null);
                if (viewModelRoleIdJavaLangObjectNull) {




                    viewModelRoleId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etRemarks, writing into viewModel.remarks; the resulting field change sets
     * bit 0x1.
     */
    private androidx.databinding.InverseBindingListener remarksTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remarks
            //         is viewModel.remarks.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemarks);
            // localize variables for thread safety
            // viewModel.remarks
            androidx.databinding.ObservableField<java.lang.String> viewModelRemarks = null;
            // viewModel
            com.norvinor.market.bt.ui.rebate.RebateApplyViewModel viewModel = mViewModel;
            // viewModel.remarks != null
            boolean viewModelRemarksJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemarks = viewModel.getRemarks();

                viewModelRemarksJavaLangObjectNull = (viewModelRemarks) != (null);
                if (viewModelRemarksJavaLangObjectNull) {




                    viewModelRemarks.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etUserName, writing into viewModel.roleName; the resulting field change
     * sets bit 0x2.
     */
    private androidx.databinding.InverseBindingListener userNameTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.roleName
            //         is viewModel.roleName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.roleName != null
            boolean viewModelRoleNameJavaLangObjectNull = false;
            // viewModel
            com.norvinor.market.bt.ui.rebate.RebateApplyViewModel viewModel = mViewModel;
            // viewModel.roleName
            androidx.databinding.ObservableField<java.lang.String> viewModelRoleName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRoleName = viewModel.getRoleName();

                viewModelRoleNameJavaLangObjectNull = (viewModelRoleName) != (null);
                if (viewModelRoleNameJavaLangObjectNull) {




                    viewModelRoleName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-change bits, read and written only while synchronized on this. The -1 start value
     * marks everything dirty, and the constructor's invalidateAll then narrows it to 0x40.
     * executeBindings still treats 0x40 as a full refresh, because every mask it tests includes
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree into a 13-slot array (slots 0 to 12), which the
     * private constructor unpacks by index.
     */
    public ActivityRebateApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRebateApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching registration ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.norvinor.core.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.btnConfirm.setTag(null);
        this.etAreaCode.setTag(null);
        this.etId.setTag(null);
        this.etRemarks.setTag(null);
        this.etUserName.setTag(null);
        Object included_binding_0 = bindings[11];
        this.mboundView01 = (included_binding_0 != null) ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((android.view.View) included_binding_0) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvChargeDate.setTag(null);
        this.tvChargeMoney.setTag(null);
        this.tvGameName.setTag(null);
        this.tvRebateMoney.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first full pass, which fills every view and attaches the four text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits: 0x40 alone forces every block of
                // executeBindings to run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings, which resets this field to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this binding accepts, and it is the same id that setViewModel
        // reports through notifyPropertyChanged; any other id returns false, so the caller knows
        // the variable is not used here.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.rebate.RebateApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.rebate.RebateApplyViewModel ViewModel) {
        // The reference is stored before the bit is set, so the pass that sees 0x20 reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model-dependent mask (0x61, 0x62, 0x64, 0x68, 0x70
            // and 0x60), so a new view model refreshes all fields, moves their observers over and
            // rebinds the submit command.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is remarks, 1 roleName, 2
        // serverName, 3 roleId and 4 rebateEntity. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemarks((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRoleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelServerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRoleId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRebateEntity((androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RebateEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemarks(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarks, int fieldId) {
        // ObservableField.set reports its change with field id 0, so only that whole-value change
        // marks remarks dirty with 0x1; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoleName(androidx.databinding.ObservableField<java.lang.String> ViewModelRoleName, int fieldId) {
        // Same rule for roleName, marked with 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServerName(androidx.databinding.ObservableField<java.lang.String> ViewModelServerName, int fieldId) {
        // Same rule for serverName, marked with 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoleId(androidx.databinding.ObservableField<java.lang.String> ViewModelRoleId, int fieldId) {
        // Same rule for roleId, marked with 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRebateEntity(androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RebateEntity> ViewModelRebateEntity, int fieldId) {
        // Same rule for rebateEntity, marked with 0x10; this one bit refreshes all five
        // entity-derived text views.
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
            // Takes a snapshot of the bits and clears them under the lock, so a change that
            // arrives while views are being updated sets fresh bits and gets its own pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemarksGet = null;
        java.lang.String viewModelRoleNameGet = null;
        androidx.databinding.ObservableField<com.norvinor.market.bt.entity.RebateEntity> viewModelRebateEntity = null;
        java.lang.String tvRebateMoneyResourcesGetStringRIdMoneyFormatViewModelRebateEntityApplyAmount = null;
        com.norvinor.market.bt.entity.RebateEntity viewModelRebateEntityGet = null;
        java.lang.String viewModelRebateEntityDayPay = null;
        java.lang.String viewModelRebateEntityApplyAmount = null;
        java.lang.String viewModelRebateEntityPostDate = null;
        java.lang.String viewModelRoleIdGet = null;
        java.lang.String viewModelRebateEntityPostDateFormatted = null;
        com.norvinor.market.bt.ui.rebate.RebateApplyViewModel viewModel = mViewModel;
        java.lang.String viewModelRebateEntityAccountName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarks = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRoleName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelServerName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRoleId = null;
        java.lang.String viewModelRebateEntityGetTitle = null;
        java.lang.String viewModelServerNameGet = null;
        java.lang.String tvChargeMoneyResourcesGetStringRIdMoneyFormatViewModelRebateEntityDayPay = null;
        BindingCommand viewModelSubmitClickCommand = null;

        // 0x7f is all seven bits; when none of them is set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is remarks (0x1), view model (0x20) and full refresh (0x40). For example,
            // typing in etRemarks sets only 0x1, so this block and the etRemarks setText run while
            // the rebate details are not recomputed.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remarks
                        viewModelRemarks = viewModel.getRemarks();
                    }
                    // Registering slot 0 moves the observer to the current remarks field, or
                    // removes it when the view model or field is null, so a replaced view model's
                    // field no longer triggers this binding.
                    updateRegistration(0, viewModelRemarks);


                    if (viewModelRemarks != null) {
                        // read viewModel.remarks.get()
                        viewModelRemarksGet = viewModelRemarks.get();
                    }
            }
            // The submit command has no observable of its own, so it is read again only when the
            // view model is replaced or on a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.submitClickCommand
                        viewModelSubmitClickCommand = viewModel.getSubmitClickCommand();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roleName
                        viewModelRoleName = viewModel.getRoleName();
                    }
                    updateRegistration(1, viewModelRoleName);


                    if (viewModelRoleName != null) {
                        // read viewModel.roleName.get()
                        viewModelRoleNameGet = viewModelRoleName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serverName
                        viewModelServerName = viewModel.getServerName();
                    }
                    updateRegistration(2, viewModelServerName);


                    if (viewModelServerName != null) {
                        // read viewModel.serverName.get()
                        viewModelServerNameGet = viewModelServerName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roleId
                        viewModelRoleId = viewModel.getRoleId();
                    }
                    updateRegistration(3, viewModelRoleId);


                    if (viewModelRoleId != null) {
                        // read viewModel.roleId.get()
                        viewModelRoleIdGet = viewModelRoleId.get();
                    }
            }
            // 0x70 covers rebateEntity (0x10) plus the view-model and full-refresh bits. The two
            // amounts go through the money_format string resource and postDate goes through
            // DateUtils.formatDate, and these calls run even when the entity or the view model is
            // null.
            if ((dirtyFlags & 0x70L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.rebateEntity
                            viewModelRebateEntity = viewModel.getRebateEntity();
                        }
                        updateRegistration(4, viewModelRebateEntity);


                        if (viewModelRebateEntity != null) {
                            // read viewModel.rebateEntity.get()
                            viewModelRebateEntityGet = viewModelRebateEntity.get();
                        }


                        // All five values come from one entity snapshot, so a single pass never
                        // mixes fields from two different entities.
                        if (viewModelRebateEntityGet != null) {
                            // read viewModel.rebateEntity.get().dayPay
                            viewModelRebateEntityDayPay = viewModelRebateEntityGet.getDayPay();
                            // read viewModel.rebateEntity.get().applyAmount
                            viewModelRebateEntityApplyAmount = viewModelRebateEntityGet.getApplyAmount();
                            // read viewModel.rebateEntity.get().postDate
                            viewModelRebateEntityPostDate = viewModelRebateEntityGet.getPostDate();
                            // read viewModel.rebateEntity.get().accountName
                            viewModelRebateEntityAccountName = viewModelRebateEntityGet.getAccountName();
                            // read viewModel.rebateEntity.get().title
                            viewModelRebateEntityGetTitle = viewModelRebateEntityGet.getTitle();
                        }


                    // read tvChargeMoney.getResources().getString(R.string.money_format, viewModel.rebateEntity.get()?.dayPay)
                    tvChargeMoneyResourcesGetStringRIdMoneyFormatViewModelRebateEntityDayPay = tvChargeMoney.getResources().getString(R.string.money_format, viewModelRebateEntityDayPay);
                    // read tvRebateMoney.getResources().getString(R.string.money_format, viewModel.rebateEntity.get()?.applyAmount)
                    tvRebateMoneyResourcesGetStringRIdMoneyFormatViewModelRebateEntityApplyAmount = tvRebateMoney.getResources().getString(R.string.money_format, viewModelRebateEntityApplyAmount);
                    // read DateUtils.formatDate(viewModel.rebateEntity.get()?.postDate)
                    viewModelRebateEntityPostDateFormatted = com.norvinor.market.bt.util.DateUtils.formatDate(viewModelRebateEntityPostDate);
            }
        }
        // Binds the click command on btnConfirm only when the view model changes or on a full
        // refresh.
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdapters.bindOnClickCommand(this.btnConfirm, viewModelSubmitClickCommand, false);
        }
        // etAreaCode displays serverName, the same field its inverse listener writes.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAreaCode, viewModelServerNameGet);
        }
        // Watchers are attached only on a full refresh: the listener objects are fixed fields that
        // look up mViewModel when the text changes, so replacing the view model does not require
        // attaching them again.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAreaCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, areaCodeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemarks, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarksTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameTextListener);
        }
        // etId displays roleId.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etId, viewModelRoleIdGet);
        }
        // etRemarks displays remarks.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemarks, viewModelRemarksGet);
        }
        // etUserName displays roleName.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, viewModelRoleNameGet);
        }
        // Writes the five entity-derived strings together; values left null by a missing entity
        // are passed to setText as null.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, viewModelRebateEntityAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeDate, viewModelRebateEntityPostDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeMoney, tvChargeMoneyResourcesGetStringRIdMoneyFormatViewModelRebateEntityDayPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, viewModelRebateEntityGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRebateMoney, tvRebateMoneyResourcesGetStringRIdMoneyFormatViewModelRebateEntityApplyAmount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.remarks
        flag 1 (0x2L): viewModel.roleName
        flag 2 (0x4L): viewModel.serverName
        flag 3 (0x8L): viewModel.roleId
        flag 4 (0x10L): viewModel.rebateEntity
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
