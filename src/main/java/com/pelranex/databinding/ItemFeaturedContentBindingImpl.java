/*
 * Fills the featured-content cell: the view model's title label goes to the title text view, and
 * its image view model goes to the image view. Changes are recorded as bits in mDirtyFlags: title
 * label 0x1 (slot 0), image 0x2 (slot 1), the view model itself 0x4 and full refresh 0x8. Each bit
 * is followed by a rebind request. executeBindings drains the bits once, reads only the affected
 * child view models, re-registers their observers and calls the matching binding adapters.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.home.cells.FeaturedContentViewModel;

public class ItemFeaturedContentBindingImpl extends ItemFeaturedContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots: image_container goes to
        // 3 and the title container to 4, after the root (0), the image (1) and the title text
        // (2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.tv_carousel_recipe_title_container, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFeaturedContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates five lookup slots, one for each view listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFeaturedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only two observer slots are needed, one for the title label and one for the image.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.ivRecipeItemImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarouselRecipeTitle.setTag(null);
        setRootTag(root);
        // Starts fully dirty so that the first bind covers both the image and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both masks in executeBindings, 0xd and 0xe, contain
                // it.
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
        if (2 == variableId) {
            // Accepts only variable id 2; any other id returns false and changes nothing.
            setViewModel((FeaturedContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeaturedContentViewModel ViewModel) {
        // The view model itself gets no observer slot, so only a call to this setter raises its
        // bit 0x4; changes inside it are seen only through the title and image slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model refreshes the image and the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        // Only fieldId 0 dirties the title bit; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        if (fieldId == 0) {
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
            // Snapshot and reset happen under the lock, so a change posted during binding is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.home.cells.FeaturedContentViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd = title 0x1 + view model 0x4 + full refresh 0x8. For example, an image-only
                // change (0x2) gives 0x2 & 0xd = 0, so the title is left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Moves slot 0 onto the current title label, or empties it when the view
                        // model or label is null.
                        updateRegistration(0, viewModelTitle);
                }
                // 0xe = image 0x2 + view model 0x4 + full refresh 0x8.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.image
                            viewModelImage = viewModel.getImage();
                        }
                        updateRegistration(1, viewModelImage);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives a null image view model when no view model is set.
            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivRecipeItemImage, viewModelImage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvCarouselRecipeTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
