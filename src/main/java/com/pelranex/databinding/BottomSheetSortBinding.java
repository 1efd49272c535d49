/*
 * Declares the views and the view model of the sort bottom sheet, and static factories that
 * inflate or bind R.layout.bottom_sheet_sort. Subclasses set the three view fields once through
 * the constructor and implement setViewModel, which stores into mViewModel for getViewModel to
 * return.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.viewmodel.grocery.filtering.SortViewModel;

public abstract class BottomSheetSortBinding extends ViewDataBinding {
  @NonNull
  public final Button applySortingButton;

  @NonNull
  public final RecyclerView sortList;

  @NonNull
  public final TextView title;

  @Bindable
  protected SortViewModel mViewModel;

  protected BottomSheetSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applySortingButton, RecyclerView sortList, TextView title) {
    // _localFieldCount is the number of observed-object slots the subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.applySortingButton = applySortingButton;
    this.sortList = sortList;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SortViewModel viewModel);

  @Nullable
  public SortViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the overload that performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSortBinding>inflateInternal(inflater, R.layout.bottom_sheet_sort, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller must attach the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSortBinding>inflateInternal(inflater, R.layout.bottom_sheet_sort, null, false, component);
  }

  public static BottomSheetSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated bottom_sheet_sort view tree and casts the result to this type.
    return (BottomSheetSortBinding)bind(component, view, R.layout.bottom_sheet_sort);
  }
}
