/*
 * Binds a screenshot item's view model and an image URI string to one AutoImageView, screenIcon,
 * through the data binding runtime. Each setter stores its value, sets its own dirty bit under the
 * object lock, notifies the property and requests a rebind. executeBindings later takes and clears
 * the bits and reapplies only the parts they touch. Bit 0x1 marks the view model, 0x2 the URI and
 * 0x4 a full invalidation, so the image load runs on 0x2 or 0x4 and the click command binding runs
 * on 0x1 or 0x4.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.view.widget.AutoImageView;
import com.norvinor.market.bt.ui.viewmodel.ScreenshotItemViewModel;

import app.binding.BindingCommand;

import app.textstyle.BindingAdapters;

import ui.binding.ImageBindingAdapters;

public class ItemTradeScreenshotBindingImpl extends ItemTradeScreenshotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemTradeScreenshotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTradeScreenshotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AutoImageView) bindings[0]
            );
        this.screenIcon.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, which matches both masks in executeBindings, so the first pass
        // loads the image and binds the click command even if no variable was ever set.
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
        // Unknown ids return false so the caller knows the variable isn't handled here; a value of
        // the wrong type for a known id fails in the cast.
        if (7 == variableId) {
            setItemViewModel((ScreenshotItemViewModel) variable);
        }
        else if (14 == variableId) {
            setUri((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable ScreenshotItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setUri(@Nullable String Uri) {
        this.mUri = Uri;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock means a setter running during
            // this pass sets a bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        ScreenshotItemViewModel ItemViewModel = mItemViewModel;
        String Uri = mUri;
        BindingCommand screenshotCommand = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (ItemViewModel != null) {
                    // read itemViewModel.screenshotCommand
                    screenshotCommand = ItemViewModel.getScreenshotCommand();
                }
        }
        // Example: after only setUri, the bits are 0x2, so 0x2 & 0x6 loads the image while 0x2 &
        // 0x5 is zero and the click binding is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapters.loadImage(this.screenIcon, Uri, 10, R.drawable.ic_default_for_app_icon, false, null, false, 0, 0, true, false, false, null, false);
        }
        // With a null view model, screenshotCommand keeps its null start value and null is what
        // gets bound here.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindOnClickCommand(this.screenIcon, screenshotCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): uri
        flag 2 (0x4L): null
    flag mapping end*/
}
