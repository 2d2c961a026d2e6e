package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.viewmodel.ImageItemViewModel;

/**
 * Abstract data-binding base for item_image. The generated Impl does the actual binding work.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ImageItemViewModel mItemViewModel;
  /**
   * Assign this only through setUri, for the same reason as the view model field.
   */
  @Bindable
  protected String mUri;

  // views
  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView ivImg;

  // view binding constructor
  protected ItemImageBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, com.github.chrisbanes.photoview.PhotoView ivImg) {
    // localFieldCount is the number of observable fields the binding tracks.
    super(bindingComponent, root, localFieldCount);
    this.ivImg = ivImg;
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @Deprecated
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overloads take an explicit binding component. The others use the default
    // component.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with the default binding component.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, using the default binding component.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  /**
   * Binds an inflated view with the given binding component.
   */
  @Deprecated
  public static ItemImageBinding bind(@NonNull View root, @Nullable Object component) {
    // The layout id is checked against the view, so passing a view from another layout fails.
    return (ItemImageBinding)bind(component, root, R.layout.item_image);
  }

  /**
   * Binds an inflated view with the default binding component.
   */
  public static ItemImageBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations must flag a rebind so the image and click handler pick up the change.
   */
  public abstract void setItemViewModel(@Nullable ImageItemViewModel ItemViewModel);
  @Nullable
  public ImageItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setUri(@Nullable String Uri);
  @Nullable
  public String getUri() {
    return mUri;
  }
}
