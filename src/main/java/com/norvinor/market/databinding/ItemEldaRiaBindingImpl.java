/*
 * Fills the four views of item_love_coin from an EldaRiaEntity and an EldaRiaItemViewModel. Each
 * setter sets a dirty bit, 0x1 for the entity and 0x2 for the view model, and requests a rebind;
 * invalidateAll sets 0x4, which counts as both. executeBindings takes and clears the bits under
 * the lock. It rewrites only the views whose inputs changed: the three texts and the amount colour
 * for the entity, and the root's click command for the view model.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.EldaRiaEntity;
import com.norvinor.market.bt.util.DateUtils;

import eldaria.EldaRiaItemViewModel;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

/**
 * Binds a EldaRiaEntity and a view model to the four views of item_love_coin.
 */
public class ItemEldaRiaBindingImpl extends ItemEldaRiaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemEldaRiaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEldaRiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange handles no ids.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view has been located; setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x5 and the 0x6 masks in executeBindings, so the next pass
                // rewrites all four views; it also replaces the all-ones start value.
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
        // 9: moneyEntity, 7: itemViewModel
        if (9 == variableId) {
            setMoneyEntity((com.norvinor.market.bt.entity.EldaRiaEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((eldaria.EldaRiaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoneyEntity(@Nullable com.norvinor.market.bt.entity.EldaRiaEntity MoneyEntity) {
        this.mMoneyEntity = MoneyEntity;
        synchronized(this) {
            // 0x1 meets every 0x5 check in executeBindings, so the texts and colour are recomputed
            // while the click command is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable eldaria.EldaRiaItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 meets only the 0x6 checks, so a new view model rebuilds the click command
            // without touching the texts.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a setter that runs during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EldaRiaEntity moneyEntity = mMoneyEntity;
        EldaRiaItemViewModel itemViewModel = mItemViewModel;
        String moneyEntityExplain = null;
        String moneyEntityPostDate = null;
        String formattedPostDate = null;
        int moneyEntityAmount = 0;
        boolean amountPositive = false;
        int amountColor = 0;
        BindingCommand detailCommand = null;
        String signedAmountText = null;
        String plainAmountText = null;
        String amountText = null;

        // Runs for a new entity or a full invalidation; with a null entity the explanation and
        // post date stay null and the amount stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (moneyEntity != null) {
                    moneyEntityExplain = moneyEntity.getExplain();
                    moneyEntityPostDate = moneyEntity.getPostDate();
                    moneyEntityAmount = moneyEntity.getAmount();
                }

                formattedPostDate = DateUtils.formatDateMinute(moneyEntityPostDate);
                // Zero is not positive, so an amount of 0 shows as "0" in red_db1b1b, like
                // negative amounts.
                amountPositive = moneyEntityAmount > 0;
            // Marks which of the two amount texts is needed below
            if((dirtyFlags & 0x5L) != 0) {
                if(amountPositive) {
                        // 0x40 requests the "+" text and 0x20 the plain text, so only one of the
                        // two strings is built per pass.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: an amount of 25 gives text_title and an amount of -4 gives red_db1b1b;
                // the colour is resolved through the amount view's context.
                amountColor = getColorFromResource(mboundView3, amountPositive ? R.color.text_title : R.color.red_db1b1b);
        }

        if ((dirtyFlags & 0x6L) != 0 && itemViewModel != null) {
                // If the view model is null, detailCommand stays null, and null is still handed to
                // the click adapter below.
                detailCommand = itemViewModel.buildDetailAction(getRoot().getContext());
        }

        if ((dirtyFlags & 0x40L) != 0) {
                // Example: 25 becomes "+25"; negative amounts take the plain branch and keep their
                // own minus sign, so -4 becomes "-4".
                signedAmountText = String.valueOf("+" + moneyEntityAmount);
        }

        if ((dirtyFlags & 0x20L) != 0) {
                plainAmountText = String.valueOf(moneyEntityAmount);
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // The bits set above ensure that the chosen text was built in this pass.
                amountText = amountPositive ? signedAmountText : plainAmountText;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Skipped on updates that change only the entity, so the existing click handler stays
            // in place.
            BindingAdapters.bindOnClickCommand(this.mboundView0, detailCommand, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, moneyEntityExplain);
            TextViewBindingAdapter.setText(this.mboundView2, formattedPostDate);
            TextViewBindingAdapter.setText(this.mboundView3, amountText);
            this.mboundView3.setTextColor(amountColor);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
