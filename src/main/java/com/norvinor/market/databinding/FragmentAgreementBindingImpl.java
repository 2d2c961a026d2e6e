/*
 * Connects the agreement screen's views to an AgreementViewModel. It reads three observable fields
 * (checked state, left-button command, agreement text) plus three plain command getters, and
 * pushes them into the checkbox, title row, text view and two action views. Observable changes and
 * view-model swaps only set bits in mDirtyFlags and request a rebind. executeBindings later swaps
 * those bits out under the lock and reruns just the sections whose masks overlap them.
 * onFieldChange maps each registered observable slot back to its bit.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.agreement.AgreementViewModel;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

import textstyle.TextStyleHelper;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class FragmentAgreementBindingImpl extends FragmentAgreementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested layout is bound through this table; the status bar include is instead bound by
        // hand in the constructor from its slot.
        sIncludes = null;
        // Maps ids of views that carry no binding expressions to slots 6 to 9 of the bindings
        // array. Slots 0 to 5 are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(com.beizi.ad.R.id.content, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ProgressBar mboundView4;
    @NonNull
    private final ProgressBar mboundView5;

    public FragmentAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, one entry for each
        // tagged or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three observable slots (0 checked, 1 leftBtnClick, 2
        // agreementString) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[7]
            , (SmoothCheckBox) bindings[3]
            , (NestedScrollView) bindings[8]
            , (LinearLayout) bindings[9]
            , bindings[6] != null ? StatusBarBinding.bind((View) bindings[6]) : null
            );
        // Clearing the tags used during mapping leaves the views' tags free. setRootTag then ties
        // the root back to this binding.
        this.checkbox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Requests the first full bind; the constructor never fills the views directly.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x10, which is part of every mask checked in
                // executeBindings, so the next pass rebinds all views.
                mDirtyFlags = 0x10L;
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
        // 17 is the variable id for viewModel, the same id passed to notifyPropertyChanged below.
        // Any other id leaves the binding unchanged and returns false.
        if (17 == variableId) {
            setViewModel((AgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AgreementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all four section masks, so a new model (or null) re-reads every
            // value and moves the observable registrations to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets only its own
        // bit, so later passes touch just the dependent views.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLeftBtnClick((ObservableField<BindingCommand<Void>>) object, fieldId);
            case 2 :
                return onChangeViewModelAgreementString((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(ObservableField<Boolean> ViewModelChecked, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the binding dirty. Other
        // ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftBtnClick(ObservableField<BindingCommand<Void>> ViewModelLeftBtnClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementString(ObservableField<String> ViewModelAgreementString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together means a change that arrives while this pass
            // runs sets a bit again and triggers a later pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCheckedGet = false;
        BindingCommand<Void> viewModelAgreeCommand = null;
        BindingCommand<Void> viewModelDisagreeCommand = null;
        String viewModelAgreementStringGet = null;
        ObservableField<Boolean> viewModelChecked = null;
        BindingCommand<Void> viewModelCheckCommand = null;
        ObservableField<BindingCommand<Void>> viewModelLeftBtnClick = null;
        ObservableField<String> viewModelAgreementString = null;
        AgreementViewModel viewModel = mViewModel;
        BindingCommand<Void> viewModelLeftBtnClickGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 combines checked, viewModel and full-invalidate. For example, toggling
            // checked gives flags 0x1, so only this section and its view updates run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                    // Registration runs even when the value is null, which drops the listener on
                    // an observable the previous model owned.
                    updateRegistration(0, viewModelChecked);


                    if (viewModelChecked != null) {
                        // read ViewModel.checked.get()
                        viewModelCheckedGet = ViewDataBinding.safeUnbox(viewModelChecked.get());
                    }
            }
            // The three commands come from plain getters, not observables, so they are read again
            // only on a model swap or full invalidate (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.agreeCommand(root.context)
                        viewModelAgreeCommand = viewModel.getAgreeCommand(getRoot().getContext());
                        // read ViewModel.disagreeCommand(root.context)
                        viewModelDisagreeCommand = viewModel.getDisagreeCommand(getRoot().getContext());
                        // read ViewModel.checkCommand
                        viewModelCheckCommand = viewModel.getCheckCommand();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.leftBtnClick
                        viewModelLeftBtnClick = viewModel.getLeftBtnClick();
                    }
                    updateRegistration(1, viewModelLeftBtnClick);


                    if (viewModelLeftBtnClick != null) {
                        // read ViewModel.leftBtnClick.get()
                        viewModelLeftBtnClickGet = viewModelLeftBtnClick.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.agreementString
                        viewModelAgreementString = viewModel.getAgreementString();
                    }
                    updateRegistration(2, viewModelAgreementString);


                    if (viewModelAgreementString != null) {
                        // read ViewModel.agreementString.get()
                        viewModelAgreementStringGet = viewModelAgreementString.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.checkbox.setChecked(viewModelCheckedGet);
            // The view that runs the agree command is enabled only while checked is true.
            this.mboundView4.setEnabled(viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.bindOnClickCommand(this.checkbox, viewModelCheckCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView4, viewModelAgreeCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView5, viewModelDisagreeCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The title-row click follows leftBtnClick's current value. A null value is passed to
            // the adapter unchanged.
            BindingAdapters.bindOnClickCommand(this.mboundView1, viewModelLeftBtnClickGet, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextStyleHelper.bindText(this.mboundView2, viewModelAgreementStringGet);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.leftBtnClick
        flag 2 (0x4L): viewModel.agreementString
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
