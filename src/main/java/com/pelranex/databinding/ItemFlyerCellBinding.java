/*
 * Declares the typed holder for the flyer cell layout: the region and validity-period text views,
 * the bindable view model read by getViewModel, and static helpers that inflate
 * R.layout.item_flyer_cell or attach to an already inflated view. Setting the view model is left
 * abstract, so the subclass decides how a new view model is turned into view updates.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel;

public abstract class ItemFlyerCellBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFlyerCellRegion;
    @NonNull
    public final TextView tvFlyerCellValidityPeriod;

    @Bindable
    protected FlyerCellViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the two views are
     * handed in by the subclass after it has mapped the layout.
     */
    protected ItemFlyerCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvFlyerCellRegion, TextView tvFlyerCellValidityPeriod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFlyerCellRegion = tvFlyerCellRegion;
        this.tvFlyerCellValidityPeriod = tvFlyerCellValidityPeriod;
    }

    public abstract void setViewModel(@Nullable FlyerCellViewModel viewModel);

    @Nullable
    public FlyerCellViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; when attachToRoot is true the inflated layout is added
     * to root as a child.
     */
    @NonNull
    public static ItemFlyerCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFlyerCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemFlyerCellBinding>inflateInternal(inflater, R.layout.item_flyer_cell, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the caller must place the returned root view
     * itself.
     */
    @NonNull
    public static ItemFlyerCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFlyerCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemFlyerCellBinding>inflateInternal(inflater, R.layout.item_flyer_cell, null, false, component);
    }

    /**
     * The view passed in must be the root of an item_flyer_cell layout for the cast in the
     * two-argument form to hold.
     */
    public static ItemFlyerCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFlyerCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFlyerCellBinding)bind(component, view, R.layout.item_flyer_cell);
    }
}
