/*
 * Binds the trade detail layout to an AiWuTradeDetailViewModel: game icon and name, category, file
 * size, price, account name and state, a date row whose label and value depend on pay status, two
 * lists and a buy control. State lives in the mDirtyFlags bit set. setViewModel, the
 * observable-field callbacks and invalidateAll each set bits and request a rebind. executeBindings
 * takes and clears the bits under the object lock, then re-reads and applies only the groups those
 * bits select. The view model's buy text, buy enabled and trade entity fields are watched through
 * listener slots 0 to 2, and each pass that reads a field registers it again.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ListItemAdapter;
import com.norvinor.market.bt.entity.AiWuTradeEntity;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeDetailViewModel;
import com.norvinor.market.bt.util.DateUtils;
import com.norvinor.market.bt.util.FormatUtils;

import java.util.List;

import app.binding.BindingCommand;
import ui.binding.ImageBindingAdapters;
import app.binding.recyclerView.RecyclerViewBindings;
import app.textstyle.BindingAdapters;

public class FragmentAiwuTradeDetailBindingImpl extends FragmentAiwuTradeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these three views are located by id. mapBindings fills the remaining slots of the
        // 21-entry array from the rest of the hierarchy, with the included title layout in slot
        // 17.
        sViewsWithIds.put(R.id.normal_view, 18);
        sViewsWithIds.put(R.id.ll_money, 19);
        sViewsWithIds.put(R.id.layout_bottom, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView15;
    /**
     * Custom progress-bar widget used as the buy control. Its click command, enabled state and
     * text all come from buy-related view model members.
     */
    @NonNull
    private final com.norvinor.core.widget.ProgressBar mboundView16;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Null when slot 17 holds no view, because the included title binding is created only if that
     * view exists.
     */
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView0;

    public FragmentAiwuTradeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAiwuTradeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observable fields, matching the localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.mboundView0 = bindings[17] != null ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((android.view.View) bindings[17]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.recyclerview.widget.RecyclerView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.norvinor.core.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvScreenshot.setTag(null);
        this.tvMoney.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The 0x10 bit alone lies inside every mask
                // executeBindings tests (0x1f, 0x18, 0x19, 0x1a, 0x1c), so a full pass follows.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, for example after setViewModel or a field change,
            // until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is routed to setViewModel, so the dirty bit and rebind happen exactly as they
        // would for a direct call.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.viewmodel.AiWuTradeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.AiWuTradeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside every mask that reads the view model. A new view model therefore
            // re-reads every group: for example, 0x8 & 0x1c is non-zero, so the trade entity field
            // is fetched and registered again.
            mDirtyFlags |= 0x8L;
        }
        // Notifies this binding's listeners that variable 17 changed, then schedules the pass that
        // applies the new model.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBuyBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBuyBtnEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTradeEntity((androidx.databinding.ObservableField<com.norvinor.market.bt.entity.AiWuTradeEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBuyBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelBuyBtnText, int fieldId) {
        // ObservableField reports a change of its held value with field id 0. Any other id leaves
        // the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyBtnEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBuyBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradeEntity(androidx.databinding.ObservableField<com.norvinor.market.bt.entity.AiWuTradeEntity> ViewModelTradeEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being updated then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. When the view model or a field is null, these
        // defaults are still written to the views and clear them.
        AiWuTradeEntity viewModelTradeEntity = null;
        ObservableField<Boolean> viewModelBuyBtnEnabled = null;
        ObservableField<String> viewModelBuyBtnText1 = null;
        AiWuTradeDetailViewModel viewModel = mViewModel;
        ObservableField<AiWuTradeEntity> viewModelTradeEntity1 = null;
        ListItemAdapter viewModelDetailAdapter = null;
        ListItemAdapter viewModelRoleInfoAdapter = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBuyBtnEnabledGet = false;
        BindingCommand<Object> viewModelExplainCommandViewContext = null;
        String viewModelBuyBtnTextGet = null;
        Boolean viewModelBuyBtnEnabledGet = null;
        BindingCommand<Object> viewModelLaunchAppCommandViewContext = null;
        BindingCommand<Object> viewModelBuyCommand = null;
        int viewModelTradeEntityPayStatus = 0;
        long viewModelTradeEntityFileSize = 0;
        String viewModelTradeEntityFileSizeText = null;
        String viewModelTradeEntityTimeLabel = null;
        String viewModelTradeEntityMoneyStr = null;
        String viewModelTradeEntityTotalPayStr = null;
        String viewModelTradeEntityGameName = null;
        String viewModelTradeEntityStateStr = null;
        int viewModelTradeEntityListVisibility = 0;
        String viewModelTradeEntityIcon = null;
        String viewModelTradeEntityAccountName = null;
        String viewModelTradeEntityCategory = null;
        List<AiWuTradeEntity> viewModelTradeEntityList = null;
        boolean viewModelTradeEntityListEmpty = false;
        boolean viewModelTradeEntityPayStatusEqualsInt1 = false;
        String viewModelTradeEntityPostDate = null;
        String viewModelTradeEntityFinishTime = null;
        String viewModelTradeEntityDateText = null;

        // 0x1f covers bits 0 to 4. The pay-status bits tested further down are added only inside
        // this block, so nothing below runs unless one of these five bits was set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Commands and adapters are re-read only for a new view model (0x8) or a full
            // invalidate (0x10), never for a change to one of the watched fields.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelExplainCommandViewContext = viewModel.getExplainCommand(getRoot().getContext());
                    viewModelLaunchAppCommandViewContext = viewModel.getLaunchAppCommand(getRoot().getContext());
                    viewModelDetailAdapter = viewModel.getDetailAdapter();
                    viewModelRoleInfoAdapter = viewModel.getRoleInfoAdapter();
                    viewModelBuyCommand = viewModel.getBuyCommand();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyBtnText
                        viewModelBuyBtnText1 = viewModel.getBuyButtonText();
                    }
                    // Points listener slot 0 at the field the current view model returns, so a
                    // later set on that field calls onChangeViewModelBuyBtnText.
                    updateRegistration(0, viewModelBuyBtnText1);


                    if (viewModelBuyBtnText1 != null) {
                        // read viewModel.buyBtnText.get()
                        viewModelBuyBtnTextGet = viewModelBuyBtnText1.get();
                    }
            }
            // Example: if only the enabled field changed, the bits are 0x2. 0x2 & 0x1a is non-zero
            // but 0x2 & 0x19 and 0x2 & 0x1c are zero, so only setEnabled runs at the end.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyBtnEnabled
                        viewModelBuyBtnEnabled = viewModel.getBuyEnabled();
                    }
                    updateRegistration(1, viewModelBuyBtnEnabled);


                    // When the field or its value is null, safeUnbox below turns the null Boolean
                    // into false, so the buy control ends up disabled.
                    if (viewModelBuyBtnEnabled != null) {
                        // read viewModel.buyBtnEnabled.get()
                        viewModelBuyBtnEnabledGet = viewModelBuyBtnEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buyBtnEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBuyBtnEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBuyBtnEnabledGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tradeEntity
                        viewModelTradeEntity1 = viewModel.getTradeEntity();
                    }
                    updateRegistration(2, viewModelTradeEntity1);


                    if (viewModelTradeEntity1 != null) {
                        // read viewModel.tradeEntity.get()
                        viewModelTradeEntity = viewModelTradeEntity1.get();
                    }
                    // With a null entity every string stays null, fileSize and payStatus stay 0
                    // and the list stays null. The date row then takes the post-date branch, and
                    // because a null list does not count as empty, the list row stays visible.
                    if(viewModelTradeEntity != null) {
                        // read viewModel.tradeEntity.gameName
                        viewModelTradeEntityGameName = viewModelTradeEntity.getGameName();
                        // read viewModel.tradeEntity.icon
                        viewModelTradeEntityIcon = viewModelTradeEntity.getIcon();
                        // read viewModel.tradeEntity.totalPayStr
                        viewModelTradeEntityTotalPayStr = viewModelTradeEntity.getTotalPayStr();
                        // read viewModel.tradeEntity.moneyStr
                        viewModelTradeEntityMoneyStr = viewModelTradeEntity.getMoneyStr();
                        // read viewModel.tradeEntity.accountName
                        viewModelTradeEntityAccountName = viewModelTradeEntity.getAccountName();
                        // read viewModel.tradeEntity.stateStr
                        viewModelTradeEntityStateStr = viewModelTradeEntity.getStateStr();
                        // read viewModel.tradeEntity.fileSize
                        viewModelTradeEntityFileSize = viewModelTradeEntity.getFileSize();
                        // read viewModel.tradeEntity.payStatus
                        viewModelTradeEntityPayStatus = viewModelTradeEntity.getPayStatus();
                        // read viewModel.tradeEntity.category
                        viewModelTradeEntityCategory = viewModelTradeEntity.getCategory();
                        // read viewModel.tradeEntity.list
                        viewModelTradeEntityList = viewModelTradeEntity.getList();
                    }


                    // Formats the default 0 as well when there is no entity.
                    viewModelTradeEntityFileSizeText = FormatUtils.formatFileSize(viewModelTradeEntityFileSize);


                    // read viewModel.tradeEntity.payStatus == 1
                    viewModelTradeEntityPayStatusEqualsInt1 = (viewModelTradeEntityPayStatus) == (1);
                    // These branch bits are added only to the local copy for this pass. Further
                    // down, 0x100 selects the finish time and 0x80 the post date, so only the
                    // value the date row will show is read.
                    if(viewModelTradeEntityPayStatusEqualsInt1) {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x200L;
                    }

                    if(viewModelTradeEntityList != null) {
                        // read viewModel.tradeEntity.list.isEmpty()
                        viewModelTradeEntityListEmpty = viewModelTradeEntityList.isEmpty();
                    }
                    if(viewModelTradeEntityListEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }

                    // label of the date row depends on whether the trade is finished
                    viewModelTradeEntityTimeLabel = mboundView7.getResources().getString(((viewModelTradeEntityPayStatusEqualsInt1) ? (R.string.finish_time) : (R.string.arbiter_date)));
                    // 8 and 0 are View.GONE and View.VISIBLE: an empty list hides the row, while a
                    // null list leaves it shown.
                    viewModelTradeEntityListVisibility = ((viewModelTradeEntityListEmpty) ? (8) : (0));
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
                    if (viewModelTradeEntity != null) {
                        // read viewModel.tradeEntity.getPostDate()
                        viewModelTradeEntityPostDate = viewModelTradeEntity.getPostDate();
                    }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                    if (viewModelTradeEntity != null) {
                        // read viewModel.tradeEntity.getFinishTime()
                        viewModelTradeEntityFinishTime = viewModelTradeEntity.getFinishTime();
                    }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: payStatus 1 picks getFinishTime(), and payStatus 0 or any other value picks
            // getPostDate(). The chosen value goes through DateUtils.formatDateMinute even when it
            // is null.
            viewModelTradeEntityDateText = DateUtils.formatDateMinute(((viewModelTradeEntityPayStatusEqualsInt1) ? (viewModelTradeEntityFinishTime) : (viewModelTradeEntityPostDate)));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs on any entity change or full rebind, so all entity-derived views are rewritten
            // together, with nulls when there is no entity.
            ImageBindingAdapters.loadImage(this.icon, viewModelTradeEntityIcon, 5, 0, false, null, false, 0, 0, false, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTradeEntityStateStr);
            this.mboundView13.setVisibility(viewModelTradeEntityListVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTradeEntityCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTradeEntityFileSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTradeEntityMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTradeEntityTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTradeEntityDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTradeEntityAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, viewModelTradeEntityTotalPayStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelTradeEntityGameName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.bindOnClickCommand(this.mboundView1, viewModelLaunchAppCommandViewContext, false);
            BindingAdapters.bindOnClickCommand(this.mboundView14, viewModelExplainCommandViewContext, false);
            // Each pass through this block creates a new vertical layout manager for each of the
            // two lists, built from the root view's context.
            RecyclerViewBindings.bindAdapterAndLayout(this.mboundView15, viewModelDetailAdapter, LayoutFactory.createVerticalLayoutManager(getRoot().getContext()));
            BindingAdapters.bindOnClickCommand(this.mboundView16, viewModelBuyCommand, false);
            RecyclerViewBindings.bindAdapterAndLayout(this.rvScreenshot, viewModelRoleInfoAdapter, LayoutFactory.createVerticalLayoutManager(getRoot().getContext()));
        }
        // Enabled state and text are applied in separate blocks, so a change to one buy field does
        // not rewrite the other.
        if ((dirtyFlags & 0x1aL) != 0) {
                this.mboundView16.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelBuyBtnEnabledGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView16.setText(viewModelBuyBtnTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buyBtnText
        flag 1 (0x2L): viewModel.buyBtnEnabled
        flag 2 (0x4L): viewModel.tradeEntity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.tradeEntity.list.isEmpty() == false
        flag 6 (0x40L): viewModel.tradeEntity.list.isEmpty() == true
        flag 7 (0x80L): viewModel.tradeEntity.payStatus != 1
        flag 8 (0x100L): viewModel.tradeEntity.payStatus == 1
        flag 9 (0x200L): viewModel.tradeEntity.payStatus != 1
        flag 10 (0x400L): viewModel.tradeEntity.payStatus == 1
    flag mapping end*/
}
