/*
 * Base binding for the item_home_airmiles layout. It exposes the card root and the all-offers
 * button as public fields, holds the bindable FeaturedOfferCellViewModel, and offers static
 * inflate and bind factories. setViewModel and the binding pass are left to a subclass. Each
 * factory without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated overload.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeAirmilesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardContainer;

    @NonNull
    public final android.widget.Button homeAllOffersButton;

    // variables
    @Bindable
    protected com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel mViewModel;


    /**
     * _localFieldCount is the number of observable slots the subclass will use, and it is passed
     * straight to ViewDataBinding.
     */
    protected ItemHomeAirmilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardContainer
        , android.widget.Button homeAllOffersButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.homeAllOffersButton = homeAllOffersButton;
    }

    /**
     * The subclass in ItemHomeAirmilesBindingImpl stores the model in mViewModel, registers it for
     * change tracking and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel getViewModel() {
        // Returns the last model set, or null before any setViewModel call.
        return mViewModel;
    }

    @NonNull
    public static com.pelranex.databinding.ItemHomeAirmilesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This version is deprecated.
    *
    * @deprecated use {@link #inflate(LayoutInflater inflater)} instead.
    */
    @Deprecated
    @NonNull
    public static com.pelranex.databinding.ItemHomeAirmilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, LayoutInflater does not apply the root's XML layout parameters.
        return ViewDataBinding.<com.pelranex.databinding.ItemHomeAirmilesBinding>inflateInternal(inflater, com.pelranex.R.layout.item_home_airmiles, null, false, bindingComponent);
    }

    @NonNull
    public static com.pelranex.databinding.ItemHomeAirmilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the intended parent with attachToRoot false to get its layout parameters without
        // adding the view yet.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This version is deprecated.
    *
    * @deprecated use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)} instead.
    */
    @Deprecated
    @NonNull
    public static com.pelranex.databinding.ItemHomeAirmilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (com.pelranex.databinding.ItemHomeAirmilesBinding)ViewDataBinding.<com.pelranex.databinding.ItemHomeAirmilesBinding>inflateInternal(inflater, com.pelranex.R.layout.item_home_airmiles, root, attachToRoot, bindingComponent);
    }

    public static com.pelranex.databinding.ItemHomeAirmilesBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This version is deprecated.
    *
    * @deprecated use {@link #bind(View view)} instead.
    */
    @Deprecated
    public static com.pelranex.databinding.ItemHomeAirmilesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed along with the view, and the result is cast to this base type.
        return (com.pelranex.databinding.ItemHomeAirmilesBinding)bind(bindingComponent, view, com.pelranex.R.layout.item_home_airmiles);
    }
}
