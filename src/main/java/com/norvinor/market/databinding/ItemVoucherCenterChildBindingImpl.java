/*
 * Turns a GameVoucherViewModel into the state of a row of three voucher slots: each slot's money
 * and minimum-pay text, a claim button whose background and label follow observable flags and
 * hints, and whether slots two and three are visible. Setting the view model or calling
 * invalidateAll marks the whole row dirty, while the eight ObservableFields registered during
 * executeBindings each set a single bit through onFieldChange when they change. executeBindings
 * snapshots and clears mDirtyFlags, recomputes only the groups whose bits are set, and then writes
 * the results to the views. List entries and click commands are plain calls rather than
 * observables, so they are re-read only when the view model is set again or everything is
 * invalidated.
 */
package com.norvinor.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.VoucherEntity;
import com.norvinor.market.bt.ui.voucher.GameVoucherViewModel;
import com.norvinor.market.bt.util.FormatUtils;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

/**
 * Binds one item row holding up to three voucher slots to a GameVoucherViewModel. Slot n reads its
 * amounts from get(n-1) and its clicks from getVoucher(n) and getClaimCommand(n). The list index
 * starts at 0 and the command numbers start at 1, so the third slot uses get(2), getVoucher(3) and
 * getClaimCommand(3).
 */
public class ItemVoucherCenterChildBindingImpl extends ItemVoucherCenterChildBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views looked up by
     * id. Every bound view is reached through the binding array that mapBindings fills, which has
     * 13 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container of the first slot, whose click runs getVoucher(1). Slot one has no visibility
     * binding, so it keeps whatever visibility the layout declares.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Container of the second slot, whose click runs getVoucher(2). isShowSecond decides whether
     * it is visible.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Container of the third slot, whose click runs getVoucher(3). isShowThird decides whether it
     * is visible.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * Public entry used after inflation. mapBindings walks the root and fills an array of 13 views
     * indexed by the layout's binding order, and the private constructor then casts that array
     * into the fields.
     */
    public ItemVoucherCenterChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemVoucherCenterChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to super is the number of local observable slots. It must match
        // registration ids 0 to 7, which executeBindings uses and onFieldChange dispatches.
        super(bindingComponent, root, 8
            );
        // Each array index must hold the view type the cast expects, with index 0 being the root
        // LinearLayout. Clearing the tag after capture removes the marker that mapBindings used to
        // find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Marks the root as owned by this binding, so a later bind call on the same view can find
        // this instance.
        setRootTag(root);
        // Forces the first full pass. Without it the views would show layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so the next pass
                // recomputes all values and rewrites all views. requestRebind only schedules that
                // pass; the flags are read when it runs.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, whether it came from a variable, a
            // field change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable ids 4 (entity) and 7 (item view model) are accepted; any other id returns
     * false so the caller knows this layout has no such variable. The casts throw
     * ClassCastException if the object has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEntity((com.norvinor.market.bt.entity.Voucher3Entity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((com.norvinor.market.bt.ui.voucher.GameVoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.norvinor.market.bt.entity.Voucher3Entity Entity) {
        // Only stores the entity. No dirty bit is set and executeBindings never reads mEntity, so
        // calling this alone changes no view.
        this.mEntity = Entity;
    }
    @Override
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.voucher.GameVoucherViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x200 appears in every mask checked in executeBindings, so a new view model causes
            // all eight observables, the three list entries and the six commands to be re-read.
            // notifyPropertyChanged(7) then reports the itemViewModel property change to listeners
            // on this binding.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that was given to updateRegistration for that ObservableField, from 0
     * to 7, and each handler sets the matching single bit. An unknown id returns false, which
     * tells the framework no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Field id 0 is what an ObservableField reports for a whole-value change such as set().
        // Any other id is ignored and returns false, leaving the flags and views untouched. The
        // seven handlers below follow the same pattern, each with its own bit.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A field change that arrives while views
        // are being written then sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every group below uses the same view model. When it is null,
        // every computed value stays at the default it was given above.
        GameVoucherViewModel itemViewModel = mItemViewModel;
        ObservableField<Boolean> itemViewModelIsShowSecond = null;
        Boolean itemViewModelIsShowSecondGet = null;
        boolean safeUnboxItemViewModelIsShowSecondGet = false;
        int itemViewModelIsShowSecondViewVISIBLEViewGONE = 0;
        BindingCommand<Object> itemViewModelGetVoucher1 = null;
        BindingCommand<Object> itemViewModelGetVoucher2 = null;
        BindingCommand<Object> itemViewModelGetVoucher3 = null;
        BindingCommand<Object> itemViewModelClaim1Command = null;
        BindingCommand<Object> itemViewModelClaim2Command = null;
        BindingCommand<Object> itemViewModelClaim3Command = null;
        VoucherEntity itemViewModelGet0 = null;
        VoucherEntity itemViewModelGet1 = null;
        VoucherEntity itemViewModelGet2 = null;
        int itemViewModelGet0Money = 0;
        int itemViewModelGet0MinPay = 0;
        int itemViewModelGet1Money = 0;
        int itemViewModelGet1MinPay = 0;
        int itemViewModelGet2Money = 0;
        int itemViewModelGet2MinPay = 0;
        String itemViewModelGet0MoneyFormatted = null;
        String itemViewModelGet0MinPayFormatted = null;
        String itemViewModelGet1MoneyFormatted = null;
        String itemViewModelGet1MinPayFormatted = null;
        String itemViewModelGet2MoneyFormatted = null;
        String itemViewModelGet2MinPayFormatted = null;
        String mboundView3VoucherHint = null;
        String mboundView7VoucherHint = null;
        String mboundView11VoucherHint = null;
        ObservableField<Boolean> itemViewModelIsHadVoucher3 = null;
        Boolean itemViewModelIsHadVoucher3Get = null;
        boolean safeUnboxItemViewModelIsHadVoucher3Get = false;
        Drawable mboundView12Background = null;
        ObservableField<Boolean> itemViewModelIsHadVoucher1 = null;
        Boolean itemViewModelIsHadVoucher1Get = null;
        boolean safeUnboxItemViewModelIsHadVoucher1Get = false;
        Drawable mboundView4Background = null;
        ObservableField<String> itemViewModelOperationHint2 = null;
        String itemViewModelOperationHint2Get = null;
        ObservableField<Boolean> itemViewModelIsHadVoucher2 = null;
        Boolean itemViewModelIsHadVoucher2Get = null;
        boolean safeUnboxItemViewModelIsHadVoucher2Get = false;
        Drawable mboundView8Background = null;
        ObservableField<Boolean> itemViewModelIsShowThird = null;
        Boolean itemViewModelIsShowThirdGet = null;
        boolean safeUnboxItemViewModelIsShowThirdGet = false;
        int itemViewModelIsShowThirdViewVISIBLEViewGONE = 0;
        ObservableField<String> itemViewModelOperationHint1 = null;
        String itemViewModelOperationHint1Get = null;
        ObservableField<String> itemViewModelOperationHint3 = null;
        String itemViewModelOperationHint3Get = null;

        // 0x6ff covers the eight field bits plus the view-model and invalidateAll bits. Example:
        // if only isHadVoucher3 changes, dirtyFlags is 0x2, so only the 0x602 group below matches
        // and only mboundView12's background is rewritten.
        if ((dirtyFlags & 0x6ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    // With a null view model the field reference stays null, registration 0 is
                    // updated with null, and slot two falls back to hidden.
                    if (itemViewModel != null) {
                        // read itemViewModel.isShowSecond
                        itemViewModelIsShowSecond = itemViewModel.isShowSecond();
                    }
                    // Registering under id 0 routes later changes of this field to
                    // onChangeItemViewModelIsShowSecond. Repeating it on each pass moves the
                    // listener over when the view model supplies a different field object.
                    updateRegistration(0, itemViewModelIsShowSecond);


                    // safeUnbox below turns a null field or a null value into false, so a missing
                    // flag makes slot two GONE rather than INVISIBLE.
                    if (itemViewModelIsShowSecond != null) {
                        // read itemViewModel.isShowSecond.get()
                        itemViewModelIsShowSecondGet = itemViewModelIsShowSecond.get();
                    }


                    // read safeUnbox(itemViewModel.isShowSecond.get())
                    safeUnboxItemViewModelIsShowSecondGet = ViewDataBinding.safeUnbox(itemViewModelIsShowSecondGet);
                if((dirtyFlags & 0x601L) != 0) {
                    if(safeUnboxItemViewModelIsShowSecondGet) {
                            dirtyFlags |= 0x10000L;
                        }
                        else {
                            dirtyFlags |= 0x8000L;
                        }
                }

                    // read safeUnbox(itemViewModel.isShowSecond.get()) ? View.VISIBLE : View.GONE
                    itemViewModelIsShowSecondViewVISIBLEViewGONE = ((safeUnboxItemViewModelIsShowSecondGet) ? (View.VISIBLE) : (View.GONE));
            }
            // This group runs only on the 0x200 or 0x400 bits because get(n), getVoucher(n) and
            // getClaimCommand(n) are not observed. Changes inside the view model's list therefore
            // appear only after setItemViewModel or invalidateAll. All six commands are built with
            // the root view's context.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.getVoucher(2, view.context)
                        itemViewModelGetVoucher2 = itemViewModel.getVoucher(2, getRoot().getContext());
                        // read itemViewModel.claim3Command
                        itemViewModelClaim3Command = itemViewModel.getClaimCommand(3, getRoot().getContext());
                        // read itemViewModel.getVoucher(3, view.context)
                        itemViewModelGetVoucher3 = itemViewModel.getVoucher(3, getRoot().getContext());
                        // read itemViewModel.claim2Command
                        itemViewModelClaim2Command = itemViewModel.getClaimCommand(2, getRoot().getContext());
                        // read itemViewModel.get(2)
                        itemViewModelGet2 = itemViewModel.get(2);
                        // read itemViewModel.claim1Command
                        itemViewModelClaim1Command = itemViewModel.getClaimCommand(1, getRoot().getContext());
                        // read itemViewModel.get(1)
                        itemViewModelGet1 = itemViewModel.get(1);
                        // read itemViewModel.get(0)
                        itemViewModelGet0 = itemViewModel.get(0);
                        // read itemViewModel.getVoucher(1, view.context)
                        itemViewModelGetVoucher1 = itemViewModel.getVoucher(1, getRoot().getContext());
                    }


                    // A null entry leaves its money and minPay at 0, so the slot still shows
                    // formatted zero amounts rather than skipping the text. Example: if get(2)
                    // returns null, formatMoney(0, 4) supplies both mboundView10's amount and
                    // mboundView11's hint.
                    if (itemViewModelGet2 != null) {
                        // read itemViewModel.get(2).money
                        itemViewModelGet2Money = itemViewModelGet2.getMoney();
                        // read itemViewModel.get(2).minPay
                        itemViewModelGet2MinPay = itemViewModelGet2.getMinPay();
                    }
                    if (itemViewModelGet1 != null) {
                        // read itemViewModel.get(1).minPay
                        itemViewModelGet1MinPay = itemViewModelGet1.getMinPay();
                        // read itemViewModel.get(1).money
                        itemViewModelGet1Money = itemViewModelGet1.getMoney();
                    }
                    if (itemViewModelGet0 != null) {
                        // read itemViewModel.get(0).money
                        itemViewModelGet0Money = itemViewModelGet0.getMoney();
                        // read itemViewModel.get(0).minPay
                        itemViewModelGet0MinPay = itemViewModelGet0.getMinPay();
                    }


                    // All six amounts go through FormatUtils.formatMoney with the same second
                    // argument, 4, so they share one format.
                    itemViewModelGet2MoneyFormatted = FormatUtils.formatMoney(itemViewModelGet2Money, 4);
                    itemViewModelGet2MinPayFormatted = FormatUtils.formatMoney(itemViewModelGet2MinPay, 4);
                    itemViewModelGet1MinPayFormatted = FormatUtils.formatMoney(itemViewModelGet1MinPay, 4);
                    itemViewModelGet1MoneyFormatted = FormatUtils.formatMoney(itemViewModelGet1Money, 4);
                    itemViewModelGet0MoneyFormatted = FormatUtils.formatMoney(itemViewModelGet0Money, 4);
                    itemViewModelGet0MinPayFormatted = FormatUtils.formatMoney(itemViewModelGet0MinPay, 4);
                    // The voucher_hint string is filled with the formatted minimum pay of the same
                    // slot: get(2) for mboundView11, get(1) for mboundView7 and get(0) for
                    // mboundView3. Each lookup uses that view's own resources.
                    mboundView11VoucherHint = mboundView11.getResources().getString(R.string.voucher_hint, itemViewModelGet2MinPayFormatted);
                    mboundView7VoucherHint = mboundView7.getResources().getString(R.string.voucher_hint, itemViewModelGet1MinPayFormatted);
                    mboundView3VoucherHint = mboundView3.getResources().getString(R.string.voucher_hint, itemViewModelGet0MinPayFormatted);
            }
            // Slot three's claim state decides mboundView12's background. True picks
            // bg_theme_dddddd_10, while false or null picks bg_theme_1872e6_10. isHadVoucher1 and
            // isHadVoucher2 below do the same for mboundView4 and mboundView8.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.isHadVoucher3
                        itemViewModelIsHadVoucher3 = itemViewModel.isHadVoucher3();
                    }
                    updateRegistration(1, itemViewModelIsHadVoucher3);


                    if (itemViewModelIsHadVoucher3 != null) {
                        // read itemViewModel.isHadVoucher3.get()
                        itemViewModelIsHadVoucher3Get = itemViewModelIsHadVoucher3.get();
                    }


                    // read safeUnbox(itemViewModel.isHadVoucher3.get())
                    safeUnboxItemViewModelIsHadVoucher3Get = ViewDataBinding.safeUnbox(itemViewModelIsHadVoucher3Get);
                if((dirtyFlags & 0x602L) != 0) {
                    if(safeUnboxItemViewModelIsHadVoucher3Get) {
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x20000L;
                        }
                }

                    // AppCompatResources loads the drawable with the button's own context, and
                    // only the branch chosen by the flag is loaded.
                    mboundView12Background = ((safeUnboxItemViewModelIsHadVoucher3Get) ? (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.bg_theme_dddddd_10)) : (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.bg_theme_1872e6_10)));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.isHadVoucher1
                        itemViewModelIsHadVoucher1 = itemViewModel.isHadVoucher1();
                    }
                    updateRegistration(2, itemViewModelIsHadVoucher1);


                    if (itemViewModelIsHadVoucher1 != null) {
                        // read itemViewModel.isHadVoucher1.get()
                        itemViewModelIsHadVoucher1Get = itemViewModelIsHadVoucher1.get();
                    }


                    // read safeUnbox(itemViewModel.isHadVoucher1.get())
                    safeUnboxItemViewModelIsHadVoucher1Get = ViewDataBinding.safeUnbox(itemViewModelIsHadVoucher1Get);
                if((dirtyFlags & 0x604L) != 0) {
                    if(safeUnboxItemViewModelIsHadVoucher1Get) {
                            dirtyFlags |= 0x100000L;
                        }
                        else {
                            dirtyFlags |= 0x80000L;
                        }
                }

                    mboundView4Background = ((safeUnboxItemViewModelIsHadVoucher1Get) ? (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_theme_dddddd_10)) : (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_theme_1872e6_10)));
            }
            // Hint strings pass through unchanged, including null, and become claim-button labels.
            // operationHint2 ends up on mboundView8, slot two's button.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.operationHint2
                        itemViewModelOperationHint2 = itemViewModel.getOperationHint2();
                    }
                    updateRegistration(3, itemViewModelOperationHint2);


                    if (itemViewModelOperationHint2 != null) {
                        // read itemViewModel.operationHint2.get()
                        itemViewModelOperationHint2Get = itemViewModelOperationHint2.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.isHadVoucher2
                        itemViewModelIsHadVoucher2 = itemViewModel.isHadVoucher2();
                    }
                    updateRegistration(4, itemViewModelIsHadVoucher2);


                    if (itemViewModelIsHadVoucher2 != null) {
                        // read itemViewModel.isHadVoucher2.get()
                        itemViewModelIsHadVoucher2Get = itemViewModelIsHadVoucher2.get();
                    }


                    // read safeUnbox(itemViewModel.isHadVoucher2.get())
                    safeUnboxItemViewModelIsHadVoucher2Get = ViewDataBinding.safeUnbox(itemViewModelIsHadVoucher2Get);
                if((dirtyFlags & 0x610L) != 0) {
                    if(safeUnboxItemViewModelIsHadVoucher2Get) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                }

                    mboundView8Background = ((safeUnboxItemViewModelIsHadVoucher2Get) ? (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_theme_dddddd_10)) : (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_theme_1872e6_10)));
            }
            // Works like the isShowSecond group, but for slot three's container mboundView9.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.isShowThird
                        itemViewModelIsShowThird = itemViewModel.isShowThird();
                    }
                    updateRegistration(5, itemViewModelIsShowThird);


                    if (itemViewModelIsShowThird != null) {
                        // read itemViewModel.isShowThird.get()
                        itemViewModelIsShowThirdGet = itemViewModelIsShowThird.get();
                    }


                    // read safeUnbox(itemViewModel.isShowThird.get())
                    safeUnboxItemViewModelIsShowThirdGet = ViewDataBinding.safeUnbox(itemViewModelIsShowThirdGet);
                if((dirtyFlags & 0x620L) != 0) {
                    if(safeUnboxItemViewModelIsShowThirdGet) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                }

                    // read safeUnbox(itemViewModel.isShowThird.get()) ? View.VISIBLE : View.GONE
                    itemViewModelIsShowThirdViewVISIBLEViewGONE = ((safeUnboxItemViewModelIsShowThirdGet) ? (View.VISIBLE) : (View.GONE));
            }
            // operationHint1 becomes the label of mboundView4, slot one's claim button.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.operationHint1
                        itemViewModelOperationHint1 = itemViewModel.getOperationHint1();
                    }
                    updateRegistration(6, itemViewModelOperationHint1);


                    if (itemViewModelOperationHint1 != null) {
                        // read itemViewModel.operationHint1.get()
                        itemViewModelOperationHint1Get = itemViewModelOperationHint1.get();
                    }
            }
            // operationHint3 becomes the label of mboundView12, slot three's claim button.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.operationHint3
                        itemViewModelOperationHint3 = itemViewModel.getOperationHint3();
                    }
                    updateRegistration(7, itemViewModelOperationHint3);


                    if (itemViewModelOperationHint3 != null) {
                        // read itemViewModel.operationHint3.get()
                        itemViewModelOperationHint3Get = itemViewModelOperationHint3.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

            // No view is written until every value has been computed. In this group each slot's
            // container gets its getVoucher(n) command and each claim button gets its
            // getClaimCommand(n) command, with the same false argument on all six bindings.
            BindingAdapters.bindOnClickCommand(this.mboundView1, itemViewModelGetVoucher1, false);
            TextViewBindingAdapter.setText(this.mboundView10, itemViewModelGet2MoneyFormatted);
            TextViewBindingAdapter.setText(this.mboundView11, mboundView11VoucherHint);
            BindingAdapters.bindOnClickCommand(this.mboundView12, itemViewModelClaim3Command, false);
            // Slot one reads list index 0, putting the amount on mboundView2 and the hint on
            // mboundView3.
            TextViewBindingAdapter.setText(this.mboundView2, itemViewModelGet0MoneyFormatted);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3VoucherHint);
            BindingAdapters.bindOnClickCommand(this.mboundView4, itemViewModelClaim1Command, false);
            BindingAdapters.bindOnClickCommand(this.mboundView5, itemViewModelGetVoucher2, false);
            // Slot two reads list index 1, putting the amount on mboundView6 and the hint on
            // mboundView7.
            TextViewBindingAdapter.setText(this.mboundView6, itemViewModelGet1MoneyFormatted);
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7VoucherHint);
            BindingAdapters.bindOnClickCommand(this.mboundView8, itemViewModelClaim2Command, false);
            BindingAdapters.bindOnClickCommand(this.mboundView9, itemViewModelGetVoucher3, false);
        }
        // Each claim button is written by two independent groups, one for background and one for
        // text. A change to isHadVoucher3 therefore leaves operationHint3's label alone, and the
        // other way round.
        if ((dirtyFlags & 0x602L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView12, mboundView12Background);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, itemViewModelOperationHint3Get);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Background);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, itemViewModelOperationHint1Get);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The value is View.VISIBLE or View.GONE, taken from isShowSecond. Only slots two and
            // three have visibility bindings.
            this.mboundView5.setVisibility(itemViewModelIsShowSecondViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView8, mboundView8Background);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, itemViewModelOperationHint2Get);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView9.setVisibility(itemViewModelIsShowThirdViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.isShowSecond
        flag 1 (0x2L): itemViewModel.isHadVoucher3
        flag 2 (0x4L): itemViewModel.isHadVoucher1
        flag 3 (0x8L): itemViewModel.operationHint2
        flag 4 (0x10L): itemViewModel.isHadVoucher2
        flag 5 (0x20L): itemViewModel.isShowThird
        flag 6 (0x40L): itemViewModel.operationHint1
        flag 7 (0x80L): itemViewModel.operationHint3
        flag 9 (0x200L): itemViewModel
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): itemViewModel.isHadVoucher2.get() ? @drawable/bg_theme_dddddd_10 : @drawable/bg_theme_1872e6_10
        flag 12 (0x1000L): itemViewModel.isHadVoucher2.get() ? @drawable/bg_theme_dddddd_10 : @drawable/bg_theme_1872e6_10
        flag 13 (0x2000L): itemViewModel.isShowThird.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): itemViewModel.isShowThird.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): itemViewModel.isShowSecond.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): itemViewModel.isShowSecond.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): itemViewModel.isHadVoucher3.get() ? @drawable/bg_theme_dddddd_10 : @drawable/bg_theme_1872e6_10
        flag 18 (0x40000L): itemViewModel.isHadVoucher3.get() ? @drawable/bg_theme_dddddd_10 : @drawable/bg_theme_1872e6_10
        flag 19 (0x80000L): itemViewModel.isHadVoucher1.get() ? @drawable/bg_theme_dddddd_10 : @drawable/bg_theme_1872e6_10
        flag 20 (0x100000L): itemViewModel.isHadVoucher1.get() ? @drawable/bg_theme_dddddd_10 : @drawable/bg_theme_1872e6_10
    flag mapping end*/
}
