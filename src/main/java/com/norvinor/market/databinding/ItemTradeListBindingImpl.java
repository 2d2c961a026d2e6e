/*
 * Keeps a trade list row in step with its TradeEntity and TradeItemViewModel using a bitmask of
 * dirty flags. The two setters and the two watched ObservableFields (countdown text and action
 * state) each set one bit and ask for a rebind. executeBindings later takes and clears the mask
 * under the object lock and refreshes only the view groups whose bits are set. The entity drives
 * the icon and four texts; the view model drives the click commands, two countdown texts and the
 * visibility of the pay row. invalidateAll sets the bit that makes every group refresh, which the
 * constructor relies on for the first pass.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;

import ui.binding.ImageBindingAdapters;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class ItemTradeListBindingImpl extends ItemTradeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ll_content is looked up by id, at slot 12; the remaining slots 0 to 11 of the
        // bindings array are found by mapBindings without this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemTradeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: the highest slot used, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemTradeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable fields: slot 0 for the countdown text and slot 1 for
        // the action state, the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been collected into the bindings array, and
        // setRootTag then puts this binding on the root.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings pass can reach
        // every view; the 0x10 bit it sets makes that pass fill all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x10 alone already selects every group in
                // executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 left by invalidateAll, counts as pending until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones setTradeEntity and setItemViewModel pass to
        // notifyPropertyChanged; any other id returns false without touching state, and a value of
        // the wrong type fails the cast.
        if (13 == variableId) {
            setTradeEntity((com.norvinor.market.bt.entity.TradeEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradeEntity(@Nullable com.norvinor.market.bt.entity.TradeEntity TradeEntity) {
        // A null entity is accepted; the next pass then sets the icon and the four texts to null.
        this.mTradeEntity = TradeEntity;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0x14 in executeBindings, so the view model's views are
            // left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x18, 0x19 and 0x1a, so a new view model rebinds the commands,
            // re-reads the countdown text and recomputes pay row visibility, moving both field
            // listeners to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells
        // ViewDataBinding the change needs a rebind, while false lets it ignore the callback.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelPayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelIsNeedToPay((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelPayTime(androidx.databinding.ObservableField<java.lang.String> ItemViewModelPayTime, int fieldId) {
        // ObservableField.set reports fieldId 0, so only a change of the whole value marks the
        // countdown bit; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsNeedToPay(androidx.databinding.ObservableField<java.lang.Integer> ItemViewModelIsNeedToPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches only mask 0x1a, so an action state change refreshes the pay
                    // row visibility and nothing else.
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
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemViewModelIsNeedToPayVisibility = 0;
        com.norvinor.market.bt.entity.TradeEntity tradeEntity = mTradeEntity;
        BindingCommand<Object> itemViewModelCancelCommand = null;
        java.lang.String tradeEntityMoneyStr = null;
        java.lang.String tradeEntityGameName = null;
        com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel itemViewModel = mItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelPayTime = null;
        java.lang.String itemViewModelPayTimeGet = null;
        java.lang.String tradeEntityIcon = null;
        java.lang.String tradeEntityPostDateStr = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemViewModelIsNeedToPay = null;
        java.lang.String tradeEntityTitle = null;
        BindingCommand<Object> itemViewModelDetailCommand = null;

        // Runs when the entity changed (0x4) or on a full refresh (0x10); with a null entity every
        // string stays null.
        if ((dirtyFlags & 0x14L) != 0) {
                if (tradeEntity != null) {
                    // read tradeEntity.postDateStr
                    tradeEntityPostDateStr = tradeEntity.getPostDateStr();
                    // read tradeEntity.icon
                    tradeEntityIcon = tradeEntity.getIcon();
                    // read tradeEntity.gameName
                    tradeEntityGameName = tradeEntity.getGameName();
                    // read tradeEntity.moneyStr
                    tradeEntityMoneyStr = tradeEntity.getMoneyStr();
                    // read tradeEntity.title
                    tradeEntityTitle = tradeEntity.getTitle();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Commands are rebuilt only when the view model itself is replaced or on a full
            // refresh, not when its countdown or action state changes.
            if ((dirtyFlags & 0x18L) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.detailCommand
                    itemViewModelDetailCommand = itemViewModel.buildDetailCommand();
                    // read itemViewModel.cancelCommand
                    itemViewModelCancelCommand = itemViewModel.buildCancelCommand();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.countdownText
                    itemViewModelPayTime = itemViewModel.getCountdownText();
                }
                // Called even when the field is null, so the listener on a previous model's field
                // is dropped; a non-null field is then listened to under slot 0.
                updateRegistration(0, itemViewModelPayTime);
                if (itemViewModelPayTime != null) {
                    // read itemViewModel.countdownText.get()
                    itemViewModelPayTimeGet = itemViewModelPayTime.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.actionState
                    itemViewModelIsNeedToPay = itemViewModel.getActionState();
                }
                updateRegistration(1, itemViewModelIsNeedToPay);
                // read itemViewModel.actionState.get() == 1
                boolean itemViewModelIsNeedToPayInt1 = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelIsNeedToPay != null ? itemViewModelIsNeedToPay.get() : null) == 1;
                if(itemViewModelIsNeedToPayInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // the pay row is only shown while payment is pending
                itemViewModelIsNeedToPayVisibility = itemViewModelIsNeedToPayInt1 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The icon URL goes to ImageBindingAdapters.loadImage with fixed options; a null URL
            // is passed on as it is.
            ImageBindingAdapters.loadImage(this.ivIcon, tradeEntityIcon, 10, 0, false, null, false, 0, 0, true, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tradeEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tradeEntityMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tradeEntityPostDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tradeEntityGameName);
        }
        // The row root gets the detail command while views 11, 8 and 9 share the cancel command;
        // with a null view model both commands are null.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.bindOnClickCommand(this.mboundView0, itemViewModelDetailCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView11, itemViewModelCancelCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView8, itemViewModelCancelCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView9, itemViewModelCancelCommand, false);
        }
        // Trace of a countdown change: onChangeItemViewModelPayTime sets only 0x1, so of the four
        // final blocks only this one runs, and both countdown texts get the same string.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemViewModelPayTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemViewModelPayTimeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Visibility changes only here, so while the view model and its action state are
            // untouched the pay row keeps its last state.
            this.mboundView6.setVisibility(itemViewModelIsNeedToPayVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.countdownText
        flag 1 (0x2L): itemViewModel.actionState
        flag 2 (0x4L): tradeEntity
        flag 3 (0x8L): itemViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): itemViewModel.actionState.get() == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): itemViewModel.actionState.get() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
