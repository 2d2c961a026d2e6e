/*
 * Binds one voucher-center list row. A VoucherListEntity fills the game header. A
 * VoucherCenterParentItemViewModel fills two horizontal RvPagerView lists, a size hint and a
 * show-all click. Setters and observable-field callbacks only OR bits into mDirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The view model's size-text and general-visibility ObservableFields are watched
 * as local fields 0 and 1, so setting either one alone re-runs the matching part of
 * executeBindings.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ListItemAdapter;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;
import com.norvinor.market.ui.widget.RvPagerView;

import app.textstyle.BindingAdapters;
import app.binding.BindingCommand;
import ui.binding.ImageBindingAdapters;
import app.binding.recyclerView.RecyclerViewBindings;

public class ItemVoucherCenterParentBindingImpl extends ItemVoucherCenterParentBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_game and downloadButton get slots 9 and 10 in the bindings array even though no
        // expression uses them, so the constructor can hand them to the superclass as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_game, 9);
        sViewsWithIds.put(R.id.downloadButton, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemVoucherCenterParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array mapBindings fills, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemVoucherCenterParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching cases 0 and 1 in onFieldChange; the
        // cast slots here must agree with the ids registered in sViewsWithIds.
        super(bindingComponent, root, 2
            , (com.norvinor.core.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (RvPagerView) bindings[2]
            , (RvPagerView) bindings[8]
            );
        // mapBindings locates bound views by their layout tags; each tag is cleared once its view
        // has been captured.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvGeneral.setTag(null);
        this.rvNormal.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings
                // (0x14, 0x1b, 0x19, 0x18, 0x1a, 0x10), so this one bit forces a full bind and
                // replaces the initial all-ones value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 7 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (4 == variableId) {
            setEntity((com.norvinor.market.bt.entity.VoucherListEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((com.norvinor.market.bt.ui.voucher.VoucherCenterParentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.norvinor.market.bt.entity.VoucherListEntity Entity) {
        // The field is written before the flag, so a pass started by the flag reads the new
        // entity; bit 0x4 only reaches the 0x14 mask, that is, icon and game name.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.voucher.VoucherCenterParentItemViewModel ItemViewModel) {
        // Bit 0x8 is in every view-model mask (0x19, 0x18, 0x1a), so replacing the view model
        // refreshes hint, adapters, click command and visibility together.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelVoucherSizeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelIsGeneralShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelVoucherSizeHint(androidx.databinding.ObservableField<java.lang.String> ItemViewModelVoucherSizeHint, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports from set; returning true
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsGeneralShow(androidx.databinding.ObservableField<java.lang.Boolean> ItemViewModelIsGeneralShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes arriving during the pass set fresh
        // bits and trigger another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityIcon = null;
        com.norvinor.market.bt.entity.VoucherListEntity entity = mEntity;
        java.lang.String entityGameName = null;
        com.norvinor.market.bt.ui.voucher.VoucherCenterParentItemViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelVoucherSizeHintGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemViewModelIsGeneralShow = null;
        int itemViewModelIsGeneralShowValue = 0;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelVoucherSizeHint = null;
        java.lang.Boolean itemViewModelIsGeneralShowGetValue = null;
        boolean itemViewModelIsGeneralShowGetValueBoolean = false;
        ListItemAdapter itemViewModelGeneralAdapter = null;
        BindingCommand<Object> itemViewModelShowAllVoucherPage = null;
        ListItemAdapter itemViewModelChildAdapter = null;

        // 0x14 is entity (0x4) or full bind (0x10); a null entity leaves icon and name null, which
        // clears those views.
        if ((dirtyFlags & 0x14L) != 0) {



                if (entity != null) {
                    // read entity.icon
                    entityIcon = entity.getIcon();
                    // read entity.gameName
                    entityGameName = entity.getGameName();
                }
        }

        // 0x1b is the union of the three view-model masks below, so the view model is only read
        // when one of them applies.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.getVoucherSizeText()
                    itemViewModelVoucherSizeHint = itemViewModel.getVoucherSizeText();
                }
                // Called even when the field is null so the listener moves to the new view model's
                // field or is dropped.
                updateRegistration(0, itemViewModelVoucherSizeHint);


                if (itemViewModelVoucherSizeHint != null) {
                    // read itemViewModel.getVoucherSizeText().get()
                    itemViewModelVoucherSizeHintGetValue = itemViewModelVoucherSizeHint.get();
                }
            }

            // 0x18 means the view model itself was replaced or a full bind; the show-all command
            // is built with the root view's context.
            if ((dirtyFlags & 0x18L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelGeneralAdapter = itemViewModel.getGeneralAdapter();
                    itemViewModelShowAllVoucherPage = itemViewModel.showAllVoucherPage(getRoot().getContext());
                    itemViewModelChildAdapter = itemViewModel.getChildAdapter();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.getGeneralVisible()
                    itemViewModelIsGeneralShow = itemViewModel.getGeneralVisible();
                }
                // Same re-registration as slot 0, for the visibility field.
                updateRegistration(1, itemViewModelIsGeneralShow);


                if (itemViewModelIsGeneralShow != null) {
                    // read itemViewModel.getGeneralVisible().get()
                    itemViewModelIsGeneralShowGetValue = itemViewModelIsGeneralShow.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing view model or empty
                // field hides the general section: true gives 0 (View.VISIBLE), false gives 8
                // (View.GONE).
                itemViewModelIsGeneralShowGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelIsGeneralShowGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(itemViewModelIsGeneralShowGetValueBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read itemViewModel.getGeneralVisible().get() ? 0 : 8
                    itemViewModelIsGeneralShowValue = ((itemViewModelIsGeneralShowGetValueBoolean) ? (0) : (8));
            }
        }
        // Apply phase: each group of views is written only when one of its input bits was set.
        if ((dirtyFlags & 0x14L) != 0) {

            ImageBindingAdapters.loadImage(this.ivIcon, entityIcon, 5, 0, false, null, false, 0, 0, true, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, entityGameName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both layouts take one computed value, so they always show or hide together.
            this.mboundView1.setVisibility(itemViewModelIsGeneralShowValue);
            this.mboundView3.setVisibility(itemViewModelIsGeneralShowValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.bindOnClickCommand(this.mboundView4, itemViewModelShowAllVoucherPage, false);
            // Each pass with 0x18 builds new horizontal layout managers from LayoutFactory for
            // both lists along with the adapters.
            RecyclerViewBindings.bindAdapterAndLayout(this.rvGeneral, itemViewModelGeneralAdapter, LayoutFactory.createHorizontalLayoutManager(getRoot().getContext()));
            RecyclerViewBindings.bindAdapterAndLayout(this.rvNormal, itemViewModelChildAdapter, LayoutFactory.createHorizontalLayoutManager(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The hint follows the size-text field, so setting that field (0x1) updates this text
            // without touching the adapters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemViewModelVoucherSizeHintGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only 0x10 reaches here, so dividers are added on passes after invalidateAll, such as
            // the first after construction, and not when the entity or view model later changes.
            RecyclerViewBindings.bindLineManager(this.rvGeneral, LayoutFactory.createHorizontalDivider(0, 0, false));
            RecyclerViewBindings.bindLineManager(this.rvNormal, LayoutFactory.createHorizontalDivider(0, 0, false));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.getVoucherSizeText()
        flag 1 (0x2L): itemViewModel.getGeneralVisible()
        flag 2 (0x4L): entity
        flag 3 (0x8L): itemViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): itemViewModel.getGeneralVisible().get() ? 0 : 8, false branch
        flag 6 (0x40L): itemViewModel.getGeneralVisible().get() ? 0 : 8, true branch
    flag mapping end*/
}
