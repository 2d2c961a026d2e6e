/*
 * Binds a question screen of eight collapsible entries to a QuestionViewModel. Each entry has a
 * clickable header, an arrow image and a content panel, and the view model's expand map decides,
 * for keys 0 to 7, whether each panel shows and which arrow is drawn. The constructor caches the
 * views and the included title layout, then calls invalidateAll to schedule the first pass.
 * setViewModel, invalidateAll and changes to the observed map each set a bit in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the instance lock,
 * rebinding click commands only for a new view model or a full invalidation, while arrows and
 * panels follow every map change.
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;

import app.binding.BindingCommand;

import app.textstyle.BindingAdapters;

public class ActivityQuestionBindingImpl extends ActivityQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Entry 0 uses mboundView1 as its clickable header, mboundView2 as its arrow and mboundView3
     * as its panel. Each later entry takes the next three views in turn, so entry 3 is header 10,
     * arrow 11 and panel 12, and entry 7 is header 22, arrow 23 and panel 24.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Null when slot 25 of the mapped bindings holds no view, so any use of it must check for null
     * first.
     */
    @Nullable
    private final com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding mboundView0;

    public ActivityQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 26 slots: slots 0 to 24 hold the plain views and
        // slot 25 holds the included title layout's root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed-object slot; slot 0 is the one executeBindings
        // registers the expand map in.
        super(bindingComponent, root, 1
            );
        final Object includedViewObj = bindings[25];
        // Wraps the included layout's root in its own binding class so its views are reachable
        // through mboundView0.
        this.mboundView0 = includedViewObj != null
                ? com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding.bind((View) includedViewObj)
                : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; every cached view below
        // gets the same treatment.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the field's initial all-ones value with the full-refresh bit and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x4 is assigned, not ORed, because it alone passes both the 0x6 test for
                // click commands and the 0x7 test for arrows and panels, so every binding is
                // redone and any other pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits; executeBindings resets the flags to zero when it takes them.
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
        // Id 17 is the only variable this layout accepts; any other id leaves the binding
        // untouched and returns false.
        if (17 == variableId) {
            setViewModel((com.norvinor.market.bt.ui.rebate.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvinor.market.bt.ui.rebate.QuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes both the 0x6 and 0x7 tests, so a new view model rebinds the commands
            // and re-reads its expand map.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 17 that setVariable routes here, so observers of this binding hear
        // about the swap.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the expand map registered in executeBindings; changes from any other
                // slot are ignored and reported as not handled.
                return onChangeViewModelExpandMap((androidx.databinding.ObservableArrayMap<java.lang.Integer, java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpandMap(androidx.databinding.ObservableArrayMap<java.lang.Integer, java.lang.Boolean> ViewModelExpandMap, int fieldId) {
        // Map listeners report every change with fieldId 0. Setting only 0x1 means the next pass
        // refreshes arrows and panels but keeps the existing click commands, and returning true
        // makes the caller request a rebind.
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
            // The flags are copied and zeroed in one locked step, so a change arriving while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are only used when the 0x7 branch runs, and that branch assigns every
        // visibility and arrow. When it is skipped, the view updates below are skipped too, so a
        // default of 0 (View.VISIBLE) never reaches a view.
        int viewModelExpandMap2VISIBLE = 0;
        com.norvinor.market.bt.ui.rebate.QuestionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayMap<java.lang.Integer, java.lang.Boolean> viewModelExpandMap = null;
        BindingCommand<Object> viewModelCommand0 = null;
        BindingCommand<Object> viewModelCommand1 = null;
        BindingCommand<Object> viewModelCommand2 = null;
        BindingCommand<Object> viewModelCommand3 = null;
        BindingCommand<Object> viewModelCommand4 = null;
        BindingCommand<Object> viewModelCommand5 = null;
        BindingCommand<Object> viewModelCommand6 = null;
        BindingCommand<Object> viewModelCommand7 = null;
        int viewModelExpandMap4VISIBLE = 0;
        boolean viewModelExpandMap6 = false;
        boolean viewModelExpandMap3 = false;
        boolean viewModelExpandMap7 = false;
        int viewModelExpandMap6VISIBLE = 0;
        boolean viewModelExpandMap1 = false;
        boolean viewModelExpandMap0 = false;
        int viewModelExpandMap1VISIBLE = 0;
        boolean viewModelExpandMap5 = false;
        int viewModelExpandMap7VISIBLE = 0;
        boolean viewModelExpandMap2 = false;
        boolean viewModelExpandMap4 = false;
        int viewModelExpandMap0VISIBLE = 0;
        int viewModelExpandMap5VISIBLE = 0;
        int viewModelExpandMap3VISIBLE = 0;
        android.graphics.drawable.Drawable viewModelExpandMap0Arrow = null;
        android.graphics.drawable.Drawable viewModelExpandMap1Arrow = null;
        android.graphics.drawable.Drawable viewModelExpandMap2Arrow = null;
        android.graphics.drawable.Drawable viewModelExpandMap3Arrow = null;
        android.graphics.drawable.Drawable viewModelExpandMap4Arrow = null;
        android.graphics.drawable.Drawable viewModelExpandMap5Arrow = null;
        android.graphics.drawable.Drawable viewModelExpandMap6Arrow = null;
        android.graphics.drawable.Drawable viewModelExpandMap7Arrow = null;

        // Example: if only a map change is pending, the flags are 0x1, so this branch runs but the
        // 0x6 branch does not. The arrows and panels update, and the headers keep the commands
        // from the last pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // Commands are fetched only for a new view model (0x2) or a full refresh (0x4). With a
            // null view model they stay null and are still handed to the header views.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // click commands of the eight question headers
                viewModelCommand0 = viewModel.getCommand(0);
                viewModelCommand1 = viewModel.getCommand(1);
                viewModelCommand7 = viewModel.getCommand(7);
                viewModelCommand6 = viewModel.getCommand(6);
                viewModelCommand5 = viewModel.getCommand(5);
                viewModelCommand4 = viewModel.getCommand(4);
                viewModelCommand3 = viewModel.getCommand(3);
                viewModelCommand2 = viewModel.getCommand(2);
            }

            // With a null view model the map stays null, and every entry below reads as collapsed.
            if (viewModel != null) {
                // read viewModel.getExpandMap()
                viewModelExpandMap = viewModel.getExpandMap();
            }
            // Moves the slot-0 listener to the current map; passing null drops the listener from
            // any previous map. The reads that follow go through safeUnbox, so a null map, a
            // missing key or a null value all read as false, which means collapsed.
            updateRegistration(0, viewModelExpandMap);

            // read viewModel.getExpandMap().get(2)
            viewModelExpandMap2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandMap != null ? viewModelExpandMap.get(2) : null);
            // read viewModel.getExpandMap().get(6)
            viewModelExpandMap6 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandMap != null ? viewModelExpandMap.get(6) : null);
            // read viewModel.getExpandMap().get(1)
            viewModelExpandMap1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandMap != null ? viewModelExpandMap.get(1) : null);
            // read viewModel.getExpandMap().get(5)
            viewModelExpandMap5 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandMap != null ? viewModelExpandMap.get(5) : null);
            // read viewModel.getExpandMap().get(0)
            viewModelExpandMap0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandMap != null ? viewModelExpandMap.get(0) : null);
            // read viewModel.getExpandMap().get(4)
            viewModelExpandMap4 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandMap != null ? viewModelExpandMap.get(4) : null);
            // read viewModel.getExpandMap().get(7)
            viewModelExpandMap7 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandMap != null ? viewModelExpandMap.get(7) : null);
            // read viewModel.getExpandMap().get(3)
            viewModelExpandMap3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandMap != null ? viewModelExpandMap.get(3) : null);
        // Each of the eight blocks ORs one pair of high bits chosen by its entry. For key 2, true
        // sets 0x40000 and 0x100000000, and false sets 0x20000 and 0x80000000. The view updates at
        // the end test only the low bits 0x6 and 0x7.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelExpandMap2) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelExpandMap6) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelExpandMap1) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelExpandMap5) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelExpandMap0) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelExpandMap4) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelExpandMap7) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000000L;
            }
        }
        // After this last block, each entry turns its boolean into VISIBLE or GONE for its panel,
        // and into the up or down arrow drawable. Each drawable is loaded through
        // AppCompatResources with the context of that entry's own arrow view.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelExpandMap3) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000000L;
            }
        }
                // read viewModelExpandMap2 ? View.VISIBLE : View.GONE
                viewModelExpandMap2VISIBLE = ((viewModelExpandMap2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelExpandMap2 ? @drawable/icon_question_arrow_up : @drawable/icon_question_arrow_down
                viewModelExpandMap2Arrow = (viewModelExpandMap2) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.icon_question_arrow_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.icon_question_arrow_down);
                // read viewModelExpandMap6 ? View.VISIBLE : View.GONE
                viewModelExpandMap6VISIBLE = ((viewModelExpandMap6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelExpandMap6 ? @drawable/icon_question_arrow_up : @drawable/icon_question_arrow_down
                viewModelExpandMap6Arrow = (viewModelExpandMap6) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.icon_question_arrow_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.icon_question_arrow_down);
                // read viewModelExpandMap1 ? View.VISIBLE : View.GONE
                viewModelExpandMap1VISIBLE = ((viewModelExpandMap1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelExpandMap1 ? @drawable/icon_question_arrow_up : @drawable/icon_question_arrow_down
                viewModelExpandMap1Arrow = (viewModelExpandMap1) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icon_question_arrow_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icon_question_arrow_down);
                // read viewModelExpandMap5 ? View.VISIBLE : View.GONE
                viewModelExpandMap5VISIBLE = ((viewModelExpandMap5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelExpandMap5 ? @drawable/icon_question_arrow_up : @drawable/icon_question_arrow_down
                viewModelExpandMap5Arrow = (viewModelExpandMap5) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView17.getContext(), R.drawable.icon_question_arrow_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView17.getContext(), R.drawable.icon_question_arrow_down);
                // read viewModelExpandMap0 ? View.VISIBLE : View.GONE
                viewModelExpandMap0VISIBLE = ((viewModelExpandMap0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelExpandMap0 ? @drawable/icon_question_arrow_up : @drawable/icon_question_arrow_down
                viewModelExpandMap0Arrow = (viewModelExpandMap0) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_question_arrow_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_question_arrow_down);
                // read viewModelExpandMap4 ? View.VISIBLE : View.GONE
                viewModelExpandMap4VISIBLE = ((viewModelExpandMap4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelExpandMap4 ? @drawable/icon_question_arrow_up : @drawable/icon_question_arrow_down
                viewModelExpandMap4Arrow = (viewModelExpandMap4) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.icon_question_arrow_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.icon_question_arrow_down);
                // read viewModelExpandMap7 ? View.VISIBLE : View.GONE
                viewModelExpandMap7VISIBLE = ((viewModelExpandMap7) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelExpandMap7 ? @drawable/icon_question_arrow_up : @drawable/icon_question_arrow_down
                viewModelExpandMap7Arrow = (viewModelExpandMap7) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView23.getContext(), R.drawable.icon_question_arrow_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView23.getContext(), R.drawable.icon_question_arrow_down);
                // read viewModelExpandMap3 ? View.VISIBLE : View.GONE
                viewModelExpandMap3VISIBLE = ((viewModelExpandMap3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelExpandMap3 ? @drawable/icon_question_arrow_up : @drawable/icon_question_arrow_down
                viewModelExpandMap3Arrow = (viewModelExpandMap3) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.icon_question_arrow_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.icon_question_arrow_down);
        }
        // Header k gets command k: mboundView1 gets command 0, mboundView4 gets 1, mboundView7
        // gets 2 and so on up to mboundView22 with 7. The calls are listed out of that order but
        // keep this pairing.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindOnClickCommand(this.mboundView1, viewModelCommand0, false);
            BindingAdapters.bindOnClickCommand(this.mboundView10, viewModelCommand3, false);
            BindingAdapters.bindOnClickCommand(this.mboundView13, viewModelCommand4, false);
            BindingAdapters.bindOnClickCommand(this.mboundView16, viewModelCommand5, false);
            BindingAdapters.bindOnClickCommand(this.mboundView19, viewModelCommand6, false);
            BindingAdapters.bindOnClickCommand(this.mboundView22, viewModelCommand7, false);
            BindingAdapters.bindOnClickCommand(this.mboundView4, viewModelCommand1, false);
            BindingAdapters.bindOnClickCommand(this.mboundView7, viewModelCommand2, false);
        }
        // Example: if the map holds {3: true} and nothing else, mboundView12 becomes VISIBLE with
        // an up-arrow background on mboundView11. The other seven panels become GONE with down
        // arrows, including keys never put in the map.
        if ((dirtyFlags & 0x7L) != 0) {
            // The arrow is applied as the view's background rather than as its image source.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, viewModelExpandMap3Arrow);
            this.mboundView12.setVisibility(viewModelExpandMap3VISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, viewModelExpandMap4Arrow);
            this.mboundView15.setVisibility(viewModelExpandMap4VISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView17, viewModelExpandMap5Arrow);
            this.mboundView18.setVisibility(viewModelExpandMap5VISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModelExpandMap0Arrow);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView20, viewModelExpandMap6Arrow);
            this.mboundView21.setVisibility(viewModelExpandMap6VISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView23, viewModelExpandMap7Arrow);
            this.mboundView24.setVisibility(viewModelExpandMap7VISIBLE);
            this.mboundView3.setVisibility(viewModelExpandMap0VISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelExpandMap1Arrow);
            this.mboundView6.setVisibility(viewModelExpandMap1VISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, viewModelExpandMap2Arrow);
            this.mboundView9.setVisibility(viewModelExpandMap2VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
