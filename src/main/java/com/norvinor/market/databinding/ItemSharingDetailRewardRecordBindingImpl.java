/*
 * Fills in the reward record binding by copying values from a TopicRewardRecordViewModel and its
 * entity into the views. The constructor maps the layout into ten slots, assigns them to the base
 * fields and schedules a first full bind. setViewModel and invalidateAll raise bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits; when
 * either is set, it reads the model once and writes an avatar, a divider visibility, medal data
 * and four texts. No observable fields are tracked, so changes inside the model reach the views
 * only through a new setViewModel or invalidateAll call.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;

public class ItemSharingDetailRewardRecordBindingImpl extends ItemSharingDetailRewardRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 and 9 are views found by id only, while slots 0 to 7 come from tagged views in
        // the layout, which is why only the latter get setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoLayout, 8);
        sViewsWithIds.put(R.id.rewardIconView, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView7;

    public ItemSharingDetailRewardRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a ten-entry array, one slot per view, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSharingDetailRewardRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here must match the base constructor's parameter order; the 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags these views carried in the layout now that they have been collected.
        this.avatarImageView.setTag(null);
        // Slot 7 is a view with no field in the base class, kept here only so its visibility can
        // follow the model.
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.medalRecyclerView.setTag(null);
        this.rewardCountView.setTag(null);
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass writes every view even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits instead of adding to them, because 0x2 alone already
                // makes executeBindings refresh everything.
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
        // 17 is the variable id tied to the view model; any other id is ignored and reported by
        // returning false.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.ui.viewmodel.TopicRewardRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.ui.viewmodel.TopicRewardRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setViewModel that arrives during this
        // pass raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRewardCountText = null;
        int viewModelDividerVisibility = 0;
        com.norvinor.market.ui.viewmodel.TopicRewardRecordViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityMedalIconPath = null;
        java.lang.String viewModelEntityPostDate = null;
        java.lang.String viewModelEntityExplain = null;
        java.lang.String viewModelEntityAvatar = null;
        com.norvinor.market.data.entity.TopicRewardRecordEntity viewModelEntity = null;
        java.lang.String viewModelEntityNickname = null;
        java.lang.String viewModelEntityMedalName = null;

        // 0x3 covers both the model flag and the full-rebind flag. After setViewModel the flags
        // are 0x1, and 0x1 & 0x3 is non-zero, so all views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: the texts and images get null
                // and the divider visibility stays 0.
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.getEntity();
                    // read viewModel.rewardCountText
                    viewModelRewardCountText = viewModel.getRewardCountText();
                    // read viewModel.dividerVisibility
                    viewModelDividerVisibility = viewModel.getDividerVisibility();
                }


                // A model with a null entity still supplies rewardCountText and dividerVisibility,
                // while the six entity values stay null.
                if (viewModelEntity != null) {
                    // read viewModel.entity.nickname
                    viewModelEntityNickname = viewModelEntity.getNickname();
                    // read viewModel.entity.medalIconPath
                    viewModelEntityMedalIconPath = viewModelEntity.getMedalIconPath();
                    // read viewModel.entity.medalName
                    viewModelEntityMedalName = viewModelEntity.getMedalName();
                    // read viewModel.entity.explain
                    viewModelEntityExplain = viewModelEntity.getExplain();
                    // read viewModel.entity.postDate
                    viewModelEntityPostDate = viewModelEntity.getPostDate();
                    // read viewModel.entity.avatar
                    viewModelEntityAvatar = viewModelEntity.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.norvinor.market.ui.viewmodel.ViewBindingAdapters.loadCircleImage(this.avatarImageView, viewModelEntityAvatar);
            // The divider takes the model's value directly, so dividerVisibility must be one of
            // View's visibility constants.
            this.mboundView7.setVisibility(viewModelDividerVisibility);
            com.norvinor.market.ui.viewmodel.ViewBindingAdapters.setMedalIcon(this.medalRecyclerView, viewModelEntityMedalIconPath, viewModelEntityMedalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardCountView, viewModelRewardCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelEntityExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelEntityNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelEntityPostDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
