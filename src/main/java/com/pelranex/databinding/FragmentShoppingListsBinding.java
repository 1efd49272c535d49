/*
 * Declares the abstract binding for the fragment_shopping_lists layout. Public final fields expose
 * its connectivity banner, delayed progress bar, root ConstraintLayout and RecyclerView, and
 * mViewModel holds a ShoppingListViewModel that subclasses set through setViewModel. The static
 * inflate and bind methods create or attach an instance for that layout and use the default
 * binding component when none is given.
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
import com.pelranex.shared.views.ConnectivityBanner;
import com.pelranex.shared.views.DelayedProgressBar;

public abstract class FragmentShoppingListsBinding extends ViewDataBinding {

    @NonNull
    public final ConnectivityBanner connectivityBanner;
    @NonNull
    public final DelayedProgressBar loadingIndicator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShoppingListsList;
    @Bindable
    protected com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel mViewModel;
    protected FragmentShoppingListsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConnectivityBanner connectivityBanner
        , DelayedProgressBar loadingIndicator
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.recyclerview.widget.RecyclerView rvShoppingListsList
) {
        // _localFieldCount is forwarded to ViewDataBinding as the number of observer slots; the
        // view arguments are stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.connectivityBanner = connectivityBanner;
        this.loadingIndicator = loadingIndicator;
        this.root = root;
        this.rvShoppingListsList = rvShoppingListsList;
    }

    public abstract void setViewModel (@Nullable com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel ViewModel);

    @Nullable
    public com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_shopping_lists into the given parent. With attachToRoot false, the parent
     * only supplies layout parameters.
     */
    @NonNull
    public static FragmentShoppingListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShoppingListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentShoppingListsBinding)androidx.databinding.ViewDataBinding.<FragmentShoppingListsBinding>inflateInternal(inflater, R.layout.fragment_shopping_lists, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static FragmentShoppingListsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShoppingListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentShoppingListsBinding)androidx.databinding.ViewDataBinding.<FragmentShoppingListsBinding>inflateInternal(inflater, R.layout.fragment_shopping_lists, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from fragment_shopping_lists. The deprecated
     * overload lets a caller pass its own binding component.
     */
    @NonNull
    public static FragmentShoppingListsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShoppingListsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentShoppingListsBinding)bind(bindingComponent, view, R.layout.fragment_shopping_lists);
    }
}
