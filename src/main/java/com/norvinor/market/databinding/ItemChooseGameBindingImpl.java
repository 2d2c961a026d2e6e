/*
 * Implements the game-choice row binding. It shows the entity's game name in a TextView and feeds
 * a nested RecyclerView with the view model's account adapter, a vertical layout manager and a
 * theme divider. Setters set a bit in mDirtyFlags and request a rebind. executeBindings snapshots
 * and clears the bits under the lock, then updates only the views whose inputs changed. The
 * divider is bound only on a full refresh, since it depends on neither variable.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.market.bt.ListItemAdapter;
import com.norvinor.market.bt.entity.ChooseAccountEntity;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;
import com.norvinor.market.bt.ui.releaseTrade.ChooseGameItemViewModel;

import app.binding.recyclerView.RecyclerViewBindings;

public class ItemChooseGameBindingImpl extends ItemChooseGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView gameNameView;
  @NonNull
  private final RecyclerView childRecyclerView;

  public ItemChooseGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the root, the name TextView and the RecyclerView into the three-slot
    // array that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemChooseGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.gameNameView = (TextView) bindings[1];
    this.gameNameView.setTag(null);
    this.childRecyclerView = (RecyclerView) bindings[2];
    // Tags are cleared once each view is held in its field.
    this.childRecyclerView.setTag(null);
    setRootTag(root);
    // Sets only the full-refresh bit 0x4, so the first executeBindings applies the text, the
    // divider and the adapter together.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // 7 and 4 are the same IDs the setters pass to notifyPropertyChanged. A wrong value type
      // throws ClassCastException, and any other ID returns false.
      if (7 == variableId) {
        setItemViewModel((ChooseGameItemViewModel) variable);
      }
      else if (4 == variableId) {
        setEntity((ChooseAccountEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable ChooseAccountEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setItemViewModel(@Nullable ChooseGameItemViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model as changed; executeBindings matches it through the 0x5 mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because zero local fields are registered, so there are no field changes to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing in one locked step lets a setter called mid-pass set new bits
      // for a later rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String entityGameName = null;
    ListItemAdapter itemViewModelAccountAdapter = null;
    ChooseGameItemViewModel itemViewModel = mItemViewModel;
    ChooseAccountEntity entity = mEntity;

    // 0x5 means view model changed or full refresh. A null view model leaves the adapter null,
    // which is still handed to bindAdapterAndLayout.
    if ((dirtyFlags & 0x5L) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.accountAdapter
          itemViewModelAccountAdapter = itemViewModel.getAccountAdapter();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null entity leaves the game name null, and that null is what setText receives.
        if (entity != null) {
          // read entity.gameName
          entityGameName = entity.getGameName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.gameNameView, entityGameName);
    }
    // Only the full-refresh bit triggers this, so a later setter-only pass, with flags 0x1 or 0x2,
    // skips it.
    if ((dirtyFlags & 0x4L) != 0) {
        RecyclerViewBindings.bindDividerManager(this.childRecyclerView, LayoutFactory.createThemeDivider(getRoot().getContext()));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Each qualifying pass builds a new vertical layout manager from the root view's context
        // alongside the current adapter.
        RecyclerViewBindings.bindAdapterAndLayout(this.childRecyclerView, itemViewModelAccountAdapter, LayoutFactory.createVerticalLayoutManager((getRoot().getContext())));
    }
  }
  /**
   * Bits: 0x1 itemViewModel, 0x2 entity, 0x4 full refresh; the constructor's invalidateAll
   * replaces this all-ones value.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel
      flag 1 (0x2L): entity
      flag 2 (0x4L): null
    flag mapping end*/
}
