package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Maps the item_shopping_list layout, binds favoriteButton, listNameEdit, tvListItemCount from
 * its variables.
 */
public class ItemShoppingListBindingImpl extends ItemShoppingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_button, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemShoppingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShoppingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.listNameEdit.setTag(null);
        this.tvListItemCount.setTag(null);
        this.favoriteButton.setTag(null);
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
            setViewModel((com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModel ViewModel) {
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
        if (localFieldId >= 0 && localFieldId < 4) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            com.pelranex.viewmodel.components.textfield.FocusableTextFieldViewModel viewModelName = viewModel != null ? viewModel.getName() : null;
            updateRegistration(1, viewModelName instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelName : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelItemCount = viewModel != null ? viewModel.getItemCount() : null;
            updateRegistration(2, viewModelItemCount instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelItemCount : null);
            com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelFavoriteButton = viewModel != null ? viewModel.getFavoriteButton() : null;
            updateRegistration(3, viewModelFavoriteButton instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelFavoriteButton : null);
            com.pelranex.binding.FocusableTextFieldBindingAdapters.bindTextFieldViewModel(this.listNameEdit, viewModelName);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvListItemCount, viewModelItemCount);
            com.pelranex.binding.ImageButtonBindingAdapters.bindButtonViewModel(this.favoriteButton, viewModelFavoriteButton);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
