/*
 * Keeps the no-air-miles card in step with an AirMilesInputCellViewModel, including an
 * air_miles_edit_text binding nested inside it. State lives in mDirtyFlags, a bit set guarded by
 * synchronizing on this. setViewModel and the observer callbacks behind onFieldChange set bits.
 * executeBindings snapshots and clears them, re-reads only the model parts whose bits are set,
 * re-registers observers on those parts, and pushes them into the views through binding adapters.
 * The nested binding receives its text-field model, and its own pending work is flushed at the end
 * of every pass.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ItemHomeNoAirmilesBindingImpl extends ItemHomeNoAirmilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root card at 0, views at 1 to 5, and slot 6 for the included layout
        // placed inside the view at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"air_miles_edit_text"},
            new int[] {6},
            new int[] {R.layout.air_miles_edit_text});
        // With no id map, mapBindings fills the slots only from the layout's binding tags and the
        // include above.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.pelranex.databinding.AirMilesEditTextBinding mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemHomeNoAirmilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 must match the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeNoAirmilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observer slots, one for each localFieldId 0 to 5 used by
        // updateRegistration and onFieldChange. layoutRoot comes from slot 1 and noAirMiles from
        // slot 5.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.layoutRoot.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelranex.databinding.AirMilesEditTextBinding) bindings[6];
        // Marks the included binding as contained, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.noAirMiles.setTag(null);
        setRootTag(root);
        // Invalidated last, because invalidateAll also touches mboundView1, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to no model part but appears in every mask in executeBindings, so
                // setting it alone rereads and rebinds all five parts.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so a full refresh reaches its views too.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings flushes it.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.components.myoffer.AirMilesInputCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.components.myoffer.AirMilesInputCellViewModel ViewModel) {
        // Slot 3 is the model itself. Re-registering moves the observer from the old model to the
        // new one, so its changes reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every part mask, so a new model causes all five parts to be reread.
            mDirtyFlags |= 0x8L;
        }
        // Property id 2 matches the variable id checked in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 3 for the model and 0, 1, 2, 4, 5
        // for its parts. The boolean result tells the base class whether a rebind is needed, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelAirMilesTextField((com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelNoCardText((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.pelranex.viewmodel.components.myoffer.AirMilesInputCellViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelLargeImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelSubTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTopTitle, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets the topTitle bit; any other property
        // id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAirMilesTextField(com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel ViewModelAirMilesTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoCardText(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelNoCardText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.components.myoffer.AirMilesInputCellViewModel ViewModel, int fieldId) {
        // A whole-model change sets 0x8, which is in every mask, so all parts are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLargeImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelLargeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Snapshot-and-clear under the lock means a change arriving during this pass sets
            // fresh bits and triggers a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelSubTitle = null;
        com.pelranex.viewmodel.components.myoffer.AirMilesInputCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTopTitle = null;
        com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel viewModelAirMilesTextField = null;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelLargeImage = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelNoCardText = null;

        // 0x7f covers all seven bits. With none set, nothing is read or written, though the
        // included binding is still flushed at the end.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each part is reread when its own bit, the model bit 0x8 or the refresh bit 0x40 is
            // set; for example, 0x49 is 0x40 | 0x8 | 0x1 for topTitle.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topTitle
                        viewModelTopTitle = viewModel.getTopTitle();
                    }
                    // Runs even with a null model; registering null on slot 0 drops the observer
                    // on the previous title.
                    updateRegistration(0, viewModelTopTitle);
            }
            // 0x4a is 0x40 | 0x8 | 0x2 for airMilesTextField.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.airMilesTextField
                        viewModelAirMilesTextField = viewModel.getAirMilesTextField();
                    }
                    updateRegistration(1, viewModelAirMilesTextField);
            }
            // 0x4c is 0x40 | 0x8 | 0x4 for noCardText.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noCardText
                        viewModelNoCardText = viewModel.getNoCardText();
                    }
                    updateRegistration(2, viewModelNoCardText);
            }
            // 0x58 is 0x40 | 0x10 | 0x8 for largeImage, and 0x68 below swaps in 0x20 for subTitle.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.largeImage
                        viewModelLargeImage = viewModel.getLargeImage();
                    }
                    updateRegistration(4, viewModelLargeImage);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTitle
                        viewModelSubTitle = viewModel.getSubTitle();
                    }
                    updateRegistration(5, viewModelSubTitle);
            }
        }
        // The writes use the same masks as the reads, so a view is only written with a value just
        // loaded; with a null model, each adapter receives null.
        if ((dirtyFlags & 0x4aL) != 0) {

            this.mboundView1.setViewModel(viewModelAirMilesTextField);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView2, viewModelTopTitle);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView3, viewModelLargeImage);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView4, viewModelSubTitle);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.noAirMiles, viewModelNoCardText);
        }
        // Flushes the included binding now, after its model was handed over above, so both layouts
        // update in the same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topTitle
        flag 1 (0x2L): viewModel.airMilesTextField
        flag 2 (0x4L): viewModel.noCardText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.largeImage
        flag 5 (0x20L): viewModel.subTitle
        flag 6 (0x40L): null
    flag mapping end*/
}
