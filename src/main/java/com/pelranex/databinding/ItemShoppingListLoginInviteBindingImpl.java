/*
 * Concrete binding for the login invite cell. It maps the inflated tree into a five-entry array,
 * then pushes the view model's icon, title, description and sign-in button into the four views.
 * mDirtyFlags is state shared across threads and guarded by synchronized(this): bit 0x1 marks a
 * new view model, and bit 0x2 marks a change reported by an observed object. setViewModel and
 * onFieldChange set bits and request a rebind. executeBindings later takes and clears the bits,
 * re-reads every child model, re-registers listeners in slots 1 to 4 and calls the binding
 * adapters.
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
 * Maps the item_shopping_list_login_invite layout, binds btnLoginInvite, ivLoginInviteIcon,
 * tvLoginInviteDescription, tvLoginInviteTitle from its variables.
 */
public class ItemShoppingListLoginInviteBindingImpl extends ItemShoppingListLoginInviteBinding {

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

    public ItemShoppingListLoginInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views to collect, the root LinearLayout plus four children,
        // stored at indices 0 to 4 of the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShoppingListLoginInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 5 covers the view model in slot 0 and its four children in slots 1 to 4.
        // Array index 4 is the button, 1 the icon, 3 the description and 2 the title.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags were used to locate these views while mapping and are cleared here. setRootTag then
        // stores this binding on the root instead.
        this.mboundView0.setTag(null);
        this.ivLoginInviteIcon.setTag(null);
        this.tvLoginInviteTitle.setTag(null);
        this.tvLoginInviteDescription.setTag(null);
        this.btnLoginInvite.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs even if no view model is ever set; with a
        // null model the adapters receive nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both known bits. executeBindings only tests for non-zero, so any bit forces
            // a full rebind.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted. Any other id returns false, so the caller knows the
        // value was not applied.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.shoppinglist.cell.LoginInviteCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.shoppinglist.cell.LoginInviteCellViewModel ViewModel) {
        // Moves the slot 0 listener to the new model when it is Observable, dropping the old one.
        // A null or non-observable model leaves the slot empty.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 2 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 5) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.shoppinglist.cell.LoginInviteCellViewModel viewModel = mViewModel;
        // All four children are re-read whenever any bit is set. For example, an icon change in
        // slot 1 also rebinds the title, description and button.
        if (dirtyFlags != 0) {
            com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelIcon = viewModel != null ? viewModel.getIcon() : null;
            // Re-registering on each pass moves the listener to whatever object the getter now
            // returns, so a replaced child is tracked and the old one no longer triggers rebinds.
            updateRegistration(1, viewModelIcon instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelIcon : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            updateRegistration(2, viewModelTitle instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelTitle : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDescription = viewModel != null ? viewModel.getDescription() : null;
            updateRegistration(3, viewModelDescription instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelDescription : null);
            com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelSignInButton = viewModel != null ? viewModel.getSignInButton() : null;
            updateRegistration(4, viewModelSignInButton instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelSignInButton : null);
            // When viewModel is null, each adapter is called with a null child model.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.ivLoginInviteIcon, viewModelIcon);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvLoginInviteTitle, viewModelTitle);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvLoginInviteDescription, viewModelDescription);
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.btnLoginInvite, viewModelSignInButton);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
