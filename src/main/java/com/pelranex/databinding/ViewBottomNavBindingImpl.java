/*
 * Drives the bottom navigation bar from a NavigationViewModel. Each of five icons shows as
 * selected when the model's selected section equals its fixed index, and selects that index when
 * clicked. The cart view gets the model's cart status, shows only while that status is enabled,
 * and opens the cart section when clicked. Two observables are watched: field 0 is the view model
 * and field 1 its cart status, which is registered again on every pass. Dirty bit 0x1 marks a new
 * view model and 0x2 a reported change, and executeBindings treats both alike.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Maps the view_bottom_nav layout, binds navCart, navFlyers, navHome, navMore, navMyOffers,
 * navShoppingLists from its variables.
 */
public class ViewBottomNavBindingImpl extends ViewBottomNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewBottomNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 to 5 the section icons and 6 the cart; with
        // no id table they are found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewBottomNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields. The arguments follow the base parameter order, so the cart is
        // slot 6, flyers 2, home 1, more 5, my offers 4 and shopping lists 3.
        super(bindingComponent, root, 2
            , (com.pelranex.navigation.NavigationCartView) bindings[6]
            , (com.pelranex.navigation.NavigationIconView) bindings[2]
            , (com.pelranex.navigation.NavigationIconView) bindings[1]
            , (com.pelranex.navigation.NavigationIconView) bindings[5]
            , (com.pelranex.navigation.NavigationIconView) bindings[4]
            , (com.pelranex.navigation.NavigationIconView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the root and all six views are cleared once mapping is done, before setRootTag
        // ties the binding to root.
        this.mboundView0.setTag(null);
        this.navHome.setTag(null);
        this.navFlyers.setTag(null);
        this.navShoppingLists.setTag(null);
        this.navMyOffers.setTag(null);
        this.navMore.setTag(null);
        this.navCart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets both bits so the first pass binds even when no view model has been set.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is viewModel; any other id is refused with false.
        if (2 == variableId) {
            setViewModel((com.pelranex.navigation.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.navigation.NavigationViewModel ViewModel) {
        // Moves the field-0 registration to the new model; a null or non-Observable model leaves
        // nothing registered there.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the viewModel property, id 2, before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock; a change reported during this pass sets a new bit
            // instead of being cleared by it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Held in an effectively final local, so each click lambda below keeps the model that was
        // current at this pass.
        com.pelranex.navigation.NavigationViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            // Section indices are fixed here: home 0, my offers 1, shopping lists 2, flyers 3 and
            // more 4. For example, getSelectedSection() returning 3 selects only navFlyers, and a
            // value outside 0 to 4 selects none.
            com.pelranex.navigation.NavigationIconView.setSelected(this.navHome, viewModel != null && viewModel.getSelectedSection() == 0);
            // A null model gives a null listener, which removes any earlier click handler.
            this.navHome.setOnClickListener(viewModel == null ? null : v -> viewModel.selectSection(0));
            com.pelranex.navigation.NavigationIconView.setSelected(this.navFlyers, viewModel != null && viewModel.getSelectedSection() == 3);
            this.navFlyers.setOnClickListener(viewModel == null ? null : v -> viewModel.selectSection(3));
            com.pelranex.navigation.NavigationIconView.setSelected(this.navShoppingLists, viewModel != null && viewModel.getSelectedSection() == 2);
            this.navShoppingLists.setOnClickListener(viewModel == null ? null : v -> viewModel.selectSection(2));
            com.pelranex.navigation.NavigationIconView.setSelected(this.navMyOffers, viewModel != null && viewModel.getSelectedSection() == 1);
            this.navMyOffers.setOnClickListener(viewModel == null ? null : v -> viewModel.selectSection(1));
            com.pelranex.navigation.NavigationIconView.setSelected(this.navMore, viewModel != null && viewModel.getSelectedSection() == 4);
            this.navMore.setOnClickListener(viewModel == null ? null : v -> viewModel.selectSection(4));
            // Skipped when the model is null, so navCart keeps its earlier cart view model; the
            // visibility rule below hides it in that case.
            if (viewModel != null) {
                this.navCart.setViewModel(viewModel.getCartStatus());
            }
            com.pelranex.viewmodel.cart.CartStatusViewModel viewModelCartStatus = viewModel != null ? viewModel.getCartStatus() : null;
            // Registers the cart status as field 1 so its changes reach onFieldChange; because
            // this runs on every pass, a new status object replaces the old registration.
            updateRegistration(1, viewModelCartStatus instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelCartStatus : null);
            // Visible only when a status exists and isEnabled() equals Boolean.TRUE; anything
            // else, including a null status, hides it with GONE, which also frees its space.
            this.navCart.setVisibility(viewModelCartStatus != null && Boolean.TRUE.equals(viewModelCartStatus.isEnabled()) ? View.VISIBLE : View.GONE);
            // Opens the cart section directly instead of selecting an index like the five icons.
            this.navCart.setOnClickListener(viewModel == null ? null : v -> viewModel.openSection(com.pelranex.sections.Sections.CART));
        }
    }

    /**
     * Overwritten with 0x3 by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
