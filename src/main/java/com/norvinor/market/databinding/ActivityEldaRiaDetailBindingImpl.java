/*
 * Fills nine views of a detail screen from the single record held in the view model's detail
 * ObservableField, plus an included title layout that is bound separately. Changes arrive either
 * through setViewModel or as a whole-field change on that ObservableField; each sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then copies and clears those bits, reads
 * every field of the record once, derives display strings and row visibility, and writes all the
 * views in one pass. The constructor calls invalidateAll, so the views are bound once even before
 * any view model is set.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;

/**
 * Shows one love coin record from the EldaRiaDetailViewModel entity. Only the entity
 * ObservableField is observed, so a change inside the entity object itself is not seen until that
 * field is set again.
 */
public class ActivityEldaRiaDetailBindingImpl extends ActivityEldaRiaDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final IncludeThemeTitleLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityEldaRiaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: slot 0 is the root LinearLayout, slots 1 to 8 are the bound
        // child views, and slot 9 holds the root of the included title layout, if there is one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEldaRiaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches; local field id 0 is the
        // detail ObservableField, registered in executeBindings and routed by onFieldChange.
        super(bindingComponent, root, 1
            );
        Object containedBinding0 = (Object) bindings[9];
        // The included title binding is created only when slot 9 holds a view; otherwise
        // mboundView0 stays null, and nothing below reads it.
        this.mboundView0 = containedBinding0 != null ? IncludeThemeTitleLayoutBinding.bind((View) containedBinding0) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, and the same is done for each
        // bound view below.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Ties the root view to this binding so a later lookup on that root returns this instance.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in. 0x4 on its own is the invalidate
                // flag, and it falls inside the 0x7 mask that executeBindings tests, so every view
                // is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Branch bits 0x8 to 0x100 are only ever set in the local copy inside executeBindings,
            // so any nonzero value here means a real pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted, and it carries the view model. Any other id returns
        // false, which tells the caller the variable does not belong to this layout.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.moneyrecord.EldaRiaDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.moneyrecord.EldaRiaDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as changed. The new view model may hold a
            // different ObservableField, so the next pass registers on that field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the only one registered, so every other id falls through to
                // false and schedules no rebind.
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.norvinor.market.bt.entity.EldaRiaEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.norvinor.market.bt.entity.EldaRiaEntity> ViewModelEntity, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; changes reported with any
            // other field id are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means that a change reported while the
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. With no view model or no record, explain, game
        // name and account name get null text, amount and balance both show 0, and both optional
        // rows are hidden.
        java.lang.String viewModelEntityExplain = null;
        int viewModelEntityGameId = 0;
        java.lang.String viewModelEntityAccountName = null;
        int viewModelEntityAmount = 0;
        java.lang.String viewModelEntityGameName = null;
        java.lang.String stringValueOfViewModelEntityBalance = null;
        com.norvinor.market.bt.entity.EldaRiaEntity viewModelEntity = null;
        int viewModelEntityBalance = 0;
        boolean viewModelEntityAmountGtZeroViewMode = false;
        java.lang.String viewModelEntityPostDate = null;
        com.norvinor.market.bt.ui.moneyrecord.EldaRiaDetailViewModel viewModel = mViewModel;
        boolean viewModelEntityAccountIdGtZero = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEntityAmount = 0;
        int viewModelEntityAccountId = 0;
        boolean viewModelEntityGameIdGtZero = false;
        androidx.databinding.ObservableField<com.norvinor.market.bt.entity.EldaRiaEntity> viewModelEntity1 = null;

        // The 0x7 mask covers the detail field, the view model and the invalidate bit, so any one
        // of them causes a full reread of the record.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.entity
                    viewModelEntity1 = viewModel.getDetail();
                }
                // Registering on every pass moves the listener to whichever ObservableField the
                // current view model returns, so after a view model swap, updates come from the
                // new field.
                updateRegistration(0, viewModelEntity1);


                if (viewModelEntity1 != null) {
                    // read ViewModel.entity.get()
                    viewModelEntity = viewModelEntity1.get();
                }


                // Each getter is called once per pass and kept in a local, so the derived values
                // and view writes below all use the same reads.
                if (viewModelEntity != null) {
                    // read ViewModel.entity.accountName
                    viewModelEntityAccountName = viewModelEntity.getAccountName();
                    // read ViewModel.entity.gameName
                    viewModelEntityGameName = viewModelEntity.getGameName();
                    // read ViewModel.entity.explain
                    viewModelEntityExplain = viewModelEntity.getExplain();
                    // read ViewModel.entity.gameId
                    viewModelEntityGameId = viewModelEntity.getGameId();
                    // read ViewModel.entity.postDate
                    viewModelEntityPostDate = viewModelEntity.getPostDate();
                    // read ViewModel.entity.balance
                    viewModelEntityBalance = viewModelEntity.getBalance();
                    // read ViewModel.entity.amount
                    viewModelEntityAmount = viewModelEntity.getAmount();
                    // read ViewModel.entity.accountId
                    viewModelEntityAccountId = viewModelEntity.getAccountId();
                }


                // read ViewModel.entity.gameId > 0
                viewModelEntityGameIdGtZero = (viewModelEntityGameId) > (0);
                // read DateUtils.normalizeDateTime(ViewModel.entity.postDate)
                viewModelEntityPostDate = com.norvinor.market.bt.util.DateUtils.normalizeDateTime(viewModelEntityPostDate);
                // read String.valueOf(ViewModel.entity.balance)
                stringValueOfViewModelEntityBalance = java.lang.String.valueOf(viewModelEntityBalance);
                // read ViewModel.entity.amount > 0
                viewModelEntityAmountGtZeroViewMode = (viewModelEntityAmount) > (0);
                // read Integer.valueOf(ViewModel.entity.amount)
                androidxDatabindingViewDataBindingSafeUnboxViewModelEntityAmount = java.lang.Integer.valueOf(viewModelEntityAmount);
                // read ViewModel.entity.accountId > 0
                viewModelEntityAccountIdGtZero = (viewModelEntityAccountId) > (0);
            // These three blocks record which side of each comparison was taken, as extra bits in
            // the local dirtyFlags only; mDirtyFlags never receives them. The amount bits decide
            // which amount string is built below, for example amount 5 sets 0x10, while amount 0
            // or -3 sets 0x8.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityAmountGtZeroViewMode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityGameIdGtZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityAccountIdGtZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        java.lang.String viewModelEntityAmountViewDataBindingSafeUnboxStringValueOfIntegerValueOfViewModelEntityAmount = null;
        java.lang.String viewModelEntityAmountViewDataBindingSafeUnboxViewModelEntityAmountGtZeroViewModelPlusStringValueOfIntegerValueOfViewModelEntityAmount = null;

        // Positive amounts get an explicit plus sign, so amount 5 becomes +5.
        if ((dirtyFlags & 0x10L) != 0) {

                    // read Integer.valueOf(ViewModel.entity.amount)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEntityAmount = java.lang.Integer.valueOf(viewModelEntityAmount);



                // read ("+" +  Integer.valueOf(ViewModel.entity.amount))
                viewModelEntityAmountViewDataBindingSafeUnboxViewModelEntityAmountGtZeroViewModelPlusStringValueOfIntegerValueOfViewModelEntityAmount = ("+" +  androidxDatabindingViewDataBindingSafeUnboxViewModelEntityAmount);
                // read String.valueOf((("+" +  Integer.valueOf(ViewModel.entity.amount))))
                viewModelEntityAmountViewDataBindingSafeUnboxViewModelEntityAmountGtZeroViewModelPlusStringValueOfIntegerValueOfViewModelEntityAmount = java.lang.String.valueOf(viewModelEntityAmountViewDataBindingSafeUnboxViewModelEntityAmountGtZeroViewModelPlusStringValueOfIntegerValueOfViewModelEntityAmount);
        }
        java.lang.String viewModelEntityAmountViewDataBindingSafeUnboxViewModelEntityAmountGt0ViewModelStringValueOfIntegerValueOfViewModelEntityAmount = null;

        // Zero and negative amounts are printed as they are: 0 stays 0 and -3 stays -3, with the
        // minus sign coming from the number itself.
        if ((dirtyFlags & 0x8L) != 0) {

                    // read Integer.valueOf(ViewModel.entity.amount)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEntityAmount = java.lang.Integer.valueOf(viewModelEntityAmount);


                // read String.valueOf((Integer.valueOf(ViewModel.entity.amount)))
                viewModelEntityAmountViewDataBindingSafeUnboxViewModelEntityAmountGt0ViewModelStringValueOfIntegerValueOfViewModelEntityAmount = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelEntityAmount);
        }

        // Picks the string built in whichever branch ran. The other string is still null, but it
        // is never chosen, because both branches and this choice depend on the same amount > 0
        // test.
        if ((dirtyFlags & 0x7L) != 0) {

                // read ViewModel.entity.amount > 0 ? String.valueOf((("+" +  Integer.valueOf(ViewModel.entity.amount)))) : String.valueOf((Integer.valueOf(ViewModel.entity.amount)))
                viewModelEntityAmountViewDataBindingSafeUnboxStringValueOfIntegerValueOfViewModelEntityAmount = viewModelEntityAmountGtZeroViewMode ? viewModelEntityAmountViewDataBindingSafeUnboxViewModelEntityAmountGtZeroViewModelPlusStringValueOfIntegerValueOfViewModelEntityAmount : viewModelEntityAmountViewDataBindingSafeUnboxViewModelEntityAmountGt0ViewModelStringValueOfIntegerValueOfViewModelEntityAmount;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityExplain);
            // The post date is shown after passing through DateUtils.normalizeDateTime, not as it
            // is stored on the record.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityPostDate);
            // The game row is shown only when gameId is above 0; a gameId of 0 or below sets it to
            // GONE, so it takes up no space.
            this.mboundView3.setVisibility(((viewModelEntityGameIdGtZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEntityAmountViewDataBindingSafeUnboxStringValueOfIntegerValueOfViewModelEntityAmount);
            // The balance is shown as a plain number with no added sign, unlike the amount: a
            // balance of 12 shows 12 and -4 shows -4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfViewModelEntityBalance);
            // The account row follows the same rule as the game row, keyed on accountId being
            // above 0.
            this.mboundView7.setVisibility(((viewModelEntityAccountIdGtZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelEntityAccountName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.entity.amount <= 0
        flag 4 (0x10L): viewModel.entity.amount > 0
        flag 5 (0x20L): viewModel.entity.gameId <= 0
        flag 6 (0x40L): viewModel.entity.gameId > 0
        flag 7 (0x80L): viewModel.entity.accountId <= 0
        flag 8 (0x100L): viewModel.entity.accountId > 0
    */
}
