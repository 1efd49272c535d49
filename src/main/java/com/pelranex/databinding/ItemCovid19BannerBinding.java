/*
 * Declares the view fields and bindable view model of the COVID-19 banner cell, plus static
 * factories that inflate that banner layout or attach a binding to an existing view. The
 * constructor stores the five views a subclass finds in the layout. The subclass's setViewModel
 * keeps mViewModel, which getViewModel reads back.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.home.cells.COVID19BannerViewModel;

public abstract class ItemCovid19BannerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout imageContainer;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView tvCarouselRecipeSubtitle;

  @NonNull
  public final TextView tvCarouselRecipeTitle;

  @NonNull
  public final LinearLayout tvCarouselRecipeTitleContainer;

  /**
   * Null until setViewModel runs; bindable so observers of the binding hear when it changes.
   */
  @Bindable
  protected COVID19BannerViewModel mViewModel;

  protected ItemCovid19BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout imageContainer, LinearLayout info,
      TextView tvCarouselRecipeSubtitle, TextView tvCarouselRecipeTitle,
      LinearLayout tvCarouselRecipeTitleContainer) {
    // _localFieldCount is the number of observable slots the subclass needs; the view references
    // are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.info = info;
    this.tvCarouselRecipeSubtitle = tvCarouselRecipeSubtitle;
    this.tvCarouselRecipeTitle = tvCarouselRecipeTitle;
    this.tvCarouselRecipeTitleContainer = tvCarouselRecipeTitleContainer;
  }

  public abstract void setViewModel(@Nullable COVID19BannerViewModel viewModel);

  @Nullable
  public COVID19BannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCovid19BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCovid19BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the banner to root; false inflates it with root's layout params but
    // leaves it detached.
    return ViewDataBinding.<ItemCovid19BannerBinding>inflateInternal(inflater, R.layout.item_covid_19_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCovid19BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCovid19BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the banner is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemCovid19BannerBinding>inflateInternal(inflater, R.layout.item_covid_19_banner, null, false, component);
  }

  public static ItemCovid19BannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCovid19BannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for the banner layout and maps it onto view; the cast only works for a
    // view inflated from that layout.
    return (ItemCovid19BannerBinding)bind(component, view, R.layout.item_covid_19_banner);
  }
}
