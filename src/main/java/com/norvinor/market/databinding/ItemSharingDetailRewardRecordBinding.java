/*
 * Declares the abstract data binding for the item_sharing_detail_reward_record layout: public
 * fields for nine views and a bindable TopicRewardRecordViewModel that subclasses render. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind goes
 * through ViewDataBinding.bind. Both fall back to DataBindingUtil's default component when none is
 * given. setViewModel is abstract, so a concrete subclass decides how a new model marks the views
 * for rebinding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.viewmodel.TopicRewardRecordViewModel;

public abstract class ItemSharingDetailRewardRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView rewardCountView;

  @NonNull
  public final TextView rewardIconView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the model last passed to setViewModel; it stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected TopicRewardRecordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it may track for this
   * binding.
   */
  protected ItemSharingDetailRewardRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImageView, ConstraintLayout infoLayout,
      RecyclerView medalRecyclerView, TextView rewardCountView, TextView rewardIconView,
      RelativeLayout rootLayout, TextView tvContent, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.infoLayout = infoLayout;
    this.medalRecyclerView = medalRecyclerView;
    this.rewardCountView = rewardCountView;
    this.rewardIconView = rewardIconView;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable TopicRewardRecordViewModel viewModel);

  @Nullable
  public TopicRewardRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSharingDetailRewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSharingDetailRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSharingDetailRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSharingDetailRewardRecordBinding>inflateInternal(inflater, R.layout.item_sharing_detail_reward_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSharingDetailRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemSharingDetailRewardRecordBinding>inflateInternal(inflater, R.layout.item_sharing_detail_reward_record, null, false, component);
  }

  public static ItemSharingDetailRewardRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharingDetailRewardRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base class builds for the view, and the result is
    // then cast to this type.
    return (ItemSharingDetailRewardRecordBinding)bind(component, view, R.layout.item_sharing_detail_reward_record);
  }
}
