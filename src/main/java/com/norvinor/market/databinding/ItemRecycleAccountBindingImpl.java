/*
 * Binds one recycle account row. A RecycleAccountEntity fills four texts and decides which of the
 * select and release buttons show, and a RecycleAccountItemViewModel supplies the two click
 * commands. Setters set bits in mDirtyFlags and request a rebind. executeBindings copies and
 * clears the bits, then writes the entity views and the click handlers as two separate groups. No
 * observable field is watched, so a change inside the entity shows only after the entity is set
 * again or everything is invalidated.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.RecycleAccountEntity;
import com.norvinor.market.bt.ui.recycleAccount.RecycleAccountItemViewModel;
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;

import kotlin.Unit;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class ItemRecycleAccountBindingImpl extends ItemRecycleAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_right is located by id into slot 7. It has no bindings of its own and is handed
        // to the parent as layoutRight.
        sViewsWithIds.put(R.id.layout_right, 7);
    }
    @NonNull
    private final ColorRelativeLayout rootLayout;
    @NonNull
    private final TextView createDateText;
    @NonNull
    private final TextView rechargeText;
    @NonNull
    private final TextView thirdText;
    @NonNull
    private final com.norvinor.core.widget.ProgressBar selectButton;
    @NonNull
    private final com.norvinor.core.widget.ProgressBar releaseButton;

    public ItemRecycleAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: 0 to 6 come from the bound views, and 7 comes from the id
        // map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecycleAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches an onFieldChange that never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (ColorRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createDateText = (android.widget.TextView) bindings[2];
        this.createDateText.setTag(null);
        this.rechargeText = (android.widget.TextView) bindings[3];
        this.rechargeText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[4];
        this.thirdText.setTag(null);
        this.selectButton = (com.norvinor.core.widget.ProgressBar) bindings[5];
        this.selectButton.setTag(null);
        this.releaseButton = (com.norvinor.core.widget.ProgressBar) bindings[6];
        this.releaseButton.setTag(null);
        this.tvAccountName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all views and handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks that executeBindings checks (0x5 and 0x6), so it
                // forces both groups. The assignment also replaces the all-ones start value.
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
        // Only ids 4 and 7 are accepted; the return value tells the caller whether this binding
        // took the variable.
        if (4 == variableId) {
            setEntity((RecycleAccountEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((RecycleAccountItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable RecycleAccountEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x1 rebinds only the entity-driven texts and visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable RecycleAccountItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 rebinds only the click commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during the pass sets new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecycleAccountEntity entity = mEntity;
        RecycleAccountItemViewModel itemViewModel = mItemViewModel;
        java.lang.CharSequence entityCreateDateStr = null;
        java.lang.String entityThirdStr = null;
        java.lang.String entityAccountName = null;
        java.lang.CharSequence entityRechargeStr = null;
        int entityRecovery = 0;
        int entityGameStatus = 0;
        int selectButtonVisibility = 0;
        int releaseButtonVisibility = 0;

        long dirtyFlagsAndDirtyFlags5 = dirtyFlags & 0x5L;
        if (dirtyFlagsAndDirtyFlags5 != 0) {


            // A null entity leaves null texts and zero in both ints, so the select button shows
            // and the release button hides.
            if (entity != null) {
                entityRecovery = entity.getRecovery();
                entityGameStatus = entity.getGameStatus();
                entityThirdStr = entity.getThirdStr();
                entityCreateDateStr = entity.getCreateDateStr();
                entityRechargeStr = entity.getRechargeStr();
                entityAccountName = entity.getAccountName();
            }

            boolean entityNotRecovered = entityRecovery == 0;
            boolean entityGameStatusIs1 = entityGameStatus == 1;
            if (entityNotRecovered) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (entityGameStatusIs1) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // For example, recovery 0 with game status 1 shows both buttons, while recovery 1 with
            // game status 2 hides both.
            selectButtonVisibility = entityNotRecovered ? View.VISIBLE : View.GONE;
            releaseButtonVisibility = entityGameStatusIs1 ? View.VISIBLE : View.GONE;
        }
        BindingCommand<Unit> releaseTradeCommand = null;
        BindingCommand<Unit> selectAccountCommand = null;

        long dirtyFlagsAndDirtyFlags6 = dirtyFlags & 0x6L;
        if (dirtyFlagsAndDirtyFlags6 != 0) {

            // A null view model leaves both commands null, and they are still passed to the click
            // bindings below.
            if (itemViewModel != null) {
                releaseTradeCommand = itemViewModel.getReleaseTradeCommand();
                selectAccountCommand = itemViewModel.getSelectAccountCommand();
            }
        }
        if ((dirtyFlagsAndDirtyFlags5) != 0) {
            // Written only when the entity or everything is dirty, so a view-model change leaves
            // these views as they are.
            TextViewBindingAdapter.setText(this.createDateText, entityCreateDateStr);
            TextViewBindingAdapter.setText(this.rechargeText, entityRechargeStr);
            TextViewBindingAdapter.setText(this.thirdText, entityThirdStr);
            this.selectButton.setVisibility(selectButtonVisibility);
            this.releaseButton.setVisibility(releaseButtonVisibility);
            TextViewBindingAdapter.setText(this.tvAccountName, entityAccountName);
        }
        if ((dirtyFlagsAndDirtyFlags6) != 0) {
            // selectButton runs the select account command, and releaseButton runs the release
            // trade command.
            BindingAdapters.bindOnClickCommand(this.selectButton, selectAccountCommand, false);
            BindingAdapters.bindOnClickCommand(this.releaseButton, releaseTradeCommand, false);
        }
    }
    // dirty flag; 0x1: entity, 0x2: itemViewModel, 0x4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
