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
import com.pelranex.viewmodel.home.cells.VoilaBannerViewModel;

/**
 * Base for the item_voila_banner layout. It exposes ivVoilaBanner.
 */
public abstract class ItemVoilaBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVoilaBanner;

  @Bindable
  protected VoilaBannerViewModel mViewModel;

  protected ItemVoilaBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVoilaBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVoilaBanner = ivVoilaBanner;
  }

  public abstract void setViewModel(@Nullable VoilaBannerViewModel viewModel);

  @Nullable
  public VoilaBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVoilaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoilaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoilaBannerBinding>inflateInternal(inflater, R.layout.item_voila_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoilaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoilaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoilaBannerBinding>inflateInternal(inflater, R.layout.item_voila_banner, null, false, component);
  }

  public static ItemVoilaBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoilaBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoilaBannerBinding)bind(component, view, R.layout.item_voila_banner);
  }
}
