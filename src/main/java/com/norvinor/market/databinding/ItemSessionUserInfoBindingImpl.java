/*
 * Shows the view model's user avatar and nickname and forwards clicks on the root ConstraintLayout
 * to the view model. Pending work is kept as bits in mDirtyFlags, always read and written under
 * synchronized(this). setUserInfoViewModel sets 0x2, a change in the observed user LiveData sets
 * 0x1, and invalidateAll sets 0x4. executeBindings later takes and clears all bits in one step and
 * updates only the views those bits affect.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSessionUserInfoBindingImpl extends ItemSessionUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This listener is created on the first bind that has a non-null view model; later binds reuse
     * it by pointing it at the current view model.
     */
    private OnClickListenerImpl mUserInfoViewModelOnItemClickAndroidViewViewOnClickListener;

    public ItemSessionUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's bound views into three slots, read in the constructor
        // below as 0 root layout, 1 avatar and 2 user name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSessionUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the user LiveData is tracked, and it uses
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userNameView.setTag(null);
        setRootTag(root);
        // Flags all bindings dirty so the first executeBindings fills every view, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 passes both the 0x7 and 0x6 checks in
                // executeBindings, so a full invalidate refreshes the texts, the avatar and the
                // click listener.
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
        // 15 is the binding id of the userInfoViewModel variable
        if (15 == variableId) {
            setUserInfoViewModel((com.norvinor.market.ui.viewmodel.SessionUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable com.norvinor.market.ui.viewmodel.SessionUserInfoViewModel UserInfoViewModel) {
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            // Bit 0x2 passes both masks: with it set, the next pass recomputes the click listener
            // (0x6) as well as the avatar and name (0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the user LiveData registered in executeBindings, so its change events
                // arrive here.
                return onChangeUserInfoViewModelUserInfoData((androidx.lifecycle.MutableLiveData<com.norvinor.market.data.entity.user.UserEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelUserInfoData(androidx.lifecycle.MutableLiveData<com.norvinor.market.data.entity.user.UserEntity> UserInfoViewModelUserInfoData, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x1, which passes 0x7 but not 0x6; a user-data change therefore
                    // redraws the avatar and name but leaves the click listener untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so any change that arrives during this
        // pass sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvinor.market.ui.viewmodel.SessionUserInfoViewModel userInfoViewModel = mUserInfoViewModel;
        java.lang.String userInfoViewModelUserInfoDataAvatarAndroidPropertyGetStringAvatarUserInfoViewModelUserInfo = null;
        androidx.lifecycle.LiveData<com.norvinor.market.data.entity.user.UserEntity> userInfoViewModelUserInfo = null;
        com.norvinor.market.data.entity.user.UserEntity userInfoViewModelUserInfoDataValue = null;
        OnClickListenerImpl userInfoViewModelOnItemClickAndroidViewViewOnClickListener = null;
        java.lang.String userInfoViewModelUserInfoDataNickNameAndroidPropertyGetStringNickNameUserInfoViewModelUserInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // When the view model is null, the listener stays null, and the 0x6 branch below
                // then clears the root's click listener.
                if ((dirtyFlags & 0x6L) != 0 && userInfoViewModel != null) {
                    // read (userInfoViewModel::onItemClick)
                    userInfoViewModelOnItemClickAndroidViewViewOnClickListener = (((mUserInfoViewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mUserInfoViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUserInfoViewModelOnItemClickAndroidViewViewOnClickListener).setValue(userInfoViewModel));
                }

                if (userInfoViewModel != null) {
                    // read userInfoViewModel.userInfo
                    userInfoViewModelUserInfo = userInfoViewModel.getUserInfoData();
                }
                // This call runs even when the value is null, which drops any earlier LiveData
                // observation; with a LiveData it observes it in slot 0 so later changes reach
                // onFieldChange.
                updateLiveDataRegistration(0, userInfoViewModelUserInfo);


                if (userInfoViewModelUserInfo != null) {
                    // read userInfoViewModel.userInfo.getValue()
                    userInfoViewModelUserInfoDataValue = userInfoViewModelUserInfo.getValue();
                }


                // If there is no view model, no LiveData or no current value, both strings stay
                // null and the views below are given null.
                if (userInfoViewModelUserInfoDataValue != null) {
                    // read userInfoViewModel.userInfo.getValue().getAvatar()
                    userInfoViewModelUserInfoDataAvatarAndroidPropertyGetStringAvatarUserInfoViewModelUserInfo = userInfoViewModelUserInfoDataValue.getAvatar();
                    // read userInfoViewModel.userInfo.getValue().getNickName()
                    userInfoViewModelUserInfoDataNickNameAndroidPropertyGetStringNickNameUserInfoViewModelUserInfo = userInfoViewModelUserInfoDataValue.getNickName();
                }
        }
        // Avatar and name are both rewritten whenever any of the three bits was set.
        if ((dirtyFlags & 0x7L) != 0) {

            com.norvinor.market.ui.viewmodel.ViewBindingAdapters.loadCircleImage(this.avatarImageView, userInfoViewModelUserInfoDataAvatarAndroidPropertyGetStringAvatarUserInfoViewModelUserInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, userInfoViewModelUserInfoDataNickNameAndroidPropertyGetStringNickNameUserInfoViewModelUserInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(userInfoViewModelOnItemClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvinor.market.ui.viewmodel.SessionUserInfoViewModel value;
        public OnClickListenerImpl setValue(com.norvinor.market.ui.viewmodel.SessionUserInfoViewModel value) {
            this.value = value;
            // Returning null for a null view model would let the caller remove the click listener
            // rather than install one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever the root holds this listener, since executeBindings calls
            // setValue only with a non-null view model.
            this.value.onItemClick(arg0); 
        }
    }

    /**
     * This all-ones starting value is replaced with 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoViewModel.userInfo
        flag 1 (0x2L): userInfoViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
