/*
 * Pushes ModeratorForbiddenUserViewModel data into the moderator forbidden-user list item views.
 * Setting the model, or a change to its userInfoData LiveData, only marks bits in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots those bits and updates just the views whose
 * inputs changed. Nick name and avatar come from the LiveData's current value, while the expiry
 * text, an extra view's visibility and the permit click handler come from the model itself.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;

public class ItemModeratorForbiddenUserListBindingImpl extends ItemModeratorForbiddenUserListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView5;
    // variables
    private OnClickListenerImpl mUserViewModelOnPermitClickAndroidViewViewOnClickListener;

    public ItemModeratorForbiddenUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 is the ConstraintLayout root, 1 the avatar, 2 the nick
        // name, 3 the expiry date, 4 the permit view and 5 an unnamed View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemModeratorForbiddenUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used as local field 0 for the userInfoData LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings located these views by their tags; the tags are cleared once the views are
        // captured, and setRootTag then records this binding on the root.
        this.avatarImageView.setTag(null);
        this.expireDateView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.nickNameView.setTag(null);
        this.permitView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x4, so the first executeBindings runs every block, including the
        // one-time permit background.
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
        // Only variable id 16 is handled; any other id leaves the binding unchanged and returns
        // false.
        if (16 == variableId) {
            setUserViewModel((com.norvinor.market.ui.viewmodel.ModeratorForbiddenUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserViewModel(@Nullable com.norvinor.market.ui.viewmodel.ModeratorForbiddenUserViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            // Flag 0x2 alone reruns the 0x7 and 0x6 blocks in executeBindings but not the 0x4
            // background block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelUserInfoData((androidx.lifecycle.MutableLiveData<com.norvinor.market.data.entity.UserForbiddenInfoEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewModelUserInfoData(androidx.lifecycle.MutableLiveData<com.norvinor.market.data.entity.UserForbiddenInfoEntity> UserViewModelUserInfoData, int fieldId) {
        // Only field id 0 marks the LiveData dirty and reports a change; other ids return false,
        // so no rebind follows.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps any flags set while bindings run for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userViewModelUserInfoDataNickName = null;
        java.lang.String userViewModelExpireDateText = null;
        int userViewModelVisibility = 0;
        OnClickListenerImpl userViewModelOnPermitClickAndroidViewViewOnClickListener = null;
        com.norvinor.market.ui.viewmodel.ModeratorForbiddenUserViewModel userViewModel = mUserViewModel;
        com.norvinor.market.data.entity.UserForbiddenInfoEntity userViewModelUserInfoDataGetValue = null;
        androidx.lifecycle.LiveData<?> userViewModelUserInfoData = null;
        java.lang.String userViewModelUserInfoDataAvatar = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.userInfoData
                    userViewModelUserInfoData = userViewModel.getUserInfoData();
                }
                // Runs even when the model is null, so the observer on a previous model's LiveData
                // is dropped and slot 0 follows whichever LiveData is current.
                updateLiveDataRegistration(0, userViewModelUserInfoData);


                if (userViewModelUserInfoData != null) {
                    // read userViewModel.userInfoData.getValue()
                    userViewModelUserInfoDataGetValue = (com.norvinor.market.data.entity.UserForbiddenInfoEntity) userViewModelUserInfoData.getValue();
                }


                // Nick name and avatar stay null when the model, its LiveData or the LiveData's
                // value is null, and those nulls are still applied below.
                if (userViewModelUserInfoDataGetValue != null) {
                    // read userViewModel.userInfoData.getValue().nickName
                    userViewModelUserInfoDataNickName = userViewModelUserInfoDataGetValue.getNickName();
                    // read userViewModel.userInfoData.getValue().avatar
                    userViewModelUserInfoDataAvatar = userViewModelUserInfoDataGetValue.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (userViewModel != null) {
                    // read userViewModel::onPermitClick
                    userViewModelOnPermitClickAndroidViewViewOnClickListener = (((mUserViewModelOnPermitClickAndroidViewViewOnClickListener == null) ? (mUserViewModelOnPermitClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUserViewModelOnPermitClickAndroidViewViewOnClickListener).setValue(userViewModel));
                    // read userViewModel.visibility
                    userViewModelVisibility = userViewModel.getVisibility();
                    // read userViewModel.expireDateText
                    userViewModelExpireDateText = userViewModel.getExpireDateText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.norvinor.market.ui.viewmodel.ViewBindingAdapters.loadCircleImage(this.avatarImageView, userViewModelUserInfoDataAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, userViewModelUserInfoDataNickName);
        }
        // Example: a LiveData update sets only 0x1, so 0x1 & 0x6 is 0 and this block is skipped;
        // the expiry text, visibility and click handler keep their last values.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireDateView, userViewModelExpireDateText);
            this.mboundView5.setVisibility(userViewModelVisibility);
            this.permitView.setOnClickListener(userViewModelOnPermitClickAndroidViewViewOnClickListener);
        }
        // Runs only on passes where 0x4 is dirty, meaning the constructor's pass and any later
        // invalidateAll; the radius is the dp_60 dimension in pixels.
        if ((dirtyFlags & 0x4L) != 0) {

            com.norvinor.market.ui.viewmodel.ViewBindingAdapters.setBackgroundColorAndRadius(this.permitView, 0, this.permitView.getResources().getDimension(R.dimen.dp_60));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.norvinor.market.ui.viewmodel.ModeratorForbiddenUserViewModel value;

        @Override
        public void onClick(View view) {
            value.onPermitClick(view);
        }

        /**
         * Returns null for a null model, so the caller installs no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.norvinor.market.ui.viewmodel.ModeratorForbiddenUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userViewModel.userInfoData
        flag 1 (0x2L): userViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
