/*
 * Data-binding mapper that owns no layouts: it only turns the variable ids of its BR class into
 * names and points to the base-adapters mapper as a dependency. Every layout lookup answers with
 * null or 0, which tells the caller this mapper has no binding for it.
 */
package com.dralanor.circumflex.android;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of this library: it has no layouts, only the binding variable names of
 * its BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once when the class loads; an id not put here gives null from convertBrIdToString.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        BR_NAMES.put(BR._all, "_all");
        BR_NAMES.put(BR.isLoading, "isLoading");
        BR_NAMES.put(BR.viewModel, "viewModel");
        BR_NAMES.put(BR.theme, "theme");
        BR_NAMES.put(BR.quickInfoTheme, "quickInfoTheme");
        BR_NAMES.put(BR.selectedSection, "selectedSection");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Listed so that the base-adapters mapper is loaded together with this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
