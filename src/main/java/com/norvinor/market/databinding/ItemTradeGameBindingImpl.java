/*
 * Fills a game row from a GameEntity and wires its click command from a GameItemViewModel. Setters
 * flag 0x1 (entity) or 0x2 (view model) and request a rebind; invalidateAll sets 0x4, which every
 * refresh block also accepts. executeBindings picks the inner container's background by game type,
 * hides one view for a single type, and sets the icon, title and initials. It then attaches the
 * click command to that same container.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

import ui.binding.ImageBindingAdapters;

public class ItemTradeGameBindingImpl extends ItemTradeGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    public ItemTradeGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: the root in 0, tvInitials in 1 and the other bound views in
        // 2 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTradeGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvInitials.setTag(null);
        setRootTag(root);
        // Starting with a full refresh makes the first pass set the background, visibility and
        // click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 alone reruns every block, so other pending bits add
                // nothing.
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
        // Id 5 routes to the game entity and 7 to the view model; unknown ids return false.
        if (5 == variableId) {
            setGameEntity((com.norvinor.market.bt.db.entity.GameEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((com.norvinor.market.bt.ui.viewmodel.GameItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameEntity(@Nullable com.norvinor.market.bt.db.entity.GameEntity GameEntity) {
        this.mGameEntity = GameEntity;
        synchronized(this) {
            // 0x1 makes the next pass recompute the background, icon, title, initials and
            // visibility, but not the click command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.GameItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 makes the next pass rebuild only the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that lands mid-pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameEntityPingyinInitials = null;
        int gameEntityType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt2 = false;
        com.norvinor.market.bt.db.entity.GameEntity gameEntity = mGameEntity;
        boolean androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt3 = false;
        java.lang.String gameEntityIcon = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt1 = false;
        java.lang.String gameEntityTitle = null;
        com.norvinor.market.bt.ui.viewmodel.GameItemViewModel itemViewModel = mItemViewModel;
        android.graphics.drawable.Drawable MboundView2AndroidBackgrounValue3 = null;
        int mboundView5VisibilityVm = 0;
        android.graphics.drawable.Drawable MboundView2AndroidBackgrounDimensionHalf = null;
        BindingCommand itemViewModelBuildClickCommandGetRootContext = null;

            if ((dirtyFlags & 0x5L) != 0) {

                // A null entity leaves type at 0. The row then gets the bottom_10 background, the
                // view in slot 5 stays visible, and the texts are null.
                if (gameEntity != null) {
                    // read gameEntity.pingyinInitials
                    gameEntityPingyinInitials = gameEntity.getPingyinInitials();
                    // read gameEntity.type
                    gameEntityType = gameEntity.getType();
                    // read gameEntity.icon
                    gameEntityIcon = gameEntity.getIcon();
                    // read gameEntity.title
                    gameEntityTitle = gameEntity.getTitle();
                }


                // read gameEntity.type == 1
                androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt1 = (gameEntityType) == (1);
                // read gameEntity.type == 3
                androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt3 = (gameEntityType) == (3);
            // Bits from 0x8 up exist only in this local copy. 0x20 records that type is not 1 and
            // gates the type-2 check below.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Type 3 hides the view in slot 5; every other type, including 0 for a missing
                // entity, shows it.
                if (androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt3) {
                        mboundView5VisibilityVm = android.view.View.GONE;
                } else {
                        mboundView5VisibilityVm = android.view.View.VISIBLE;
                }
            }
            // Runs only when type is not 1, because type 1 takes the top_10 drawable below and
            // never needs this choice.
            if ((dirtyFlags & 0x20L) != 0) {

                        // read gameEntity.type == 2
                        androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt2 = (gameEntityType) == (2);
                if((dirtyFlags & 0x20L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // Type 2 gets bg_theme_ffffff_1c222b; any type other than 1 or 2 gets the
                    // bottom_10 variant. Example: type 4 sets 0x20 above, fails the type-2 test
                    // here and ends with bg_theme_ffffff_1c222b_bottom_10.
                    if (androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt2) {
                                MboundView2AndroidBackgrounValue3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_theme_ffffff_1c222b);
                    } else {
                                MboundView2AndroidBackgrounValue3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_theme_ffffff_1c222b_bottom_10);
                    }
            }

        if ((dirtyFlags & 0x6L) != 0) {

                // The command is rebuilt with the root's context whenever the view model or a full
                // refresh is flagged; a null view model leaves it null.
                if (itemViewModel != null) {
                    // read itemViewModel.buildClickCommand(getRoot().getContext())
                    itemViewModelBuildClickCommandGetRootContext = itemViewModel.buildClickCommand(getRoot().getContext());
                }
        }
        // Type 1 takes bg_theme_ffffff_1c222b_top_10; any other type uses the drawable chosen in
        // the 0x20 block. A type-1 row therefore never reads the still-null fallback.
        if ((dirtyFlags & 0x5L) != 0) {

                // read gameEntity.type == 1 ? @drawable/bg_theme_ffffff_1c222b_top_10 : MboundView2AndroidBackgrounValue3
                MboundView2AndroidBackgrounDimensionHalf = ((androidxDatabindingViewDataBindingSafeUnboxGameEntityTypeInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_theme_ffffff_1c222b_top_10)) : (MboundView2AndroidBackgrounValue3));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, MboundView2AndroidBackgrounDimensionHalf);
            // Loads the icon string into the image in slot 3 with fixed options; a null icon is
            // passed through as is.
            ImageBindingAdapters.loadImage(this.mboundView3, gameEntityIcon, 5, 0, false, null, false, 0, 0, false, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gameEntityTitle);
            this.mboundView5.setVisibility(mboundView5VisibilityVm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInitials, gameEntityPingyinInitials);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The click command goes on the inner container in slot 2, the same view whose
            // background changes, not on the root.
            BindingAdapters.bindOnClickCommand(this.mboundView2, itemViewModelBuildClickCommandGetRootContext, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
