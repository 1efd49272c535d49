/*
 * Keeps an ImageView in step with an image view model. Setting the model, or a change notification
 * from it, sets a dirty bit and requests a rebind. executeBindings later clears the bits and hands
 * the image view and the current model to a shared binding adapter. Bit 0x1 marks a model change
 * and bit 0x2 marks a full invalidation; both live in one long guarded by this object's lock.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.binding.ImageURLBindingAdapterObject;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

public class ViewRecipeDetailMainImageBindingImpl extends ViewRecipeDetailMainImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewRecipeDetailMainImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view, and the ImageView lands at index 0 of the returned
        // array, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewRecipeDetailMainImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[0]
            );
        // Clears the tag used to find the view once it is mapped, then marks the root as owned by
        // this binding.
        this.recipeImage.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the image is bound on the first pass even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value drops to just the
                // invalidation bit, which lies inside the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (2 == variableId) {
            setViewModel((ImageURIViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageURIViewModel ViewModel) {
        // Moves the observer in local slot 0 to the new model, or drops it on null, so later
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ImageURIViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ImageURIViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a change made while binding runs
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageURIViewModel viewModel = mViewModel;
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the adapter
        // runs; a null model is passed to it as is.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageURLBindingAdapterObject.bindImageViewModel(this.recipeImage, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
