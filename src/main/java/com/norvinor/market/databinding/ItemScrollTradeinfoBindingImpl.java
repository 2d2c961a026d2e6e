/*
 * Implements the item_scroll_tradeinfo binding: a root LinearLayout and one TextView that shows
 * the trade entity's content and runs the view model's detail command on click. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings later reads and clears
 * the bits under a lock and updates only the parts whose inputs changed. Bit 0x4 forces both parts
 * to refresh. It is set by invalidateAll, and the -1 start value covers it too.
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

import com.norvinor.market.bt.entity.TradeInfoEntity;
import com.norvinor.market.bt.ui.viewmodel.TradeInfoViewModel;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class ItemScrollTradeinfoBindingImpl extends ItemScrollTradeinfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts and no extra ID-mapped views, so mapBindings only collects the
    // tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView textView;

  // bit 0x1: itemViewModel, bit 0x2: tradeEntity, bit 0x4: full rebind
  private long mDirtyFlags = -1L;

  public ItemScrollTradeinfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is the slot count: index 0 holds the root layout and index 1 holds the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemScrollTradeinfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are tracked, which is why onFieldChange below has nothing to
    // handle.
    super(bindingComponent, root, 0
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // The tags used to find views while mapping are cleared once the views have been captured.
    this.rootLayout.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(root);
    // Called in the constructor so the first pending bind applies both the text and the click
    // command.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces any pending bits, because 0x4 alone already
      // satisfies both masks in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any setter call or invalidation until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 and 13 are the same IDs the setters below pass to notifyPropertyChanged. Any other ID is
    // ignored and reported with false.
    if (7 == variableId) {
      // The cast throws ClassCastException if a value of the wrong type is supplied for this ID.
      setItemViewModel((TradeInfoViewModel) variable);
    }
    else if (13 == variableId) {
      setTradeEntity((TradeInfoEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewModel(@Nullable TradeInfoViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model. Only the click command depends on it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setTradeEntity(@Nullable TradeInfoEntity TradeEntity) {
    this.mTradeEntity = TradeEntity;
    synchronized(this) {
      // Bit 0x2 marks the trade entity. Only the text depends on it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock means a setter that runs during binding
      // sets fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tradeEntityContent = null;
    com.norvinor.market.bt.ui.viewmodel.TradeInfoViewModel itemViewModel = mItemViewModel;
    com.norvinor.market.bt.entity.TradeInfoEntity tradeEntity = mTradeEntity;
    BindingCommand itemViewModelTradeDetailCommand = null;

    // 0x5 is the view-model bit or the full-rebind bit. For example, flags 0x1 give 0x1 & 0x5 = 1,
    // so the command is re-read.
    if ((dirtyFlags & 0x5L) != 0) {



        if (itemViewModel != null) {
          // read itemViewModel.tradeDetailCommand
          itemViewModelTradeDetailCommand = itemViewModel.getTradeDetailCommand();
        }
    }
    // 0x6 is the entity bit or the full-rebind bit. After only setTradeEntity, flags 0x2 pass
    // here, but 0x2 & 0x5 = 0, so the click binding is skipped.
    if ((dirtyFlags & 0x6L) != 0) {



        if (tradeEntity != null) {
          // read tradeEntity.content
          tradeEntityContent = tradeEntity.getContent();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null entity leaves tradeEntityContent null, so null is what gets passed as the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, tradeEntityContent);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // A null view model passes a null command to the click binding.
        BindingAdapters.bindOnClickCommand(this.textView, itemViewModelTradeDetailCommand, false);
    }
  }
}
