/*
 * Binds an AirMilesTextInputViewModel to a layout made of a FrameLayout root, an EditText and an
 * ImageView, and redraws only the parts whose sources changed. Three events mark work: setting the
 * view model, a change event from the model, or one from its text field or validity image. Each
 * sets one bit in mDirtyFlags. executeBindings later takes and clears those bits, then re-reads
 * only the sub-models whose masks they hit. The model is observed in slot 1, the validity image in
 * slot 0 and the text field in slot 2, and each re-read moves the listener of its slot to the new
 * object.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AirMilesEditTextBindingImpl extends AirMilesEditTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public AirMilesEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a three-entry view array from root: index 0 is the root FrameLayout, 1 the
        // EditText and 2 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AirMilesEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observed-object slots, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            );
        // Each bound view has its tag cleared once it is taken from the array, and the root is
        // then tagged with this binding by setRootTag.
        this.airmilesNumber.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after every view field is set because it schedules the first pass. It also replaces
        // the all-ones initial dirty value with 0x8, which lies inside both 0xb and 0xe, so that
        // pass binds the text field and the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet because 0x8 is part of both masks used in
                // executeBindings, every sub-model is still re-read and rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to consult, so a nonzero flag word is the only sign
            // of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2, so the caller learns the variable does not belong
        // to this layout. A non-null value of the wrong type for id 2 throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel ViewModel) {
        // Moves the slot 1 listener to the new model, so later change events from it arrive
        // through onFieldChange. A null model leaves the slot without a listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 falls under both 0xb and 0xe, so a new model causes both its validity image
            // and its text field to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot number used with updateRegistration to the handler for that object. An
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidityImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTextField((com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeViewModelValidityImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelValidityImage, int fieldId) {
        // Any fieldId other than 0 returns false and sets no bit, so a change event naming one
        // specific property of the image model does not cause a rebind here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTextField(com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel ViewModelTextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelValidityImage = null;
        com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel viewModelTextField = null;

        // Example: the validity image alone reports fieldId 0, so dirtyFlags is 0x1. Since 0x1 &
        // 0xb is nonzero, the image is re-read and rebound. Since 0x1 & 0xe is 0, the text field
        // is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null view model both sub-models stay null. Slots 0 and 2 are then
                    // registered with null and both adapters receive null.
                    if (viewModel != null) {
                        // read viewModel.getValidityImage()
                        viewModelValidityImage = viewModel.getValidityImage();
                    }
                    updateRegistration(0, viewModelValidityImage);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTextField()
                        viewModelTextField = viewModel.getTextField();
                    }
                    updateRegistration(2, viewModelTextField);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindTextFieldViewModel(this.airmilesNumber, viewModelTextField);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView2, viewModelValidityImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.validityImage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.textField
        flag 3 (0x8L): null
    flag mapping end*/
}
