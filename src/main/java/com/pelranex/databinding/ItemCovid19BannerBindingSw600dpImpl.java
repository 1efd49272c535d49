/*
 * Binds a COVID19BannerViewModel to the wide-screen banner layout. Here the image is shown in two
 * views, and a read-more button is bound alongside the title and subtitle. It works like the
 * narrow layout's binding, with dirty bits ORed in under a lock and consumed by executeBindings.
 * The difference is four observed children at local fields 0 to 3, with the view-model bit at 0x10
 * and the full-invalidation bit moved up to 0x20.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ItemCovid19BannerBindingSw600dpImpl extends ItemCovid19BannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the info view is located by id, into slot 6. The other bound views are found by
        // binding tags.
        sViewsWithIds.put(R.id.info, 6);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.pelranex.components.AspectRatioImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemCovid19BannerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five bound views and info.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemCovid19BannerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields. The image container, the two text slots and the title container
        // receive null because this layout does not have them, so only info is handed to the base.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) null
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) null
                , (android.widget.TextView) null
                , (android.widget.LinearLayout) null
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelranex.components.AspectRatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Starts the binding with only the 0x20 bit set, so the first pass reads and binds every
        // child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every read and update mask (0x31, 0x32, 0x34, 0x38), so assigning it
            // forces a full rebind.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.home.cells.COVID19BannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.home.cells.COVID19BannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is the view-model bit in this layout. It hits every mask (for example 0x10 &
            // 0x38 = 0x10), so all four children are re-read and rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1:
                return onChangeViewModelImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3:
                // Slot 3 is the read-more button, matching updateRegistration(3, ...) in
                // executeBindings.
                return onChangeViewModelReadMoreButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        // only a change of the whole observable (field id 0) marks the binding dirty
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelReadMoreButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelReadMoreButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together lets a change that arrives mid-pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.pelranex.viewmodel.home.cells.COVID19BannerViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelSubtitle = null;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelImage = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelReadMoreButton = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.title
                viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                updateRegistration(0, viewModelTitle);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.image
                viewModelImage = (viewModel != null) ? viewModel.getImage() : null;
                updateRegistration(1, viewModelImage);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.subtitle
                viewModelSubtitle = (viewModel != null) ? viewModel.getSubtitle() : null;
                updateRegistration(2, viewModelSubtitle);
            }
            // Example: only the button fired, giving bits 0x8. 0x8 & 0x38 is nonzero, so the
            // button is read, re-registered and rebound. 0x8 & 0x31, 0x8 & 0x32 and 0x8 & 0x34 are
            // zero, so the title, image and subtitle locals stay null and their views are left
            // alone.
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.readMoreButton
                viewModelReadMoreButton = (viewModel != null) ? viewModel.getReadMoreButton() : null;
                updateRegistration(3, viewModelReadMoreButton);
            }
        }
        // One image child feeds both the aspect-ratio image and the second image view, so the two
        // always update together.
        if ((dirtyFlags & 0x32L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView1, viewModelImage);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView5, viewModelImage);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView2, viewModelSubtitle);
        }
        // The title goes to the view at index 3, while the subtitle above goes to index 2.
        if ((dirtyFlags & 0x31L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView3, viewModelTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.mboundView4, viewModelReadMoreButton);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.readMoreButton
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
