/*
 * Concrete binding for activity_image that pushes an ImageViewModel into the views. The
 * constructor pulls four views out of the inflated tree, clears their tags, tags the root with
 * itself and marks everything dirty. Setting the model ORs bit 0x1 into mDirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears the flags under the same lock, reads
 * position, the save command and the adapter from the model, and applies them to the image click
 * handler and the pager. mDirtyFlags is the only state shared between these paths and is always
 * touched inside synchronized(this).
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class ActivityImageBindingImpl extends ActivityImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag go through this table; indicator lands in
        // slot 3 of the four-slot array mapBindings fills, alongside slots 0 to 2 for root, pager
        // and image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;

    public ActivityImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (com.norvinor.market.bt.ui.view.widget.magicindicator.MagicIndicator) bindings[3]
            , (com.norvinor.market.ui.widget.MyViewPager) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Once captured, the views' tags are reset to null; setRootTag then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in; this is harmless because executeBindings
                // tests the combined mask 0x3, so either bit triggers the full rebind.
                mDirtyFlags = 0x2L;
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
        // Id 6 is the variable this layout declares, the same id passed to notifyPropertyChanged;
        // any other id returns false so the caller knows it was not accepted.
        if (6 == variableId) {
            setImageViewModel((com.norvinor.market.bt.ui.viewmodel.ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.ImageViewModel ImageViewModel) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // model.
        this.mImageViewModel = ImageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Copying and zeroing the flags under the lock means a setter call arriving
            // mid-binding raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imageViewModelPosition = 0;
        com.norvinor.market.bt.ui.viewmodel.ImageViewModel imageViewModel = mImageViewModel;
        BindingCommand<Object> imageViewModelSaveImageCommand = null;
        com.norvinor.market.bt.ui.adapter.BasePagerAdapter imageViewModelAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay in place: position 0 and null command and
                // adapter are still passed to the views below.
                if (imageViewModel != null) {
                    // read imageViewModel.position
                    imageViewModelPosition = imageViewModel.getPosition();
                    // read imageViewModel.saveImageCommand(getRoot().getContext())
                    imageViewModelSaveImageCommand = imageViewModel.saveImageCommand(getRoot().getContext());
                    // read imageViewModel.adapter
                    imageViewModelAdapter = imageViewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindOnClickCommand(this.imageView, imageViewModelSaveImageCommand, false);
            // Adapter and position go in one call, so the pager receives its item index together
            // with the adapter it refers to.
            com.norvinor.market.bt.htmlattr.viewPagerAttr.ViewPagerHelper.bindAdapterAndItem(this.viewPager, imageViewModelAdapter, imageViewModelPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
