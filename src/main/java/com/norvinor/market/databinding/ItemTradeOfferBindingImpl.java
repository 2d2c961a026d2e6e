/*
 * Binds one trade offer row: an offer entity supplies the avatar image, nickname, money and post
 * date, and an offer item view model supplies the accept command for the button. Each setter
 * stores its value, sets its own dirty bit and schedules a rebind. executeBindings later takes and
 * clears those bits under the object lock and refreshes only the views whose group is dirty. Bit
 * 0x1 marks the entity, 0x2 the view model and 0x4 a full refresh, so the two masks, 0x5 and 0x6,
 * both include the full-refresh bit.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.TradeEntity;
import com.norvinor.market.bt.ui.viewmodel.OfferItemViewModel;
import com.norvinor.market.bt.util.DateUtils;
import com.norvinor.market.bt.util.FormatUtils;

import app.textstyle.BindingAdapters;
import app.binding.BindingCommand;
import ui.binding.ImageBindingAdapters;

public class ItemTradeOfferBindingImpl extends ItemTradeOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view with id tv_rmb is located by id, into slot 6 of the seven-slot bindings
        // array; the remaining slots are filled from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rmb, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemTradeOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTradeOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is ever registered, which is why
        // onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (com.norvinor.core.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.button.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvMoney.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first executeBindings fills every view even
        // if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because bit 0x4 alone already matches
                // both masks in executeBindings.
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
        // Ids 10 and 7 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false. A value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setOfferEntity((TradeEntity.OfferEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((OfferItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfferEntity(@Nullable TradeEntity.OfferEntity OfferEntity) {
        // The field is written before the dirty bit is set and before the rebind is requested, so
        // the pass that follows reads the new entity.
        this.mOfferEntity = OfferEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable OfferItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, and those bits are not lost. Example: after only
        // setOfferEntity the copy is 0x1, which matches 0x5 but not 0x6, so the avatar and texts
        // refresh while the button's command is left as it was.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeEntity.OfferEntity OfferEntity = mOfferEntity;
        OfferItemViewModel itemViewModel = mItemViewModel;

        String offerEntityGetOfferMoneyFormat = null;
        int offerEntityGetOfferMoney = 0;
        String offerEntityGetNickName = null;
        String offerEntityGetAvatar = null;
        String offerEntityGetPostDateFormat = null;
        String offerEntityGetPostDate = null;
        BindingCommand<Object> itemViewModelAcceptCommandAndroidAppI = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null entity the getters are skipped. The formatters below still run, with
                // money 0 and a null date, and the views receive null avatar and nickname.
                if (OfferEntity != null) {
                    // read OfferEntity.offerMoney
                    offerEntityGetOfferMoney = OfferEntity.getOfferMoney();
                    // read OfferEntity.nickName
                    offerEntityGetNickName = OfferEntity.getNickName();
                    // read OfferEntity.avatar
                    offerEntityGetAvatar = OfferEntity.getAvatar();
                    // read OfferEntity.postDate
                    offerEntityGetPostDate = OfferEntity.getPostDate();
                }


                // read FormatUtils.formatFenAsYuan(OfferEntity.offerMoney)
                offerEntityGetOfferMoneyFormat = FormatUtils.formatFenAsYuan(offerEntityGetOfferMoney);
                // read DateUtils.formatDate(OfferEntity.postDate)
                offerEntityGetPostDateFormat = DateUtils.formatDate(offerEntityGetPostDate);
        }
            if ((dirtyFlags & 0x6L) != 0) {
                    // A null view model leaves the command null, and that null is still handed to
                    // bindOnClickCommand. Otherwise a new command is built with the root view's
                    // context on every pass where bit 0x2 or 0x4 is set.
                    if (itemViewModel != null) {
                        // read itemViewModel.acceptCommand(getRoot().context)
                        itemViewModelAcceptCommandAndroidAppI = itemViewModel.acceptCommand(getRoot().getContext());
                    }
            }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindOnClickCommand(this.button, itemViewModelAcceptCommandAndroidAppI, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapters.loadImage(this.ivAvatar, offerEntityGetAvatar, 0, 0, false, null, true, 0, 0, false, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, offerEntityGetPostDateFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, offerEntityGetOfferMoneyFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, offerEntityGetNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OfferEntity
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
