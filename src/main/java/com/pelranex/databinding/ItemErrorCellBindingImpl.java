/*
 * Pushes an ErrorCellViewModel's message and title labels into the errorMessage and errorTitle
 * text views inside a card. The setter and the three observer callbacks record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings drains those bits once, fetches only
 * the affected labels, moves the observers onto them and hands each one to
 * BindingAdapters.bindLabelViewModel. Slots and bits correspond as follows: message is slot 0 with
 * bit 0x1, the view model is slot 1 with 0x2, and title is slot 2 with 0x4; 0x8 forces everything.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemErrorCellBindingImpl extends ItemErrorCellBinding {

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

    public ItemErrorCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views by their binding tags: the card root at index 0 and the two text
        // views at 1 and 2. No includes or id-only views need resolving.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemErrorCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is passed before index 1, which follows the parameter order of the parent
        // constructor.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.errorMessage.setTag(null);
        this.errorTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding fully dirty, so the first frame binds both labels even when no view
        // model has arrived yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with the single 0x8 bit, which both label masks test, so every label
                // is refreshed.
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
        // Variable id 2 is the only one accepted; any other id is rejected with false.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.components.grid.ErrorCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.components.grid.ErrorCellViewModel ViewModel) {
        // Observes the new view model in slot 1, releasing the previous one, so its own property
        // changes come back through onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of both 0xb and 0xe, so replacing the view model refreshes message and
            // title together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.components.grid.ErrorCellViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelMessage, int fieldId) {
        // A notification with fieldId 0 dirties the message bit; other field ids cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.components.grid.ErrorCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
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
        synchronized(this) {
            // Takes a snapshot of the pending bits and zeroes them atomically, so changes raised
            // during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.components.grid.ErrorCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelMessage = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb = 0x1 | 0x2 | 0x8. For example, if only the title label changed, the dirty
                // value is 0x4, and 0x4 & 0xb = 0, so the message stays untouched.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.getMessage();
                        }
                        // Retargets slot 0 onto whatever message label is current; a null view
                        // model leaves it observing nothing.
                        updateRegistration(0, viewModelMessage);
                }
                // 0xe = 0x2 | 0x4 | 0x8, covering a view model swap, a title change or a full
                // refresh.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(2, viewModelTitle);
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Binding runs outside the lock and uses only the locally read labels, which are null
            // when the view model is null.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.errorMessage, viewModelMessage);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.errorTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
