/*
 * Binds a subcategory cell by pushing the name and product-count label view models into two
 * TextViews through the shared label adapter. The setter and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes those bits, re-reads whichever child
 * labels they cover, moves their listeners and updates the matching views. Slots 0, 1 and 2 listen
 * to the product count, the name and the view model.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gigya.android.sdk.R;

@SuppressWarnings("unchecked")
public class ItemCatalogSubcategoryCellBindingImpl extends ItemCatalogSubcategoryCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id land after the three tagged ones: content in slot 3 and separator in
        // slot 4.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(com.pelranex.R.id.separator, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView nameView;

    public ItemCatalogSubcategoryCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: root, name and count found by tag, and content and separator
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCatalogSubcategoryCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card root is bindings[0], the whole inflated view; content and separator come from
        // the id lookups.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        // Only the tagged views have their tags cleared; content and separator, found by id, are
        // left as they are.
        this.productCount.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value from the field initializer with the single invalidate
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both 0xd and 0xe, so a full invalidate refreshes both name and
                // count.
                mDirtyFlags = 0x8L;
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
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel ViewModel) {
        // Re-points slot 2 to the new view model before storing it; with null the old listener is
        // simply removed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the product count, not the name; these cases must stay in step with the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductCount((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelName((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductCount(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelProductCount, int fieldId) {
        // Only field id 0 marks the count dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes that arrive mid-pass set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel viewModel = mViewModel;
        // field ViewModel.productCount
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelProductCount = null;
        // field ViewModel.name
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a product-count change sets 0x1, and 0x1 & 0xd is nonzero while 0x1 & 0xe
            // is zero, so only the count is re-read and rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.productCount
                        viewModelProductCount = viewModel.getProductCount();
                    }
                    // Also clears the slot-0 listener when the view model or its count is null.
                    updateRegistration(0, viewModelProductCount);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(1, viewModelName);
            }
        }
        // With a null view model the adapter is handed a null name.
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.nameView, viewModelName);
        }
        // Uses the same 0xd mask as the count read, so only a freshly read count is pushed.
        if ((dirtyFlags & 0xdL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.productCount, viewModelProductCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productCount
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
