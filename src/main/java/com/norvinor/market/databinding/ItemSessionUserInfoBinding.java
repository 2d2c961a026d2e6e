/*
 * Declares the binding for the item_session_user_info layout: an avatar image, a user-name text
 * and a SessionUserInfoViewModel variable. Each static inflate and bind overload ends in
 * ViewDataBinding, which returns the binding registered for that layout id. Storing the view model
 * and refreshing the views is left to the subclass.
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
import com.norvinor.market.ui.viewmodel.SessionUserInfoViewModel;

public abstract class ItemSessionUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView userNameView;

  /**
   * Holds the last value passed to setUserInfoViewModel; getUserInfoViewModel returns it, and the
   * subclass reads it when it refreshes the views.
   */
  @Bindable
  protected SessionUserInfoViewModel mUserInfoViewModel;

  protected ItemSessionUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImageView, TextView userNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.userNameView = userNameView;
  }

  public abstract void setUserInfoViewModel(@Nullable SessionUserInfoViewModel userInfoViewModel);

  @Nullable
  public SessionUserInfoViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  @NonNull
  public static ItemSessionUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default binding component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSessionUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_session_user_info and returns the binding registered for that
    // layout; the type argument casts the result to this class.
    return ViewDataBinding.<ItemSessionUserInfoBinding>inflateInternal(inflater, R.layout.item_session_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSessionUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ItemSessionUserInfoBinding>inflateInternal(inflater, R.layout.item_session_user_info, null, false, component);
  }

  public static ItemSessionUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSessionUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_session_user_info, since bind looks up the
    // binding class by that layout id.
    return (ItemSessionUserInfoBinding)bind(component, view, R.layout.item_session_user_info);
  }
}
