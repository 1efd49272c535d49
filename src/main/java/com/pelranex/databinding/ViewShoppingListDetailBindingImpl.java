/*
 * Binding for one variant of the shopping list detail layout; it has no expressions of its own and
 * mainly drives the swipe animation include. mapBindings fills thirteen slots from the roots.
 * sIncludes says the FrameLayout in slot 8 holds the shopping_lists_swipe_animation include, whose
 * binding goes to slot 10, and sViewsWithIds puts iv_done and iv_delete at 11 and 12. Dirty bits
 * are 0x1 for promoView, 0x2 for includedAnim and 0x4 for a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to includedAnim.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.BR;

public class ViewShoppingListDetailBindingImpl extends ViewShoppingListDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen matches the slot count given to mapBindings, indices 0 to 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The arguments are the slot of the view containing the include, the include's layout
        // name, the slot its nested binding is stored in, and its layout resource.
        sIncludes.setIncludes(8, 
            new String[] {"shopping_lists_swipe_animation"},
            new int[] {10},
            new int[] {com.pelranex.R.layout.shopping_lists_swipe_animation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.iv_done, 11);
        sViewsWithIds.put(com.pelranex.R.id.iv_delete, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView8;

    public ViewShoppingListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots holds the top-level views of the inflated layout, and roots[0] becomes the
        // binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private ViewShoppingListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order; for example, slot 0 is
        // layoutDeleteSwipeBg and slot 1 the recycler view. Nulls fill the fields this variant
        // lacks.
        super(bindingComponent, roots[0], 2
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[4]
            , (com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView) bindings[9]
            , (android.widget.ScrollView) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (com.pelranex.databinding.ShoppingListsSwipeAnimationBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[3]
            , (com.pelranex.shared.views.OfflineModeIndicator) bindings[6]
            , (com.pelranex.databinding.ItemShoppingListDetailFooterBinding) null
            , (com.dralanor.coffeeshop.view.detachable.DetachableRelativeLayout) null
            , (android.view.View) bindings[1]
            , (com.pelranex.shoppinglist.EmptyCartView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) null
            );
        // Clears the binding tags of slots 0 to 9, which mapBindings located by tag; setRootTag
        // then marks every root with this binding.
        this.animOverlay.setTag(null);
        this.blockingLoading.setTag(null);
        this.blockingLoadingOverlay.setTag(null);
        this.checkoutButton.setTag(null);
        this.layoutDeleteSwipeBg.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.offlineModeIndicator.setTag(null);
        this.shoppingListDetailRecyclerView.setTag(null);
        this.shoppingListDetailsEmptyCart.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit tied to neither nested field. The nested binding is invalidated
                // as well, so a full refresh reaches it.
                mDirtyFlags = 0x4L;
        }
        includedAnim.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, since executeBindings runs
        // it.
        if (includedAnim.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
        includedAnim.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is promoView and 1 is includedAnim, matching the count of 2 given to the
        // base constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePromoView((com.pelranex.databinding.ItemShoppingListDetailFooterBinding) object, fieldId);
            case 1 :
                return onChangeIncludedAnim((com.pelranex.databinding.ShoppingListsSwipeAnimationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromoView(com.pelranex.databinding.ItemShoppingListDetailFooterBinding PromoView, int fieldId) {
        // Only BR._all marks the binding dirty, and returning true makes the base class request a
        // rebind. For example, flags at 0 become 0x1, and hasPendingBindings reports true until
        // executeBindings clears them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeIncludedAnim(com.pelranex.databinding.ShoppingListsSwipeAnimationBinding IncludedAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule for includedAnim using bit 0x2, so both changes together leave
                    // 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work within this pass.
        executeBindingsOn(includedAnim);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
