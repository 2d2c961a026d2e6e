/*
 * Binds one rebate record row. A RebateEntity fills the icon, game name, date, status text and
 * color, and sets whether the apply button shows. A RebateRecordItemViewModel supplies the click
 * commands and an observable apply amount. Setters and the watched field only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, then
 * writes just the views whose inputs changed. The status value picks among three texts and three
 * colors, and only status 3 shows the apply button.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.RebateEntity;
import com.norvinor.market.bt.util.DateUtils;

import rebate.RebateRecordItemViewModel;

import ui.binding.ImageBindingAdapters;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class ItemRebateRecordBindingImpl extends ItemRebateRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the layout has no included layouts and no views that are mapped by
        // id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final RelativeLayout actionLayout;
    @NonNull
    private final TextView gameNameText;
    @NonNull
    private final TextView applyAmountText;
    @NonNull
    private final ProgressBar applyButton;
    @NonNull
    private final ProgressBar detailButton;

    public ItemRebateRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array with the layout's views, and the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRebateRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; slot 0 is the apply
        // amount registered in executeBindings. Slots 4 and 1 become the inherited ivIcon and
        // tvTime.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.actionLayout = (android.widget.RelativeLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.gameNameText = (android.widget.TextView) bindings[5];
        this.gameNameText.setTag(null);
        this.applyAmountText = (android.widget.TextView) bindings[6];
        this.applyAmountText.setTag(null);
        this.applyButton = (com.norvinor.core.widget.ProgressBar) bindings[7];
        this.applyButton.setTag(null);
        this.detailButton = (com.norvinor.core.widget.ProgressBar) bindings[8];
        this.detailButton.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view and click
        // handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x8 alone forces every branch in
                // executeBindings, because each mask it tests (0xa, 0xd, 0xc) includes 0x8. It
                // also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two variable ids this binding handles. Any other id leaves the
        // state untouched and returns false.
        if (11 == variableId) {
            setRebateEntity((RebateEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((RebateRecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRebateEntity(@Nullable RebateEntity RebateEntity) {
        // The field is stored before the bit is set, so the rebind reads the new entity. 0x2
        // limits that pass to the entity-driven views.
        this.mRebateEntity = RebateEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable RebateRecordItemViewModel ItemViewModel) {
        // 0x4 marks the commands and the apply amount for rebinding and leaves the entity-driven
        // views as they are.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the apply amount ObservableField registered in executeBindings. No
        // other slot exists, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelApplyAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelApplyAmount(androidx.databinding.ObservableField<java.lang.String> ItemViewModelApplyAmount, int fieldId) {
        // Only a whole-field change (fieldId 0) sets 0x1, which later rebinds just
        // applyAmountText.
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
        // Copying and clearing under the lock means a setter that runs during the pass sets fresh
        // bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RebateEntity rebateEntity = mRebateEntity;
        RebateRecordItemViewModel itemViewModel = mItemViewModel;
        java.lang.String rebateEntityGameName = null;
        java.lang.String rebateEntityIcon = null;
        java.lang.String rebateEntityRebateDate = null;
        int rebateEntityStatus = 0;
        java.lang.String formattedRebateDate = null;
        boolean rebateEntityIsSuccess = false;
        int applyButtonVisibility = 0;

        // 0xa is the entity bit (0x2) or invalidate-all (0x8); the entity fields are read only in
        // that case.
        long rebateEntityDirty = dirtyFlags & 0xaL;
        if (rebateEntityDirty != 0) {
            // A null entity keeps the defaults: null texts and status 0. That gives the
            // rebate_fail text, the red color and a hidden apply button.
            if (rebateEntity != null) {
                rebateEntityGameName = rebateEntity.getGameName();
                rebateEntityIcon = rebateEntity.getIcon();
                rebateEntityRebateDate = rebateEntity.getRebateDate();
                rebateEntityStatus = rebateEntity.getStatus();
            }

            formattedRebateDate = DateUtils.formatDate(rebateEntityRebateDate);

            boolean rebateEntityIsRebate = rebateEntityStatus == 3;
            // Status 1 is the success case. Its bits 0x800 and 0x2000 skip the non-success block
            // below, while any other status sets 0x400 and 0x1000 and so enters that block.
            rebateEntityIsSuccess = rebateEntityStatus == 1;
            if (rebateEntityIsRebate) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (rebateEntityIsSuccess) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }

            // Only status 3 shows the apply button. Every other value hides it, including the 0
            // that a null entity gives.
            applyButtonVisibility = rebateEntityIsRebate ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        BindingCommand<Void> ItemViewModelApplyCommand = null;
        BindingCommand<Void> ItemViewModelGameCommand = null;
        BindingCommand<Void> ItemViewModelDetailCommand = null;
        java.lang.String itemViewModelApplyAmountGet = null;
        // 0xd covers the apply amount (0x1), the view model (0x4) and invalidate-all (0x8).
        long applyAmountDirty = dirtyFlags & 0xdL;
        if (applyAmountDirty != 0) {
            // Commands are rebuilt only when the view model itself changed or everything is
            // invalid. When only the amount changed they stay null here, but the 0xc check before
            // the click bindings keeps those nulls from being applied.
            if ((dirtyFlags & 0xcL) != 0 && itemViewModel != null) {
                ItemViewModelApplyCommand = itemViewModel.applyCommand(getRoot().getContext());
                ItemViewModelGameCommand = itemViewModel.gameCommand(getRoot().getContext());
                ItemViewModelDetailCommand = itemViewModel.detailCommand(getRoot().getContext());
            }

            ObservableField<java.lang.String> ItemViewModelApplyAmount = null;
            if (itemViewModel != null) {
                ItemViewModelApplyAmount = itemViewModel.getApplyAmount();
            }
            // Registers the current field in slot 0, so later changes reach onFieldChange. Passing
            // null when the view model is null drops the watch on any earlier field.
            updateRegistration(0, ItemViewModelApplyAmount);

            if (ItemViewModelApplyAmount != null) {
                itemViewModelApplyAmountGet = ItemViewModelApplyAmount.get();
            }
        }

        // text and color for the states other than success
        java.lang.String statusTextOtherString = null;
        int statusTextColor = 0;
        // This block runs only for a non-success status. For example, status 2 sets
        // rebateEntityIsRebating, which gives the rebate_ing text and theme blue, while status 3
        // or 0 gives rebate_fail and red.
        if ((dirtyFlags & 0x1400L) != 0) {
            boolean rebateEntityIsRebating = rebateEntityStatus == 2;
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= rebateEntityIsRebating ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= rebateEntityIsRebating ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                statusTextOtherString = statusText.getResources().getString(rebateEntityIsRebating ? R.string.rebate_ing : R.string.rebate_fail);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                statusTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.statusText,
                        rebateEntityIsRebating ? R.color.theme_blue_1872e6 : R.color.red_db1b1b);
            }
        }

        java.lang.String statusTextString = null;
        if (rebateEntityDirty != 0) {
            // Success overrides both picks: status 1 gets the c2c2c2 color and the rebate_success
            // text. Any other status takes the text chosen above.
            if (rebateEntityIsSuccess) {
                statusTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.statusText, R.color.theme_color_c2c2c2_999999);
            }
            statusTextString = rebateEntityIsSuccess ? statusText.getResources().getString(R.string.rebate_success) : statusTextOtherString;
        }
        else {
            statusTextColor = 0;
        }

        if (rebateEntityDirty != 0) {
            // All entity-driven views are written together, and only when the entity or everything
            // is dirty, so a view-model change never clears them.
            ImageBindingAdapters.loadImage(this.ivIcon, rebateEntityIcon, 5, R.drawable.ic_default_for_app_icon, false, null, false, 0, 0, false, false, false, null, false);
            TextViewBindingAdapter.setText(this.statusText, statusTextString);
            this.statusText.setTextColor(statusTextColor);
            TextViewBindingAdapter.setText(this.gameNameText, rebateEntityGameName);
            this.applyButton.setVisibility(applyButtonVisibility);
            TextViewBindingAdapter.setText(this.tvTime, formattedRebateDate);
        }
        // The click commands are rebound together: actionLayout runs the game command, applyButton
        // the apply command and detailButton the detail command.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindOnClickCommand(this.actionLayout, ItemViewModelGameCommand, false);
            BindingAdapters.bindOnClickCommand(this.applyButton, ItemViewModelApplyCommand, false);
            BindingAdapters.bindOnClickCommand(this.detailButton, ItemViewModelDetailCommand, false);
        }
        if (applyAmountDirty != 0) {
            // This runs on any of 0x1, 0x4 or 0x8, so a change to the amount alone updates only
            // this text.
            TextViewBindingAdapter.setText(this.applyAmountText, itemViewModelApplyAmountGet);
        }
    }
    // dirty flag; 0x1: itemViewModel.applyAmount, 0x2: rebateEntity, 0x4: itemViewModel, 0x8: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
