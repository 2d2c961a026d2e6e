/*
 * Binds the rebate screen to a RebateViewModel: three rows get click commands, two RecyclerViews
 * get the view model's list adapters, and the hasData flag decides which of firstRecycler and
 * secondContainer is shown. setViewModel and changes to hasData set bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits and updates only what they cover,
 * where 0x1 is hasData, 0x2 the view model and 0x4 a full refresh from invalidateAll.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;

import app.binding.BindingCommand;
import app.binding.recyclerView.RecyclerViewBindings;
import app.textstyle.BindingAdapters;

public class ActivityRebateBindingImpl extends ActivityRebateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views go into slots 8 to 10 by id and are passed to the superclass as
        // normalView, rlContent and tvContent.
        sViewsWithIds.put(R.id.normal_view, 8);
        sViewsWithIds.put(R.id.rl_content, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
    }
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout firstRow;
    @NonNull
    private final android.widget.RelativeLayout secondRow;
    @NonNull
    private final android.widget.LinearLayout thirdRow;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView firstRecycler;
    @NonNull
    private final android.widget.LinearLayout secondContainer;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView secondRecycler;
    private long mDirtyFlags = -1L;

    public ActivityRebateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 6 hold the bound views, 7 the included title layout and 8 to 10 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRebateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, used for hasData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        Object included_binding_0 = bindings[7];
        this.mboundView01 = (included_binding_0 != null) ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((android.view.View) included_binding_0) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRow = (android.widget.RelativeLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (android.widget.RelativeLayout) bindings[2];
        this.secondRow.setTag(null);
        this.thirdRow = (android.widget.LinearLayout) bindings[3];
        this.thirdRow.setTag(null);
        this.firstRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.firstRecycler.setTag(null);
        this.secondContainer = (android.widget.LinearLayout) bindings[5];
        this.secondContainer.setTag(null);
        this.secondRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.secondRecycler.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass sets the click commands, adapters, nested
        // scrolling and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes every block of executeBindings run, including the
                // nested-scrolling setup that runs only on a full refresh.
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
        // Accepts only id 17, the view model id that setViewModel also reports; any other id
        // returns false.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.rebate.RebateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.rebate.RebateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 rebinds the click commands and adapters, and through the 0x7 mask it also reads
            // hasData again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasData(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasData, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports; only that id
        // marks hasData dirty.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the bits and clears them under the lock, so changes made during
            // the pass schedule another pass.
            mDirtyFlags = 0;
        }
        com.norvinor.market.bt.ListItemAdapter viewModelRebateListItemAdapter = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasData = null;
        com.norvinor.market.bt.ListItemAdapter viewModelGoodListItemAdapter = null;
        com.norvinor.market.bt.ui.rebate.RebateViewModel viewModel = mViewModel;
        int viewModelHasDataInt0Int8 = 0;
        int viewModelHasDataInt8Int0 = 0;
        boolean viewModelHasDataGet = false;
        BindingCommand<Void> viewModelGotoQuestionClickListener = null;
        BindingCommand<Void> viewModelGotoRecordClickListener = null;
        BindingCommand<Void> viewModelGotoCoursePicClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Commands and adapters have no observable of their own, so they are read only for a
            // new view model or a full refresh, not when hasData alone changes.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gotoRecordClickListener
                        viewModelGotoRecordClickListener = viewModel.getGotoRecordClickListener();
                        // read viewModel.rebateListItemAdapter
                        viewModelRebateListItemAdapter = viewModel.getRebateListItemAdapter();
                        // read viewModel.gotoQuestionClickListener
                        viewModelGotoQuestionClickListener = viewModel.getGotoQuestionClickListener();
                        // read viewModel.gotoCoursePicClickListener
                        viewModelGotoCoursePicClickListener = viewModel.getGotoCoursePicClickListener();
                        // read viewModel.goodListItemAdapter
                        viewModelGoodListItemAdapter = viewModel.getGoodListItemAdapter();
                    }
            }

                    if (viewModel != null) {
                        // read viewModel.hasData
                        viewModelHasData = viewModel.getHasData();
                    }
                    // hasData is registered again on every pass; a null view model or field
                    // removes slot 0's observer, so a replaced view model's flag stops triggering
                    // rebinds.
                    updateRegistration(0, viewModelHasData);


                    // safeUnbox turns a null Boolean into false, so a missing value shows
                    // secondContainer and hides firstRecycler.
                    if (viewModelHasData != null) {
                        // read viewModel.hasData.get()
                        viewModelHasDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasData.get());
                    }
                    if ((dirtyFlags & 0x7L) != 0) {
                        if (viewModelHasDataGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                        }
                    }


                // read viewModel.hasData.get() ? 0 : 8
                viewModelHasDataInt0Int8 = ((viewModelHasDataGet) ? (0) : (8));
                // read viewModel.hasData.get() ? 8 : 0
                viewModelHasDataInt8Int0 = ((viewModelHasDataGet) ? (8) : (0));
        }
        // Both lists get a new layout manager on each of these passes, each built from the root
        // view's context with orientation argument 1.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.bindOnClickCommand(this.firstRow, viewModelGotoCoursePicClickListener, false);
            BindingAdapters.bindOnClickCommand(this.secondRow, viewModelGotoRecordClickListener, false);
            BindingAdapters.bindOnClickCommand(this.thirdRow, viewModelGotoQuestionClickListener, false);
            RecyclerViewBindings.bindAdapterAndLayout(this.firstRecycler, viewModelRebateListItemAdapter, com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory.createLinearLayoutManagerWithOrientation(getRoot().getContext(), 1));
            RecyclerViewBindings.bindAdapterAndLayout(this.secondRecycler, viewModelGoodListItemAdapter, com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory.createLinearLayoutManagerWithOrientation(getRoot().getContext(), 1));
        }
        // Nested scrolling is a fixed setting, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewBindings.bindNestedScrollingEnabled(this.firstRecycler, false);
            RecyclerViewBindings.bindNestedScrollingEnabled(this.secondRecycler, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // 0 and 8 are View.VISIBLE and View.GONE: when hasData is true, firstRecycler shows
            // and secondContainer is gone, and when it is false the reverse holds, so this binding
            // leaves exactly one of the two visible.
            this.firstRecycler.setVisibility(viewModelHasDataInt0Int8);
            this.secondContainer.setVisibility(viewModelHasDataInt8Int0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.hasData.get() ? 0 : 8
        flag 4 (0x10L): viewModel.hasData.get() ? 0 : 8
        flag 5 (0x20L): viewModel.hasData.get() ? 8 : 0
        flag 6 (0x40L): viewModel.hasData.get() ? 8 : 0
    flag mapping end*/
}
