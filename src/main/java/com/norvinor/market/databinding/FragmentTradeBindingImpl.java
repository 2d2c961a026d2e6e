package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ListItemAdapter;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;

import app.textstyle.BindingAdapters;
import app.binding.BindingCommand;
import app.binding.recyclerView.RecyclerViewBindings;

import kotlin.Unit;

import refreshbinding.SmartRefreshBindingAdapter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Binds the trade screen to a TradeViewModel. Six entry rows and the game picker get click
 * commands, the refresh layout gets load-more listeners, the list gets an adapter, and the picker
 * text follows viewModel.selectedGame.
 */
public class FragmentTradeBindingImpl extends FragmentTradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions. Their numbers, 13 to 16, are their slots in the
        // bindings array, after slots 0 to 12 used by bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normal_view, 13);
        sViewsWithIds.put(R.id.app_bar_layout, 14);
        sViewsWithIds.put(R.id.ll_type, 15);
        sViewsWithIds.put(R.id.tv_type, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.norvinor.core.databinding.IncludeWhiteThemeStatusBarLayoutBinding mboundView11;
    @Nullable
    private final com.norvinor.core.databinding.IncludeWhiteThemeToolBarContentLayoutBinding mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FragmentTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each index from 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of watched local fields; slot 0 is the selectedGame ObservableField.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // An included layout may be absent from the view tree, so its binding stays null instead
        // of failing.
        this.mboundView11 = bindings[11] != null ? com.norvinor.core.databinding.IncludeWhiteThemeStatusBarLayoutBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView12 = bindings[12] != null ? com.norvinor.core.databinding.IncludeWhiteThemeToolBarContentLayoutBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.refreshLayout.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for "rebind all". With 0x1 for selectedGame and 0x2 for the view
                // model, it makes up the mask 0x7.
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
            // 17 is the id of the viewModel variable; any other id is refused by returning false.
            if (17 == variableId) {
                setViewModel((com.norvinor.market.bt.ui.viewmodel.TradeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.TradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets bit 0x2, which rebinds the commands, listeners, adapter and
            // the picker text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedGame((androidx.databinding.ObservableField<com.norvinor.market.bt.db.entity.GameEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedGame(androidx.databinding.ObservableField<com.norvinor.market.bt.db.entity.GameEntity> ViewModelSelectedGame, int fieldId) {
        // 0 stands for a change of the whole field
        if (fieldId == 0) {
            // Only a whole-field change sets bit 0x1; any other fieldId returns false and queues
            // no rebind.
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
        // Flags are copied and cleared under the lock. A change arriving during binding then sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedGameTitle = null;
        com.norvinor.market.bt.ui.viewmodel.TradeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.norvinor.market.bt.db.entity.GameEntity> viewModelSelectedGame = null;
        com.norvinor.market.bt.db.entity.GameEntity viewModelSelectedGameGet = null;
        boolean viewModelSelectedGameGetIsNull = false;
        java.lang.String selectedGameText = null;
        OnLoadMoreListener viewModelLoadMoreListener = null;
        OnRefreshListener viewModelLoadMoreListener2 = null;
        ListItemAdapter viewModelAdapter = null;
        BindingCommand<Unit> firstEntryCommand = null;
        BindingCommand<Object> secondEntryCommand = null;
        BindingCommand<Object> thirdEntryCommand = null;
        BindingCommand<Object> fourthEntryCommand = null;
        BindingCommand<Unit> fifthEntryCommand = null;
        BindingCommand<Object> sixthEntryCommand = null;
        BindingCommand<Object> selectGameCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedGame
                viewModelSelectedGame = viewModel.getSelectedGame();
            }
            // Runs even when the field is null, so slot 0 always watches the current selectedGame
            // and stops watching an earlier one.
            updateRegistration(0, viewModelSelectedGame);

            if (viewModelSelectedGame != null) {
                // read viewModel.selectedGame.get()
                viewModelSelectedGameGet = viewModelSelectedGame.get();
            }

            viewModelSelectedGameGetIsNull = (viewModelSelectedGameGet) == (null);
            // Bits 0x8 and 0x10 live only in this local copy and record whether a game is set. The
            // title is read only under 0x8. For example, dirty 0x1 with a game present becomes
            // 0x9.
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedGameGetIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // These values depend only on the view model, so a selectedGame change alone (0x1)
            // skips them.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                // Commands that take a Context get the root view's context on every such pass.
                secondEntryCommand = viewModel.getSecondEntryCommand(getRoot().getContext());
                viewModelAdapter = viewModel.getAdapter();
                firstEntryCommand = viewModel.getFirstEntryCommand(getRoot().getContext());
                thirdEntryCommand = viewModel.getThirdEntryCommand(getRoot().getContext());
                fourthEntryCommand = viewModel.getFourthEntryCommand(getRoot().getContext());
                viewModelLoadMoreListener2 = viewModel.getLoadMoreListener2();
                sixthEntryCommand = viewModel.getSixthEntryCommand();
                fifthEntryCommand = viewModel.getFifthEntryCommand(getRoot().getContext());
                selectGameCommand = viewModel.getSelectGameCommand();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (viewModelSelectedGameGet != null) {
                // read viewModel.selectedGame.get().title
                viewModelSelectedGameTitle = viewModelSelectedGameGet.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // no game selected yet: show the prompt instead of a title
            selectedGameText = viewModelSelectedGameGetIsNull ? mboundView8.getResources().getString(R.string.selectGame) : viewModelSelectedGameTitle;
        }
        // With a null view model these calls still run, passing null for every command, listener
        // and adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindOnClickCommand(this.mboundView2, firstEntryCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView3, secondEntryCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView4, thirdEntryCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView5, fourthEntryCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView6, fifthEntryCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView7, sixthEntryCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView8, selectGameCommand, false);
            SmartRefreshBindingAdapter.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
            SmartRefreshBindingAdapter.bindLoadMoreListener2(this.refreshLayout, viewModelLoadMoreListener2);
            // LayoutFactory.create is called again on every pass that reaches this block.
            RecyclerViewBindings.bindAdapterAndLayout(this.rv, viewModelAdapter, LayoutFactory.create(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of bits 0x1, 0x2 or 0x4, so the text follows both a new selected game
            // and a new view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, selectedGameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
