/*
 * Declares the typed view holder for the rebate article row of layout item_rebate_article. It
 * keeps direct references to its six views and to two bindable variables, an ArticleEntity and an
 * ArticleViewModel. Setters are abstract; the concrete subclass stores the values and schedules
 * rebinding, and the getters return the stored fields. Every static inflate and bind overload
 * resolves to ViewDataBinding with this one layout resource, using the default binding component
 * unless a component is passed in.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ArticleEntity;

import rebate.ArticleViewModel;

public abstract class ItemRebateArticleBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for the article variable, which the subclass setter writes before scheduling a
   * rebind; the getter returns it as is, so it is null until it is set.
   */
  @Bindable
  protected ArticleEntity mArticleEntity;

  @Bindable
  protected ArticleViewModel mItemViewModel;

  /**
   * Receives views that the subclass has already located in the inflated layout; the count of
   * observed local fields is passed on to ViewDataBinding unchanged.
   */
  protected ItemRebateArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar downloadButton, ImageView ivImg, View lineView, TextView tvContent,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.ivImg = ivImg;
    this.lineView = lineView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setArticleEntity(@Nullable ArticleEntity articleEntity);

  public abstract void setItemViewModel(@Nullable ArticleViewModel itemViewModel);

  @Nullable
  public ArticleEntity getArticleEntity() {
    return mArticleEntity;
  }

  @Nullable
  public ArticleViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * Shortest form: it goes through the two-argument overload, so the row is inflated with no
   * parent and is not attached.
   */
  @NonNull
  public static ItemRebateArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRebateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent and attach flag are passed to inflation unchanged; when attachToRoot is true, the
   * row is added to root.
   */
  @Deprecated
  @NonNull
  public static ItemRebateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRebateArticleBinding>inflateInternal(inflater, R.layout.item_rebate_article, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemRebateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRebateArticleBinding>inflateInternal(inflater, R.layout.item_rebate_article, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from item_rebate_article; the cast expects a binding for that
   * layout.
   */
  public static ItemRebateArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRebateArticleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemRebateArticleBinding)bind(bindingComponent, view, R.layout.item_rebate_article);
  }
}
