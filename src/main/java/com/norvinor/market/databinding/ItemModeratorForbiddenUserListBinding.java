/*
 * Declares the data-binding class for item_moderator_forbidden_user_list: four view fields for the
 * avatar, nick name, expiry date and permit views, plus the bindable user view model.
 * setUserViewModel is abstract, so updating the views for a new model is left to the concrete
 * subclass. The static inflate and bind overloads all route through ViewDataBinding with this
 * layout id, and the shorter ones supply DataBindingUtil's default component.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.viewmodel.ModeratorForbiddenUserViewModel;

public abstract class ItemModeratorForbiddenUserListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView expireDateView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView permitView;

  /**
   * Written by the subclass's setUserViewModel and read back by getUserViewModel; it is null until
   * a model is set.
   */
  @Bindable
  protected ModeratorForbiddenUserViewModel mUserViewModel;

  protected ItemModeratorForbiddenUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImageView, TextView expireDateView,
      TextView nickNameView, TextView permitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.expireDateView = expireDateView;
    this.nickNameView = nickNameView;
    this.permitView = permitView;
  }

  /**
   * The implementation stores the model and schedules a rebind rather than updating the views at
   * once.
   */
  public abstract void setUserViewModel(@Nullable ModeratorForbiddenUserViewModel userViewModel);

  @Nullable
  public ModeratorForbiddenUserViewModel getUserViewModel() {
    return mUserViewModel;
  }

  @NonNull
  public static ItemModeratorForbiddenUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemModeratorForbiddenUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeratorForbiddenUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which returns the binding class
    // registered for this layout id, so the result is a concrete subclass of this type.
    return ViewDataBinding.<ItemModeratorForbiddenUserListBinding>inflateInternal(inflater, R.layout.item_moderator_forbidden_user_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemModeratorForbiddenUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModeratorForbiddenUserListBinding>inflateInternal(inflater, R.layout.item_moderator_forbidden_user_list, null, false, component);
  }

  public static ItemModeratorForbiddenUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModeratorForbiddenUserListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind maps the existing view to its registered binding; the cast assumes that
    // mapping is for this layout.
    return (ItemModeratorForbiddenUserListBinding)bind(component, view, R.layout.item_moderator_forbidden_user_list);
  }
}
