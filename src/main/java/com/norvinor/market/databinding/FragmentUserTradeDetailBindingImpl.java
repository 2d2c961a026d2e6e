/*
 * Binds a trade-detail layout to a UserTradeDetailViewModel. It looks up the layout's views once,
 * then on each rebind reads the view model's observable fields and its trade entity, and pushes
 * text, visibility, enabled state, click commands and list adapters into those views. Change
 * tracking runs through the single mDirtyFlags word: bits 0x1 to 0x80 mark the eight observed
 * fields, 0x100 a new view model and 0x200 a full rebind. setViewModel, invalidateAll and
 * onFieldChange only set bits and ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock, computes only the values whose bits are set, and writes only the
 * matching views. Higher bits live only inside one executeBindings pass and record which branch of
 * a conditional was taken, so a value used by just one branch is read only when that branch is
 * live.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ListItemAdapter;
import com.norvinor.market.bt.entity.TradeEntity;
import com.norvinor.market.bt.htmlattr.recycleViewAttr.LayoutFactory;
import com.norvinor.market.bt.ui.viewmodel.UserTradeDetailViewModel;
import com.norvinor.market.bt.util.DateUtils;
import com.norvinor.market.bt.util.FormatUtils;

import java.util.List;

import app.textstyle.BindingAdapters;
import app.binding.BindingCommand;
import ui.binding.ImageBindingAdapters;
import app.binding.recyclerView.RecyclerViewBindings;

/**
 * The only mutable state is mViewModel and the mDirtyFlags word, and every read or write of the
 * flags happens inside synchronized(this).
 */
public class FragmentUserTradeDetailBindingImpl extends FragmentUserTradeDetailBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 33 to 40 of the bindings array. These views are found by id and
     * handed to the superclass but receive no bound values here. Slots 0 to 32 are filled by
     * mapBindings from the layout itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeTitleBarStatusPlaceView, 33);
        sViewsWithIds.put(R.id.includeTitleBarToolBarContentLayout, 34);
        sViewsWithIds.put(R.id.includeTitleBarLeftTextView, 35);
        sViewsWithIds.put(R.id.includeTitleBarRightLayout, 36);
        sViewsWithIds.put(R.id.includeTitleBarCenterTextView, 37);
        sViewsWithIds.put(R.id.normal_view, 38);
        sViewsWithIds.put(R.id.ll_money, 39);
        sViewsWithIds.put(R.id.layout_bottom, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clicking this view runs the service command.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shown or hidden together with mboundView17, both driven by twoPasswordVzbl.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Container for the offer section; it is hidden only when the trade entity's offer list is
     * non-null and empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    /**
     * Clicking this view runs the trade-game command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    /**
     * Shows the detail adapter in a vertical list.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView28;
    /**
     * One of two action controls; it shares the action command, enabled state and text with
     * mboundView32, and its visibility is the opposite of mboundView30's.
     */
    @NonNull
    private final com.norvinor.core.widget.ProgressBar mboundView29;
    /**
     * Container for the explain text, driven by showExplain.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Shown only while offerBtnVis is true, the reverse of mboundView29.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final com.norvinor.core.widget.ProgressBar mboundView32;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Clicking this view runs the open-game command.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FragmentUserTradeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 41 is the size of the bindings array: slots 0 to 32 hold the bound views and slots 33 to
        // 40 the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentUserTradeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can register, matching local field ids
        // 0 to 7 used by updateRegistration and onFieldChange. Each array index that follows is a
        // fixed slot, so an index must match the layout or the cast picks up the wrong view.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.norvinor.core.widget.MarqueeTextView) bindings[37]
            , (com.ruffian.library.widget.RTextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            );
        // Bound views have their tags cleared once they are found; the id-only views from
        // sViewsWithIds are not touched.
        this.followView.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (androidx.recyclerview.widget.RecyclerView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.norvinor.core.widget.ProgressBar) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (com.norvinor.core.widget.ProgressBar) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvOffer.setTag(null);
        this.rvScreenshot.setTag(null);
        this.tvMoney.setTag(null);
        this.tvMore.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Queues the first full bind; the views stay unwritten until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x200 is part of every group mask checked in
                // executeBindings (0x301, 0x380 and the others), so this one bit forces every
                // value to be recomputed. It also triggers the one-time RecyclerView setup, which
                // checks 0x200 alone.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits left by onFieldChange before the
            // queued rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding uses for the view model, the same id that setViewModel sends
        // through notifyPropertyChanged. Any other id is ignored and reported as not set by
        // returning false. A value of the wrong type under id 17 fails the cast.
        if (17 == variableId) {
            setViewModel((UserTradeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserTradeDetailViewModel ViewModel) {
        // The reference is stored before the lock is taken. executeBindings reads mViewModel once
        // into a local, so a single pass sees a single view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every group mask, so a new view model, or null, recomputes every
            // value and rebuilds all commands and adapters. With null, every read falls back to
            // null, false or 0, so flag-driven views end up GONE.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice from observed field localFieldId to the handler that owns that
        // field's dirty bit. The ids are the ones passed to updateRegistration in executeBindings,
        // from 0 for twoPasswordVzbl to 7 for tradeEntity. Returning true tells the base class a
        // rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTwoPasswordVzbl((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOfferBtnVis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBuyBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFollowVis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowExplain((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMoreOfferVis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBuyBtnEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTradeEntity((androidx.databinding.ObservableField<com.norvinor.market.bt.entity.TradeEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTwoPasswordVzbl(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTwoPasswordVzbl, int fieldId) {
        // fieldId 0 is the catch-all id an ObservableField reports when its whole value is set;
        // any other id is ignored and returns false. Bit 0x1 later selects the 0x301 group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfferBtnVis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOfferBtnVis, int fieldId) {
        // Bit 0x2 feeds both the 0x302 button-visibility group and the 0x30a follow-view group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelBuyBtnText, int fieldId) {
        // Bit 0x4 selects only the button-text group, 0x304.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowVis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollowVis, int fieldId) {
        // Bit 0x8 has no group of its own. It is part of mask 0x30a, so a followVis change
        // re-reads offerBtnVis first and then reads followVis only while the offer button is
        // visible.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowExplain(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowExplain, int fieldId) {
        // Bit 0x10 selects the explain-container visibility group, 0x310.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreOfferVis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMoreOfferVis, int fieldId) {
        // Bit 0x20 selects the tvMore visibility group, 0x320.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyBtnEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBuyBtnEnabled, int fieldId) {
        // Bit 0x40 selects the enabled state of both action controls, group 0x340.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradeEntity(androidx.databinding.ObservableField<com.norvinor.market.bt.entity.TradeEntity> ViewModelTradeEntity, int fieldId) {
        // Bit 0x80 selects every value drawn from the trade entity, group 0x380.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A field change that arrives during this
        // pass then sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserTradeDetailViewModel viewModel = mViewModel;
        // The defaults below only reach a view when its group bit is set; each view is written
        // only when that group was recomputed in this pass.
        TradeEntity viewModelTradeEntity = null;
        BindingCommand<Object> viewModelFollowCommand = null;
        BindingCommand<Object> viewModelActionCommand = null;
        BindingCommand<Object> viewModelOpenGameCommand = null;
        BindingCommand<Object> viewModelMoreOfferCommand = null;
        BindingCommand<Object> viewModelOfferCommand = null;
        BindingCommand<Object> viewModelServiceCommand = null;
        BindingCommand<Object> viewModelTradeGameCommand = null;
        ListItemAdapter viewModelOfferAdapter = null;
        ListItemAdapter viewModelScreenshotAdapter = null;
        ListItemAdapter viewModelDetailAdapter = null;
        int viewModelTwoPasswordVzblVisibility = 0;
        boolean viewModelOfferBtnVis = false;
        int viewModelOfferBtnVisVisibility = 0;
        int viewModelBuyBtnVisibility = 0;
        String viewModelBuyBtnText = null;
        int viewModelShowExplainVisibility = 0;
        int viewModelMoreOfferVisVisibility = 0;
        boolean viewModelBuyBtnEnabled = false;
        String viewModelTradeEntityGameName = null;
        String viewModelTradeEntityIcon = null;
        String viewModelTradeEntityExplain = null;
        String viewModelTradeEntityStateStr = null;
        String viewModelTradeEntityCategory = null;
        String viewModelTradeEntityTotalPayStr = null;
        String viewModelTradeEntityVContent = null;
        String viewModelTradeEntityMoneyStr = null;
        String viewModelTradeEntityAccountName = null;
        String viewModelTradeEntityTwoPassword = null;
        String viewModelTradeEntityServerName = null;
        String tradeTitleText = null;
        String fileSizeText = null;
        boolean payFinished = false;
        int vContentVisibility = 0;
        int offerListVisibility = 0;
        int listVisibility = 0;
        String dateLabelText = null;
        String viewModelTradeEntityArbiterDate = null;
        int viewModelFollowVisVisibility = 0;
        String viewModelTradeEntityFinishTime = null;
        int followViewVisibility = 0;
        String dateText = null;

        // At this point only bits 0x1 to 0x200 can be set, so this test passes whenever anything
        // is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Commands and adapters depend on the view model object, not on its fields, so they
            // are rebuilt only for a new view model (0x100) or a full rebind (0x200). The command
            // factories receive the root view's Context.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    viewModelFollowCommand = viewModel.createFollowCommand(getRoot().getContext());
                    viewModelActionCommand = viewModel.createActionCommand(getRoot().getContext());
                    viewModelOfferAdapter = viewModel.getOfferAdapter();
                    viewModelOpenGameCommand = viewModel.createOpenGameCommand(getRoot().getContext());
                    viewModelMoreOfferCommand = viewModel.getMoreOfferCommand();
                    viewModelScreenshotAdapter = viewModel.getScreenshotAdapter();
                    viewModelOfferCommand = viewModel.createOfferCommand(getRoot().getContext());
                    viewModelDetailAdapter = viewModel.getDetailAdapter();
                    viewModelServiceCommand = viewModel.createServiceCommand(getRoot().getContext());
                    viewModelTradeGameCommand = viewModel.createTradeGameCommand(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<Boolean> viewModelTwoPasswordVzbl = null;
                if (viewModel != null) {
                    // read ViewModel.twoPasswordVzbl
                    viewModelTwoPasswordVzbl = viewModel.getTwoPasswordVzbl();
                }
                // Moves the listener for local id 0 onto the current field object, so after a view
                // model swap the old field's changes no longer reach this binding. With null, the
                // old listener is simply dropped.
                updateRegistration(0, viewModelTwoPasswordVzbl);
                // safeUnbox turns a null field or a null value into false, so a missing flag hides
                // the two-password views.
                boolean twoPasswordVisible = ViewDataBinding.safeUnbox(viewModelTwoPasswordVzbl != null ? viewModelTwoPasswordVzbl.get() : null);
                if ((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= twoPasswordVisible ? 0x80000000L : 0x40000000L;
                }
                viewModelTwoPasswordVzblVisibility = twoPasswordVisible ? View.VISIBLE : View.GONE;
            }
            // Runs for offerBtnVis (0x2) and also for followVis (0x8), because the follow view's
            // visibility depends on both values.
            if ((dirtyFlags & 0x30aL) != 0) {
                ObservableField<Boolean> viewModelOfferBtnVisField = null;
                if (viewModel != null) {
                    // read ViewModel.offerBtnVis
                    viewModelOfferBtnVisField = viewModel.getOfferBtnVis();
                }
                updateRegistration(1, viewModelOfferBtnVisField);
                viewModelOfferBtnVis = ViewDataBinding.safeUnbox(viewModelOfferBtnVisField != null ? viewModelOfferBtnVisField.get() : null);
                // 0x302 is the narrower test for the two button containers. A change that touches
                // only followVis skips it and leaves their visibility as it was.
                if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModelOfferBtnVis) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x30aL) != 0) {
                    // 0x20000 marks that the offer button is shown; this is the only case in which
                    // followVis is read further down.
                    if (viewModelOfferBtnVis) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    // The two controls are exclusive: offerBtnVis true shows mboundView30 and
                    // hides mboundView29, and false does the reverse.
                    viewModelOfferBtnVisVisibility = viewModelOfferBtnVis ? View.VISIBLE : View.GONE;
                    viewModelBuyBtnVisibility = viewModelOfferBtnVis ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> viewModelBuyBtnTextField = null;
                if (viewModel != null) {
                    // read ViewModel.buyBtnText
                    viewModelBuyBtnTextField = viewModel.getBuyBtnText();
                }
                updateRegistration(2, viewModelBuyBtnTextField);
                // A null field leaves the button text null.
                if (viewModelBuyBtnTextField != null) {
                    viewModelBuyBtnText = viewModelBuyBtnTextField.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<Boolean> viewModelShowExplain = null;
                if (viewModel != null) {
                    // read ViewModel.showExplain
                    viewModelShowExplain = viewModel.getShowExplain();
                }
                updateRegistration(4, viewModelShowExplain);
                // A null flag gives false, which hides the explain container.
                boolean showExplain = ViewDataBinding.safeUnbox(viewModelShowExplain != null ? viewModelShowExplain.get() : null);
                if ((dirtyFlags & 0x310L) != 0) {
                    dirtyFlags |= showExplain ? 0x8000L : 0x4000L;
                }
                viewModelShowExplainVisibility = showExplain ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<Boolean> viewModelMoreOfferVis = null;
                if (viewModel != null) {
                    // read ViewModel.moreOfferVis
                    viewModelMoreOfferVis = viewModel.getMoreOfferVis();
                }
                updateRegistration(5, viewModelMoreOfferVis);
                // A null flag gives false, which hides tvMore.
                boolean moreOfferVisible = ViewDataBinding.safeUnbox(viewModelMoreOfferVis != null ? viewModelMoreOfferVis.get() : null);
                if ((dirtyFlags & 0x320L) != 0) {
                    dirtyFlags |= moreOfferVisible ? 0x200000000L : 0x100000000L;
                }
                viewModelMoreOfferVisVisibility = moreOfferVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<Boolean> viewModelBuyBtnEnabledField = null;
                if (viewModel != null) {
                    // read ViewModel.buyBtnEnabled
                    viewModelBuyBtnEnabledField = viewModel.getBuyBtnEnabled();
                }
                updateRegistration(6, viewModelBuyBtnEnabledField);
                // A null flag gives false, which disables both action controls.
                viewModelBuyBtnEnabled = ViewDataBinding.safeUnbox(viewModelBuyBtnEnabledField != null ? viewModelBuyBtnEnabledField.get() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<TradeEntity> viewModelTradeEntityField = null;
                if (viewModel != null) {
                    // read ViewModel.tradeEntity
                    viewModelTradeEntityField = viewModel.getTradeEntity();
                }
                updateRegistration(7, viewModelTradeEntityField);
                if (viewModelTradeEntityField != null) {
                    // read ViewModel.tradeEntity.get()
                    viewModelTradeEntity = viewModelTradeEntityField.get();
                }
                String viewModelTradeEntityTitle = null;
                List<TradeEntity.OfferEntity> viewModelTradeEntityOfferList = null;
                List<TradeEntity> viewModelTradeEntityList = null;
                long viewModelTradeEntityFileSize = 0;
                int viewModelTradeEntityPayStatus = 0;
                // With a null entity every string stays null, the file size stays 0 and the pay
                // status stays 0, so the date row takes the arbiter branch with a null date.
                if (viewModelTradeEntity != null) {
                    viewModelTradeEntityGameName = viewModelTradeEntity.getGameName();
                    viewModelTradeEntityIcon = viewModelTradeEntity.getIcon();
                    viewModelTradeEntityTitle = viewModelTradeEntity.getTitle();
                    viewModelTradeEntityExplain = viewModelTradeEntity.getExplain();
                    viewModelTradeEntityStateStr = viewModelTradeEntity.getStateStr();
                    viewModelTradeEntityOfferList = viewModelTradeEntity.getOfferList();
                    viewModelTradeEntityCategory = viewModelTradeEntity.getCategory();
                    viewModelTradeEntityList = viewModelTradeEntity.getList();
                    viewModelTradeEntityTotalPayStr = viewModelTradeEntity.getTotalPayStr();
                    viewModelTradeEntityVContent = viewModelTradeEntity.getVContent();
                    viewModelTradeEntityMoneyStr = viewModelTradeEntity.getMoneyStr();
                    viewModelTradeEntityAccountName = viewModelTradeEntity.getAccountName();
                    viewModelTradeEntityFileSize = viewModelTradeEntity.getFileSize();
                    viewModelTradeEntityPayStatus = viewModelTradeEntity.getPayStatus();
                    viewModelTradeEntityTwoPassword = viewModelTradeEntity.getTwoPassword();
                    viewModelTradeEntityServerName = viewModelTradeEntity.getServerName();
                }
                // The title is passed through the trade_title format string rather than set
                // directly, using the resources of mboundView24, the view it is written to.
                tradeTitleText = mboundView24.getResources().getString(R.string.trade_title, viewModelTradeEntityTitle);
                // An empty vContent hides mboundView25 further down, and so does a null one if
                // FormatUtils.isEmpty treats null as empty.
                boolean vContentEmpty = FormatUtils.isEmpty(viewModelTradeEntityVContent);
                fileSizeText = FormatUtils.formatFileSize(viewModelTradeEntityFileSize);
                // a pay status of 1 shows the finish time, any other the arbiter date
                payFinished = viewModelTradeEntityPayStatus == 1;
                if ((dirtyFlags & 0x380L) != 0) {
                    dirtyFlags |= vContentEmpty ? 0x20000000L : 0x10000000L;
                }
                // Worked: a pay status of 1 sets 0x200000 and 0x800000, so only the finish time is
                // read and the label is R.string.finish_time. A pay status of 0 or 2 sets 0x100000
                // and 0x400000, so only the arbiter date is read and the label is
                // R.string.arbiter_date.
                if ((dirtyFlags & 0x380L) != 0) {
                    if (payFinished) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // A null offer list counts as not empty, so the offer section stays visible; only
                // a non-null empty list hides it. Example: null gives false and VISIBLE, while an
                // empty list gives true and GONE.
                boolean offerListEmpty = viewModelTradeEntityOfferList != null ? viewModelTradeEntityOfferList.isEmpty() : false;
                if ((dirtyFlags & 0x380L) != 0) {
                    dirtyFlags |= offerListEmpty ? 0x80000L : 0x40000L;
                }
                // The same null rule holds for the entity's list, which controls mboundView26.
                boolean listEmpty = viewModelTradeEntityList != null ? viewModelTradeEntityList.isEmpty() : false;
                if ((dirtyFlags & 0x380L) != 0) {
                    dirtyFlags |= listEmpty ? 0x2000000L : 0x1000000L;
                }
                vContentVisibility = vContentEmpty ? View.GONE : View.VISIBLE;
                dateLabelText = mboundView11.getResources().getString(payFinished ? R.string.finish_time : R.string.arbiter_date);
                offerListVisibility = offerListEmpty ? View.GONE : View.VISIBLE;
                listVisibility = listEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // 0x100000 is set only when the pay status is not 1, so the arbiter date is read only when
        // it will be shown.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModelTradeEntity != null) {
                // read ViewModel.tradeEntity.get().getArbiterDate()
                viewModelTradeEntityArbiterDate = viewModelTradeEntity.getArbiterDate();
            }
        }
        // Reached only when offerBtnVis was true in this pass. Field 3 is therefore registered
        // only while the offer button is visible; when the button hides, an earlier registration
        // stays in place.
        if ((dirtyFlags & 0x20000L) != 0) {
            ObservableField<Boolean> viewModelFollowVis = null;
            if (viewModel != null) {
                // read ViewModel.followVis
                viewModelFollowVis = viewModel.getFollowVis();
            }
            updateRegistration(3, viewModelFollowVis);
            boolean followVisible = ViewDataBinding.safeUnbox(viewModelFollowVis != null ? viewModelFollowVis.get() : null);
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= followVisible ? 0x800L : 0x400L;
            }
            viewModelFollowVisVisibility = followVisible ? View.VISIBLE : View.GONE;
        }
        // 0x200000 is set only when the pay status is 1, so the finish time is read only when it
        // will be shown.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModelTradeEntity != null) {
                // read ViewModel.tradeEntity.get().getFinishTime()
                viewModelTradeEntityFinishTime = viewModelTradeEntity.getFinishTime();
            }
        }
        // Worked: offerBtnVis false gives GONE whatever followVis holds; true with followVis true
        // gives VISIBLE; true with followVis false gives GONE.
        if ((dirtyFlags & 0x30aL) != 0) {
            followViewVisibility = viewModelOfferBtnVis ? viewModelFollowVisVisibility : View.GONE;
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // DateUtils.formatDate receives null when the entity is null or the selected date is
            // missing.
            dateText = DateUtils.formatDate(payFinished ? viewModelTradeEntityFinishTime : viewModelTradeEntityArbiterDate);
        }

        // From here on, values are written to views. Each block uses the same mask that computed
        // its values, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x30aL) != 0) {
            this.followView.setVisibility(followViewVisibility);
        }
        // Adapters get a fresh vertical layout manager for each new view model, and rvScreenshot
        // gets a three-column grid. mboundView29 and mboundView32 are both bound to the action
        // command, so either control triggers the same action.
        if ((dirtyFlags & 0x300L) != 0) {

            BindingAdapters.bindOnClickCommand(this.followView, viewModelFollowCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView1, viewModelServiceCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView27, viewModelTradeGameCommand, false);
            RecyclerViewBindings.bindAdapterAndLayout(this.mboundView28, viewModelDetailAdapter, LayoutFactory.createVerticalLayoutManager(getRoot().getContext()));
            BindingAdapters.bindOnClickCommand(this.mboundView29, viewModelActionCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView31, viewModelOfferCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView32, viewModelActionCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView5, viewModelOpenGameCommand, false);
            RecyclerViewBindings.bindAdapterAndLayout(this.rvOffer, viewModelOfferAdapter, LayoutFactory.createVerticalLayoutManager(getRoot().getContext()));
            RecyclerViewBindings.bindAdapterAndLayout(this.rvScreenshot, viewModelScreenshotAdapter, LayoutFactory.createGridLayoutManager(getRoot().getContext(), 3));
            BindingAdapters.bindOnClickCommand(this.tvMore, viewModelMoreOfferCommand, false);
        }
        // All entity-derived views are rewritten together when the entity, the view model or
        // everything is dirty. mboundView25 receives both its text and its visibility from
        // vContent.
        if ((dirtyFlags & 0x380L) != 0) {

            ImageBindingAdapters.loadImage(this.icon, viewModelTradeEntityIcon, 5, 0, false, null, false, 0, 0, false, false, false, null, false);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelTradeEntityMoneyStr);
            TextViewBindingAdapter.setText(this.mboundView11, dateLabelText);
            TextViewBindingAdapter.setText(this.mboundView12, dateText);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelTradeEntityAccountName);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelTradeEntityServerName);
            TextViewBindingAdapter.setText(this.mboundView16, viewModelTradeEntityTwoPassword);
            TextViewBindingAdapter.setText(this.mboundView19, viewModelTradeEntityStateStr);
            this.mboundView20.setVisibility(offerListVisibility);
            TextViewBindingAdapter.setText(this.mboundView24, tradeTitleText);
            TextViewBindingAdapter.setText(this.mboundView25, viewModelTradeEntityVContent);
            this.mboundView25.setVisibility(vContentVisibility);
            this.mboundView26.setVisibility(listVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTradeEntityExplain);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelTradeEntityCategory);
            TextViewBindingAdapter.setText(this.mboundView9, fileSizeText);
            TextViewBindingAdapter.setText(this.tvMoney, viewModelTradeEntityTotalPayStr);
            TextViewBindingAdapter.setText(this.tvName, viewModelTradeEntityGameName);
        }
        // mboundView15 and mboundView17 always share one visibility value.
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView15.setVisibility(viewModelTwoPasswordVzblVisibility);
            this.mboundView17.setVisibility(viewModelTwoPasswordVzblVisibility);
        }
        // Both action controls are enabled or disabled together.
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView29.setEnabled(viewModelBuyBtnEnabled);
            this.mboundView32.setEnabled(viewModelBuyBtnEnabled);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView29.setText(viewModelBuyBtnText);
            this.mboundView32.setText(viewModelBuyBtnText);
        }
        // Only mboundView29 and the mboundView30 container change here; mboundView32's visibility
        // is never set by this binding.
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView29.setVisibility(viewModelBuyBtnVisibility);
            this.mboundView30.setVisibility(viewModelOfferBtnVisVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView3.setVisibility(viewModelShowExplainVisibility);
        }
        // Tested against 0x200 alone, so these settings apply on invalidateAll but not on
        // setViewModel or field changes. They use no bound value, so applying them once per full
        // rebind is enough.
        if ((dirtyFlags & 0x200L) != 0) {

            RecyclerViewBindings.bindNestedScrollingEnabled(this.rvOffer, false);
            RecyclerViewBindings.bindLineManager(this.rvScreenshot, LayoutFactory.createBothDivider(20, 0, false));
        }
        // tvMore's visibility follows moreOfferVis, while its click command is bound with the
        // other commands under 0x300.
        if ((dirtyFlags & 0x320L) != 0) {

            this.tvMore.setVisibility(viewModelMoreOfferVisVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
