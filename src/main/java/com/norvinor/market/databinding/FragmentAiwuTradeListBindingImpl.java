package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;
import com.norvinor.market.bt.ui.view.PriceSortTextView;
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeListViewModel;

import app.binding.BindingCommand;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.binding.priceSort.PriceSortBindings;
import app.binding.recyclerView.RecyclerViewBindings;
import smartrefresh.SmartRefreshBindingAdapter;
import app.textstyle.BindingAdapters;

/**
 * Binds AiWuTradeListViewModel to the trade list layout. Each bit of mDirtyFlags marks one input
 * as stale (see the flag mapping at the end of the class), and executeBindings refreshes only the
 * views that depend on a stale bit.
 */
public class FragmentAiwuTradeListBindingImpl extends FragmentAiwuTradeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // normal_view has an id but no binding expression. It is mapped to slot 8 so mapBindings
        // can fill bindings[8], which becomes the first view handed to the superclass.
        sViewsWithIds.put(R.id.normal_view, 8);
    }
    // views
    @NonNull
    private final LinearLayout boundLayout0;
    @NonNull
    private final LinearLayout boundLayout1;
    @NonNull
    private final TextView boundText2;
    @NonNull
    private final LinearLayout boundLayout3;
    @NonNull
    private final TextView boundText4;
    @NonNull
    private final PriceSortTextView boundPriceSort5;

    public FragmentAiwuTradeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, so the indexes run from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAiwuTradeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding listens to. They are local ids 0 to 2,
        // matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.boundLayout0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view, once the view is held in a
        // field.
        this.boundLayout0.setTag(null);
        this.boundLayout1 = (android.widget.LinearLayout) bindings[1];
        this.boundLayout1.setTag(null);
        this.boundText2 = (android.widget.TextView) bindings[2];
        this.boundText2.setTag(null);
        this.boundLayout3 = (android.widget.LinearLayout) bindings[3];
        this.boundLayout3.setTag(null);
        this.boundText4 = (android.widget.TextView) bindings[4];
        this.boundText4.setTag(null);
        this.boundPriceSort5 = (com.norvinor.market.bt.ui.view.PriceSortTextView) bindings[5];
        this.boundPriceSort5.setTag(null);
        this.refreshLayout.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is part of every mask tested in
                // executeBindings (0x19, 0x1a, 0x18, 0x1c, 0x10), so the next pass refreshes every
                // view.
                mDirtyFlags = 0x10L;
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
        // 17 is the id of the viewModel variable. Any other id returns false without touching the
        // binding.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.viewmodel.AiWuTradeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.AiWuTradeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to masks 0x19, 0x1a, 0x18 and 0x1c but not to 0x10. Setting a new view
            // model therefore never re-runs the line manager binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSortInt((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedGame((androidx.databinding.ObservableField<com.norvinor.market.bt.db.entity.GameEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusInt((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSortInt(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSortInt, int fieldId) {
        // Only BR._all, sent when the field's whole value is replaced, marks the binding dirty.
        // Any other fieldId returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedGame(androidx.databinding.ObservableField<com.norvinor.market.bt.db.entity.GameEntity> ViewModelSelectedGame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusInt(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStatusInt, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits for the next pass, so it is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AiWuTradeListViewModel viewModel = mViewModel;
        int viewModelSortIntGet = 0;
        java.lang.String boundText2StringInSale = null;
        java.lang.String viewModelSelectedGameTitle = null;
        java.lang.String boundText4StringSelectGameViewModelSelectedGameNullValueViewModelSelectedGameTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSortInt = null;
        com.norvinor.market.bt.db.entity.GameEntity viewModelSelectedGame1 = null;
        BindingCommand<java.lang.Object> viewModelGetClearGameCommand = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStatusInt = null;
        androidx.databinding.ObservableField<com.norvinor.market.bt.db.entity.GameEntity> viewModelSelectedGame = null;
        boolean viewModelSelectedGameNullValue = false;
        OnLoadMoreListener viewModelGetLoadMoreListener = null;
        com.norvinor.market.bt.ListItemAdapter viewModelGetAdapter = null;
        OnRefreshListener viewModelGetRefreshListener = null;
        BindingCommand<java.lang.Object> viewModelGetSortCommand = null;
        BindingCommand<java.lang.Object> viewModelGetFilterCommand = null;
        boolean viewModelStatusIntInt0 = false;
        java.lang.Integer viewModelStatusIntGet = null;

        // 0x1f covers bits 0 to 4. Bits 0x20 to 0x100 are derived below and only ever set on the
        // local copy.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sortInt
                            viewModelSortInt = viewModel.getSortInt();
                        }
                        // This runs even when viewModelSortInt is null, so the listener moves off
                        // a previous field whenever the view model changes.
                        updateRegistration(0, viewModelSortInt);


                        if (viewModelSortInt != null) {
                            // read viewModel.sortInt.get()
                            viewModelSortIntGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSortInt.get());
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.selectedGame
                            viewModelSelectedGame = viewModel.getSelectedGame();
                        }
                        updateRegistration(1, viewModelSelectedGame);


                        if (viewModelSelectedGame != null) {
                            // read viewModel.selectedGame.get()
                            viewModelSelectedGame1 = viewModelSelectedGame.get();
                        }


                        // read viewModel.selectedGame.get() == null
                        viewModelSelectedGameNullValue = (viewModelSelectedGame1) == (((com.norvinor.market.bt.db.entity.GameEntity)null));
                // 0x100 means no game is selected and 0x80 means one is. Only 0x80 leads to
                // reading the title below.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedGameNullValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadMoreListener
                    viewModelGetLoadMoreListener = viewModel.getLoadMoreListener();
                    // read viewModel.clearGameCommand
                    viewModelGetClearGameCommand = viewModel.getClearGameCommand();
                    // read viewModel.adapter
                    viewModelGetAdapter = viewModel.getAdapter();
                    // read viewModel.refreshListener
                    viewModelGetRefreshListener = viewModel.getRefreshListener();
                    // read viewModel.sortCommand
                    viewModelGetSortCommand = viewModel.getSortCommand();
                    // read viewModel.filterCommand
                    viewModelGetFilterCommand = viewModel.getFilterCommand();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.statusInt
                            viewModelStatusInt = viewModel.getStatusInt();
                        }
                        updateRegistration(2, viewModelStatusInt);


                        if (viewModelStatusInt != null) {
                            // read viewModel.statusInt.get()
                            viewModelStatusIntGet = viewModelStatusInt.get();
                        }


                        // read viewModel.statusInt.get() == 0
                        viewModelStatusIntInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusIntGet)) == (((int) 0));
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelStatusIntInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if (viewModelStatusIntInt0) {
                        // read @string/inSale
                        boundText2StringInSale = boundText2.getResources().getString(R.string.inSale);
                }
                else {
                        // read @string/sold
                        boundText2StringInSale = boundText2.getResources().getString(R.string.sold);
                }
            }
        }
        // The title is read only when a game is selected. Otherwise it stays null and boundText4
        // gets @string/selectGame instead.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelSelectedGame1 != null) {
                    // read viewModel.selectedGame.get().getTitle()
                    viewModelSelectedGameTitle = viewModelSelectedGame1.getTitle();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.selectedGame.get() == null ? @string/selectGame : viewModel.selectedGame.get().getTitle()
                    boundText4StringSelectGameViewModelSelectedGameNullValueViewModelSelectedGameTitle = ((viewModelSelectedGameNullValue) ? (boundText4.getResources().getString(R.string.selectGame)) : (viewModelSelectedGameTitle));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.bindOnClickCommand(this.boundLayout1, viewModelGetClearGameCommand, false);
            BindingAdapters.bindOnClickCommand(this.boundLayout3, viewModelGetFilterCommand, false);
            BindingAdapters.bindOnClickCommand(this.boundPriceSort5, viewModelGetSortCommand, false);
            SmartRefreshBindingAdapter.bindLoadMoreListener(this.refreshLayout, viewModelGetLoadMoreListener);
            SmartRefreshBindingAdapter.bindRefreshListener(this.refreshLayout, viewModelGetRefreshListener);
            // A new layout manager is created on every pass that has 0x18 set, that is, on each
            // view model change and on full invalidation.
            RecyclerViewBindings.bindAdapterAndLayout(this.rv, viewModelGetAdapter, LayoutFactory.createLayoutManager(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.boundText2, boundText2StringInSale);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.boundText4, boundText4StringSelectGameViewModelSelectedGameNullValueViewModelSelectedGameTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            PriceSortBindings.bindPriceSortStatus(this.boundPriceSort5, viewModelSortIntGet);
        }
        // This runs only on full invalidation, never when the view model alone changes.
        if ((dirtyFlags & 0x10L) != 0) {

            RecyclerViewBindings.bindLineManager(this.rv, LayoutFactory.createLineManager(10, 0, true));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sortInt
        flag 1 (0x2L): viewModel.selectedGame
        flag 2 (0x4L): viewModel.statusInt
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.statusInt.get() != 0
        flag 6 (0x40L): viewModel.statusInt.get() == 0
        flag 7 (0x80L): viewModel.selectedGame.get() != null
        flag 8 (0x100L): viewModel.selectedGame.get() == null
    flag mapping end*/
}
