/*
 * Binds one image item: a URI string and an image view model drive a single PhotoView that is also
 * the layout root. Setters mark a dirty bit and request a rebind. executeBindings takes and clears
 * the bits under the lock, reloads the image on any change and rebinds the click command only when
 * the view model or full-rebind bit is set. Bit 0x1 is the view model, 0x2 the URI and 0x4 a full
 * rebind.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.market.bt.ui.viewmodel.ImageItemViewModel;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

import ui.binding.ImageBindingAdapters;

public class ItemImageBindingImpl extends ItemImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the PhotoView sits at index 0 as both root and bound view, and no views are
        // mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[0]
            );
        this.ivImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones starting value before the first bind.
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
        // Any id other than these two returns false, so the caller learns this layout does not use
        // that variable.
        if (7 == variableId) {
            setItemViewModel((com.norvinor.market.bt.ui.viewmodel.ImageItemViewModel) variable);
        }
        else if (14 == variableId) {
            setUri((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.ImageItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setUri(@Nullable java.lang.String Uri) {
        this.mUri = Uri;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so only the setters and invalidateAll trigger rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step keeps a change made during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        ImageItemViewModel itemViewModel = mItemViewModel;
        java.lang.String uri = mUri;
        BindingCommand<Object> itemViewModelPreviewCommand = null;
        boolean itemViewModelIsTransitionSet = false;

        // 0x7 is any bit, because the image depends on both uri and the view model's transition
        // flag. Example: setUri alone gives 0x2. This check passes, but 0x2 & 0x5 = 0, so the
        // preview command is not read and the click binding below is left unchanged.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0 && itemViewModel != null) {
                    // read itemViewModel.previewCommand
                    itemViewModelPreviewCommand = itemViewModel.getPreviewCommand();
                }
                // Read on every change, and false when the view model is null.
                if (itemViewModel != null) {
                    // read itemViewModel.isTransitionSet
                    itemViewModelIsTransitionSet = itemViewModel.isTransitionSet();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindingAdapters.loadImage(this.ivImg, uri, 0, 0, false, null, false, 0, 0, false, itemViewModelIsTransitionSet, false, null, false);
        }
        // A null view model passes a null command here.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.bindOnClickCommand(this.ivImg, itemViewModelPreviewCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): uri
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
