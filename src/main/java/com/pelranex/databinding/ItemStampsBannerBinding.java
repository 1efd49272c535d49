/*
 * Declares the typed handle for the item_stamps_banner layout: one ImageView field and a
 * StampsBannerViewModel variable, plus factories that inflate the layout or attach to an existing
 * view. The default and sw600dp subclasses in this package share this base, so callers use the
 * same field and setter either way.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.home.cells.StampsBannerViewModel;

/**
 * Base for the item_stamps_banner layout. It exposes ivStampsBanner.
 */
public abstract class ItemStampsBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStampsBanner;

  /**
   * Current model. A subclass's setViewModel writes it and getViewModel returns it; it is null
   * until set.
   */
  @Bindable
  protected StampsBannerViewModel mViewModel;

  /**
   * Both subclasses pass 1 here, which is one observable slot, for the view model.
   */
  protected ItemStampsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStampsBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStampsBanner = ivStampsBanner;
  }

  public abstract void setViewModel(@Nullable StampsBannerViewModel viewModel);

  @Nullable
  public StampsBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemStampsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default DataBindingComponent for adapter lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStampsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, the root view takes layout params from the
    // parent but is not added to it.
    return ViewDataBinding.<ItemStampsBannerBinding>inflateInternal(inflater, R.layout.item_stamps_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStampsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStampsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout params and must be added by
    // the caller.
    return ViewDataBinding.<ItemStampsBannerBinding>inflateInternal(inflater, R.layout.item_stamps_banner, null, false, component);
  }

  public static ItemStampsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStampsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from item_stamps_banner.
    return (ItemStampsBannerBinding)bind(component, view, R.layout.item_stamps_banner);
  }
}
