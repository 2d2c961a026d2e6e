/*
 * Binds the question-course screen, which has no views of its own to update, to a
 * QuestionViewModel that it forwards to the included view_common_title binding. Invalidation,
 * pending-work checks, lifecycle owner and executeBindings are all passed on to that included
 * binding, so it stays in step with this one. sIncludes tells mapBindings to place the included
 * binding at index 2, under the root at index 0.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.rebate.QuestionViewModel;

public class FragmentQuestionCourseBindingImpl extends FragmentQuestionCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for three binding slots; setIncludes(0, ...) records that the title include sits
        // inside the view at index 0 and that its binding belongs at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_common_title"},
            new int[] {2},
            new int[] {R.layout.view_common_title});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final ViewCommonTitleBinding mboundView02;
    @Nullable
    private final IncludeStatusBarLayoutBinding mboundView0;

    public FragmentQuestionCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three array slots are the root LinearLayout at 0, the status-bar include's view at
        // 1, and the title binding at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ViewCommonTitleBinding) bindings[2];
        // Registers the title binding as contained, so rebind requests from it are routed through
        // this binding.
        setContainedBinding(this.mboundView02);
        // The view at index 1 is bound separately as a status-bar layout; if it is absent, the
        // field is null, and this class does not use it again.
        this.mboundView0 = (bindings[1] != null) ? IncludeStatusBarLayoutBinding.bind((View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades, so a full refresh here also refreshes every expression in the
        // included title layout.
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the title binding, so its lifecycle-aware observers
        // follow the same owner.
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionViewModel viewModel = mViewModel;
        // The mask 0x3 covers both the view-model bit and the invalidate bit, so invalidateAll
        // also pushes the current, possibly null, model into the title binding.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView02.setViewModel(viewModel);
        }
        // Runs the included binding's pending work on every pass, whether or not any bit of this
        // binding was set.
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
