/*
 * Declares the typed holder for the flyer container layout: an included flyer cell binding, a
 * description text view and a view-all button, together with the PersonalizedFlyerHeaderCell view
 * model field and static helpers that inflate R.layout.item_flyer_container or attach to an
 * existing view. The subclass supplies setViewModel and all rebinding logic, including feeding the
 * included cell.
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

import com.pelranex.R;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell;

public abstract class ItemFlyerContainerBinding extends ViewDataBinding {
    /**
     * clViewpager is the binding of an included flyer cell layout rather than a plain view, so it
     * takes its own FlyerCellViewModel.
     */
    @NonNull
    public final ItemFlyerCellBinding clViewpager;
    @NonNull
    public final TextView tvFlyerCellDescription;
    @NonNull
    public final Button viewAllFlyers;

    @Bindable
    protected PersonalizedFlyerHeaderCell mViewModel;

    protected ItemFlyerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemFlyerCellBinding clViewpager, TextView tvFlyerCellDescription, Button viewAllFlyers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clViewpager = clViewpager;
        // Registers the included cell binding as a child of this one while the base constructor
        // runs, before the subclass constructor body continues.
        setContainedBinding(this.clViewpager);
        this.tvFlyerCellDescription = tvFlyerCellDescription;
        this.viewAllFlyers = viewAllFlyers;
    }

    public abstract void setViewModel(@Nullable PersonalizedFlyerHeaderCell viewModel);

    @Nullable
    public PersonalizedFlyerHeaderCell getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemFlyerContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated layout is added
        // to root as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFlyerContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemFlyerContainerBinding>inflateInternal(inflater, R.layout.item_flyer_container, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFlyerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFlyerContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemFlyerContainerBinding>inflateInternal(inflater, R.layout.item_flyer_container, null, false, component);
    }

    /**
     * The view must be the root of an item_flyer_container layout for the cast in the two-argument
     * form to hold.
     */
    public static ItemFlyerContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFlyerContainerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFlyerContainerBinding)bind(component, view, R.layout.item_flyer_container);
    }
}
