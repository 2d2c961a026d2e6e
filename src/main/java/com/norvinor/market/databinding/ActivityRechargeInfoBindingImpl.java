/*
 * Connects a recharge screen layout to a RechargeInfoViewModel: eight fixed-amount tiles, a
 * free-amount text field, a hint line and a confirm control. The constructor maps the inflated
 * views into slots, clears their tags and marks everything dirty. After that, setViewModel and
 * changes in the six observable fields the view model exposes set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits and reads only the view model values the
 * bits call for. It then re-registers listeners on the fields it read and pushes text, visibility,
 * selection, enabled state and click commands to the matching views. Text typed into the
 * free-amount field flows the other way, through an inverse listener, into the view model's amount
 * field.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapters.TextWatcherAdapter;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

/**
 * Holds the concrete views of one inflated recharge layout and keeps them in step with one view
 * model at a time. Slots 0 to 29 of the bindings array hold views that take part in binding, and
 * slots 30 to 32 hold views that only have ids, so there are 33 slots in all. Each tile uses three
 * slots in a row: a click area, a badge container and a badge text. For example, slots 2, 3 and 4
 * serve list entry 0 and amount 600, and slots 23, 24 and 25 serve entry 7 and amount 1000000.
 */
public class ActivityRechargeInfoBindingImpl extends ActivityRechargeInfoBinding {

    /**
     * No included layouts are declared to mapBindings. The title include found in slot 29 is
     * wrapped separately in the constructor with IncludeThemeTitleLayoutBinding.bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to fixed slots. mapBindings stores each
     * such view at the slot given here, and the constructor reads the scroll view and the two
     * layouts from those slots for the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 30, 31 and 32 follow the last slot used by bound views (29), so the array size
        // passed to mapBindings must stay 33 for these entries to fit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.beizi.ad.R.id.scrollView, 30);
        sViewsWithIds.put(com.norvinor.gamebox.R.id.contentLayout, 31);
        sViewsWithIds.put(com.norvinor.gamebox.R.id.bottomActionLayout, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container in slot 1. Its tag is cleared in the constructor, and the binding pass writes
     * nothing to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Binding for the title include read from slot 29. It is null when the inflated layout has no
     * view in that slot. Despite the similar name, mboundView111 is a different view: the 10000
     * tile in slot 11.
     */
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView11;
    /**
     * Click area of the tile for list entry 3 and amount 10000. It receives that amount's select
     * command and its selected state.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView111;
    /**
     * Badge container for list entry 3. It is hidden or shown depending on what findGiveMoney
     * returns for 10000.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * Badge text for list entry 3, filled from formatGiveMoney for 10000.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Click area of the tile for list entry 4 and amount 50000.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Click area of the tile for list entry 0 and amount 600, the first tile.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    @NonNull
    private final android.widget.RelativeLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Text view in slot 27 that shows the view model's hint message.
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Badge container for list entry 0 and amount 600.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Badge text for list entry 0 and amount 600.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Click area of the tile for list entry 2 and amount 5000. Its badge container and text are
     * mboundView9 and mboundView10.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    private androidx.databinding.InverseBindingListener otherMoneyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in the free-amount field and copies the typed text into the
        // view model's getAmountInput field. If the view model or that field is null, the text is
        // dropped and the view model keeps no copy of it.
        @Override
        public void onChange() {
            // Inverse of viewModel.customerMoney.get()
            //         is viewModel.customerMoney.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otherMoney);
            // localize variables for thread safety
            // viewModel
            com.norvinor.market.bt.ui.recharge.RechargeInfoViewModel viewModel = mViewModel;
            // viewModel.customerMoney
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomerMoney = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerMoney != null
            boolean viewModelCustomerMoneyJavaLangObjectNull = false;

            // mViewModel is read only once, into the local above, so a setViewModel call on
            // another thread cannot swap it between this null check and the use below.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // This is the same getter the binding pass registers in slot 0, so the write below
                // is seen by onFieldChange as a slot 0 change.
                viewModelCustomerMoney = viewModel.getAmountInput();

                viewModelCustomerMoneyJavaLangObjectNull = (viewModelCustomerMoney) != (null);
                if (viewModelCustomerMoneyJavaLangObjectNull) {

                    // Setting the field sets dirty bit 0x1, and the next pass writes the same
                    // string back into otherMoney. TextViewBindingAdapter.setText leaves the view
                    // alone when the text is equal, so the round trip ends there and the cursor is
                    // not disturbed.
                    viewModelCustomerMoney.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    /**
     * Collects the 33 binding slots of the inflated root with mapBindings. It then hands them to
     * the private constructor, which casts each slot to its view type.
     */
    public ActivityRechargeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The value 6 passed to the base class is the number of observable-field slots, 0 to 5, that
     * updateRegistration uses in executeBindings. The views exposed as public fields are passed
     * along with it. Each view's tag is then cleared, the root is tagged with this binding, and a
     * full pass is queued.
     */
    private ActivityRechargeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[32]
            , (com.norvinor.core.widget.ProgressBar) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.EditText) bindings[26]
            , (android.widget.ScrollView) bindings[30]
            );
        // confirm is a field of the base class. Its tag is cleared here like those of the views
        // stored in this class.
        this.confirm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // setTag(null) removes the tag that mapBindings used to find this view, freeing the tag
        // once the views are wired.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Slot 29 is the only slot checked for null. When it is empty, mboundView11 stays null.
        // Every other slot is cast and used directly, so an empty one would throw a
        // NullPointerException at its setTag call.
        this.mboundView11 = bindings[29] != null ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((android.view.View) bindings[29]) : null;
        this.mboundView111 = (android.widget.RelativeLayout) bindings[11];
        // mboundView111 comes from slot 11, not from slot 111; the extra digit only keeps its name
        // apart from mboundView11.
        this.mboundView111.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // otherMoney is the base-class EditText from slot 26. It carries the two-way amount
        // binding.
        this.otherMoney.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it later from the
        // root view.
        setRootTag(root);
        // Must come after every field is assigned, because it schedules the first executeBindings,
        // which touches all of them. It also replaces the all-ones start value of mDirtyFlags with
        // 0x80 before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Pending bits are replaced by 0x80 alone. Every apply mask in executeBindings includes
        // 0x80, for example 0xc1 and 0xe0, so this one bit refreshes every view. It is also the
        // only bit that installs the inverse text listener.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is waiting. For example, after setViewModel sets 0x40 it
        // stays true until the scheduled pass resets mDirtyFlags to 0.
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
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.recharge.RechargeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.recharge.RechargeInfoViewModel ViewModel) {
        // The view model is stored before bit 0x40 is set, so the pass this call schedules reads
        // the new instance. Null is accepted and leaves every read in executeBindings at its null,
        // 0 or false default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every group mask (0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so
            // a new view model refreshes every group: commands, fields and the list.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the view model variable changed, using the same id
        // 17 that setVariable accepts.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which executeBindings registered a field with
        // updateRegistration: 0 amount input, 1 money list, 2 pay label, 3 selected money, 4
        // pay-enabled flag, 5 hint message. Each handler sets the bit 1 << slot, so slot 3 sets
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomerMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRechargeData((androidx.databinding.ObservableField<java.util.List<com.norvinor.market.bt.entity.RechargeMoney>>) object, fieldId);
            case 2 :
                return onChangeViewModelRechargeMoneyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasSelectedText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCanPay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLoveMoneyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no bit is set and no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelCustomerMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomerMoney, int fieldId) {
        // ObservableField.set reports fieldId 0 through notifyChange. Only that whole-value change
        // is acted on; any other field id returns false and leaves the flags alone. Returning true
        // lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new list value sets 0x2, which the 0xc2 blocks use to recompute the badges of all eight
     * tiles.
     */
    private boolean onChangeViewModelRechargeData(androidx.databinding.ObservableField<java.util.List<com.norvinor.market.bt.entity.RechargeMoney>> ViewModelRechargeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches only the 0xc4 masks, so only the confirm text is redrawn.
     */
    private boolean onChangeViewModelRechargeMoneyText(androidx.databinding.ObservableField<java.lang.String> ViewModelRechargeMoneyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches only the 0xc8 masks, so only the tiles' selected state is redrawn.
     */
    private boolean onChangeViewModelHasSelectedText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHasSelectedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches only the 0xd0 masks, so only the confirm control's enabled state changes.
     */
    private boolean onChangeViewModelIsCanPay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCanPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches only the 0xe0 masks, so only the hint text in mboundView27 is rewritten.
     */
    private boolean onChangeViewModelLoveMoneyText(androidx.databinding.ObservableField<java.lang.String> ViewModelLoveMoneyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Pending bits are taken and cleared under the lock. A field change that arrives while
        // this pass runs therefore sets a fresh bit and gets its own later pass, instead of being
        // wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once; every read below uses this local copy, even if setViewModel
        // runs during the pass.
        com.norvinor.market.bt.ui.recharge.RechargeInfoViewModel viewModel = mViewModel;
        // The defaults set below stay in place whenever the view model or one of its fields is
        // null: texts stay null, amounts stay 0, flags stay false.
        android.text.TextWatcher amountWatcher = null;
        BindingCommand<java.lang.Void> rechargeCommand = null;
        BindingCommand<java.lang.Void> chooseButtonCommandInt600 = null;
        BindingCommand<java.lang.Void> chooseButtonCommandInt1000 = null;
        BindingCommand<java.lang.Void> chooseButtonCommandInt5000 = null;
        BindingCommand<java.lang.Void> chooseButtonCommandInt10000 = null;
        BindingCommand<java.lang.Void> chooseButtonCommandInt50000 = null;
        BindingCommand<java.lang.Void> chooseButtonCommandInt100000 = null;
        BindingCommand<java.lang.Void> chooseButtonCommandInt500000 = null;
        BindingCommand<java.lang.Void> chooseButtonCommandInt1000000 = null;
        androidx.databinding.ObservableField<java.lang.String> customerMoney = null;
        java.lang.String viewModelCustomerMoneyGet = null;
        androidx.databinding.ObservableField<java.util.List<com.norvinor.market.bt.entity.RechargeMoney>> rechargeData = null;
        java.util.List<com.norvinor.market.bt.entity.RechargeMoney> viewModelRechargeDataGet = null;
        com.norvinor.market.bt.entity.RechargeMoney viewModelRechargeDataGetJavaLangObjectNull600 = null;
        com.norvinor.market.bt.entity.RechargeMoney viewModelRechargeDataGetJavaLangObjectNull1000 = null;
        com.norvinor.market.bt.entity.RechargeMoney viewModelRechargeDataGetJavaLangObjectNull5000 = null;
        com.norvinor.market.bt.entity.RechargeMoney viewModelRechargeDataGetJavaLangObjectNull10000 = null;
        com.norvinor.market.bt.entity.RechargeMoney viewModelRechargeDataGetJavaLangObjectNull50000 = null;
        com.norvinor.market.bt.entity.RechargeMoney viewModelRechargeDataGetJavaLangObjectNull100000 = null;
        com.norvinor.market.bt.entity.RechargeMoney viewModelRechargeDataGetJavaLangObjectNull500000 = null;
        com.norvinor.market.bt.entity.RechargeMoney viewModelRechargeDataGetJavaLangObjectNull1000000 = null;
        int viewModelRechargeDataGetJavaLangObjectNull600Money = 0;
        int viewModelRechargeDataGetJavaLangObjectNull1000Money = 0;
        int viewModelRechargeDataGetJavaLangObjectNull5000Money = 0;
        int viewModelRechargeDataGetJavaLangObjectNull10000Money = 0;
        int viewModelRechargeDataGetJavaLangObjectNull50000Money = 0;
        int viewModelRechargeDataGetJavaLangObjectNull100000Money = 0;
        int viewModelRechargeDataGetJavaLangObjectNull500000Money = 0;
        int viewModelRechargeDataGetJavaLangObjectNull1000000Money = 0;
        java.lang.String stringFormatGiveMoneyViewModel600 = null;
        java.lang.String stringFormatGiveMoneyViewModel1000 = null;
        java.lang.String stringFormatGiveMoneyViewModel5000 = null;
        java.lang.String stringFormatGiveMoneyViewModel10000 = null;
        java.lang.String stringFormatGiveMoneyViewModel50000 = null;
        java.lang.String stringFormatGiveMoneyViewModel100000 = null;
        java.lang.String stringFormatGiveMoneyViewModel500000 = null;
        java.lang.String stringFormatGiveMoneyViewModel1000000 = null;
        int viewModelFind600GiveMoney = 0;
        int viewModelFind1000GiveMoney = 0;
        int viewModelFind5000GiveMoney = 0;
        int viewModelFind10000GiveMoney = 0;
        int viewModelFind50000GiveMoney = 0;
        int viewModelFind100000GiveMoney = 0;
        int viewModelFind500000GiveMoney = 0;
        int viewModelFind1000000GiveMoney = 0;
        boolean viewModelFind600GiveMoneyInt0 = false;
        boolean viewModelFind1000GiveMoneyInt0 = false;
        boolean viewModelFind5000GiveMoneyInt0 = false;
        boolean viewModelFind10000GiveMoneyInt0 = false;
        boolean viewModelFind50000GiveMoneyInt0 = false;
        boolean viewModelFind100000GiveMoneyInt0 = false;
        boolean viewModelFind500000GiveMoneyInt0 = false;
        boolean viewModelFind1000000GiveMoneyInt0 = false;
        int viewModelFind600GiveMoneyInt0ViewGONEViewVISIBLE = 0;
        int viewModelFind1000GiveMoneyInt0ViewGONEViewVISIBLE = 0;
        int viewModelFind5000GiveMoneyInt0ViewGONEViewVISIBLE = 0;
        int viewModelFind10000GiveMoneyInt0ViewGONEViewVISIBLE = 0;
        int viewModelFind50000GiveMoneyInt0ViewGONEViewVISIBLE = 0;
        int viewModelFind100000GiveMoneyInt0ViewGONEViewVISIBLE = 0;
        int viewModelFind500000GiveMoneyInt0ViewGONEViewVISIBLE = 0;
        int viewModelFind1000000GiveMoneyInt0ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> payLabel = null;
        java.lang.String payLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHasSelectedText = null;
        java.lang.Integer viewModelHasSelectedTextGet = null;
        int viewModelHasSelectedGet = 0;
        boolean viewModelHasSelectedEqualsInt600 = false;
        boolean viewModelHasSelectedEqualsInt1000 = false;
        boolean viewModelHasSelectedEqualsInt5000 = false;
        boolean viewModelHasSelectedEqualsInt10000 = false;
        boolean viewModelHasSelectedEqualsInt50000 = false;
        boolean viewModelHasSelectedEqualsInt100000 = false;
        boolean viewModelHasSelectedEqualsInt500000 = false;
        boolean viewModelHasSelectedEqualsInt1000000 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> isCanPay = null;
        java.lang.Boolean isCanPayGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCanPayGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoveMoneyText = null;
        java.lang.String hintMessageGet = null;

        // 0xff covers bits 0 to 7, the bits set by the six handlers, setViewModel and
        // invalidateAll. When none of them is set, the whole read phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Commands and the text watcher belong to the view model instance. They are fetched
            // again only on 0x40 or 0x80, not when a single field changes. Each select call is
            // made with one fixed amount, and the apply phase decides which tile receives it.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getAmountWatcher
                        amountWatcher = viewModel.getAmountWatcher();
                        // read viewModel::createPayCommand(context)
                        rechargeCommand = viewModel.createPayCommand(getRoot().getContext());
                        // read viewModel::createSelectCommand(600)
                        chooseButtonCommandInt600 = viewModel.createSelectCommand(600);
                        // read viewModel::createSelectCommand(1000)
                        chooseButtonCommandInt1000 = viewModel.createSelectCommand(1000);
                        // read viewModel::createSelectCommand(5000)
                        chooseButtonCommandInt5000 = viewModel.createSelectCommand(5000);
                        // read viewModel::createSelectCommand(500000)
                        chooseButtonCommandInt500000 = viewModel.createSelectCommand(500000);
                        // read viewModel::createSelectCommand(10000)
                        chooseButtonCommandInt10000 = viewModel.createSelectCommand(10000);
                        // read viewModel::createSelectCommand(1000000)
                        chooseButtonCommandInt1000000 = viewModel.createSelectCommand(1000000);
                        // read viewModel::createSelectCommand(100000)
                        chooseButtonCommandInt100000 = viewModel.createSelectCommand(100000);
                        // read viewModel::createSelectCommand(50000)
                        chooseButtonCommandInt50000 = viewModel.createSelectCommand(50000);
                    }
            }

            // Slot 0 holds the amount input field that backs the free-amount text.
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customerMoney
                            customerMoney = viewModel.getAmountInput();
                        }
                        // Registers a listener on the current field in slot 0, replacing any
                        // earlier registration. When the field is null, because of a null view
                        // model or getter, the slot is left without a listener.
                        updateRegistration(0, customerMoney);


                        if (customerMoney != null) {
                            // read viewModel.customerMoney.get()
                            viewModelCustomerMoneyGet = customerMoney.get();
                        }
                }

            // Slot 1 holds the money list. List entries are paired with fixed amounts by position:
            // 0 with 600, 1 with 1000, 2 with 5000, 3 with 10000, 4 with 50000, 5 with 100000, 6
            // with 500000 and 7 with 1000000.
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rechargeData
                            rechargeData = viewModel.getMoneyListObservable();
                        }
                        // Re-registering here means a new list object replaces the listener on the
                        // old one, so only the current list triggers rebinds.
                        updateRegistration(1, rechargeData);


                        if (rechargeData != null) {
                            // read viewModel.rechargeData.get()
                            viewModelRechargeDataGet = rechargeData.get();
                        }


                        // getFromList returns null for an index outside the list. A list of 3
                        // entries therefore fills entries 0 to 2 and leaves 3 to 7 null, and the
                        // money read for those tiles stays 0.
                        if (viewModelRechargeDataGet != null) {
                            // read viewModel.rechargeData.get()[3]
                            viewModelRechargeDataGetJavaLangObjectNull10000 = getFromList(viewModelRechargeDataGet, 3);
                            // read viewModel.rechargeData.get()[6]
                            viewModelRechargeDataGetJavaLangObjectNull500000 = getFromList(viewModelRechargeDataGet, 6);
                            // read viewModel.rechargeData.get()[5]
                            viewModelRechargeDataGetJavaLangObjectNull100000 = getFromList(viewModelRechargeDataGet, 5);
                            // read viewModel.rechargeData.get()[0]
                            viewModelRechargeDataGetJavaLangObjectNull600 = getFromList(viewModelRechargeDataGet, 0);
                            // read viewModel.rechargeData.get()[7]
                            viewModelRechargeDataGetJavaLangObjectNull1000000 = getFromList(viewModelRechargeDataGet, 7);
                            // read viewModel.rechargeData.get()[2]
                            viewModelRechargeDataGetJavaLangObjectNull5000 = getFromList(viewModelRechargeDataGet, 2);
                            // read viewModel.rechargeData.get()[1]
                            viewModelRechargeDataGetJavaLangObjectNull1000 = getFromList(viewModelRechargeDataGet, 1);
                            // read viewModel.rechargeData.get()[4]
                            viewModelRechargeDataGetJavaLangObjectNull50000 = getFromList(viewModelRechargeDataGet, 4);
                        }


                        // The entry's money, or 0 when the entry is missing, is passed with the
                        // tile's fixed amount to two calls: formatGiveMoney for the badge text and
                        // findGiveMoney for the badge visibility.
                        if (viewModelRechargeDataGetJavaLangObjectNull10000 != null) {
                            // read viewModel.rechargeData.get()[3].getMoney()
                            viewModelRechargeDataGetJavaLangObjectNull10000Money = viewModelRechargeDataGetJavaLangObjectNull10000.getMoney();
                        }


                        // With a null view model, neither call is made: the badge text stays null
                        // and the bonus stays 0, which later hides the badge.
                        if (viewModel != null) {
                            // read viewModel.formatGiveMoney(10000, viewModelRechargeDataGetJavaLangObjectNull10000Money)
                            stringFormatGiveMoneyViewModel10000 = viewModel.formatGiveMoney(10000, viewModelRechargeDataGetJavaLangObjectNull10000Money);
                            // read viewModel.findGiveMoney(10000, viewModelRechargeDataGetJavaLangObjectNull10000Money)
                            viewModelFind10000GiveMoney = viewModel.findGiveMoney(10000, viewModelRechargeDataGetJavaLangObjectNull10000Money);
                        }


                        // read viewModel.findGiveMoney(10000, viewModelRechargeDataGetJavaLangObjectNull10000Money) == 0
                        viewModelFind10000GiveMoneyInt0 = (viewModelFind10000GiveMoney) == (0);
                        // Records in the local flag copy which side of the visibility choice this
                        // tile took for this pass. The visibility value itself is computed after
                        // all eight tiles are read.
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelFind10000GiveMoneyInt0) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }


                        // Entry 6 is paired with 500000 and follows the same pattern: read the
                        // money, ask the view model for text and bonus, then note the branch.
                        if (viewModelRechargeDataGetJavaLangObjectNull500000 != null) {
                            // read viewModel.rechargeData.get()[6].getMoney()
                            viewModelRechargeDataGetJavaLangObjectNull500000Money = viewModelRechargeDataGetJavaLangObjectNull500000.getMoney();
                        }


                        if (viewModel != null) {
                            // read viewModel.formatGiveMoney(500000, viewModelRechargeDataGetJavaLangObjectNull500000Money)
                            stringFormatGiveMoneyViewModel500000 = viewModel.formatGiveMoney(500000, viewModelRechargeDataGetJavaLangObjectNull500000Money);
                            // read viewModel.findGiveMoney(500000, viewModelRechargeDataGetJavaLangObjectNull500000Money)
                            viewModelFind500000GiveMoney = viewModel.findGiveMoney(500000, viewModelRechargeDataGetJavaLangObjectNull500000Money);
                        }


                        // read viewModel.findGiveMoney(500000, viewModelRechargeDataGetJavaLangObjectNull500000Money) == 0
                        viewModelFind500000GiveMoneyInt0 = (viewModelFind500000GiveMoney) == (0);
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelFind500000GiveMoneyInt0) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }


                        // Entry 5 is paired with 100000. Here findGiveMoney is called before
                        // formatGiveMoney; both receive the same two arguments.
                        if (viewModelRechargeDataGetJavaLangObjectNull100000 != null) {
                            // read viewModel.rechargeData.get()[5].getMoney()
                            viewModelRechargeDataGetJavaLangObjectNull100000Money = viewModelRechargeDataGetJavaLangObjectNull100000.getMoney();
                        }


                        if (viewModel != null) {
                            // read viewModel.findGiveMoney(100000, viewModelRechargeDataGetJavaLangObjectNull100000Money)
                            viewModelFind100000GiveMoney = viewModel.findGiveMoney(100000, viewModelRechargeDataGetJavaLangObjectNull100000Money);
                            // read viewModel.formatGiveMoney(100000, viewModelRechargeDataGetJavaLangObjectNull100000Money)
                            stringFormatGiveMoneyViewModel100000 = viewModel.formatGiveMoney(100000, viewModelRechargeDataGetJavaLangObjectNull100000Money);
                        }


                        // read viewModel.findGiveMoney(100000, viewModelRechargeDataGetJavaLangObjectNull100000Money) == 0
                        viewModelFind100000GiveMoneyInt0 = (viewModelFind100000GiveMoney) == (0);
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelFind100000GiveMoneyInt0) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // Entry 0 is paired with 600, the first tile. A null first entry still
                        // passes 600 with money 0.
                        if (viewModelRechargeDataGetJavaLangObjectNull600 != null) {
                            // read viewModel.rechargeData.get()[0].getMoney()
                            viewModelRechargeDataGetJavaLangObjectNull600Money = viewModelRechargeDataGetJavaLangObjectNull600.getMoney();
                        }


                        if (viewModel != null) {
                            // read viewModel.findGiveMoney(600, viewModelRechargeDataGetJavaLangObjectNull600Money)
                            viewModelFind600GiveMoney = viewModel.findGiveMoney(600, viewModelRechargeDataGetJavaLangObjectNull600Money);
                            // read viewModel.formatGiveMoney(600, viewModelRechargeDataGetJavaLangObjectNull600Money)
                            stringFormatGiveMoneyViewModel600 = viewModel.formatGiveMoney(600, viewModelRechargeDataGetJavaLangObjectNull600Money);
                        }


                        // read viewModel.findGiveMoney(600, viewModelRechargeDataGetJavaLangObjectNull600Money) == 0
                        viewModelFind600GiveMoneyInt0 = (viewModelFind600GiveMoney) == (0);
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelFind600GiveMoneyInt0) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // Entry 7 is paired with 1000000, the last tile. It is filled only when
                        // the list has at least 8 entries.
                        if (viewModelRechargeDataGetJavaLangObjectNull1000000 != null) {
                            // read viewModel.rechargeData.get()[7].getMoney()
                            viewModelRechargeDataGetJavaLangObjectNull1000000Money = viewModelRechargeDataGetJavaLangObjectNull1000000.getMoney();
                        }


                        if (viewModel != null) {
                            // read viewModel.formatGiveMoney(1000000, viewModelRechargeDataGetJavaLangObjectNull1000000Money)
                            stringFormatGiveMoneyViewModel1000000 = viewModel.formatGiveMoney(1000000, viewModelRechargeDataGetJavaLangObjectNull1000000Money);
                            // read viewModel.findGiveMoney(1000000, viewModelRechargeDataGetJavaLangObjectNull1000000Money)
                            viewModelFind1000000GiveMoney = viewModel.findGiveMoney(1000000, viewModelRechargeDataGetJavaLangObjectNull1000000Money);
                        }


                        // read viewModel.findGiveMoney(1000000, viewModelRechargeDataGetJavaLangObjectNull1000000Money) == 0
                        viewModelFind1000000GiveMoneyInt0 = (viewModelFind1000000GiveMoney) == (0);
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelFind1000000GiveMoneyInt0) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // Entry 2 is paired with 5000. Its badge text goes to mboundView10 and its
                        // badge visibility to mboundView9.
                        if (viewModelRechargeDataGetJavaLangObjectNull5000 != null) {
                            // read viewModel.rechargeData.get()[2].getMoney()
                            viewModelRechargeDataGetJavaLangObjectNull5000Money = viewModelRechargeDataGetJavaLangObjectNull5000.getMoney();
                        }


                        if (viewModel != null) {
                            // read viewModel.findGiveMoney(5000, viewModelRechargeDataGetJavaLangObjectNull5000Money)
                            viewModelFind5000GiveMoney = viewModel.findGiveMoney(5000, viewModelRechargeDataGetJavaLangObjectNull5000Money);
                            // read viewModel.formatGiveMoney(5000, viewModelRechargeDataGetJavaLangObjectNull5000Money)
                            stringFormatGiveMoneyViewModel5000 = viewModel.formatGiveMoney(5000, viewModelRechargeDataGetJavaLangObjectNull5000Money);
                        }


                        // read viewModel.findGiveMoney(5000, viewModelRechargeDataGetJavaLangObjectNull5000Money) == 0
                        viewModelFind5000GiveMoneyInt0 = (viewModelFind5000GiveMoney) == (0);
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelFind5000GiveMoneyInt0) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // Entry 1 is paired with 1000. Its badge text goes to mboundView7 and its
                        // badge visibility to mboundView6.
                        if (viewModelRechargeDataGetJavaLangObjectNull1000 != null) {
                            // read viewModel.rechargeData.get()[1].getMoney()
                            viewModelRechargeDataGetJavaLangObjectNull1000Money = viewModelRechargeDataGetJavaLangObjectNull1000.getMoney();
                        }


                        if (viewModel != null) {
                            // read viewModel.formatGiveMoney(1000, viewModelRechargeDataGetJavaLangObjectNull1000Money)
                            stringFormatGiveMoneyViewModel1000 = viewModel.formatGiveMoney(1000, viewModelRechargeDataGetJavaLangObjectNull1000Money);
                            // read viewModel.findGiveMoney(1000, viewModelRechargeDataGetJavaLangObjectNull1000Money)
                            viewModelFind1000GiveMoney = viewModel.findGiveMoney(1000, viewModelRechargeDataGetJavaLangObjectNull1000Money);
                        }


                        // read viewModel.findGiveMoney(1000, viewModelRechargeDataGetJavaLangObjectNull1000Money) == 0
                        viewModelFind1000GiveMoneyInt0 = (viewModelFind1000GiveMoney) == (0);
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelFind1000GiveMoneyInt0) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // Entry 4 is paired with 50000. Its badge text goes to mboundView16 and
                        // its badge visibility to mboundView15.
                        if (viewModelRechargeDataGetJavaLangObjectNull50000 != null) {
                            // read viewModel.rechargeData.get()[4].getMoney()
                            viewModelRechargeDataGetJavaLangObjectNull50000Money = viewModelRechargeDataGetJavaLangObjectNull50000.getMoney();
                        }


                        if (viewModel != null) {
                            // read viewModel.formatGiveMoney(50000, viewModelRechargeDataGetJavaLangObjectNull50000Money)
                            stringFormatGiveMoneyViewModel50000 = viewModel.formatGiveMoney(50000, viewModelRechargeDataGetJavaLangObjectNull50000Money);
                            // read viewModel.findGiveMoney(50000, viewModelRechargeDataGetJavaLangObjectNull50000Money)
                            viewModelFind50000GiveMoney = viewModel.findGiveMoney(50000, viewModelRechargeDataGetJavaLangObjectNull50000Money);
                        }


                        // read viewModel.findGiveMoney(50000, viewModelRechargeDataGetJavaLangObjectNull50000Money) == 0
                        viewModelFind50000GiveMoneyInt0 = (viewModelFind50000GiveMoney) == (0);
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelFind50000GiveMoneyInt0) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }


                        // a bonus badge is hidden when no bonus is given for the amount
                        viewModelFind10000GiveMoneyInt0ViewGONEViewVISIBLE = ((viewModelFind10000GiveMoneyInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // The other seven tiles follow the same rule. For example,
                        // findGiveMoney(500000, m) returning 0 gives View.GONE, and any other
                        // value, negative ones included, gives View.VISIBLE.
                        viewModelFind500000GiveMoneyInt0ViewGONEViewVISIBLE = ((viewModelFind500000GiveMoneyInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewModelFind100000GiveMoneyInt0ViewGONEViewVISIBLE = ((viewModelFind100000GiveMoneyInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewModelFind600GiveMoneyInt0ViewGONEViewVISIBLE = ((viewModelFind600GiveMoneyInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewModelFind1000000GiveMoneyInt0ViewGONEViewVISIBLE = ((viewModelFind1000000GiveMoneyInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewModelFind5000GiveMoneyInt0ViewGONEViewVISIBLE = ((viewModelFind5000GiveMoneyInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewModelFind1000GiveMoneyInt0ViewGONEViewVISIBLE = ((viewModelFind1000GiveMoneyInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewModelFind50000GiveMoneyInt0ViewGONEViewVISIBLE = ((viewModelFind50000GiveMoneyInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

            // Slot 2 holds the pay label, which supplies the confirm control's text.
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rechargeMoneyText
                            payLabel = viewModel.getPayLabel();
                        }
                        // A null pay label field unregisters slot 2 and leaves the confirm text
                        // null.
                        updateRegistration(2, payLabel);


                        if (payLabel != null) {
                            // read viewModel.rechargeMoneyText.get()
                            payLabelGet = payLabel.get();
                        }
                }

            // Slot 3 holds the selected money value, which drives the selected state of the eight
            // tiles.
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasSelectedText
                            viewModelHasSelectedText = viewModel.getSelectedMoney();
                        }
                        updateRegistration(3, viewModelHasSelectedText);


                        if (viewModelHasSelectedText != null) {
                            // read viewModel.hasSelectedText.get()
                            viewModelHasSelectedTextGet = viewModelHasSelectedText.get();
                        }
                        // safeUnbox turns a null Integer into 0, which matches none of the eight
                        // amounts, so no tile is marked selected. A value such as 750 also marks
                        // no tile, while 5000 marks only the entry 2 tile.
                        viewModelHasSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSelectedTextGet);


                        // read viewModel.hasSelectedText.get() == 1000000
                        viewModelHasSelectedEqualsInt1000000 = (viewModelHasSelectedGet) == (1000000);
                        // read viewModel.hasSelectedText.get() == 600
                        viewModelHasSelectedEqualsInt600 = (viewModelHasSelectedGet) == (600);
                        // read viewModel.hasSelectedText.get() == 1000
                        viewModelHasSelectedEqualsInt1000 = (viewModelHasSelectedGet) == (1000);
                        // read viewModel.hasSelectedText.get() == 10000
                        viewModelHasSelectedEqualsInt10000 = (viewModelHasSelectedGet) == (10000);
                        // read viewModel.hasSelectedText.get() == 50000
                        viewModelHasSelectedEqualsInt50000 = (viewModelHasSelectedGet) == (50000);
                        // read viewModel.hasSelectedText.get() == 100000
                        viewModelHasSelectedEqualsInt100000 = (viewModelHasSelectedGet) == (100000);
                        // read viewModel.hasSelectedText.get() == 500000
                        viewModelHasSelectedEqualsInt500000 = (viewModelHasSelectedGet) == (500000);
                        // read viewModel.hasSelectedText.get() == 5000
                        viewModelHasSelectedEqualsInt5000 = (viewModelHasSelectedGet) == (5000);
                }

            // Slot 4 holds the flag that enables or disables the confirm control.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCanPay
                            isCanPay = viewModel.getPayEnabled();
                        }
                        updateRegistration(4, isCanPay);


                        // A null field or a null value unboxes to false, so confirm stays disabled
                        // until the view model supplies true.
                        if (isCanPay != null) {
                            // read viewModel.isCanPay.get()
                            isCanPayGet = isCanPay.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCanPay.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsCanPayGet = androidx.databinding.ViewDataBinding.safeUnbox(isCanPayGet);
                }

            // Slot 5 holds the hint message shown in mboundView27.
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loveMoneyText
                            viewModelLoveMoneyText = viewModel.getHintMessage();
                        }
                        updateRegistration(5, viewModelLoveMoneyText);


                        if (viewModelLoveMoneyText != null) {
                            // read viewModel.loveMoneyText.get()
                            hintMessageGet = viewModelLoveMoneyText.get();
                        }
                }
            }
        // Apply phase: each write is guarded by the same mask as the read that produced its value,
        // so a view is only touched when its input was recomputed in this pass. Without that
        // guard, a local still holding its null or 0 default would overwrite the view.
        if ((dirtyFlags & 0xd0L) != 0) {
                this.confirm.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCanPayGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The text comes from the pay label read under the 0xc4 mask; it is null when the view
            // model or the field is null.
            this.confirm.setText(payLabelGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // With a null view model, rechargeCommand is null and is passed as null to the click
            // binder.
            BindingAdapters.bindOnClickCommand(this.confirm, rechargeCommand, false);
            // Tile click areas by list entry: mboundView2 is entry 0 (600), mboundView5 entry 1
            // (1000), mboundView8 entry 2 (5000), mboundView111 entry 3 (10000), mboundView14
            // entry 4, mboundView17 entry 5, mboundView20 entry 6 and mboundView23 entry 7
            // (1000000).
            BindingAdapters.bindOnClickCommand(this.mboundView111, chooseButtonCommandInt10000, false);
            BindingAdapters.bindOnClickCommand(this.mboundView14, chooseButtonCommandInt50000, false);
            BindingAdapters.bindOnClickCommand(this.mboundView17, chooseButtonCommandInt100000, false);
            BindingAdapters.bindOnClickCommand(this.mboundView2, chooseButtonCommandInt600, false);
            BindingAdapters.bindOnClickCommand(this.mboundView20, chooseButtonCommandInt500000, false);
            BindingAdapters.bindOnClickCommand(this.mboundView23, chooseButtonCommandInt1000000, false);
            BindingAdapters.bindOnClickCommand(this.mboundView5, chooseButtonCommandInt1000, false);
            BindingAdapters.bindOnClickCommand(this.mboundView8, chooseButtonCommandInt5000, false);
            // Attaches the view model's own watcher to otherMoney on 0x40 or 0x80. It is separate
            // from the inverse-binding watcher that is attached on 0x80 below.
            TextWatcherAdapter.bindTextWatcher(this.otherMoney, amountWatcher);
        }
        // Each tile gets its badge text and its badge container's visibility from the same list
        // entry. mboundView4 and mboundView3 serve entry 0, and mboundView25 and mboundView24
        // serve entry 7.
        if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringFormatGiveMoneyViewModel5000);
                this.mboundView12.setVisibility(viewModelFind10000GiveMoneyInt0ViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringFormatGiveMoneyViewModel10000);
                this.mboundView15.setVisibility(viewModelFind50000GiveMoneyInt0ViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, stringFormatGiveMoneyViewModel50000);
                this.mboundView18.setVisibility(viewModelFind100000GiveMoneyInt0ViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, stringFormatGiveMoneyViewModel100000);
                this.mboundView21.setVisibility(viewModelFind500000GiveMoneyInt0ViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, stringFormatGiveMoneyViewModel500000);
                this.mboundView24.setVisibility(viewModelFind1000000GiveMoneyInt0ViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, stringFormatGiveMoneyViewModel1000000);
                this.mboundView3.setVisibility(viewModelFind600GiveMoneyInt0ViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatGiveMoneyViewModel600);
                this.mboundView6.setVisibility(viewModelFind1000GiveMoneyInt0ViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringFormatGiveMoneyViewModel1000);
                this.mboundView9.setVisibility(viewModelFind5000GiveMoneyInt0ViewGONEViewVISIBLE);
        }
        // Marks the tile whose amount equals the selected value. The eight amounts are all
        // different, so at most one of these flags is true.
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.bindIsViewSelect(this.mboundView111, viewModelHasSelectedEqualsInt10000);
            BindingAdapters.bindIsViewSelect(this.mboundView14, viewModelHasSelectedEqualsInt50000);
            BindingAdapters.bindIsViewSelect(this.mboundView17, viewModelHasSelectedEqualsInt100000);
            BindingAdapters.bindIsViewSelect(this.mboundView2, viewModelHasSelectedEqualsInt600);
            BindingAdapters.bindIsViewSelect(this.mboundView20, viewModelHasSelectedEqualsInt500000);
            BindingAdapters.bindIsViewSelect(this.mboundView23, viewModelHasSelectedEqualsInt1000000);
            BindingAdapters.bindIsViewSelect(this.mboundView5, viewModelHasSelectedEqualsInt1000);
            BindingAdapters.bindIsViewSelect(this.mboundView8, viewModelHasSelectedEqualsInt5000);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A null hint, from a null view model or field, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, hintMessageGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Writing the amount into otherMoney fires its text listeners, including the inverse
            // one, which sets the same string back into the field. setText skips the write when
            // the text is unchanged, so typing does not restart the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherMoney, viewModelCustomerMoneyGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only a full invalidate installs the inverse listener, so it is attached once after
            // construction and again only if invalidateAll runs. With the three callbacks null,
            // this watcher only forwards each text change to otherMoneyandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otherMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, otherMoneyandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customerMoney
        flag 1 (0x2L): rechargeData
        flag 2 (0x4L): rechargeMoneyText
        flag 3 (0x8L): hasSelectedText
        flag 4 (0x10L): isCanPay
        flag 5 (0x20L): loveMoneyText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.findGiveMoney(5000, viewModelRechargeDataGetJavaLangObjectNull5000Money) == 0 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.findGiveMoney(5000, viewModelRechargeDataGetJavaLangObjectNull5000Money) == 0 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.findGiveMoney(100000, viewModelRechargeDataGetJavaLangObjectNull100000Money) == 0 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.findGiveMoney(100000, viewModelRechargeDataGetJavaLangObjectNull100000Money) == 0 ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.findGiveMoney(1000000, viewModelRechargeDataGetJavaLangObjectNull1000000Money) == 0 ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.findGiveMoney(1000000, viewModelRechargeDataGetJavaLangObjectNull1000000Money) == 0 ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): viewModel.findGiveMoney(1000, viewModelRechargeDataGetJavaLangObjectNull1000Money) == 0 ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): viewModel.findGiveMoney(1000, viewModelRechargeDataGetJavaLangObjectNull1000Money) == 0 ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): viewModel.findGiveMoney(600, viewModelRechargeDataGetJavaLangObjectNull600Money) == 0 ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): viewModel.findGiveMoney(600, viewModelRechargeDataGetJavaLangObjectNull600Money) == 0 ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): viewModel.findGiveMoney(10000, viewModelRechargeDataGetJavaLangObjectNull10000Money) == 0 ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): viewModel.findGiveMoney(10000, viewModelRechargeDataGetJavaLangObjectNull10000Money) == 0 ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): viewModel.findGiveMoney(50000, viewModelRechargeDataGetJavaLangObjectNull50000Money) == 0 ? View.GONE : View.VISIBLE
        flag 21 (0x200000L): viewModel.findGiveMoney(50000, viewModelRechargeDataGetJavaLangObjectNull50000Money) == 0 ? View.GONE : View.VISIBLE
        flag 22 (0x400000L): viewModel.findGiveMoney(500000, viewModelRechargeDataGetJavaLangObjectNull500000Money) == 0 ? View.GONE : View.VISIBLE
        flag 23 (0x800000L): viewModel.findGiveMoney(500000, viewModelRechargeDataGetJavaLangObjectNull500000Money) == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
