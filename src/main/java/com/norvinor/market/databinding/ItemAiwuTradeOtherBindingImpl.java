/*
 * Fills a trade row from two sources. The entity supplies the icon, game name, category, formatted
 * file size, time and money text. The view model supplies a status string, a visibility switch and
 * three click commands. Setters and observable callbacks each set a dirty bit and request a
 * rebind; executeBindings then copies and clears the bits, recomputes only the groups whose masks
 * match and writes those views. The two observables read from the view model are re-registered on
 * each pass that reads them, so their later changes return through onFieldChange as local fields 0
 * and 1.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.AiWuTradeEntity;
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeItemViewModel;
import com.norvinor.market.bt.util.FormatUtils;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

import ui.binding.ImageBindingAdapters;

public class ItemAiwuTradeOtherBindingImpl extends ItemAiwuTradeOtherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ll_content has an id but no binding expression, so it is listed here under slot 11 so that
    // mapBindings can find it by id.
    sViewsWithIds.put(R.id.ll_content, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView10;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView8;

  @NonNull
  private final android.widget.TextView mboundView9;

  @NonNull
  private final android.widget.LinearLayout mboundView7;

  public ItemAiwuTradeOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots are used: 0 to 10 for tagged views and 11 for ll_content.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemAiwuTradeOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count, one slot each for the status and countdown-visible
    // observables; the casts follow the superclass order ivIcon, llContent, tvCategory, tvName,
    // tvSize, tvTime.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.ivIcon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvCategory.setTag(null);
    this.tvName.setTag(null);
    this.tvSize.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-invalidate flag and falls inside every mask used in executeBindings
        // (0x1b, 0x19, 0x1a, 0x18, 0x14), so each group runs.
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
    // 13 and 7 are the ids the two setters pass to notifyPropertyChanged; any other id returns
    // false.
    if (13 == variableId) {
      setTradeEntity((com.norvinor.market.bt.entity.AiWuTradeEntity) variable);
    }
    else if (7 == variableId) {
      setItemViewModel((com.norvinor.market.bt.ui.viewmodel.AiWuTradeItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTradeEntity(@Nullable AiWuTradeEntity TradeEntity) {
    this.mTradeEntity = TradeEntity;
    synchronized(this) {
        // Bit 0x4 is matched only by mask 0x14, so a new entity rewrites the icon and texts
        // without rebuilding commands or re-reading status.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setItemViewModel(@Nullable AiWuTradeItemViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
        // Bit 0x8 falls in masks 0x19, 0x1a and 0x18, so a new view model re-reads the status, the
        // visibility and all three commands, and re-registers both observables.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for the status field and 1 for the
    // countdown-visible field.
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModelTradeState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeItemViewModelToBePaid((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModelTradeState(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTradeState, int fieldId) {
    // fieldId 0 is the whole-object change that ObservableField.set reports; any other id is
    // ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 is matched only by masks 0x1b and 0x19, so only mboundView8's text is recomputed.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelToBePaid(androidx.databinding.ObservableField<java.lang.Boolean> ItemViewModelToBePaid, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 is matched only by masks 0x1b and 0x1a, so only mboundView7's visibility is
          // recomputed.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing happen under the lock that the setters and callbacks use, so a
        // change arriving mid-pass keeps its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.norvinor.market.bt.entity.AiWuTradeEntity tradeEntity = mTradeEntity;
    androidx.databinding.ObservableField<java.lang.Boolean> itemViewModelToBePaid = null;
    int androidxDatabindingViewDataBindingSafeUnboxItemViewModelToBePaidInt8Int0 = 0;
    BindingCommand<Object> itemViewModelDetailCommand = null;
    BindingCommand<Object> itemViewModelActionCommand = null;
    com.norvinor.market.bt.ui.viewmodel.AiWuTradeItemViewModel itemViewModel = mItemViewModel;
    java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxItemViewModelToBePaid = null;
    java.lang.String itemViewModelTradeStateGet = null;
    java.lang.String tradeEntityGetMoneyStr = null;
    long tradeEntityFileSize = 0;
    java.lang.String androidUtilFileUtilsFormatFileSizeTradeEntityFileSize = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelTradeState = null;
    java.lang.String tradeEntityGetTimeStr = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemViewModelToBePaid2 = false;
    BindingCommand<Object> itemViewModelCancelCommand = null;
    java.lang.String tradeEntityGetCategory1 = null;
    java.lang.String tradeEntityGetGameName = null;
    java.lang.String tradeEntityGetIcon = null;

    // 0x1b covers every view-model bit, so an entity-only change (0x4) skips this whole block.
    if ((dirtyFlags & 0x1bL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.tradeState
                    itemViewModelTradeState = itemViewModel.getStatusText();
                }
                // Registration is refreshed on every pass, so slot 0 follows the field of
                // whichever view model is current, null included.
                updateRegistration(0, itemViewModelTradeState);


                if (itemViewModelTradeState != null) {
                    // read itemViewModel.tradeState.get()
                    itemViewModelTradeStateGet = itemViewModelTradeState.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.toBePaid
                    itemViewModelToBePaid = itemViewModel.getCountdownVisible();
                }
                updateRegistration(1, itemViewModelToBePaid);


                if (itemViewModelToBePaid != null) {
                    // read itemViewModel.toBePaid.get()
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelToBePaid = itemViewModelToBePaid.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel.toBePaid.get())
                androidxDatabindingViewDataBindingSafeUnboxItemViewModelToBePaid2 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemViewModelToBePaid);
            // The 0x40 and 0x20 bits record which side of the test was taken, as listed in the
            // flag mapping.
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemViewModelToBePaid2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel.toBePaid.get()) ? 0 : 8
                androidxDatabindingViewDataBindingSafeUnboxItemViewModelToBePaidInt8Int0 = ((androidxDatabindingViewDataBindingSafeUnboxItemViewModelToBePaid2) ? (0) : (8));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Commands are rebuilt only when the view model itself changes or on a full
                // invalidate, not when its observables fire; buildActionCommand receives the root
                // view's context.
                if (itemViewModel != null) {
                    // read itemViewModel.cancelCommand
                    itemViewModelCancelCommand = itemViewModel.buildCancelCommand();
                    // read itemViewModel.detailCommand
                    itemViewModelDetailCommand = itemViewModel.buildDetailCommand();
                    // read itemViewModel.buildActionCommand(getRoot().getContext())
                    itemViewModelActionCommand = itemViewModel.buildActionCommand(getRoot().getContext());
                }
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {



                // With a null entity the strings stay null and fileSize stays 0, and
                // formatFileSize is still called with 0.
                if (tradeEntity != null) {
                    // read tradeEntity.category
                    tradeEntityGetCategory1 = tradeEntity.getCategory();
                    // read tradeEntity.timeStr
                    tradeEntityGetTimeStr = tradeEntity.getTimeStr();
                    // read tradeEntity.fileSize
                    tradeEntityFileSize = tradeEntity.getFileSize();
                    // read tradeEntity.icon
                    tradeEntityGetIcon = tradeEntity.getIcon();
                    // read tradeEntity.gameName
                    tradeEntityGetGameName = tradeEntity.getGameName();
                    // read tradeEntity.moneyStr
                    tradeEntityGetMoneyStr = tradeEntity.getMoneyStr();
                }


                // read FormatUtils.formatFileSize(tradeEntity.fileSize)
                androidUtilFileUtilsFormatFileSizeTradeEntityFileSize = FormatUtils.formatFileSize(tradeEntityFileSize);
    }
    if ((dirtyFlags & 0x14L) != 0) {

            // The icon URL goes to loadImage with fixed arguments; a null entity passes a null
            // URL.
            ImageBindingAdapters.loadImage(this.ivIcon, tradeEntityGetIcon, 10, 0, false, null, false, 0, 0, true, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tradeEntityGetMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, tradeEntityGetCategory1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tradeEntityGetGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, androidUtilFileUtilsFormatFileSizeTradeEntityFileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tradeEntityGetTimeStr);
    }
    if ((dirtyFlags & 0x18L) != 0) {

            // A click on the whole row runs the detail command, a click on mboundView10 runs the
            // action command and a click on mboundView9 runs the cancel command; a null view model
            // passes null for each.
            BindingAdapters.bindOnClickCommand(this.mboundView0, itemViewModelDetailCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView10, itemViewModelActionCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView9, itemViewModelCancelCommand, false);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

            // 0 is View.VISIBLE and 8 is View.GONE, so a countdown-visible value of true shows
            // mboundView7, while false or null removes it from layout.
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemViewModelToBePaidInt8Int0);
    }
    // For example, a set call on the status field raises only 0x1, so only this setText runs and
    // the icon, texts and commands keep their earlier values.
    if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemViewModelTradeStateGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel.tradeState
      flag 1 (0x2L): itemViewModel.toBePaid
      flag 2 (0x4L): tradeEntity
      flag 3 (0x8L): itemViewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel.toBePaid.get()) ? 0 : 8 == false
      flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel.toBePaid.get()) ? 0 : 8 == true
    flag mapping end*/
}
