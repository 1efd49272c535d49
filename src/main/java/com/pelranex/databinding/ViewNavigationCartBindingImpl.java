/*
 * Keeps the cart count switcher in step with a CartStatusViewModel. The view model is observed in
 * slot 0 and the item count label read from it in slot 1, and a change in either marks the binding
 * dirty. A binding pass reads the item count from the current view model and hands it to
 * LabelBindingAdapters.bindNavigationCartView, passing null when there is no view model. The icon
 * is found through the id table, while the switcher and root are found by binding tag.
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
 * Maps the view_navigation_cart layout, binds ivCartCount from its variables.
 */
public class ViewNavigationCartBindingImpl extends ViewNavigationCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the icon. Slot 1, the count switcher, has no entry here and is located by its
        // tag, so mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.iv_cart, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewNavigationCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewNavigationCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for its item count label.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextSwitcher) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivCartCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.cart.CartStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.cart.CartStatusViewModel ViewModel) {
        // Registering slot 0 before storing the variable replaces any listener on an old view
        // model. A value that is not Observable clears the slot.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                // Bit 0x2 differs from the 0x1 that setViewModel sets, but executeBindings acts on
                // any nonzero value.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.cart.CartStatusViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelItemCount = viewModel != null ? viewModel.getItemCount() : null;
            // The registration is redone on each pass. When the view model or its count changes,
            // the listener moves to the new label object, or is dropped if the label is null.
            updateRegistration(1, viewModelItemCount instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelItemCount : null);
            com.pelranex.binding.LabelBindingAdapters.bindNavigationCartView(this.ivCartCount, viewModelItemCount);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
