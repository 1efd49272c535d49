/*
 * Holds the views of the fragment_filter_search_results layout and the bindable
 * ProductSearchResultViewModel. The static inflate and bind methods produce the concrete binding
 * through the ViewDataBinding helpers. The overloads without a component argument pass
 * DataBindingUtil's default component. Subclasses implement setViewModel, and getViewModel only
 * returns what such a subclass stored in mViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.viewmodel.product.search.ProductSearchResultViewModel;

public abstract class FragmentFilterSearchResultsBinding extends ViewDataBinding {
    @NonNull
    public final TextView filterBtn;
    @NonNull
    public final FrameLayout filterBtnArea;
    @NonNull
    public final DelayedProgressBar loadingIndicator;
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final View separator;
    @NonNull
    public final CardView sortAndFilter;
    @NonNull
    public final TextView sortBtn;
    @NonNull
    public final FrameLayout sortBtnArea;
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns this field as is.
     */
    @Bindable
    protected ProductSearchResultViewModel mViewModel;

    /**
     * Each view reference is assigned once here from the views a subclass has mapped, and the
     * local field count says how many observable objects the subclass tracks.
     */
    protected FragmentFilterSearchResultsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView filterBtn, FrameLayout filterBtnArea,
            DelayedProgressBar loadingIndicator, RecyclerView rvProducts, View separator,
            CardView sortAndFilter, TextView sortBtn, FrameLayout sortBtnArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterBtn = filterBtn;
        this.filterBtnArea = filterBtnArea;
        this.loadingIndicator = loadingIndicator;
        this.rvProducts = rvProducts;
        this.separator = separator;
        this.sortAndFilter = sortAndFilter;
        this.sortBtn = sortBtn;
        this.sortBtnArea = sortBtnArea;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ProductSearchResultViewModel viewModel);

    @Nullable
    public ProductSearchResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFilterSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFilterSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and returns its binding. With attachToRoot false and a non-null
        // root, the root only supplies layout parameters, following LayoutInflater's usual rules.
        return ViewDataBinding.<FragmentFilterSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_filter_search_results, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFilterSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFilterSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return ViewDataBinding.<FragmentFilterSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_filter_search_results, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentFilterSearchResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFilterSearchResultsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must have been inflated from fragment_filter_search_results, because the result
        // is cast to this type.
        return (FragmentFilterSearchResultsBinding)bind(bindingComponent, view, R.layout.fragment_filter_search_results);
    }
}
