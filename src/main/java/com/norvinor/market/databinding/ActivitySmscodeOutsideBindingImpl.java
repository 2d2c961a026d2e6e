/*
 * Implements the SMS code screen binding by copying two observable fields of the view model onto
 * views. Construction maps the layout's views into a six-slot array, keeps the ones it needs and
 * forces a first full rebind. After that, setViewModel and changes to the model's phoneNumber or
 * showKeyBoard fields each set a bit in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock and refreshes only the views whose bits are set. Bits set while a pass runs wait
 * for the next pass.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;

import app.textstyle.BindingAdapters;

public class ActivitySmscodeOutsideBindingImpl extends ActivitySmscodeOutsideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only btn_back is located by its id, into slot 5; mapBindings fills the other slots from
        // the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 5);
    }
    @Nullable
    private final IncludeStatusBarLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySmscodeOutsideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per mapped view, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySmscodeOutsideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 follows phoneNumber and slot 1 follows
        // showKeyBoard, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.norvinor.market.bt.ui.view.widget.VerifyCodeView) bindings[2]
            );
        // Slot 4 holds the root of the included status bar layout; when it is absent, the nested
        // binding stays null.
        Object statusBarView = bindings[4];
        this.mboundView0 = statusBarView != null ? IncludeStatusBarLayoutBinding.bind((View) statusBarView) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after mapping leaves the view's tag free for other code.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshSms.setTag(null);
        this.verifyView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; without it the views would show nothing from the view model
        // until something else marked them dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 3 (0x8) alone is enough, because it lies inside
                // both masks executeBindings tests (0xd and 0xe), so the next pass refreshes the
                // text views and the keyboard.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the pending flags are checked; the included status bar binding is not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the one variable id this binding accepts, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was set.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.loginForOutSide.SmsCodeOutSideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.loginForOutSide.SmsCodeOutSideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) lies in both masks, so a new model refreshes all three bound views and
            // re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowKeyBoard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // 0 is the id an ObservableField reports when its value is set; other ids are ignored.
        // Example: a new phone number sets 0x1, which only the 0xd mask matches, so only the two
        // text views are updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowKeyBoard(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowKeyBoard, int fieldId) {
        // Sets 0x2, which only the 0xe mask matches, so only the keyboard adapter runs.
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
        synchronized(this) {
            // The flags are read and cleared together under the lock, so bits set during this pass
            // are not lost and trigger the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        boolean viewModelShowKeyBoardGet = false;
        com.norvinor.market.bt.ui.loginForOutSide.SmsCodeOutSideViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowKeyBoard = null;

        // 0xf covers all four flags; this block only gathers values, and the view updates follow
        // after it.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = null;
                    // read viewModel
                    viewModel = mViewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }


                    // Re-registers slot 0 on every matching pass, so if the model was swapped the
                    // listener moves to the new model's phoneNumber field; with a null model, null
                    // is passed.
                    updateRegistration(0, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.showKeyBoard
                    viewModelShowKeyBoard = null;
                    // read viewModel
                    viewModel = mViewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelShowKeyBoard = viewModel.getShowKeyBoard();
                    }


                    updateRegistration(1, viewModelShowKeyBoard);


                    if (viewModelShowKeyBoard != null) {
                        // read viewModel.showKeyBoard.get()
                        viewModelShowKeyBoardGet = ViewDataBinding.safeUnbox(viewModelShowKeyBoard.get());
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneNumberGet);
            // Both views receive the same phone number string; when the model or its field is
            // null, both get null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refreshSms, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindKeyBoard(this.verifyView, viewModelShowKeyBoardGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): viewModel.showKeyBoard
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
