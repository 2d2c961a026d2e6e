/*
 * Binds one list item that shows up to three voucher rows, taking every value from a
 * VoucherViewModel. Setting the view model, or changing one of its eight observable fields, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * recomputes only the values whose masks match, and writes them into the views. Each row shows an
 * amount, a hint built from the voucher's minimum pay, and a claim button whose text, background
 * and click command come from the view model. The second and third rows can be hidden.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.textstyle.BindingAdapters;
import app.binding.BindingCommand;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.voucher.VoucherViewModel;
import com.norvinor.market.bt.util.FormatUtils;

public class ItemVoucherCenterGeneralChildBindingImpl extends ItemVoucherCenterGeneralChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root of the item, taken from bindings[0]. It gets no bound attributes of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row containers: mboundView1, mboundView5 and mboundView9 open rows 1 to 3. Row 1 has no
     * visibility binding, while rows 2 and 3 follow isShowSecond and isShowThird.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Row 1 views: mboundView2 shows the amount and mboundView3 the minimum-pay hint of
     * voucherAt(0), and mboundView4 is the claim button for index 1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Row 2 views: mboundView6 and mboundView7 show voucherAt(1), and mboundView8 is the claim
     * button for index 2.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Row 3 views follow at mboundView10, mboundView11 and mboundView12, showing voucherAt(2) with
     * claim index 3.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * mapBindings walks the inflated tree and returns an array of 13 views indexed by their slot.
     * The private constructor then casts each entry to its field.
     */
    public ItemVoucherCenterGeneralChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemVoucherCenterGeneralChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding can listen to, matching local
        // field ids 0 to 7 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the view for binding, once it has been captured into a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The root is tagged before invalidateAll so the binding can be found from the view.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just 0x400. Every mask tested in
                // executeBindings includes 0x400, so the next pass recomputes and writes every
                // value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ids 4 (entity) and 7 (item view model) are accepted. Any other id leaves
        // the binding unchanged and returns false, so callers can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (4 == variableId) {
            setEntity((com.norvinor.market.bt.entity.Voucher3Entity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((VoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.norvinor.market.bt.entity.Voucher3Entity Entity) {
        // Only stores the reference. No dirty bit is set and no rebind is requested here.
        this.mEntity = Entity;
    }
    @Override
    public void setItemViewModel(@Nullable VoucherViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x200 appears in every mask in executeBindings, so a new view model refreshes all
            // views and re-registers all eight observable fields.
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id 7 that setVariable accepts for the view model, so observers of this
        // binding are told the property changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration: 0 isShowSecond, 1 canUse3, 2
        // canUse1, 3 operationHint2, 4 canUse2, 5 isShowThird, 6 operationHint1, 7 operationHint3.
        // Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelIsShowSecond((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemViewModelIsHadVoucher3((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemViewModelIsHadVoucher1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemViewModelOperationHint2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelIsHadVoucher2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemViewModelIsShowThird((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemViewModelOperationHint1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemViewModelOperationHint3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelIsShowSecond(androidx.databinding.ObservableField<java.lang.Boolean> ItemViewModelIsShowSecond, int fieldId) {
        // Field id 0 is the data binding "whole object changed" id, which an ObservableField
        // reports when set. Any other id is ignored and returns false. The same check recurs in
        // each handler below, each setting its own bit from 0x1 to 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsHadVoucher3(androidx.databinding.ObservableField<java.lang.Boolean> ItemViewModelIsHadVoucher3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsHadVoucher1(androidx.databinding.ObservableField<java.lang.Boolean> ItemViewModelIsHadVoucher1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelOperationHint2(androidx.databinding.ObservableField<java.lang.String> ItemViewModelOperationHint2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsHadVoucher2(androidx.databinding.ObservableField<java.lang.Boolean> ItemViewModelIsHadVoucher2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsShowThird(androidx.databinding.ObservableField<java.lang.Boolean> ItemViewModelIsShowThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelOperationHint1(androidx.databinding.ObservableField<java.lang.String> ItemViewModelOperationHint1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelOperationHint3(androidx.databinding.ObservableField<java.lang.String> ItemViewModelOperationHint3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelMinPay3 = null;
        BindingCommand<java.lang.Object> itemViewModelMoneyOnClick2 = null;
        java.lang.String itemViewModelMoneyText2 = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableItemViewModelIsHadVoucher5 = null;
        java.lang.String itemViewModelMinPay12 = null;
        BindingCommand<java.lang.Object> itemViewModelReceiveOnClick3 = null;
        java.lang.String itemViewModelMoneyText0 = null;
        java.lang.String itemViewModelOperationHint2 = null;
        BindingCommand<java.lang.Object> itemViewModelMoneyOnClick1 = null;
        BindingCommand<java.lang.Object> itemViewModelReceiveOnClick2 = null;
        BindingCommand<java.lang.Object> itemViewModelReceiveOnClick = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableItemViewModelIsHadVoucher31 = null;
        java.lang.String itemViewModelMinPay0 = null;
        BindingCommand<java.lang.Object> itemViewModelMoneyOnClick0 = null;
        VoucherViewModel itemViewModel = mItemViewModel;
        int itemViewModelIsShowSecondViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelMoneyText1 = null;
        java.lang.String itemViewModelOperationHint3 = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableItemViewModelIsHadVoucher22 = null;
        java.lang.String itemViewModelOperationHint1 = null;
        java.lang.String itemViewModelOperationHint11 = null;
        java.lang.String itemViewModelOperationHint31 = null;
        java.lang.String itemViewModelOperationHint21 = null;
        int itemViewModelIsShowThirdViewVISIBLEViewGONE = 0;

        // 0x6ff covers the eight field bits plus 0x200 and 0x400. If none are set, no value is
        // computed and all the writes below are skipped too.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x601 runs on a full rebind, a new view model, or a change to isShowSecond alone.
            if ((dirtyFlags & 0x601L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> itemViewModelIsShowSecond = null;

                    if (itemViewModel != null) {
                        // read itemViewModel.isShowSecond
                        itemViewModelIsShowSecond = itemViewModel.getIsShowSecond();
                    }
                    // Registers a listener on the current field under local id 0, replacing any
                    // earlier one. A null field, as with a null view model, leaves nothing
                    // registered under that id.
                    updateRegistration(0, itemViewModelIsShowSecond);

                    // safeUnbox turns a null field or a null value into false, so a missing view
                    // model hides row 2.
                    boolean itemViewModelIsShowSecondGet = ViewDataBinding.safeUnbox(itemViewModelIsShowSecond != null ? itemViewModelIsShowSecond.get() : null);

                    // The bits added here go only into the local copy of the flags. The same
                    // pattern follows each boolean read below.
                    if ((dirtyFlags & 0x601L) != 0) {
                        if (itemViewModelIsShowSecondGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    itemViewModelIsShowSecondViewVISIBLEViewGONE = ((itemViewModelIsShowSecondGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x600 runs only on a full rebind or a new view model. Voucher amounts and
            // commands are not observable here, so changes inside vouchers reach the views only
            // through those two paths.
            if ((dirtyFlags & 0x600L) != 0) {
                com.norvinor.market.bt.entity.VoucherEntity itemViewModelVoucherAt2 = null;
                com.norvinor.market.bt.entity.VoucherEntity itemViewModelVoucherAt1 = null;
                com.norvinor.market.bt.entity.VoucherEntity itemViewModelVoucherAt0 = null;
                if (itemViewModel != null) {
                    // Commands use indices 1 to 3 while voucherAt uses 0 to 2. For example, row 2
                    // pairs voucherAt(1) with createOpenCommand(2) and createClaimCommand(2). The
                    // open commands 1, 2 and 3 go to containers mboundView1, mboundView5 and
                    // mboundView9.
                    itemViewModelMoneyOnClick2 = itemViewModel.createOpenCommand(2, getRoot().getContext());
                    itemViewModelReceiveOnClick3 = itemViewModel.createClaimCommand(3, getRoot().getContext());
                    itemViewModelMoneyOnClick1 = itemViewModel.createOpenCommand(3, getRoot().getContext());
                    itemViewModelReceiveOnClick2 = itemViewModel.createClaimCommand(2, getRoot().getContext());
                    // read itemViewModel.voucherAt(2)
                    itemViewModelVoucherAt2 = itemViewModel.voucherAt(2);
                    itemViewModelReceiveOnClick = itemViewModel.createClaimCommand(1, getRoot().getContext());
                    // read itemViewModel.voucherAt(1)
                    itemViewModelVoucherAt1 = itemViewModel.voucherAt(1);
                    // read itemViewModel.voucherAt(0)
                    itemViewModelVoucherAt0 = itemViewModel.voucherAt(0);
                    itemViewModelMoneyOnClick0 = itemViewModel.createOpenCommand(1, getRoot().getContext());
                }

                // A missing voucher, or a null view model, passes 0 to the formatter instead of
                // reading from null.
                itemViewModelMoneyText2 = FormatUtils.formatFenAsWholeYuan(((itemViewModelVoucherAt2) == (null)) ? (0) : (itemViewModelVoucherAt2.getMoney()));
                itemViewModelMinPay3 = FormatUtils.formatFenAsWholeYuan(((itemViewModelVoucherAt2) == (null)) ? (0) : (itemViewModelVoucherAt2.getMinPay()));
                itemViewModelMinPay12 = FormatUtils.formatFenAsWholeYuan(((itemViewModelVoucherAt1) == (null)) ? (0) : (itemViewModelVoucherAt1.getMinPay()));
                itemViewModelMoneyText1 = FormatUtils.formatFenAsWholeYuan(((itemViewModelVoucherAt1) == (null)) ? (0) : (itemViewModelVoucherAt1.getMoney()));
                itemViewModelMoneyText0 = FormatUtils.formatFenAsWholeYuan(((itemViewModelVoucherAt0) == (null)) ? (0) : (itemViewModelVoucherAt0.getMoney()));
                itemViewModelMinPay0 = FormatUtils.formatFenAsWholeYuan(((itemViewModelVoucherAt0) == (null)) ? (0) : (itemViewModelVoucherAt0.getMinPay()));

                // read mboundView11.getResources().getString(R.string.voucher_hint, itemViewModelMinPay3)
                itemViewModelOperationHint2 = mboundView11.getResources().getString(R.string.voucher_hint, itemViewModelMinPay3);
                // read mboundView7.getResources().getString(R.string.voucher_hint, itemViewModelMinPay12)
                itemViewModelOperationHint1 = mboundView7.getResources().getString(R.string.voucher_hint, itemViewModelMinPay12);
                // read mboundView3.getResources().getString(R.string.voucher_hint, itemViewModelMinPay0)
                itemViewModelOperationHint3 = mboundView3.getResources().getString(R.string.voucher_hint, itemViewModelMinPay0);
            }
            // canUse3 is registered under local id 1, so its changes set 0x2. It picks the
            // background of row 3's claim button, mboundView12.
            if ((dirtyFlags & 0x602L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> itemViewModelCanUse3 = null;

                    if (itemViewModel != null) {
                        // read itemViewModel.canUse3
                        itemViewModelCanUse3 = itemViewModel.getCanUse3();
                    }
                    updateRegistration(1, itemViewModelCanUse3);

                    boolean itemViewModelIsHadVoucher3 = ViewDataBinding.safeUnbox(itemViewModelCanUse3 != null ? itemViewModelCanUse3.get() : null);

                    if ((dirtyFlags & 0x602L) != 0) {
                        if (itemViewModelIsHadVoucher3) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // true selects bg_theme_dddddd_10 and false, including a null field, selects
                    // bg_theme_1872e6_10. The drawable is loaded with the target view's own
                    // context. The same choice is made for rows 1 and 2 below.
                    androidxAppCompatResourcesGetDrawableItemViewModelIsHadVoucher5 = ((itemViewModelIsHadVoucher3) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.bg_theme_dddddd_10)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.bg_theme_1872e6_10)));
            }
            // canUse1, local id 2 and bit 0x4, styles row 1's claim button, mboundView4.
            if ((dirtyFlags & 0x604L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> itemViewModelCanUse1 = null;

                    if (itemViewModel != null) {
                        // read itemViewModel.canUse1
                        itemViewModelCanUse1 = itemViewModel.getCanUse1();
                    }
                    updateRegistration(2, itemViewModelCanUse1);

                    boolean itemViewModelIsHadVoucher2 = ViewDataBinding.safeUnbox(itemViewModelCanUse1 != null ? itemViewModelCanUse1.get() : null);

                    if ((dirtyFlags & 0x604L) != 0) {
                        if (itemViewModelIsHadVoucher2) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    androidxAppCompatResourcesGetDrawableItemViewModelIsHadVoucher22 = ((itemViewModelIsHadVoucher2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_theme_dddddd_10)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_theme_1872e6_10)));
            }
            // operationHint2, local id 3 and bit 0x8, becomes the claim text of row 2,
            // mboundView8. It is separate from the minimum-pay hint computed above. For example,
            // if only this field changes, dirtyFlags is 0x8, only this block runs, and only
            // mboundView8's text is set.
            if ((dirtyFlags & 0x608L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> itemViewModelOperationHint2Field = null;

                    if (itemViewModel != null) {
                        // read itemViewModel.operationHint2
                        itemViewModelOperationHint2Field = itemViewModel.getOperationHint2();
                    }
                    updateRegistration(3, itemViewModelOperationHint2Field);

                    // With no field the text stays null, which setText writes as-is.
                    if (itemViewModelOperationHint2Field != null) {
                        itemViewModelOperationHint21 = itemViewModelOperationHint2Field.get();
                    }
            }
            // canUse2, local id 4 and bit 0x10, styles row 2's claim button, mboundView8.
            if ((dirtyFlags & 0x610L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> itemViewModelCanUse2 = null;

                    if (itemViewModel != null) {
                        // read itemViewModel.canUse2
                        itemViewModelCanUse2 = itemViewModel.getCanUse2();
                    }
                    updateRegistration(4, itemViewModelCanUse2);

                    boolean itemViewModelIsHadVoucher11 = ViewDataBinding.safeUnbox(itemViewModelCanUse2 != null ? itemViewModelCanUse2.get() : null);

                    if ((dirtyFlags & 0x610L) != 0) {
                        if (itemViewModelIsHadVoucher11) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    androidxAppCompatResourcesGetDrawableItemViewModelIsHadVoucher31 = ((itemViewModelIsHadVoucher11) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_theme_dddddd_10)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_theme_1872e6_10)));
            }
            // isShowThird, local id 5 and bit 0x20, toggles row 3's container mboundView9 between
            // VISIBLE and GONE.
            if ((dirtyFlags & 0x620L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> itemViewModelIsShowThird = null;

                    if (itemViewModel != null) {
                        // read itemViewModel.isShowThird
                        itemViewModelIsShowThird = itemViewModel.getIsShowThird();
                    }
                    updateRegistration(5, itemViewModelIsShowThird);

                    boolean itemViewModelIsShowThirdGet = ViewDataBinding.safeUnbox(itemViewModelIsShowThird != null ? itemViewModelIsShowThird.get() : null);

                    if ((dirtyFlags & 0x620L) != 0) {
                        if (itemViewModelIsShowThirdGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    itemViewModelIsShowThirdViewVISIBLEViewGONE = ((itemViewModelIsShowThirdGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // operationHint1, local id 6 and bit 0x40, becomes the text of row 1's claim button,
            // mboundView4.
            if ((dirtyFlags & 0x640L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> itemViewModelOperationHint1Field = null;

                    if (itemViewModel != null) {
                        // read itemViewModel.operationHint1
                        itemViewModelOperationHint1Field = itemViewModel.getOperationHint1();
                    }
                    updateRegistration(6, itemViewModelOperationHint1Field);

                    if (itemViewModelOperationHint1Field != null) {
                        itemViewModelOperationHint11 = itemViewModelOperationHint1Field.get();
                    }
            }
            // operationHint3, local id 7 and bit 0x80, becomes the text of row 3's claim button,
            // mboundView12.
            if ((dirtyFlags & 0x680L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> itemViewModelOperationHint3Field = null;

                    if (itemViewModel != null) {
                        // read itemViewModel.operationHint3
                        itemViewModelOperationHint3Field = itemViewModel.getOperationHint3();
                    }
                    updateRegistration(7, itemViewModelOperationHint3Field);

                    if (itemViewModelOperationHint3Field != null) {
                        itemViewModelOperationHint31 = itemViewModelOperationHint3Field.get();
                    }
            }
        }
        // Writes use the same masks as the computations, so a view is only touched when its value
        // was recomputed in this pass. The false argument is passed through to
        // BindingAdapters.bindOnClickCommand unchanged.
        if ((dirtyFlags & 0x600L) != 0) {
            BindingAdapters.bindOnClickCommand(this.mboundView1, itemViewModelMoneyOnClick0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemViewModelMoneyText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemViewModelOperationHint2);
            BindingAdapters.bindOnClickCommand(this.mboundView12, itemViewModelReceiveOnClick3, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemViewModelMoneyText0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemViewModelOperationHint3);
            BindingAdapters.bindOnClickCommand(this.mboundView4, itemViewModelReceiveOnClick, false);
            BindingAdapters.bindOnClickCommand(this.mboundView5, itemViewModelMoneyOnClick2, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemViewModelMoneyText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemViewModelOperationHint1);
            BindingAdapters.bindOnClickCommand(this.mboundView8, itemViewModelReceiveOnClick2, false);
            BindingAdapters.bindOnClickCommand(this.mboundView9, itemViewModelMoneyOnClick1, false);
        }
        // Each claim button gets its background and its text under separate masks, so a change to
        // canUse3 does not rewrite the text set from operationHint3, and the reverse.
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidxAppCompatResourcesGetDrawableItemViewModelIsHadVoucher5);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemViewModelOperationHint31);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidxAppCompatResourcesGetDrawableItemViewModelIsHadVoucher22);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemViewModelOperationHint11);
        }
        // Only rows 2 and 3 have visibility bindings, so row 1 stays visible whatever the view
        // model holds.
        if ((dirtyFlags & 0x601L) != 0) {
            this.mboundView5.setVisibility(itemViewModelIsShowSecondViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidxAppCompatResourcesGetDrawableItemViewModelIsHadVoucher31);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemViewModelOperationHint21);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.mboundView9.setVisibility(itemViewModelIsShowThirdViewVISIBLEViewGONE);
        }
    }
    // bits 0x1-0x80: observable fields of the item view model, 0x200: item view model, 0x400: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
