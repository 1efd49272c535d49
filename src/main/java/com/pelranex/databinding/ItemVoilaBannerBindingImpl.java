/*
 * Binding for the banner cell that maps the CardView root and five children into a six-entry array
 * and fills them from a VoilaBannerViewModel. It observes the model in slot 0 and its logo, front
 * image, two headers and button in slots 1 to 5. mDirtyFlags is guarded by synchronized(this): 0x1
 * marks a new model and 0x2 an observed change. setViewModel and onFieldChange raise bits and
 * request a rebind. executeBindings then takes and clears the bits, re-reads every child,
 * re-registers its listeners and applies the adapters.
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
 * Maps the item_voila_banner layout, binds btnGoToVoila, ivVoilaBanner, ivVoilaLogo,
 * tvFirstHeader, tvSecondHeader from its variables.
 */
public class ItemVoilaBannerBindingImpl extends ItemVoilaBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemVoilaBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 views: the CardView root at index 0 and five children at indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVoilaBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array index 5 is the button, 2 the banner image, 1 the logo, 3 the first header and 4
        // the second header.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags used to find views while mapping; setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.ivVoilaLogo.setTag(null);
        this.ivVoilaBanner.setTag(null);
        this.tvFirstHeader.setTag(null);
        this.tvSecondHeader.setTag(null);
        this.btnGoToVoila.setTag(null);
        setRootTag(root);
        // Ensures a first pass, even with no model, so the adapters run once with nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both known bits. Any non-zero value triggers the whole block in
            // executeBindings.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 maps to the model; other ids return false so the caller can tell it
        // was ignored.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.home.cells.VoilaBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.home.cells.VoilaBannerViewModel ViewModel) {
        // Moves the slot 0 listener to the new model if it is Observable, dropping the previous
        // one; otherwise the slot stays empty.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 2 changed before scheduling the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 6) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets a change during the pass raise fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.home.cells.VoilaBannerViewModel viewModel = mViewModel;
        // Every child is re-read whenever any bit is set. For example, a change to the first
        // header (slot 3) also rebinds the logo, image, second header and button.
        if (dirtyFlags != 0) {
            com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelVoilaLogo = viewModel != null ? viewModel.getVoilaLogo() : null;
            // Re-registering each slot on every pass moves the listener to the object the getter
            // returns now, so a replaced child is followed and the old one no longer triggers
            // rebinds.
            updateRegistration(1, viewModelVoilaLogo instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelVoilaLogo : null);
            com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelFrontImage = viewModel != null ? viewModel.getFrontImage() : null;
            updateRegistration(2, viewModelFrontImage instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelFrontImage : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelFirstHeader = viewModel != null ? viewModel.getFirstHeader() : null;
            updateRegistration(3, viewModelFirstHeader instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelFirstHeader : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelSecondHeader = viewModel != null ? viewModel.getSecondHeader() : null;
            updateRegistration(4, viewModelSecondHeader instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelSecondHeader : null);
            com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelGoToVoilaButton = viewModel != null ? viewModel.getGoToVoilaButton() : null;
            updateRegistration(5, viewModelGoToVoilaButton instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelGoToVoilaButton : null);
            // With a null model, every adapter receives null for its child model.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.ivVoilaLogo, viewModelVoilaLogo);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.ivVoilaBanner, viewModelFrontImage);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvFirstHeader, viewModelFirstHeader);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvSecondHeader, viewModelSecondHeader);
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.btnGoToVoila, viewModelGoToVoilaButton);
        }
    }

    /**
     * All bits set at construction; invalidateAll lowers this to 0x3 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
