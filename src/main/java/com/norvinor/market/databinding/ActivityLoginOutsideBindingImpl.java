/*
 * Connects a login screen's view tree to a LoginOutSideViewModel, filling texts, an image, a
 * panel's visibility and two click commands from it. The constructor maps the layout into a
 * nine-slot array, keeps the unnamed bound views in fields and schedules a full first bind.
 * Changes reach the binding through setViewModel or through callbacks from five observable fields,
 * and each sets a bit in mDirtyFlags under a lock on this. executeBindings then takes and clears
 * those bits, re-reads only the affected values, re-registers listeners and writes the matching
 * views.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;

import ui.binding.ImageBindingAdapters;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class ActivityLoginOutsideBindingImpl extends ActivityLoginOutsideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these two views have ids without bound expressions; their indexes 7 and 8 must
        // match the casts passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 7);
        sViewsWithIds.put(R.id.button_download_area, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the panel whose visibility follows showChangeAccount; it is shown or removed
     * from layout, never made INVISIBLE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView2 receives the gameIcon string through ImageBindingAdapters.loadBase64.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * mboundView3 shows accountName.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mboundView4 shows textContext.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView6 runs the view model's closeCommand when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityLoginOutsideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers indexes 0 to 8, which the private constructor reads one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginOutsideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, local ids 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (com.norvinor.core.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            );
        // setTag replaces the tags read during mapping; null clears them on views that need no tag
        // after mapping.
        this.btnDownload.setTag("binding_2");
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("layout/activity_login_outside_0");
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag("binding_3");
        // Links the root view to this binding object.
        setRootTag(root);
        // Requests the first pass so every expression is evaluated once even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x40 lies in every group mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70, 0x60), so all values are re-read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so a new binding reports pending work until its
            // first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable; any other id returns false so the caller knows
        // the variable was not taken.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.loginForOutSide.LoginOutSideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.loginForOutSide.LoginOutSideViewModel ViewModel) {
        // The field is written before the flag, so the pass that the flag triggers sees the new
        // model; 0x20 is in every group mask, so a swap re-reads all values and moves every
        // listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slots 0 to 4 map to bits 0x1 to
        // 0x10 in the same order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTextContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowChangeAccount((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelGameIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonValue(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonValue, int fieldId) {
        // ObservableField reports a set as a change with field id 0; any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountName(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextContext(androidx.databinding.ObservableField<java.lang.String> ViewModelTextContext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowChangeAccount(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowChangeAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelGameIcon, int fieldId) {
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
        // Taking and clearing the flags inside the lock means a change made during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonValue = null;
        java.lang.String viewModelAccountNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextContext = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowChangeAccount = null;
        java.lang.String viewModelGameIconGet = null;
        java.lang.String viewModelTextContextGet = null;
        BindingCommand<java.lang.Void> viewModelLoginCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGameIcon = null;
        com.norvinor.market.bt.ui.loginForOutSide.LoginOutSideViewModel viewModel = mViewModel;
        int viewModelShowChangeAccountGetViewMe = 0;
        BindingCommand<java.lang.Void> viewModelCloseCommand = null;
        java.lang.Boolean viewModelShowChangeAccountGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowChangeAccountGet = false;

        // 0x7f covers bits 0 to 6, every bit that any group below depends on.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: buttonValue.set sets 0x1 only, so only this group runs (0x1 & 0x61 is
            // nonzero) and the other locals stay null; their views are not written, because each
            // write block below uses the same mask as its read.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonValue
                        viewModelButtonValue = viewModel.getButtonValue();
                    }
                    // Called even when the observable is null so the listener on a previous view
                    // model's field is dropped.
                    updateRegistration(0, viewModelButtonValue);


                    if (viewModelButtonValue != null) {
                        // read viewModel.buttonValue.get()
                        viewModelButtonValueGet = viewModelButtonValue.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountName
                        viewModelAccountName = viewModel.getAccountName();
                    }
                    updateRegistration(1, viewModelAccountName);


                    if (viewModelAccountName != null) {
                        // read viewModel.accountName.get()
                        viewModelAccountNameGet = viewModelAccountName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textContext
                        viewModelTextContext = viewModel.getTextContext();
                    }
                    updateRegistration(2, viewModelTextContext);


                    if (viewModelTextContext != null) {
                        // read viewModel.textContext.get()
                        viewModelTextContextGet = viewModelTextContext.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showChangeAccount
                        viewModelShowChangeAccount = viewModel.getShowChangeAccount();
                    }
                    updateRegistration(3, viewModelShowChangeAccount);


                    if (viewModelShowChangeAccount != null) {
                        // read viewModel.showChangeAccount.get()
                        viewModelShowChangeAccountGet = viewModelShowChangeAccount.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showChangeAccount.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowChangeAccountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowChangeAccountGet);
                if ((dirtyFlags & 0x68L) != 0) {
                    // safeUnbox turns a null Boolean, from a missing view model or an unset field,
                    // into false, so the panel gets GONE.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowChangeAccountGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.showChangeAccount.get()) ? View.VISIBLE : View.GONE
                    viewModelShowChangeAccountGetViewMe = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowChangeAccountGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gameIcon
                        viewModelGameIcon = viewModel.getGameIcon();
                    }
                    updateRegistration(4, viewModelGameIcon);


                    if (viewModelGameIcon != null) {
                        // read viewModel.gameIcon.get()
                        viewModelGameIconGet = viewModelGameIcon.get();
                    }
            }
            // The commands depend only on the view model reference, not on any observable, so they
            // are read only on bits 0x20 or 0x40 and no listener is registered.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loginCommand
                        viewModelLoginCommand = viewModel.getLoginCommand();
                        // read viewModel.closeCommand
                        viewModelCloseCommand = viewModel.getCloseCommand();
                    }
            }
        }
        // With a null view model every value read above stays null and is still written, which
        // clears the views.
        if ((dirtyFlags & 0x61L) != 0) {

            this.btnDownload.setText(viewModelButtonValueGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both click commands are rebound together, since each comes from the same view-model
            // read under mask 0x60.
            BindingAdapters.bindOnClickCommand(this.btnDownload, viewModelLoginCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView6, viewModelCloseCommand, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView1.setVisibility(viewModelShowChangeAccountGetViewMe);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Only runs when gameIcon or the view model changed, so the image is not reloaded on
            // unrelated text changes.
            ImageBindingAdapters.loadBase64(this.mboundView2, viewModelGameIconGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Unlike btnDownload's direct setText, TextViewBindingAdapter.setText skips the call
            // when the new text has the same contents as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAccountNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTextContextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonValue
        flag 1 (0x2L): viewModel.accountName
        flag 2 (0x4L): viewModel.textContext
        flag 3 (0x8L): viewModel.showChangeAccount
        flag 4 (0x10L): viewModel.gameIcon
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.showChangeAccount.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewModel.showChangeAccount.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
