/*
 * Fills one voucher list row from a VoucherEntity and a VoucherItemViewModel. Setting either
 * variable, or a change in one of the two observed button fields of the view model, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose inputs changed. The entity supplies the name, amount and
 * minimum-pay texts. The view model supplies the date range, the status text, the visibility
 * states and the click command on tvStatus.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class ItemVoucherBindingImpl extends ItemVoucherBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rl_icon is located by id. It lands in slot 14 of the 15-slot array that mapBindings
        // fills, and the constructor reads it from there as the RelativeLayout handed to the
        // parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_icon, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a 15-element array with indices 0 to 14, which the private
        // constructor reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of listener slots for observable fields; executeBindings registers
        // buttonEnabled in slot 0 and buttonText in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // The initial invalidateAll marks every section dirty, so the first executeBindings fills
        // all views before any variable is set, using the null, 0 and false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 is part of each of the masks
                // 0x14, 0x18, 0x19, 0x1a and 0x1b checked in executeBindings, so every section
                // reruns.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the bits from observed field changes; reading
        // under the same monitor as the writers gives a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 4 routes to setEntity and 7 to setItemViewModel. Any other id returns false
        // so the caller can tell this layout has no such variable, and a value of the wrong type
        // fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setEntity((com.norvinor.market.bt.entity.VoucherEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((com.norvinor.market.bt.ui.voucher.VoucherItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.norvinor.market.bt.entity.VoucherEntity Entity) {
        // Bit 0x4 makes the next pass recompute only the entity texts (mask 0x14). A null entity
        // is accepted and yields 0 amounts and null names.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.voucher.VoucherItemViewModel ItemViewModel) {
        // Bit 0x8 falls inside masks 0x18, 0x19, 0x1a and 0x1b, so a new view model reruns every
        // view-model section, including re-registering its buttonEnabled and buttonText fields.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 holds
        // buttonEnabled and 1 holds buttonText. Returning true tells the caller a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelOperationHintShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemViewModelOperationHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelOperationHintShow(androidx.databinding.ObservableField<java.lang.Boolean> ItemViewModelOperationHintShow, int fieldId) {
        // ObservableField reports a change of its own value with field id 0; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 reruns only the buttonEnabled part (mask 0x19), which decides tvStatus
                // visibility.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelOperationHint(androidx.databinding.ObservableField<java.lang.String> ItemViewModelOperationHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 reruns only the buttonText part (mask 0x1a), which sets the tvStatus
                // text.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive while views are
        // being written set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every computed value starts at null, 0 or false. A section that is skipped writes
        // nothing, and a section that runs with a null source writes these defaults.
        java.lang.String javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMinPay = null;
        int ItemViewModelButtonEnabledBooleanTrueViewGoneViewVisible = 0;
        java.lang.String ItemViewModelButtonText = null;
        java.lang.String ItemViewModelDateRange = null;
        com.norvinor.market.bt.ui.voucher.VoucherItemViewModel itemViewModel = mItemViewModel;
        int entityMinPay = 0;
        java.lang.String entityGameName = null;
        int entityMoney = 0;
        java.lang.String javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMoney = null;
        int ItemViewModelEnded2Int8Int0 = 0;
        com.norvinor.market.bt.entity.VoucherEntity entity = mEntity;
        java.lang.String entityName = null;
        boolean ItemViewModelButtonEnabled = false;
        java.lang.String javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMinPayJavaLangObject1 = null;
        int ItemViewModelEndedInt8Int8 = 0;
        BindingCommand<java.lang.Object> ItemViewModelGetRootContextItemClick = null;
        java.lang.String ItemViewModeJavaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityName = null;
        java.lang.String javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMinPayZamp = null;
        int ItemViewModelIsEndDateIntViewVisibleViewGone = 0;
        int ItemViewModelIsAlreadyInt8Int0 = 0;

        // Mask 0x14 means the entity changed or everything was invalidated. With a null entity,
        // minPay and money stay 0 and both names stay null, and the formatting below still runs on
        // those zeros.
        if ((dirtyFlags & 0x14L) != 0) {



                // minPay is formatted by FormatUtils.formatFenAsWholeYuan and then inserted into
                // R.string.voucher_hint. That string is resolved once through mboundView9's
                // resources and once through mboundView3's, with the same argument, so both views
                // get the same text.
                if (entity != null) {
                    // read entity.minPay
                    entityMinPay = entity.getMinPay();
                    // read entity.money
                    entityMoney = entity.getMoney();
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.gameName
                    entityGameName = entity.getGameName();
                }


                // read FormatUtils.formatFenAsWholeYuan(entity.minPay)
                javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMinPay = com.norvinor.market.bt.util.FormatUtils.formatFenAsWholeYuan(entityMinPay);
                // read FormatUtils.formatFenAsWholeYuan(entity.money)
                javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMoney = com.norvinor.market.bt.util.FormatUtils.formatFenAsWholeYuan(entityMoney);
                // read entity.gameName + entity.name
                ItemViewModeJavaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityName = (entityGameName) + (entityName);


                // read mboundView9.getResources().getString(R.string.voucher_hint, FormatUtils.formatFenAsWholeYuan(entity.minPay))
                javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMinPayJavaLangObject1 = mboundView9.getResources().getString(R.string.voucher_hint, javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMinPay);
                // read mboundView3.getResources().getString(R.string.voucher_hint, FormatUtils.formatFenAsWholeYuan(entity.minPay))
                javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMinPayZamp = mboundView3.getResources().getString(R.string.voucher_hint, javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMinPay);
        }
        // Mask 0x1b is the union of the three view-model masks below, so this block is entered
        // whenever the view model, either observed field, or everything was marked dirty.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Runs for a replaced view model or a buttonEnabled change (0x19). safeUnbox turns a
            // null view model, field or value into false, which maps to View.GONE for tvStatus;
            // true maps to View.VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> itemViewModelButtonEnabled = null;

                if (itemViewModel != null) {
                    // read itemViewModel.buttonEnabled
                    itemViewModelButtonEnabled = itemViewModel.getButtonEnabled();
                }
                // Registering in slot 0 routes later changes of buttonEnabled to onFieldChange
                // case 0. A null view model passes null here, leaving the slot with no observed
                // field.
                updateRegistration(0, itemViewModelButtonEnabled);


                // read itemViewModel.buttonEnabled.get()
                ItemViewModelButtonEnabled = safeUnbox((itemViewModelButtonEnabled != null) ? itemViewModelButtonEnabled.get() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(ItemViewModelButtonEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read itemViewModel.buttonEnabled.get() ? View.VISIBLE : View.GONE
                ItemViewModelButtonEnabledBooleanTrueViewGoneViewVisible = ((ItemViewModelButtonEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemViewModelButtonText = null;

                if (itemViewModel != null) {
                    // read itemViewModel.buttonText
                    itemViewModelButtonText = itemViewModel.getButtonText();
                }
                // Slot 1 observes buttonText the same way; with a null field or value the text
                // stays null and tvStatus shows no text.
                updateRegistration(1, itemViewModelButtonText);


                if (itemViewModelButtonText != null) {
                    // read itemViewModel.buttonText.get()
                    ItemViewModelButtonText = itemViewModelButtonText.get();
                }
            }
            // Mask 0x18 reruns only when the view model itself is replaced or everything is
            // invalidated. dateRange, the click command and the three state flags are read through
            // plain getters with no registration, so later changes inside the view model reach
            // these views only after setItemViewModel or invalidateAll is called again.
            if ((dirtyFlags & 0x18L) != 0) {
                boolean itemViewModelIsEndedOrAlready = false;
                boolean itemViewModelIsEndDate = false;
                boolean itemViewModelIsAlready1 = false;

                // getItemClick receives the root view's context on every pass. With a null view
                // model the three flags stay false and the command and date range stay null.
                if (itemViewModel != null) {
                    // read itemViewModel.dateRange
                    ItemViewModelDateRange = itemViewModel.getDateRange();
                    // read getRoot().getContext()
                    android.content.Context itemViewModelGetRootContext = getRoot().getContext();
                    // read itemViewModel.getItemClick(getRoot().getContext())
                    ItemViewModelGetRootContextItemClick = itemViewModel.getItemClick(itemViewModelGetRootContext);
                    // read itemViewModel.isEndedOrAlready()
                    itemViewModelIsEndedOrAlready = itemViewModel.isEndedOrAlready();
                    // read itemViewModel.isEndDate()
                    itemViewModelIsEndDate = itemViewModel.isEndDate();
                    // read itemViewModel.isAlready()
                    itemViewModelIsAlready1 = itemViewModel.isAlready();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(itemViewModelIsEndedOrAlready) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(itemViewModelIsEndDate) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(itemViewModelIsAlready1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read itemViewModel.isEndedOrAlready() ? View.GONE : View.VISIBLE
                ItemViewModelEnded2Int8Int0 = ((itemViewModelIsEndedOrAlready) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read itemViewModel.isAlready() ? View.VISIBLE : View.GONE
                ItemViewModelIsAlreadyInt8Int0 = ((itemViewModelIsAlready1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.isEndedOrAlready() ? View.VISIBLE : View.GONE
                ItemViewModelEndedInt8Int8 = ((itemViewModelIsEndedOrAlready) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModelIsEndDate ? View.VISIBLE : View.GONE
                ItemViewModelIsEndDateIntViewVisibleViewGone = ((itemViewModelIsEndDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // isEndedOrAlready drives an opposite pair: true hides mboundView1 and shows mboundView7,
        // false does the reverse, so exactly one of the two is visible. mboundView12 follows
        // isAlready and mboundView13 follows isEndDate. Example: isAlready true and isEndDate
        // false give VISIBLE for mboundView12 and GONE for mboundView13.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setVisibility(ItemViewModelEnded2Int8Int0);
            // The same dateRange text goes into mboundView11 here and into mboundView5 below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, ItemViewModelDateRange);
            this.mboundView12.setVisibility(ItemViewModelIsAlreadyInt8Int0);
            this.mboundView13.setVisibility(ItemViewModelIsEndDateIntViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ItemViewModelDateRange);
            this.mboundView7.setVisibility(ItemViewModelEndedInt8Int8);
            // The click command is attached to tvStatus in this section, while its text and
            // visibility are set in the later sections, each guarded by its own mask.
            BindingAdapters.bindOnClickCommand(this.tvStatus, ItemViewModelGetRootContextItemClick,
                    false);
        }
        // Each entity text is written to two views: the combined gameName and name to mboundView10
        // and mboundView4, the formatted money to mboundView2 and mboundView8, and the
        // voucher_hint text to mboundView3 and mboundView9.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ItemViewModeJavaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMinPayZamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ItemViewModeJavaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, javaLangStringFormatFormatUtilsKtFormatFenAsWholeYuanEntityMinPayJavaLangObject1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Only a buttonText change (0x2), a new view model or a full invalidate rewrites the
            // status text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, ItemViewModelButtonText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Visibility is applied separately, so a buttonEnabled change alone does not touch the
            // text or the click command.
            this.tvStatus.setVisibility(ItemViewModelButtonEnabledBooleanTrueViewGoneViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.buttonEnabled
        flag 1 (0x2L): itemViewModel.buttonText
        flag 2 (0x4L): entity
        flag 3 (0x8L): itemViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
