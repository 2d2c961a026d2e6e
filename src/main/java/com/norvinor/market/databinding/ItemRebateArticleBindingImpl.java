/*
 * Fills an article row from an ArticleEntity and wires the row's click to a command from an
 * ArticleViewModel. Each setter stores its variable, raises its own bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock and
 * rewrites only the views whose source changed. Entity changes update the cover image and the
 * three text views, while view model changes update only the root's click handler. No observable
 * fields are tracked, so views refresh only through the setters or invalidateAll.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ArticleEntity;

import app.binding.BindingCommand;

import rebate.ArticleViewModel;

import ui.binding.ImageBindingAdapters;

import app.textstyle.BindingAdapters;

public class ItemRebateArticleBindingImpl extends ItemRebateArticleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no bound expression, mapped to slots in the bindings array: the
   * divider line to slot 5 and the download button to slot 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.lineView, 5);
    sViewsWithIds.put(R.id.downloadButton, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRebateArticleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills seven slots. Slot 0 is the root, slots 1 to 4 are the image and text views
    // tagged in the layout, and slots 5 and 6 are the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemRebateArticleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.norvinor.core.widget.ProgressBar) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // The layout tags used to find bound views are cleared once the views are held. The binding is
    // then attached to the root, and a full first bind is scheduled.
    this.ivImg.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvTime.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value with only the all bit, 0x4. Both masks in
        // executeBindings include this bit, so the next pass refreshes every view.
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
    // The variable id is the same one the matching setter passes to notifyPropertyChanged; unknown
    // ids return false and leave the binding unchanged.
    if (7 == variableId) {
      setItemViewModel((ArticleViewModel) variable);
    }
    else if (1 == variableId) {
      setArticleEntity((ArticleEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewModel(@Nullable ArticleViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      // Bit 0x1 selects the click-command block in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setArticleEntity(@Nullable ArticleEntity ArticleEntity) {
    this.mArticleEntity = ArticleEntity;
    synchronized(this) {
      // Bit 0x2 selects the block that rereads title, date, cover and content.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered here (local field count 0), so no field change ever needs a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and reset in one locked step, so a setter that runs during this pass
      // marks a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingCommand DetailClickCommand = null;
    java.lang.String tvTimeAnonymousClassConvertTimeMark = null;
    java.lang.String articleEntityConvertTime = null;
    rebate.ArticleViewModel itemViewModel = mItemViewModel;
    java.lang.String articleEntityTitle = null;
    java.lang.String articleEntityPostDate = null;
    com.norvinor.market.data.entity.ArticleEntity articleEntity = mArticleEntity;
    java.lang.String articleEntityCover = null;
    java.lang.String articleEntityContentInRebateApply = null;

    // 0x5 is the view model bit plus the all bit; with a null view model the command stays null,
    // and that null is what reaches the click adapter.
    if ((dirtyFlags & 0x5L) != 0) {



        if (itemViewModel != null) {
          // read itemViewModel.detailCommand(context)
          DetailClickCommand = itemViewModel.detailCommand(getRoot().getContext());
        }
    }
    // 0x6 is the entity bit plus the all bit. A null entity leaves title, date, cover and content
    // null, and the null date still goes through normalizeDate.
    if ((dirtyFlags & 0x6L) != 0) {



        if (articleEntity != null) {
          // read articleEntity.title
          articleEntityTitle = articleEntity.getTitle();
          // read articleEntity.PostDate
          articleEntityPostDate = articleEntity.getPostDate();
          // read articleEntity.cover
          articleEntityCover = articleEntity.getCover();
          // read articleEntity.getContentString(context)
          articleEntityContentInRebateApply = articleEntity.getContentString(getRoot().getContext());
        }


        // read normalizeDate(articleEntity.PostDate)
        articleEntityConvertTime = com.norvinor.market.util.DateUtils.normalizeDate(articleEntityPostDate);


        tvTimeAnonymousClassConvertTimeMark = articleEntityConvertTime;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Example: after setArticleEntity alone, dirtyFlags is 0x2. Because 0x2 & 0x6 is nonzero,
        // this block runs; because 0x2 & 0x5 is zero, the click block below is skipped.
        ImageBindingAdapters.loadImage(this.ivImg, articleEntityCover, 10, 0, false, null, false, 0, 0, false, false, false, null, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, articleEntityContentInRebateApply);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeAnonymousClassConvertTimeMark);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, articleEntityTitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The command is attached to the root layout rather than to a child view.
        BindingAdapters.bindOnClickCommand(this.mboundView0, DetailClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item_viewModel
        flag 1 (0x2L): articleEntity
        flag 2 (0x4L): all
    flag mapping end*/
}
