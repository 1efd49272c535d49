/*
 * Copies the empty-flyer view model's title and subtitle labels into the region and
 * validity-period text views. A setter or change callback ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock, rereads only the
 * labels whose bits are set, re-registers observers on them and calls
 * BindingAdapters.bindLabelViewModel. Observer slot 0 is the subtitle label (bit 0x1), slot 1 the
 * view model (0x2) and slot 2 the title label (0x4); bit 0x8 means a full refresh.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEmptyFlyerCellBindingImpl extends ItemEmptyFlyerCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEmptyFlyerCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the root and its tagged children and collects them in a three-slot array: slot 0
        // is the root layout, and slots 1 and 2 are the two text views. Both lookup tables are
        // null because there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEmptyFlyerCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; setRootTag then ties the root
        // to this binding.
        this.mboundView0.setTag(null);
        this.tvFlyerCellRegion.setTag(null);
        this.tvFlyerCellValidityPeriod.setTag(null);
        setRootTag(root);
        // Marks everything stale so that the first pass fills both text views, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: both masks in
                // executeBindings, 0xb and 0xe, include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the 0x8 full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; for any other id nothing is stored and false is returned.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel ViewModel) {
        // Moves observer slot 1 from the old view model to the new one before the field is stored,
        // so that later changes on it reach onChangeViewModel; a null view model leaves the slot
        // empty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both 0xb and 0xe, so a new view model causes both labels to be
            // reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelSubtitle, int fieldId) {
        // Only fieldId 0 sets the subtitle bit; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel ViewModel, int fieldId) {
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
            // Copies and resets under the lock, so a change that arrives while views are being set
            // lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelSubtitle = null;

        // 0xf covers all four bits; when none is set, nothing is reread.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb = subtitle 0x1 + view model 0x2 + full refresh 0x8. For example, a
                // title-only change (0x4) gives 0x4 & 0xb = 0, so the subtitle is neither reread
                // nor rebound.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.getSubtitle();
                        }
                        // Points slot 0 at the current subtitle label, or clears it when the view
                        // model or label is null, so only the label on screen is observed.
                        updateRegistration(0, viewModelSubtitle);
                }
                // 0xe = view model 0x2 + title 0x4 + full refresh 0x8.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(2, viewModelTitle);
                }
        }
        // The title label goes to the region text view; when no view model is set, the adapter
        // receives a null label.
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvFlyerCellRegion, viewModelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvFlyerCellValidityPeriod, viewModelSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
