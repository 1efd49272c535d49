/*
 * Keeps the icon, label and count views of the product action button in step with a
 * ProductActionButtonViewModel. setViewModel and change callbacks from observed objects only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads image, button text and count from the view model, re-registers observers
 * on them and hands each to its binding adapter. Observation slot 0 holds the view model and slots
 * 1 to 3 hold the three objects read from it.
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
 * Maps the product_action_button layout, binds ivActionButtonIcon, tvActionButtonCount,
 * tvActionButtonText from its variables.
 */
public class ProductActionButtonBindingImpl extends ProductActionButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProductActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views come back from the layout scan: index 0 the root LinearLayout, 1 the icon, 2
        // the label text and 3 the count switcher, which the private constructor casts in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextSwitcher) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate the bound views are cleared once the views are captured; setRootTag
        // then tags the root so the binding can be found from its view.
        this.mboundView0.setTag(null);
        this.ivActionButtonIcon.setTag(null);
        this.tvActionButtonText.setTag(null);
        this.tvActionButtonCount.setTag(null);
        setRootTag(root);
        // The field initializer runs after super() returns and before this body, so invalidateAll
        // narrows the all-ones start value to 0x3 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks a new view model and 0x2 a change reported by an observed object; 0x3
            // sets both.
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
        // Only id 2 is handled, the same id setViewModel passes to notifyPropertyChanged; any
        // other id returns false so callers can tell the variable is not part of this layout.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel ViewModel) {
        // Registering before the field is stored drops the observer on the previous view model in
        // slot 0; a view model that is not Observable, or null, just empties the slot.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 4) {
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
            // Copying and zeroing under the lock means a change reported while binding sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel viewModel = mViewModel;
        // Any set bit rebinds all three views; with a null view model every getter is skipped and
        // each adapter receives null.
        if (dirtyFlags != 0) {
            com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelImage = viewModel != null ? viewModel.getImage() : null;
            // Slots 1 to 3 are re-registered on each pass, so observers follow whichever image,
            // text and count objects the view model returns now.
            updateRegistration(1, viewModelImage instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelImage : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelButtonText = viewModel != null ? viewModel.getButtonText() : null;
            updateRegistration(2, viewModelButtonText instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelButtonText : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelCount = viewModel != null ? viewModel.getCount() : null;
            updateRegistration(3, viewModelCount instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelCount : null);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.ivActionButtonIcon, viewModelImage);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvActionButtonText, viewModelButtonText);
            com.pelranex.binding.LabelBindingAdapters.bindNavigationCartView(this.tvActionButtonCount, viewModelCount);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
