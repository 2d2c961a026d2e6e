/*
 * Keeps the common title bar in step with a BaseActivityViewModel. Each of nine ObservableFields
 * on the model is registered in its own slot, and a change to any of them, a new model or a full
 * invalidation sets a bit in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock and rereads only the model values whose bits are set. It then pushes them to the title
 * text, the back button, two right image buttons and the right title text, and binds their click
 * commands. setViewModel and invalidateAll start this cycle by setting bits and requesting a
 * rebind.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel;

import app.binding.BindingCommand;
import ui.binding.ImageBindingAdapters;
import app.textstyle.BindingAdapters;

public class ViewCommonTitleBindingImpl extends ViewCommonTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps R.id.layout_right to slot 9 of the bindings array, which the constructor passes on as
   * layoutRight; mapBindings fills the other slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Bits 0-8 track the observable fields, 0x200 the view model, 0x400 a full rebind.
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final RelativeLayout mboundView1;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final RelativeLayout mboundView4;
  @NonNull
  private final ImageView mboundView5;
  @NonNull
  private final RelativeLayout mboundView6;
  @NonNull
  private final ImageView mboundView7;
  @NonNull
  private final TextView mboundView8;

  static {
    sViewsWithIds.put(R.id.layout_right, 9);
  }

  public ViewCommonTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 10 views into an array indexed by slot, and the private constructor
    // picks them out by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ViewCommonTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of observable slots, 0 to 8, that executeBindings registers; bindings[2] is
    // the back button and bindings[9] is layoutRight.
    super(bindingComponent, root, 9, (ImageView) bindings[2], (LinearLayout) bindings[9]);
    // Each captured view has its binding tag cleared, and setRootTag ties the root to this
    // binding.
    btnBack.setTag(null);
    mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    mboundView1 = (RelativeLayout) bindings[1];
    mboundView1.setTag(null);
    mboundView3 = (TextView) bindings[3];
    mboundView3.setTag(null);
    mboundView4 = (RelativeLayout) bindings[4];
    mboundView4.setTag(null);
    mboundView5 = (ImageView) bindings[5];
    mboundView5.setTag(null);
    mboundView6 = (RelativeLayout) bindings[6];
    mboundView6.setTag(null);
    mboundView7 = (ImageView) bindings[7];
    mboundView7.setTag(null);
    mboundView8 = (TextView) bindings[8];
    mboundView8.setTag(null);
    setRootTag(root);
    // Queues the first pass with only the full-rebind bit, which every view update in
    // executeBindings tests, so each view gets its initial value.
    invalidateAll();
  }

  /**
   * Each handler marks its field's bit only for field id 0, which an ObservableField reports when
   * its value is set. Returning true tells the base class a rebind is needed; false leaves the
   * flags untouched.
   */
  private boolean onChangeViewModelLeftBtn(ObservableField<Boolean> field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Bit 0x2 is the left button's visibility, read under mask 0x602.
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelLeftBtnClick(ObservableField<BindingCommand<Void>> field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Bit 0x20 is the left click command, the only command held in an ObservableField and so
        // the only one refreshed on its own.
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelRightBtn(ObservableField<Boolean> field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelRightBtn2(ObservableField<Boolean> field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelRightBtn2Src(ObservableField<Integer> field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelRightBtnSrc(ObservableField<Integer> field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelRightTitle(ObservableField<Boolean> field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelRightTitleText(ObservableField<String> field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelTitleText(ObservableField<String> field, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A field change arriving during this pass
    // then sets fresh bits for another pass instead of being wiped.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BaseActivityViewModel viewModel = mViewModel;
    String viewModelTitleText;
    BindingCommand<Void> viewModelRightBtn2Click;
    int viewModelRightBtnSrc;
    int viewModelRightBtnVisibility;
    int viewModelLeftBtnVisibility;
    BindingCommand<Void> viewModelRightBtnClick;
    int viewModelRightBtn2Visibility;
    BindingCommand viewModelLeftBtnClick;
    int viewModelRightBtn2Src;
    String viewModelRightTitleText;
    int viewModelRightTitleVisibility;
    BindingCommand<Void> viewModelRightTitleClick;
    // 0x7ff covers bits 0 to 10, and every view update below tests a subset of them. When none is
    // set, the else branch gives defaults, but no view is written either.
    if ((0x7ffL & dirtyFlags) != 0L) {
      // Each mask joins one field's bit with 0x200 (new model) and 0x400 (full rebind), so a new
      // model rereads every field while a field change rereads only its own. Example: a title
      // change alone gives 0x1, which passes 0x601 but fails 0x602, so only mboundView3 is
      // updated.
      if ((dirtyFlags & 0x601L) != 0L) {
        ObservableField<String> field;
        if (viewModel != null) {
          field = viewModel.getTitleText();
        } else {
          field = null;
        }
        // updateRegistration moves slot 0's listener onto the current field, or drops it when the
        // field is null, so changes to an old model's field stop marking this binding.
        updateRegistration(0, field);
        if (field != null) {
          viewModelTitleText = field.get();
        } else {
          viewModelTitleText = null;
        }
      } else {
        viewModelTitleText = null;
      }
      // The three right-side commands come from plain getters with no registration, so they are
      // reread only on a new model or a full rebind; with a null model they become null.
      if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
        viewModelRightBtn2Click = viewModel.getRightBtn2Click();
        viewModelRightTitleClick = viewModel.getRightTitleClick();
        viewModelRightBtnClick = viewModel.getRightBtnClick();
      } else {
        viewModelRightBtn2Click = null;
        viewModelRightTitleClick = null;
        viewModelRightBtnClick = null;
      }
      long leftBtnDirty = dirtyFlags & 0x602L;
      if (leftBtnDirty != 0L) {
        ObservableField<Boolean> field;
        if (viewModel != null) {
          field = viewModel.getLeftBtn();
        } else {
          field = null;
        }
        updateRegistration(1, field);
        // safeUnbox turns a null field or null value into false, so a missing model hides the
        // button.
        boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
        if (leftBtnDirty != 0L) {
          dirtyFlags |= visible ? 262144L : 131072L;
        }
        if (!visible) {
          // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the back button keeps its space when
          // hidden. The right title and both right buttons use 8, View.GONE, and give up their
          // space.
          viewModelLeftBtnVisibility = 4;
        } else {
          viewModelLeftBtnVisibility = 0;
        }
      } else {
        viewModelLeftBtnVisibility = 0;
      }
      long rightTitleDirty = dirtyFlags & 0x604L;
      if (rightTitleDirty != 0L) {
        ObservableField<Boolean> field;
        if (viewModel != null) {
          field = viewModel.getRightTitle();
        } else {
          field = null;
        }
        updateRegistration(2, field);
        boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
        if (rightTitleDirty != 0L) {
          dirtyFlags |= visible ? 4096L : 2048L;
        }
        if (!visible) {
          viewModelRightTitleVisibility = 8;
        } else {
          viewModelRightTitleVisibility = 0;
        }
      } else {
        viewModelRightTitleVisibility = 0;
      }
      long rightBtn2Dirty = dirtyFlags & 0x608L;
      if (rightBtn2Dirty != 0L) {
        ObservableField<Boolean> field;
        if (viewModel != null) {
          field = viewModel.getRightBtn2();
        } else {
          field = null;
        }
        updateRegistration(3, field);
        boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
        if (rightBtn2Dirty != 0L) {
          dirtyFlags |= visible ? 16384L : 8192L;
        }
        if (!visible) {
          viewModelRightBtn2Visibility = 8;
        } else {
          viewModelRightBtn2Visibility = 0;
        }
      } else {
        viewModelRightBtn2Visibility = 0;
      }
      if ((dirtyFlags & 0x610L) != 0L) {
        ObservableField<String> field;
        if (viewModel != null) {
          field = viewModel.getRightTitleText();
        } else {
          field = null;
        }
        updateRegistration(4, field);
        if (field != null) {
          viewModelRightTitleText = field.get();
        } else {
          viewModelRightTitleText = null;
        }
      } else {
        viewModelRightTitleText = null;
      }
      if ((dirtyFlags & 0x620L) != 0L) {
        ObservableField<BindingCommand<Void>> field;
        if (viewModel != null) {
          field = viewModel.getLeftBtnClick();
        } else {
          field = null;
        }
        updateRegistration(5, field);
        if (field != null) {
          viewModelLeftBtnClick = field.get();
        } else {
          viewModelLeftBtnClick = null;
        }
      } else {
        viewModelLeftBtnClick = null;
      }
      if ((dirtyFlags & 0x640L) != 0L) {
        ObservableField<Integer> field;
        if (viewModel != null) {
          field = viewModel.getRightBtn2Src();
        } else {
          field = null;
        }
        updateRegistration(6, field);
        // A null field or null value unboxes to 0, and that 0 is what setSrc receives for
        // mboundView5.
        viewModelRightBtn2Src = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        viewModelRightBtn2Src = 0;
      }
      long rightBtnDirty = dirtyFlags & 0x680L;
      if (rightBtnDirty != 0L) {
        ObservableField<Boolean> field;
        if (viewModel != null) {
          field = viewModel.getRightBtn();
        } else {
          field = null;
        }
        updateRegistration(7, field);
        boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
        if (rightBtnDirty != 0L) {
          dirtyFlags |= visible ? 65536L : 32768L;
        }
        if (!visible) {
          viewModelRightBtnVisibility = 8;
        } else {
          viewModelRightBtnVisibility = 0;
        }
      } else {
        viewModelRightBtnVisibility = 0;
      }
      if ((dirtyFlags & 0x700L) != 0L) {
        ObservableField<Integer> field;
        if (viewModel != null) {
          field = viewModel.getRightBtnSrc();
        } else {
          field = null;
        }
        updateRegistration(8, field);
        // As with the second button, a missing model or value gives an image id of 0 for
        // mboundView7.
        viewModelRightBtnSrc = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        viewModelRightBtnSrc = 0;
      }
    } else {
      viewModelRightBtnSrc = 0;
      viewModelTitleText = null;
      viewModelRightBtn2Click = null;
      viewModelRightBtnClick = null;
      viewModelLeftBtnClick = null;
      viewModelRightTitleClick = null;
      viewModelRightBtn2Visibility = 0;
      viewModelRightTitleText = null;
      viewModelLeftBtnVisibility = 0;
      viewModelRightBtn2Src = 0;
      viewModelRightBtnVisibility = 0;
      viewModelRightTitleVisibility = 0;
    }
    // Each view is written only when its own mask matched, so its value was computed in this pass
    // and not left at a default.
    if ((dirtyFlags & 0x602L) != 0L) {
      btnBack.setVisibility(viewModelLeftBtnVisibility);
    }
    if ((dirtyFlags & 0x620L) != 0L) {
      // The left click command is bound to mboundView1 rather than to btnBack.
      BindingAdapters.bindOnClickCommand(mboundView1, viewModelLeftBtnClick, false);
    }
    if ((dirtyFlags & 0x601L) != 0L) {
      TextViewBindingAdapter.setText(mboundView3, viewModelTitleText);
    }
    // The right commands go to mboundView4, mboundView6 and mboundView8 in that order; mboundView8
    // also shows the right title text and takes its visibility.
    if ((dirtyFlags & 0x600L) != 0L) {
      BindingAdapters.bindOnClickCommand(mboundView4, viewModelRightBtn2Click, false);
      BindingAdapters.bindOnClickCommand(mboundView6, viewModelRightBtnClick, false);
      BindingAdapters.bindOnClickCommand(mboundView8, viewModelRightTitleClick, false);
    }
    if ((dirtyFlags & 0x608L) != 0L) {
      mboundView5.setVisibility(viewModelRightBtn2Visibility);
    }
    // mboundView5 shows the second right button's image and visibility, and mboundView7 those of
    // the first right button.
    if ((0x640L & dirtyFlags) != 0L) {
      ImageBindingAdapters.setSrc(mboundView5, viewModelRightBtn2Src);
    }
    if ((0x680L & dirtyFlags) != 0L) {
      mboundView7.setVisibility(viewModelRightBtnVisibility);
    }
    if ((0x700L & dirtyFlags) != 0L) {
      ImageBindingAdapters.setSrc(mboundView7, viewModelRightBtnSrc);
    }
    if ((0x610L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(mboundView8, viewModelRightTitleText);
    }
    if ((dirtyFlags & 0x604L) != 0L) {
      mboundView8.setVisibility(viewModelRightTitleVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is set, including the initial -1L before the first pass.
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment, not OR: the full-rebind bit alone selects every section of
      // executeBindings, so pending single-field bits would add nothing.
      mDirtyFlags = 1024L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings, so the cases must
    // keep that numbering. For example, slot 6 is the second right button's image and sets bit
    // 0x40.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelTitleText((ObservableField) object, fieldId);
      case 1:
        return onChangeViewModelLeftBtn((ObservableField) object, fieldId);
      case 2:
        return onChangeViewModelRightTitle((ObservableField) object, fieldId);
      case 3:
        return onChangeViewModelRightBtn2((ObservableField) object, fieldId);
      case 4:
        return onChangeViewModelRightTitleText((ObservableField) object, fieldId);
      case 5:
        return onChangeViewModelLeftBtnClick((ObservableField) object, fieldId);
      case 6:
        return onChangeViewModelRightBtn2Src((ObservableField) object, fieldId);
      case 7:
        return onChangeViewModelRightBtn((ObservableField) object, fieldId);
      case 8:
        return onChangeViewModelRightBtnSrc((ObservableField) object, fieldId);
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean handled;
    // 17 is the variable id this binding takes as its view model; any other id returns false.
    if (17 == variableId) {
      setViewModel((BaseActivityViewModel) variable);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public void setViewModel(@Nullable BaseActivityViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // The model bit is set before the rebind request, so the next pass rereads every field and
      // command from the new model. notifyPropertyChanged reports the change under the same id 17
      // used by setVariable.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
}
