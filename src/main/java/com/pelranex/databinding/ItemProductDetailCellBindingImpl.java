/*
 * Connects one ProductCellViewModel to the fifteen views of item_product_detail_cell. setViewModel
 * stores the model, listens to it when it is Observable and schedules a rebind. executeBindings
 * reads fifteen child models, registers each in its own observable slot and passes each to the
 * adapter for its view, including separate cart and list buttons and pickers. One dirty-bit word
 * under the object lock links the two steps: 0x1 marks a new view model, 0x2 a change from any
 * watched object, and any set bit rebinds every view.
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
 * Maps the item_product_detail_cell layout, binds ivDetailProductCellPicture, ivMadeQc,
 * ivPromotionBanner, productCellAddToCart, productCellAddToLists, qpProductCellCart,
 * qpProductCellList, tvProductCellAvailability, tvProductCellBrand,
 * tvProductCellComparisonPrice, tvProductCellFormat, tvProductCellName, tvProductCellPrice,
 * tvProductCellRegularPrice, tvProductCellValidity from its variables.
 */
public class ItemProductDetailCellBindingImpl extends ItemProductDetailCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is supplied, so all sixteen views are located through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProductDetailCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen array slots: the root in 0 and the fifteen bound views in 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sixteen observable slots as well, numbered separately: 0 is the view model and 1 to 15
        // its children. View slots do not follow parameter order. For example, the cart picker is
        // view 12, the list picker view 13, and the cart and lists buttons views 14 and 15.
        super(bindingComponent, root, 16
            , (com.pelranex.components.AspectRatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.pelranex.product.ProductActionButton) bindings[14]
            , (com.pelranex.product.ProductActionButton) bindings[15]
            , (com.pelranex.shared.views.QuantityPicker) bindings[12]
            , (com.pelranex.shared.views.QuantityPicker) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags mapBindings used are cleared on every mapped view, and then setRootTag records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.ivDetailProductCellPicture.setTag(null);
        this.ivMadeQc.setTag(null);
        this.ivPromotionBanner.setTag(null);
        this.tvProductCellName.setTag(null);
        this.tvProductCellBrand.setTag(null);
        this.tvProductCellFormat.setTag(null);
        this.tvProductCellAvailability.setTag(null);
        this.tvProductCellPrice.setTag(null);
        this.tvProductCellRegularPrice.setTag(null);
        this.tvProductCellComparisonPrice.setTag(null);
        this.tvProductCellValidity.setTag(null);
        this.qpProductCellCart.setTag(null);
        this.qpProductCellList.setTag(null);
        this.productCellAddToCart.setTag(null);
        this.productCellAddToLists.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 raises both bits. Because the constructor calls this last, a full pass is
            // scheduled even before a model is set.
            mDirtyFlags = 0x3L;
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
        // Id 2 is the viewModel variable. Any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast, while null passes and clears the model.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.product.cells.ProductCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.product.cells.ProductCellViewModel ViewModel) {
        // The listener in slot 0 is moved from the previous model to this one, and none is kept
        // when the model is null or not Observable.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 2 changed, and then a rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 16) {
            synchronized(this) {
                // Example: if the list picker model in slot 14 reports a change, 0x2 is set and
                // true is returned. The base class then schedules a pass that rebinds all fifteen
                // views.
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
            // The word is copied and reset under the lock, so a bit set by another thread during
            // the pass is kept for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.product.cells.ProductCellViewModel viewModel = mViewModel;
        // Any non-zero word triggers a full pass. Individual bits never limit which views are
        // updated.
        if (dirtyFlags != 0) {
            com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = viewModel != null ? viewModel.getImage() : null;
            // Registering on every pass keeps each slot on the object its getter returns now. An
            // object that is no longer returned loses its listener.
            updateRegistration(1, viewModelImage instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelImage : null);
            com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelMadeInImage = viewModel != null ? viewModel.getMadeInImage() : null;
            updateRegistration(2, viewModelMadeInImage instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelMadeInImage : null);
            com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelPromotionBannerImage = viewModel != null ? viewModel.getPromotionBannerImage() : null;
            updateRegistration(3, viewModelPromotionBannerImage instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelPromotionBannerImage : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDisplayName = viewModel != null ? viewModel.getDisplayName() : null;
            updateRegistration(4, viewModelDisplayName instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelDisplayName : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelBrand = viewModel != null ? viewModel.getBrand() : null;
            updateRegistration(5, viewModelBrand instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelBrand : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelFormat = viewModel != null ? viewModel.getFormat() : null;
            updateRegistration(6, viewModelFormat instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelFormat : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelAvailableInStoreOnly = viewModel != null ? viewModel.getAvailableInStoreOnly() : null;
            updateRegistration(7, viewModelAvailableInStoreOnly instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelAvailableInStoreOnly : null);
            // The current price is read as a ProductPriceLabelViewModel and later goes to
            // bindProductPriceView instead of the label adapter.
            com.pelranex.viewmodel.product.ProductPriceLabelViewModel viewModelCurrentPrice = viewModel != null ? viewModel.getCurrentPrice() : null;
            updateRegistration(8, viewModelCurrentPrice instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelCurrentPrice : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelRegularPrice = viewModel != null ? viewModel.getRegularPrice() : null;
            updateRegistration(9, viewModelRegularPrice instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelRegularPrice : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelComparisonPrice = viewModel != null ? viewModel.getComparisonPrice() : null;
            updateRegistration(10, viewModelComparisonPrice instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelComparisonPrice : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelPriceValidityPeriod = viewModel != null ? viewModel.getPriceValidityPeriod() : null;
            updateRegistration(11, viewModelPriceValidityPeriod instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelPriceValidityPeriod : null);
            // Observable slots 12 to 15 hold the cart button, cart picker, list picker and lists
            // button models, in that order.
            com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel viewModelAddToCartButton = viewModel != null ? viewModel.getAddToCartButton() : null;
            updateRegistration(12, viewModelAddToCartButton instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelAddToCartButton : null);
            com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel viewModelQuantityPickerCart = viewModel != null ? viewModel.getQuantityPickerCart() : null;
            updateRegistration(13, viewModelQuantityPickerCart instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelQuantityPickerCart : null);
            com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel viewModelQuantityPickerList = viewModel != null ? viewModel.getQuantityPickerList() : null;
            updateRegistration(14, viewModelQuantityPickerList instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelQuantityPickerList : null);
            com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel viewModelAddToListsButton = viewModel != null ? viewModel.getAddToListsButton() : null;
            updateRegistration(15, viewModelAddToListsButton instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelAddToListsButton : null);
            // With a null view model, every adapter below receives null. The picture uses the
            // app's image-URL adapter, and the other two images use the shared image adapter.
            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivDetailProductCellPicture, viewModelImage);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.ivMadeQc, viewModelMadeInImage);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.ivPromotionBanner, viewModelPromotionBannerImage);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellName, viewModelDisplayName);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellBrand, viewModelBrand);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellFormat, viewModelFormat);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellAvailability, viewModelAvailableInStoreOnly);
            com.pelranex.binding.LabelBindingAdapters.bindProductPriceView(this.tvProductCellPrice, viewModelCurrentPrice);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellRegularPrice, viewModelRegularPrice);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellComparisonPrice, viewModelComparisonPrice);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvProductCellValidity, viewModelPriceValidityPeriod);
            // The cart and list controls are bound in separate calls from separate models: the
            // button and picker for the cart, then the picker and button for lists.
            com.pelranex.binding.ButtonBindingAdapters.bindProductActionButtonViewModel(this.productCellAddToCart, viewModelAddToCartButton);
            com.pelranex.binding.QuantityPickerBindingAdapters.bindQuantityPicker(this.qpProductCellCart, viewModelQuantityPickerCart);
            com.pelranex.binding.QuantityPickerBindingAdapters.bindQuantityPicker(this.qpProductCellList, viewModelQuantityPickerList);
            com.pelranex.binding.ButtonBindingAdapters.bindProductActionButtonViewModel(this.productCellAddToLists, viewModelAddToListsButton);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
