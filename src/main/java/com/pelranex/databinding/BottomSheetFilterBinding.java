/*
 * Declares the views and the view model shared by each layout variant of the filter bottom sheet,
 * plus static factories that inflate or bind R.layout.bottom_sheet_filter. Subclasses fill every
 * view field once through the constructor and implement setViewModel. The factories return the
 * binding object that the data binding library creates for that layout.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.viewmodel.grocery.filtering.FilterViewModel;

public abstract class BottomSheetFilterBinding extends ViewDataBinding {
  /**
   * The subclasses in this document pass null for views their layout lacks, so these fields may be
   * null at runtime. BottomSheetFilterBindingImpl leaves filterContainer, middleGuideline,
   * onlyBrandList, onlyFilterList, reset, toolbar and verticalSeparator null.
   * BottomSheetFilterBindingSw600dpImpl leaves bottomBox and filterList null.
   */
  @NonNull
  public final CardView bottomBox;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final RecyclerView onlyBrandList;

  @NonNull
  public final RecyclerView onlyFilterList;

  @NonNull
  public final Button reset;

  @NonNull
  public final Button seeResults;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View verticalSeparator;

  /**
   * Written by the subclasses' setViewModel, which also registers the model for change events;
   * getViewModel returns this same reference.
   */
  @Bindable
  protected FilterViewModel mViewModel;

  protected BottomSheetFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bottomBox, ConstraintLayout filterContainer, RecyclerView filterList,
      DelayedProgressBar loadingIndicator, Guideline middleGuideline, RecyclerView onlyBrandList,
      RecyclerView onlyFilterList, Button reset, Button seeResults, Toolbar toolbar,
      View verticalSeparator) {
    // _localFieldCount sizes the table of observed objects kept by ViewDataBinding; both
    // subclasses shown here pass 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBox = bottomBox;
    this.filterContainer = filterContainer;
    this.filterList = filterList;
    this.loadingIndicator = loadingIndicator;
    this.middleGuideline = middleGuideline;
    this.onlyBrandList = onlyBrandList;
    this.onlyFilterList = onlyFilterList;
    this.reset = reset;
    this.seeResults = seeResults;
    this.toolbar = toolbar;
    this.verticalSeparator = verticalSeparator;
  }

  /**
   * The shown implementations store the model, observe it in slot 1, set their model dirty bit and
   * schedule a rebind.
   */
  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the overload that takes a component,
    // which performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFilterBinding>inflateInternal(inflater, R.layout.bottom_sheet_filter, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFilterBinding>inflateInternal(inflater, R.layout.bottom_sheet_filter, null, false, component);
  }

  public static BottomSheetFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated bottom_sheet_filter view tree and casts the result to this type.
    return (BottomSheetFilterBinding)bind(component, view, R.layout.bottom_sheet_filter);
  }
}
