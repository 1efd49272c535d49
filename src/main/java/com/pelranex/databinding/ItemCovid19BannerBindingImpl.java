/*
 * Binds a COVID19BannerViewModel to the banner item layout, showing its title, subtitle and image
 * and rounding the image container's corners. Setting the view model, or a change in an observed
 * child, ORs a bit into mDirtyFlags under a lock, and requestRebind schedules executeBindings.
 * That pass takes and clears the bits, re-reads only the children whose bits are set, re-registers
 * listeners on them and pushes them to the views through binding adapters. Title, image and
 * subtitle are observed as local fields 0, 1 and 2, the same numbers used by updateRegistration
 * and onFieldChange.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ItemCovid19BannerBindingImpl extends ItemCovid19BannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The title container is found by its view id rather than by a binding tag, and
        // mapBindings stores it in slot 5 of the bindings array.
        sViewsWithIds.put(R.id.tv_carousel_recipe_title_container, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemCovid19BannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills an array of 6 views in the order the
        // private constructor reads it: 0 is the root, 2 the image, 5 the title container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemCovid19BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields (title, image, subtitle). This layout has no
        // info view, so that slot receives null.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) null
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.imageContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCarouselRecipeSubtitle.setTag(null);
        this.tvCarouselRecipeTitle.setTag(null);
        setRootTag(root);
        // The field initialiser left every bit set, and invalidateAll replaces that with 0x10 so
        // the first pass reads everything and applies the corner radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 is part of every mask in executeBindings (0x19,
            // 0x1a, 0x1c), so any partial bits it overwrites are covered anyway, and it is the
            // only bit that reapplies the corner radius.
            mDirtyFlags = 0x10L;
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
            // Other ids are not variables of this layout, and false tells the caller nothing was
            // set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.home.cells.COVID19BannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 selects all three reads, because 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all
            // nonzero. 0x8 & 0x10 is zero, so replacing the view model does not reapply the corner
            // radius.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return means a bit was set
        // and a rebind is wanted.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1:
                return onChangeViewModelImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.pelranex.viewmodel.home.cells.COVID19BannerViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelSubtitle = null;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelImage = null;

        // 0x1f is every bit. The inner masks decide which children are read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.title
                viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                // This moves the slot-0 listener to the current title. With a null view model it
                // is registered with null.
                updateRegistration(0, viewModelTitle);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.image
                viewModelImage = (viewModel != null) ? viewModel.getImage() : null;
                updateRegistration(1, viewModelImage);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.subtitle
                viewModelSubtitle = (viewModel != null) ? viewModel.getSubtitle() : null;
                updateRegistration(2, viewModelSubtitle);
            }
        }
        // Only the full-invalidation bit applies the fixed 4.0f radius, so data changes never
        // repeat it.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.imageContainer, 4.0f);
        }
        // Each update mask equals its read mask, so a view is only updated in a pass where its
        // local was just read rather than left null.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView2, viewModelImage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvCarouselRecipeSubtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvCarouselRecipeTitle, viewModelTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
