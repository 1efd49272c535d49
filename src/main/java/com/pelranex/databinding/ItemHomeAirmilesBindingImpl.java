/*
 * Binds a FeaturedOfferCellViewModel to a CardView root holding a background ImageView, a logo
 * ImageView and an all-offers Button. setViewModel or a change notified by an observed child sets
 * bits in mDirtyFlags and requests a rebind. executeBindings copies and clears those bits,
 * re-reads the affected parts, re-registers listeners on them, and passes the images and the
 * button to their binding adapters. All flag access is synchronized on this instance.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemHomeAirmilesBindingImpl extends ItemHomeAirmilesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes or id lookups. mapBindings fills 4 slots: 0 card root, 1 background image, 2
        // logo image, 3 button.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemHomeAirmilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeAirmilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card is the root itself (slot 0), so cardContainer and the root are the same view.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags on views that are now held in fields.
        this.cardContainer.setTag(null);
        this.homeAllOffersButton.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit and is part of all three masks in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Variable id 2 is the view model. Any other id returns false.
        switch (variableId) {
        case 2 :
            setViewModel((com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }


    public void setViewModel(@Nullable com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel ViewModel) {
        // Here the view model uses registration slot 1 and bit 0x2, while notifyPropertyChanged
        // still uses variable id 2; the two numberings are independent.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit mapping: 0 background 0x1, 1 view model 0x2, 2 logo 0x4, 3 button 0x8.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackgroundImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelMyOfferLogo((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelAllOffersButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelBackgroundImage, int fieldId) {
        // Only field id 0 sets a bit. Other field ids return false, and the handlers below follow
        // the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyOfferLogo(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelMyOfferLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllOffersButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelAllOffersButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set during the pass trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelAllOffersButton = null;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelBackgroundImage = null;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelMyOfferLogo = null;

        // 0x13 is catch-all 0x10, plus view model 0x2, plus background 0x1. Example: the logo
        // model in slot 2 notifies field 0 and sets 0x4. Then 0x4 & 0x13 is 0, 0x4 & 0x16 is 0x4
        // and 0x4 & 0x1a is 0, so only the logo is re-read and rebound.
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backgroundImage
                    viewModelBackgroundImage = viewModel.getBackgroundImage();
                }
                // A null view model leaves the image null. Registering null empties slot 0, and
                // the adapter receives null.
                updateRegistration(0, viewModelBackgroundImage);
        }
        // 0x16 is 0x10, plus logo 0x4, plus 0x2.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.myOfferLogo
                    viewModelMyOfferLogo = viewModel.getMyOfferLogo();
                }
                updateRegistration(2, viewModelMyOfferLogo);
        }
        // 0x1a is 0x10, plus button 0x8, plus 0x2.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.allOffersButton
                    viewModelAllOffersButton = viewModel.getAllOffersButton();
                }
                updateRegistration(3, viewModelAllOffersButton);
        }
        // Views are written after all reads and registrations, using the same masks. The button
        // uses the app's adapter, and both images use bindImageViewModel.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.homeAllOffersButton, viewModelAllOffersButton);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView1, viewModelBackgroundImage);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.mboundView2, viewModelMyOfferLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backgroundImage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.myOfferLogo
        flag 3 (0x8L): viewModel.allOffersButton
        flag 4 (0x10L): null
    flag mapping end*/
}
