/*
 * Shows a role-info entity as three text views (name, server and level strings) and toggles a
 * plain view's visibility on whether the entity's index equals 1. setRoleInfoEntity stores the
 * entity, sets a dirty bit and requests a rebind. executeBindings later copies and clears the bits
 * under a lock, reads the entity's getters and writes all four views together. The constructor
 * captures five views, marks the root and calls invalidateAll, so the first pass writes every view
 * even before an entity is set.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.market.bt.entity.AiWuTradeEntity;

public class ItemAiwuTradeInfoBindingImpl extends ItemAiwuTradeInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts and no id-only views, mapBindings locates all five views through
    // their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public ItemAiwuTradeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of view slots, matching indices 0 to 4 of the mboundView fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemAiwuTradeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing inside the entity is observed, so changes to its values
    // appear only after another setRoleInfoEntity or invalidateAll.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Tags are cleared once each view is captured, and setRootTag then marks the root so that bind
    // can find this binding again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate flag; it falls inside the 0x3 mask in executeBindings, so
        // every view is rewritten.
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
    // 12 is the same id that setRoleInfoEntity passes to notifyPropertyChanged; any other id is
    // reported as unhandled by returning false.
    if (12 == variableId) {
      setRoleInfoEntity((com.norvinor.market.bt.entity.AiWuTradeEntity.RoleInfoEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRoleInfoEntity(@Nullable AiWuTradeEntity.RoleInfoEntity RoleInfoEntity) {
    this.mRoleInfoEntity = RoleInfoEntity;
    synchronized(this) {
        // Bit 0x1 marks the entity as dirty; the actual view writes are deferred to
        // executeBindings through requestRebind.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change can ever request a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and reset under the same lock the setters use, so a setter running
        // during binding sets a new bit and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String roleInfoEntityRoleNameStr = null;
    int roleInfoEntityIndex = 0;
    java.lang.String roleInfoEntityRoleLevelStr = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxRoleInfoEntityIndex1 = false;
    java.lang.String roleInfoEntityServerStr = null;
    com.norvinor.market.bt.entity.AiWuTradeEntity.RoleInfoEntity roleInfoEntity = mRoleInfoEntity;
    int roleInfoEntityIndexInt1View1View81 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the strings stay null and index stays 0, so the index test is
                // false and the view gets visibility 0.
                if (roleInfoEntity != null) {
                    // read roleInfoEntity.roleNameStr
                    roleInfoEntityRoleNameStr = roleInfoEntity.getRoleNameStr();
                    // read roleInfoEntity.index
                    roleInfoEntityIndex = roleInfoEntity.getIndex();
                    // read roleInfoEntity.roleLevelStr
                    roleInfoEntityRoleLevelStr = roleInfoEntity.getRoleLevelStr();
                    // read roleInfoEntity.serverStr
                    roleInfoEntityServerStr = roleInfoEntity.getServerStr();
                }


                // read roleInfoEntity.index == 1
                androidxDatabindingViewDataBindingSafeUnboxRoleInfoEntityIndex1 = (roleInfoEntityIndex) == (1);
            // The 0x8 and 0x4 bits record which side of the index test was taken, following the
            // flag mapping at the end of the class.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxRoleInfoEntityIndex1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read roleInfoEntity.index == 1 ? 8 : 0
                roleInfoEntityIndexInt1View1View81 = ((androidxDatabindingViewDataBindingSafeUnboxRoleInfoEntityIndex1) ? (8) : (0));
    }
    // Either bit 0x1 (new entity) or 0x2 (full invalidate) rewrites all four views at once; there
    // is no per-view granularity.
    if ((dirtyFlags & 0x3L) != 0) {

            // 8 is View.GONE and 0 is View.VISIBLE, so mboundView1 is removed from layout when
            // index is 1 and shown for index 0, index 2 or a null entity.
            this.mboundView1.setVisibility(roleInfoEntityIndexInt1View1View81);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, roleInfoEntityRoleNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, roleInfoEntityServerStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, roleInfoEntityRoleLevelStr);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): roleInfoEntity
      flag 1 (0x2L): null
      flag 2 (0x4L): roleInfoEntity.index == 1 ? 8 : 0 == false
      flag 3 (0x8L): roleInfoEntity.index == 1 ? 8 : 0 == true
    flag mapping end*/
}
