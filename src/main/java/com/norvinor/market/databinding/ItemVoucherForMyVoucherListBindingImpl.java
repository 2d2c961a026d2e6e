/*
 * Binds one row of the my-voucher list. A VoucherEntity fills amount, minimum-spend hint and name.
 * A MyVoucherItemViewModel fills date range, button text, click command, background and button
 * color. Setters and the button-text ObservableField only set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits, computes values, then writes each view only
 * when its inputs changed. Background and color are chosen in stages: isUsable() selects the
 * usable style, and when it is false, derived flags pass the choice to isEndDate().
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.util.FormatUtils;

import app.textstyle.BindingAdapters;
import app.binding.BindingCommand;

public class ItemVoucherForMyVoucherListBindingImpl extends ItemVoucherForMyVoucherListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so mapBindings fills just the eight tagged slots, 0 through 7.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemVoucherForMyVoucherListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVoucherForMyVoucherListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the button-text field registered in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of masks 0xa, 0xd and 0xc, so it forces a full bind; the style flags
                // are then derived inside the 0xc branch.
                mDirtyFlags = 0x8L;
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
        // Ids 4 and 7 match the ids passed to notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setEntity((com.norvinor.market.bt.entity.VoucherEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((com.norvinor.market.bt.ui.voucher.MyVoucherItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.norvinor.market.bt.entity.VoucherEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 only reaches mask 0xa: amount, minimum-spend hint and name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.voucher.MyVoucherItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x4 reaches masks 0xd and 0xc, so a new view model refreshes button text, date
            // range, click command and style.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelOperationHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelOperationHint(androidx.databinding.ObservableField<java.lang.String> ItemViewModelOperationHint, int fieldId) {
        // fieldId 0 is the whole-value change reported by ObservableField.set; true requests a
        // rebind.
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
        // Flags are copied and cleared under the lock so changes during the pass start a new one
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemViewModelIsEndDate = false;
        java.lang.String itemViewModelOperationHintGetValue = null;
        java.lang.String entityShowName = null;
        com.norvinor.market.bt.entity.VoucherEntity entity = mEntity;
        java.lang.String dateRange = null;
        android.graphics.drawable.Drawable itemViewModelIsUsableTextView1DrawableAndroidGraphicsDrawable = null;
        int entityMoney = 0;
        int itemViewModelIsUsableTextView7AndroidColorBlack = 0;
        java.lang.String textViewAndroidStringVoucherHintEntityMinPay = null;
        boolean itemViewModelIsUsable = false;
        java.lang.String entityMinPayTextViewAndroidStringVoucherHint = null;
        int entityMinPay = 0;
        java.lang.String textViewAndroidStringRmbDEntityMoney = null;
        com.norvinor.market.bt.ui.voucher.MyVoucherItemViewModel itemViewModel = mItemViewModel;
        BindingCommand<Object> itemViewModelItemClick = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelOperationHint = null;

        // 0xa is entity or full bind; with a null entity, minPay and money stay 0, and those zeros
        // are still formatted.
        if ((dirtyFlags & 0xaL) != 0) {



                if (entity != null) {
                    // read entity.showName
                    entityShowName = entity.getShowName();
                    // read entity.minPay
                    entityMinPay = entity.getMinPay();
                    // read entity.money
                    entityMoney = entity.getMoney();
                }


                // read FormatUtils.formatFenAsWholeYuan(entity.minPay)
                entityMinPayTextViewAndroidStringVoucherHint = FormatUtils.formatFenAsWholeYuan(entityMinPay);
                // read FormatUtils.formatFenAsWholeYuan(entity.money)
                textViewAndroidStringRmbDEntityMoney = FormatUtils.formatFenAsWholeYuan(entityMoney);
                // The formatted minimum spend is the format argument of R.string.voucher_hint,
                // resolved through mboundView3's resources.
                textViewAndroidStringVoucherHintEntityMinPay = mboundView3.getResources().getString(R.string.voucher_hint, entityMinPayTextViewAndroidStringVoucherHint);
        }

        // 0xd covers a button-text change (0x1), a new view model (0x4) or a full bind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            if (itemViewModel != null) {
                // read itemViewModel.getButtonText()
                itemViewModelOperationHint = itemViewModel.getButtonText();
            }
            // Re-registering even with a null field moves the listener to the current view model's
            // field or drops it.
            updateRegistration(0, itemViewModelOperationHint);


            if (itemViewModelOperationHint != null) {
                // read itemViewModel.getButtonText().get()
                itemViewModelOperationHintGetValue = itemViewModelOperationHint.get();
            }

            // A null view model leaves isUsable false, so the row takes the not-usable path.
            if ((dirtyFlags & 0xcL) != 0) {
                if (itemViewModel != null) {
                    dateRange = itemViewModel.getDateRange();
                    itemViewModelItemClick = itemViewModel.getItemClick(getRoot().getContext());
                    itemViewModelIsUsable = itemViewModel.isUsable();
                }
                // Usable sets 0x20 and 0x80; not usable sets 0x10 and 0x40, which the block below
                // tests to pick styles from isEndDate.
                if(itemViewModelIsUsable) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // a voucher that is not usable takes its background and text color from isEndDate()
        if ((dirtyFlags & 0x50L) != 0) {
            if (itemViewModel != null) {
                // isEndDate is read only on the not-usable path, since only 0x10 or 0x40 reach
                // this block.
                itemViewModelIsEndDate = itemViewModel.isEndDate();
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(itemViewModelIsEndDate) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(itemViewModelIsEndDate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // Example: not usable and end-dated gives color theme_color_ffffff_1c222b and
            // background bg_my_voucher_enddate; not usable and not end-dated gives blue_6e7686 and
            // bg_my_voucher_used.
            if ((dirtyFlags & 0x40L) != 0) {
                itemViewModelIsUsableTextView7AndroidColorBlack = ((itemViewModelIsEndDate) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView7, R.color.theme_color_ffffff_1c222b)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView7, R.color.blue_6e7686)));
            }
            if ((dirtyFlags & 0x10L) != 0) {
                itemViewModelIsUsableTextView1DrawableAndroidGraphicsDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(((itemViewModelIsEndDate) ? (mboundView1.getContext()) : (mboundView1.getContext())), ((itemViewModelIsEndDate) ? (R.drawable.bg_my_voucher_enddate) : (R.drawable.bg_my_voucher_used)));
            }
        }

        // A usable voucher takes bg_my_voucher_useable and theme_blue_1872e6 here; otherwise the
        // values picked from isEndDate above stay.
        if ((dirtyFlags & 0xcL) != 0) {
            if (itemViewModelIsUsable) {
                itemViewModelIsUsableTextView1DrawableAndroidGraphicsDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_my_voucher_useable);
                itemViewModelIsUsableTextView7AndroidColorBlack = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView7, R.color.theme_blue_1872e6);
            }
        }
        else {
            itemViewModelIsUsableTextView1DrawableAndroidGraphicsDrawable = null;
            itemViewModelIsUsableTextView7AndroidColorBlack = 0;
        }
        // Background, date range, click command and text color are written together on any pass
        // with 0xc.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemViewModelIsUsableTextView1DrawableAndroidGraphicsDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dateRange);
            BindingAdapters.bindOnClickCommand(this.mboundView6, itemViewModelItemClick, false);
            // mboundView7 gets its color here and its text below under a different mask, so a
            // button-text change alone keeps the current color.
            this.mboundView7.setTextColor(itemViewModelIsUsableTextView7AndroidColorBlack);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textViewAndroidStringRmbDEntityMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textViewAndroidStringVoucherHintEntityMinPay);
            // A null entity sets the name to null while the amount and hint still show formatted
            // zeros.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityShowName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemViewModelOperationHintGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.getButtonText()
        flag 1 (0x2L): entity
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): background when !itemViewModel.isUsable()
        flag 5 (0x20L): background when itemViewModel.isUsable()
        flag 6 (0x40L): text color when !itemViewModel.isUsable()
        flag 7 (0x80L): text color when itemViewModel.isUsable()
        flag 8 (0x100L): text color when !itemViewModel.isEndDate()
        flag 9 (0x200L): text color when itemViewModel.isEndDate()
        flag 10 (0x400L): background when !itemViewModel.isEndDate()
        flag 11 (0x800L): background when itemViewModel.isEndDate()
    flag mapping end*/
}
