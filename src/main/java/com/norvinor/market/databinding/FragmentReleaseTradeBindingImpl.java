/*
 * Binds a ReleaseTradeViewModel to the trade-release form. Five EditTexts are two-way bound to the
 * view model's string fields, and further views show text derived from its values: two labels, the
 * account name and a hint. The form also has an image RecyclerView with its adapter and two click
 * targets tied to view model commands. Changes reach this class through onFieldChange or
 * setViewModel, which set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits and refreshes only the views whose bits are set. Text typed by the user
 * flows back through the InverseBindingListener fields into the matching ObservableField. Every
 * access to mDirtyFlags happens under the instance's lock.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;

/**
 * Each final view field below is filled once in the private constructor from a fixed slot of the
 * mapBindings array, and the rest of the class reaches views only through these fields.
 */
public class FragmentReleaseTradeBindingImpl extends FragmentReleaseTradeBinding {

    /**
     * Both are passed as null to mapBindings in the public constructor; neither is read anywhere
     * else in this class.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * Binding of the included title layout, built from slot 13 of the bindings array; it stays
     * null when that slot is empty and is not touched again after the constructor.
     */
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView11;
    /**
     * Holds the RecyclerView from slot 11 of the bindings array, while mboundView11 comes from
     * slot 13.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView111;
    /**
     * Used only as a click target: executeBindings attaches the view model's sendInfoCommand to
     * it.
     */
    @NonNull
    private final com.norvinor.core.widget.ProgressBar mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.EditText mboundView9;
    /**
     * Inverse binding for the password EditText, mboundView10: it is installed as a text watcher
     * when flag 0x100 is processed, and it copies the edited text into viewModel.password.
     */
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel
            com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If either the view model or its password field is null, the typed text is dropped
            // and nothing in the view model changes.
            if (viewModelJavaLangObjectNull) {


                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Setting the field notifies the listener registered at slot 6, which reaches
                    // onChangeViewModelPassword and sets flag 0x40; the next executeBindings
                    // writes the same string back to mboundView10, where
                    // TextViewBindingAdapter.setText leaves unchanged text alone, so the round
                    // trip ends there.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the password listener, for mboundView4 into viewModel.serverName; a
     * successful set raises flag 0x8.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.serverName.get()
            //         is viewModel.serverName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.serverName
            androidx.databinding.ObservableField<java.lang.String> viewModelServerName = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.serverName != null
                boolean viewModelServerNameJavaLangObjectNull = false;

                viewModelServerName = viewModel.getServerName();

                viewModelServerNameJavaLangObjectNull = (viewModelServerName) != (null);
                if (viewModelServerNameJavaLangObjectNull) {




                    viewModelServerName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for mboundView5 into viewModel.money, raising flag 0x2; mboundView5 also carries
     * the lowest-price hint, which this listener never touches.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.money.get()
            //         is viewModel.money.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.money
            androidx.databinding.ObservableField<java.lang.String> viewModelMoney = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.money != null
                boolean viewModelMoneyJavaLangObjectNull = false;

                viewModelMoney = viewModel.getMoney();

                viewModelMoneyJavaLangObjectNull = (viewModelMoney) != (null);
                if (viewModelMoneyJavaLangObjectNull) {




                    viewModelMoney.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for mboundView7 into viewModel.title; the resulting flag 0x20 also refreshes the
     * derived text in mboundView6.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel
            com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title
            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.title != null
                boolean viewModelTitleJavaLangObjectNull = false;

                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for mboundView9 into viewModel.content; the resulting flag 0x10 also refreshes
     * the derived text in mboundView8.
     */
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel
            com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.content != null
                boolean viewModelContentJavaLangObjectNull = false;

                viewModelContent = viewModel.getContent();

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root into an array of 14 slots, indexed 0 to 13, which
     * the private constructor then unpacks into fields.
     */
    public FragmentReleaseTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is how many observable fields this binding can register, matching local field ids
        // 0 to 6 used by updateRegistration and onFieldChange; slot 3 of the array goes to the
        // superclass.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings locates views through their binding tags; each tag is cleared once the view
        // has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        Object view = bindings[13];
        // The included layout is bound through its own binding class only when slot 13 holds a
        // view; otherwise the field is null.
        this.mboundView11 = view != null ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((View) view) : null;
        this.mboundView111 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (com.norvinor.core.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAccountName.setTag(null);
        // setRootTag stores this binding on root's tag, so the binding can be found again from the
        // root view.
        setRootTag(root);
        // Schedules the first full bind, which is what sets the initial texts and installs the
        // text watchers and the RecyclerView setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from the moment any change or invalidation sets a bit until executeBindings
        // takes the snapshot and zeroes the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable, binding id 17, is accepted; any other id leaves state
        // unchanged and returns false. A non-null value that is not a ReleaseTradeViewModel fails
        // the cast with ClassCastException, while null is accepted and clears the view model.
        boolean variableSet = true;
        // 17 is the binding id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeViewModel ViewModel) {
        // The field is assigned outside the lock, then bit 0x80 is raised; every per-field mask in
        // executeBindings contains 0x80, so a new view model re-reads all seven observables plus
        // the commands and adapter, but does not repeat the 0x100-only watcher setup.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the viewModel variable changed, before the rebind
        // is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLowestPrice((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedAccountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelServerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the id an ObservableField or ObservableInt
     * reports for a whole-value change, and then ORs in its own flag, here 0x1; returning true
     * lets the base class request a rebind. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelLowestPrice(androidx.databinding.ObservableInt ViewModelLowestPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0x182 masks pick up to re-read money and reset the text of mboundView5.
     */
    private boolean onChangeViewModelMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which refreshes tvAccountName through the 0x184 masks.
     */
    private boolean onChangeViewModelSelectedAccountStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedAccountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which refreshes mboundView4 through the 0x188 masks.
     */
    private boolean onChangeViewModelServerName(androidx.databinding.ObservableField<java.lang.String> ViewModelServerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which refreshes both mboundView8 and mboundView9 through the 0x190 masks.
     */
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which refreshes both mboundView6 and mboundView7 through the 0x1a0 masks.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which refreshes mboundView10 through the 0x1c0 masks.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, and all view work then runs outside it;
        // a change that arrives during the pass sets fresh bits and leads to another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMoney = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelServerName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedAccountStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableInt viewModelLowestPrice = null;
        java.lang.String viewModelMoneyGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        app.binding.BindingCommand<java.lang.Object> viewModelClickName = null;
        java.lang.String viewModelContentGet = null;
        app.binding.BindingCommand<java.lang.Object> viewModelSendInfoCommand = null;
        java.lang.String viewModelPasswordFormatGet = null;
        // Starts as "0" but is overwritten whenever the 0x181 block runs, and is only used inside
        // that block.
        java.lang.String viewModelLowestPriceValue = "0";
        com.norvinor.market.bt.ui.adapter.ChooseImgAdapter viewModelChooseImgAdapter = null;
        android.content.res.Resources viewModelTitlePriceTxtViewAndroidResourcesResources = null;
        com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeViewModel viewModel = mViewModel;
        java.lang.String viewModelTitlePriceTxtViewAndroidResourcesGetStringViewModelLowestPriceValueViewModelLowestPriceGet = null;
        java.lang.String viewModelTitleFormatGet = null;
        java.lang.String viewModelContentFormatGet = null;
        java.lang.String viewModelSelectedAccountStrGet = null;
        java.lang.String viewModelServerNameGet = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelLowestPriceGet = 0;

        // 0x1ffL covers flags 0 through 8; when nothing is dirty, all reads are skipped, and since
        // every write block below tests a subset of these bits, none of them run either.
        if ((dirtyFlags & 0x1ffL) != 0) {



                // Each mask is the field's own bit plus 0x80 for a new view model and 0x100 for a
                // full invalidation; for example 0x181 is lowestPrice 0x1 + 0x80 + 0x100.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lowestPrice
                            viewModelLowestPrice = viewModel.getLowestPrice();
                        }
                        // updateRegistration moves slot 0's listener to the current lowestPrice
                        // object and drops it from any previous one; with a null view model it is
                        // called with null, and slot 0 ends up with no listener.
                        updateRegistration(0, viewModelLowestPrice);


                        if (viewModelLowestPrice != null) {
                            // read viewModel.lowestPrice.get()
                            viewModelLowestPriceGet = viewModelLowestPrice.get();
                        }



                        // When the view model or its lowestPrice is null, this still runs with 0,
                        // so the hint is built from formatFenAsYuan(0) rather than cleared.
                        viewModelLowestPriceValue = com.norvinor.market.bt.util.FormatUtils.formatFenAsYuan(
                            viewModelLowestPriceGet
                        );

                    // read mboundView5.getResources()
                    viewModelTitlePriceTxtViewAndroidResourcesResources = mboundView5.getResources();
                    // read mboundView5.getResources().getString(R.string.lowest_price, formatted lowest price)
                    viewModelTitlePriceTxtViewAndroidResourcesGetStringViewModelLowestPriceValueViewModelLowestPriceGet = viewModelTitlePriceTxtViewAndroidResourcesResources.getString(R.string.lowest_price, viewModelLowestPriceValue);
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.money
                            viewModelMoney = viewModel.getMoney();
                        }
                        updateRegistration(1, viewModelMoney);


                        if (viewModelMoney != null) {
                            // read viewModel.money.get()
                            viewModelMoneyGet = viewModelMoney.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedAccountStr
                            viewModelSelectedAccountStr = viewModel.getSelectedAccountStr();
                        }
                        updateRegistration(2, viewModelSelectedAccountStr);


                        if (viewModelSelectedAccountStr != null) {
                            // read viewModel.selectedAccountStr.get()
                            viewModelSelectedAccountStrGet = viewModelSelectedAccountStr.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.serverName
                            viewModelServerName = viewModel.getServerName();
                        }
                        updateRegistration(3, viewModelServerName);


                        if (viewModelServerName != null) {
                            // read viewModel.serverName.get()
                            viewModelServerNameGet = viewModelServerName.get();
                        }
                }

                // Flag 0x180 means a new view model or a full invalidation; the two commands and
                // the image adapter are read only then, because no listener is registered for
                // them.
                if ((dirtyFlags & 0x180L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clickName
                            viewModelClickName = viewModel.getClickName();
                            // read viewModel.sendInfoCommand
                            viewModelSendInfoCommand = viewModel.getSendInfoCommand();
                            // read viewModel.chooseImgAdapter
                            viewModelChooseImgAdapter = viewModel.getChooseImgAdapter();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getContent();
                        }
                        updateRegistration(4, viewModelContent);


                        if (viewModelContent != null) {
                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }


                        // read com.norvinor.market.bt.util.FormatUtils.formatTitleLength(viewModel.content.get())
                        viewModelContentFormatGet = com.norvinor.market.bt.util.FormatUtils.formatTitleLength(viewModelContentGet);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(5, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }


                        // read com.norvinor.market.bt.util.FormatUtils.formatBriefLength(viewModel.title.get())
                        viewModelTitleFormatGet = com.norvinor.market.bt.util.FormatUtils.formatBriefLength(viewModelTitleGet);
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        updateRegistration(6, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordFormatGet = viewModelPassword.get();
                        }
                }
        }
        // Each write block repeats the mask of the read block that filled its locals, so a view is
        // written only when its value was just read; a null value from a missing view model clears
        // the text.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPasswordFormatGet);
        }
        // 0x100 is raised only by invalidateAll, so this block runs on the first bind and on later
        // full invalidations, not on a plain view model change; each inverse listener is passed as
        // the attribute-change callback while the other three callbacks stay null.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            // The RecyclerView gets the result of LayoutFactory.createBothDivider through
            // bindLineManager and has nested scrolling turned off; both use fixed values that do
            // not depend on the view model.
            app.binding.recyclerView.RecyclerViewBindings.bindLineManager(this.mboundView111, com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory.createBothDivider(20, (int)0, false));
            app.binding.recyclerView.RecyclerViewBindings.bindNestedScrollingEnabled(this.mboundView111, (boolean) false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // A new layout manager is created from LayoutFactory on each pass through this block
            // and handed to bindRvAdapterLm together with the adapter, which is null when there is
            // no view model.
            app.binding.recyclerView.RecyclerViewBindings.bindRvAdapterLm(this.mboundView111, viewModelChooseImgAdapter, com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory.createGridLayoutManager(getRoot().getContext(), (int)3));
            // mboundView12 is tied to sendInfoCommand and mboundView2 to clickName; both receive
            // null commands when the view model is null.
            app.textstyle.BindingAdapters.bindOnClickCommand(this.mboundView12, viewModelSendInfoCommand, false);
            app.textstyle.BindingAdapters.bindOnClickCommand(this.mboundView2, viewModelClickName, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelServerNameGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Hint and text live on the same EditText but come from different flags, 0x181 and
            // 0x182, so each can change without the other.
            this.mboundView5.setHint(viewModelTitlePriceTxtViewAndroidResourcesGetStringViewModelLowestPriceValueViewModelLowestPriceGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMoneyGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleFormatGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelContentFormatGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelContentGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // tvAccountName has no inverse listener, so selectedAccountStr flows only from the
            // view model to the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, viewModelSelectedAccountStrGet);
        }
    }
    /**
     * Guarded by this; it starts as -1 with all bits set, but the constructor's invalidateAll
     * replaces that with 0x100. The handlers and setViewModel only OR bits in, and only
     * executeBindings and invalidateAll overwrite the whole value.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.lowestPrice
        flag 1 (0x2L): viewModel.money
        flag 2 (0x4L): viewModel.selectedAccountStr
        flag 3 (0x8L): viewModel.serverName
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.password
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
