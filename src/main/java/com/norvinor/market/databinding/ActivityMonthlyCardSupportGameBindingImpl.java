/*
 * Concrete binding for the support-game screen. It resolves the layout's views into slots, stores
 * the view model in the inherited field, and pushes the model's adapter into the side RecyclerView
 * when bindings run. Its state is one dirty-flag word guarded by the instance lock: bit 0x1 marks
 * a new view model and bit 0x2 marks a full invalidation. setViewModel and invalidateAll set bits
 * and request a rebind. executeBindings later takes and clears the word, and rebinds the list if
 * either bit was set.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;
import com.norvinor.market.bt.ui.adapter.GameFilterAdapter;
import com.norvinor.market.bt.ui.voucher.MonthlyCardSupportGameViewModel;
import com.norvinor.market.util.ui.widget.SideBar;
import app.binding.recyclerView.RecyclerViewBindings;

public class ActivityMonthlyCardSupportGameBindingImpl extends ActivityMonthlyCardSupportGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views by id into fixed slots of the bindings array. Slots 0, 1 and 2 are read below
        // as the root, the RecyclerView and the included title bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_side, 3);
        sViewsWithIds.put(R.id.tv_dialog, 4);
        sViewsWithIds.put(R.id.side_bar, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final IncludeThemeTitleLayoutBinding includeTitleBar;

    /**
     * All bits start set so a pass counts as pending from the start; the constructor then narrows
     * the word to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMonthlyCardSupportGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 through 5, matching the reads in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMonthlyCardSupportGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[1]
            , (SideBar) bindings[5]
            , (TextView) bindings[4]
            );
        Object includeBinding;
        includeBinding = bindings[2];
        // The title bar is optional: if slot 2 is empty, no included binding is created and the
        // field stays null.
        includeTitleBar = (includeBinding != null) ? IncludeThemeTitleLayoutBinding.bind((View) includeBinding) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared on views after mapping. setRootTag then links the root back to this
        // binding.
        this.rootLayout.setTag(null);
        this.rvSide.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets up the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any pending 0x1 bit. That is harmless,
                // because 0x2 alone passes the 0x3 test.
                mDirtyFlags = 0x2L;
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
        // 17 is the variable id used for viewModel, the same id passed to notifyPropertyChanged
        // below. Any other id reports false.
        if (17 == variableId) {
            setViewModel((MonthlyCardSupportGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MonthlyCardSupportGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it or
            // runs after it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a model set during the pass
            // leaves fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MonthlyCardSupportGameViewModel viewModel = mViewModel;
        GameFilterAdapter viewModelAdapter = null;

        // For example, after setViewModel the word is 0x1, and 0x1 & 0x3 is nonzero, so the
        // adapter is read. With a null model the adapter stays null, and the list is bound with no
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every such pass builds a new vertical layout manager from the root's context.
            RecyclerViewBindings.bindAdapterAndLayout(this.rvSide, viewModelAdapter, LayoutFactory.createVerticalLayoutManager(this.getRoot().getContext()));
        }
    }
}
