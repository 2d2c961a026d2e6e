/*
 * Fills a game row from a RecycleGameEntity and wires its header to a click command made by a
 * RecycleAccountGameItem. Each setter marks its own dirty bit and requests a rebind.
 * executeBindings reads the bits once under the lock and then updates the entity views, the click
 * binding, or both. The expanded content and the line under it share one visibility value, taken
 * from entity.isShow(). The arrow is mapped by id only, and no binding here writes to it.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.RecycleGameEntity;
import com.norvinor.market.bt.ui.recycleAccount.RecycleAccountGameItem;

import app.binding.BindingCommand;
import app.textstyle.BindingAdapters;
import ui.binding.ImageBindingAdapters;

/**
 * Binds a RecycleGameEntity row: icon, name and account count in the header, whose click runs the
 * item view model's expand command. The account list and the line under it show while the game is
 * selected.
 */
public class ItemRecycleGameParentBindingImpl extends ItemRecycleGameParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_arrow carries no binding expression, so it is found by id and put in slot 5 of the
        // eight-slot array.
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ItemRecycleGameParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are: 0 the root, 1 the header, 2 the icon, 3 the name, 4 the account count, 5
        // the arrow, 6 the line and 7 the content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecycleGameParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.line.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both the 0x5 and the 0x6 mask, so one invalidation rebinds every
                // view.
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
        // Ids 4 and 7 match what setEntity and setItemViewModel notify, and any other id returns
        // false. A value of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setEntity((RecycleGameEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((RecycleAccountGameItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable RecycleGameEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 triggers only the 0x5 blocks, which hold the icon, texts and visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(@Nullable RecycleAccountGameItem ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x2 triggers only the 0x6 blocks, which hold the header click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // Copying and clearing under the lock keeps a bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecycleGameEntity entity = mEntity;
        RecycleAccountGameItem itemViewModel = mItemViewModel;
        java.lang.String entityGameIcon = null;
        java.lang.String entityGameName = null;
        java.lang.CharSequence entityAccountNumbStr = null;
        int entityShowVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
                if (entity != null) {
                    entityGameIcon = entity.getGameIcon();
                    entityGameName = entity.getGameName();
                    entityAccountNumbStr = entity.getAccountNumbStr();
                }
                // For example, an entity whose isShow() is true gives VISIBLE, while a null entity
                // or a false isShow() gives GONE, collapsing the row to its header.
                entityShowVisibility = entity != null && entity.isShow() ? View.VISIBLE : View.GONE;
        }
        BindingCommand<Void> itemViewModelClickCommand = null;
        if ((dirtyFlags & 0x6L) != 0) {
                if (itemViewModel != null) {
                    // createClickCommand is called with the root's context on each pass where bit
                    // 0x2 or 0x4 is set, and the command it returns replaces the one bound before.
                    itemViewModelClickCommand = itemViewModel.createClickCommand(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapters.loadImage(this.mboundView2, entityGameIcon, 5, 0, false, null, false, 0, 0, false, false, false, null, false);
            TextViewBindingAdapter.setText(this.mboundView3, entityGameName);
            TextViewBindingAdapter.setText(this.mboundView4, entityAccountNumbStr);
            // content and line take the same value, so they always show and hide together.
            this.content.setVisibility(entityShowVisibility);
            this.line.setVisibility(entityShowVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The command is bound to the header layout from slot 1, not to the root; a null item
            // view model binds a null command.
            BindingAdapters.bindOnClickCommand(this.mboundView1, itemViewModelClickCommand, false);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows the value to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
