/*
 * Pushes a ProductDetailViewModel and the observable objects it exposes into the product-details
 * layout, including a nested loading-indicator binding. Views are found once through mapBindings
 * into a 12-slot array. onFieldChange sets one bit per observed object in mDirtyFlags, and
 * setViewModel and invalidateAll set the view-model and invalidate-all bits. executeBindings later
 * takes and clears those bits under the lock, re-reads the getters whose mask matches,
 * re-registers observers on what it read, and hands the values to binding adapters before running
 * the included binding.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelranex.R;

/**
 * Seven observer slots, 0 to 6, are in use, matching the local field count passed to the
 * superclass. Slot numbers, onFieldChange cases and dirty bits 0x1 to 0x40 line up one to one, and
 * bit 0x80 means invalidate all.
 */
public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 12 must cover every slot index used here, 0 to 11. Slot 0 is the root
        // ConstraintLayout, and its include places the loading-indicator binding at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_subtle_loading_indicator"},
            new int[] {6},
            new int[] {R.layout.layout_subtle_loading_indicator});
        // These views are located by id rather than by binding tag; mapBindings stores them at
        // slots 7 to 11, where the private constructor picks them up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_promo_details, 7);
        sViewsWithIds.put(R.id.top_separator, 8);
        sViewsWithIds.put(R.id.bottom_separator, 9);
        sViewsWithIds.put(R.id.rv_product_details, 10);
        sViewsWithIds.put(R.id.main_container, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding for the included loading indicator; invalidation, pending checks, the lifecycle
     * owner and execution are all forwarded to it from this binding.
     */
    private final com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding mboundView01;
    /**
     * Unnamed image view at slot 3 that receives viewModel.madeInImage.
     */
    private final android.widget.ImageView mboundView3;

    /**
     * Maps the inflated tree once and passes the resulting array to the private constructor.
     */
    public FragmentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 7 is the number of observer slots. The casts pick views out of the array by
        // slot, so any slot change in the static block must be mirrored here.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[8]
            );
        // The views that executeBindings writes to, plus the root layout, have their layout tag
        // cleared now that mapping has located them.
        this.ivProductCellPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding) bindings[6];
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.productDetailCloseOffer.setTag(null);
        this.productDetailViewOffer.setTag(null);
        this.productPromoDesc.setTag(null);
        // Links the root view back to this binding; invalidateAll then marks everything dirty so
        // the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Bit 0x80 alone is enough because every mask in
        // executeBindings contains 0x80, so it re-reads all getters and refreshes all views.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it is invalidated separately before the
        // single rebind request.
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's bits are non-zero or the included binding has work of
     * its own; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged. A value of another type fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.product.detail.ProductDetailViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, so the caller can tell
            // the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.product.detail.ProductDetailViewModel ViewModel) {
        // Registering in slot 5 means later changes on the view model arrive as onFieldChange case
        // 5; passing null removes any earlier registration.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask in executeBindings, so assigning a new view model
            // re-reads all child objects and refreshes every view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        // The rebind is scheduled rather than run here, so several setters called in a row lead to
        // one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding's lifecycle-aware observers follow the
        // same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration, and each cast must match the
        // type registered in that slot. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPromotionalBannerPromotionalTextLabel((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelMadeInImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelCloseOfferButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelPromotionalBanner((com.pelranex.viewmodel.product.detail.PromotionalBannerViewModel) object, fieldId);
            case 5 :
                return onChangeViewModel((com.pelranex.viewmodel.product.detail.ProductDetailViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelViewOfferButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0 and sets its slot's bit; any other field id returns
     * false. For example, a change on the close-offer button sets 0x4, which matches only the 0xa4
     * mask, so executeBindings re-reads closeOfferButton and rebinds productDetailCloseOffer
     * alone.
     */
    private boolean onChangeViewModelPromotionalBannerPromotionalTextLabel(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelPromotionalBannerPromotionalTextLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMadeInImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelMadeInImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseOfferButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelCloseOfferButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromotionalBanner(com.pelranex.viewmodel.product.detail.PromotionalBannerViewModel ViewModelPromotionalBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.product.detail.ProductDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This is the same bit setViewModel sets, so a whole-object change on the view
                    // model refreshes all views just as assigning a new one does.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewOfferButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelViewOfferButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means changes that arrive while views are
        // being updated set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All getters below are called on this one local copy; when it is null, every child stays
        // null and the adapters receive null.
        com.pelranex.viewmodel.product.detail.ProductDetailViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelPromotionalBannerPromotionalTextLabel = null;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelMadeInImage = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelCloseOfferButton = null;
        java.lang.Boolean viewModelIsLoading = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;
        com.pelranex.viewmodel.product.detail.PromotionalBannerViewModel viewModelPromotionalBanner = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelViewOfferButton = null;

        // 0xff covers bits 0 to 7. Each inner mask combines 0x80 (invalidate all), 0x20 (view
        // model) and the slot bit of the object that block reads.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.madeInImage
                        viewModelMadeInImage = viewModel.getMadeInImage();
                    }
                // Re-registering the slot with whatever was just read moves the observer to a
                // replaced child object, or drops it when the value is null.
                updateRegistration(1, viewModelMadeInImage);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeOfferButton
                        viewModelCloseOfferButton = viewModel.getCloseOfferButton();
                    }
                updateRegistration(2, viewModelCloseOfferButton);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                updateRegistration(3, viewModelImage);
            }
            // 0xb1 holds both the banner bit 0x10 and the label bit 0x1 because the label is read
            // through the banner: a new banner must re-read its label too.
            if ((dirtyFlags & 0xb1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.promotionalBanner
                        viewModelPromotionalBanner = viewModel.getPromotionalBanner();
                    }
                updateRegistration(4, viewModelPromotionalBanner);


                // The label is read only when a banner exists; with no banner, slot 0 is
                // registered with null and the label adapter gets null.
                if (viewModelPromotionalBanner != null) {
                    // read viewModel.promotionalBanner.promotionalTextLabel
                    viewModelPromotionalBannerPromotionalTextLabel = viewModelPromotionalBanner.getPromotionalTextLabel();
                }
                updateRegistration(0, viewModelPromotionalBannerPromotionalTextLabel);
            }
            // isLoading has no observer slot of its own, so it is refreshed only when bit 0x80 or
            // 0x20 is set.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
            }
            // 0xe0 is 0x80, 0x40 and 0x20: the view-offer button's own bit plus the two shared
            // ones.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewOfferButton
                        viewModelViewOfferButton = viewModel.getViewOfferButton();
                    }
                updateRegistration(6, viewModelViewOfferButton);
            }
        }
        // The writes reuse the read masks, so a view is touched only when the value it shows may
        // have changed.
        if ((dirtyFlags & 0xa8L) != 0) {

            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivProductCellPicture, viewModelImage);
        }
        // The loading flag becomes a variable of the included binding and takes effect when that
        // binding executes below.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView01.setIsLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView3, viewModelMadeInImage);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.productDetailCloseOffer, viewModelCloseOfferButton);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.productDetailViewOffer, viewModelViewOfferButton);
        }
        if ((dirtyFlags & 0xb1L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.productPromoDesc, viewModelPromotionalBannerPromotionalTextLabel);
        }
        // Runs the included binding's pending work in the same pass, after its isLoading value has
        // been set above.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.promotionalBanner.promotionalTextLabel
        flag 1 (0x2L): viewModel.madeInImage
        flag 2 (0x4L): viewModel.closeOfferButton
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): viewModel.promotionalBanner
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.viewOfferButton
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
