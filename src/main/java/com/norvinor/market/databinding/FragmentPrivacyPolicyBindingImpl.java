/*
 * Connects the privacy-policy layout to its view model, sending the model's leftBtnClick command
 * to the click handling of the RelativeLayout mboundView1. mDirtyFlags records pending work:
 * setViewModel, a change reported by the observed ObservableField, and invalidateAll each set a
 * bit and request a rebind. executeBindings then reads and clears those bits under the lock and
 * reapplies the command. updateRegistration keeps observable slot 0 listening to whichever field
 * the current view model returns.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.agreement.PrivacyPolicyViewModel;
import com.tencent.smtt.sdk.WebView;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class FragmentPrivacyPolicyBindingImpl extends FragmentPrivacyPolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Indices 0 and 1 (the root
        // LinearLayout and the RelativeLayout) have no id entry here, and the constructor clears
        // their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(com.umeng.R.id.webView, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers indices 0 through 4: the two containers, then the status bar,
        // back button and web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the observed leftBtnClick field.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (bindings[2] != null) ? StatusBarBinding.bind((View) bindings[2]) : null
            , (WebView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, but the 0x4 bit alone falls inside the 0x7
                // mask, so the next executeBindings re-reads everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding holds no nested bindings, so only its own flags decide whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false so the caller can tell that
        // the variable was not applied here.
        if (17 == variableId) {
            setViewModel((PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivacyPolicyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed into the flags so that bits already pending from other changes survive until
            // the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding's own observable that the view model property changed,
        // before the rebind is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeftBtnClick((ObservableField<BindingCommand<Void>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeftBtnClick(ObservableField<BindingCommand<Void>> ViewModelLeftBtnClick, int fieldId) {
        // A fieldId of 0 means the whole field changed, as happens when ObservableField.set is
        // called. Returning true makes the base class request a rebind, and other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyPolicyViewModel viewModel = mViewModel;
        BindingCommand<Void> viewModelLeftBtnClickViewModelContentVisibleAppBindingCommandVoid = null;
        ObservableField<BindingCommand<Void>> viewModelLeftBtnClick = null;

        // The mask 0x7 covers all three flags, so a new view model, a changed field or a full
        // invalidate all take this path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelLeftBtnClick = viewModel.getLeftBtnClick();
                }
                // Moves the slot 0 listener to the current field. For example, after
                // setViewModel(null) the field is null, the slot is unregistered, and the command
                // stays null.
                updateRegistration(0, viewModelLeftBtnClick);


                if (viewModelLeftBtnClick != null) {
                    viewModelLeftBtnClickViewModelContentVisibleAppBindingCommandVoid = viewModelLeftBtnClick.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under the same mask as the block above, so the click command is reapplied on
            // every pass that had any flag set, including with a null command when the view model
            // or its field is absent.
            BindingAdapters.bindOnClickCommand(this.mboundView1, viewModelLeftBtnClickViewModelContentVisibleAppBindingCommandVoid, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leftBtnClick
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
