/*
 * Declares the binding for the shopping-list creation cell. It holds the clearable edit field and
 * the bindable view-model slot, and provides static factories that inflate
 * item_create_shopping_list or attach to an existing view. setViewModel is left to the concrete
 * subclass, which stores into mViewModel and drives the edit field.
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

import com.pelranex.R;
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel;

public abstract class ItemCreateShoppingListBinding extends ViewDataBinding {
    @NonNull
    public final com.pelranex.components.ClearableEditText createListEdit;
    @Bindable
    protected CreateShoppingListCellViewModel mViewModel;

    protected ItemCreateShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.pelranex.components.ClearableEditText createListEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createListEdit = createListEdit;
    }

    public abstract void setViewModel(@Nullable CreateShoppingListCellViewModel ViewModel);

    @Nullable
    public CreateShoppingListCellViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCreateShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCreateShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // added to it.
        return ViewDataBinding.<ItemCreateShoppingListBinding>inflateInternal(inflater, R.layout.item_create_shopping_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCreateShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCreateShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is neither attached nor given parent layout parameters.
        return ViewDataBinding.<ItemCreateShoppingListBinding>inflateInternal(inflater, R.layout.item_create_shopping_list, null, false, component);
    }

    @NonNull
    public static ItemCreateShoppingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCreateShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_create_shopping_list.
        return (ItemCreateShoppingListBinding) bind(component, view, R.layout.item_create_shopping_list);
    }
}
