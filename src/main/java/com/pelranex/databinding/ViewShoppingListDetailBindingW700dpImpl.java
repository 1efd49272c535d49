/*
 * Binding for the W700dp variant of the shopping list detail layout, which contains both includes
 * and nearly every field. mapBindings fills twenty slots. The LinearLayout in slot 5 holds the
 * footer include, whose binding lands in slot 8 as promoView. The FrameLayout in slot 6 holds the
 * swipe animation include, whose binding is slot 9. Ten id-mapped views fill 10 to 19, and only
 * blockingLoadingOverlay is null. Invalidation, pending checks, lifecycle owner and execution are
 * forwarded to promoView and then includedAnim.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.BR;

public class ViewShoppingListDetailBindingW700dpImpl extends ViewShoppingListDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty matches the slot count given to mapBindings, indices 0 to 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 5 is the containing view, and slot 8 receives the footer's nested binding.
        sIncludes.setIncludes(5, 
            new String[] {"item_shopping_list_detail_footer"},
            new int[] {8},
            new int[] {com.pelranex.R.layout.item_shopping_list_detail_footer});
        // Slot 6 contains the swipe animation include, whose binding is stored at 9.
        sIncludes.setIncludes(6, 
            new String[] {"shopping_lists_swipe_animation"},
            new int[] {9},
            new int[] {com.pelranex.R.layout.shopping_lists_swipe_animation});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must match the cast of the same slot in the private constructor, e.g.
        // startGuideline at 10 and blockingLoading at 19.
        sViewsWithIds.put(com.pelranex.R.id.startGuideline, 10);
        sViewsWithIds.put(com.pelranex.R.id.endGuideline, 11);
        sViewsWithIds.put(com.pelranex.R.id.layout_delete_swipe_bg, 12);
        sViewsWithIds.put(com.pelranex.R.id.iv_done, 13);
        sViewsWithIds.put(com.pelranex.R.id.iv_delete, 14);
        sViewsWithIds.put(com.pelranex.R.id.shopping_list_detail_recycler_view, 15);
        sViewsWithIds.put(com.pelranex.R.id.checkout_button_scrollview, 16);
        sViewsWithIds.put(com.pelranex.R.id.checkout_button, 17);
        sViewsWithIds.put(com.pelranex.R.id.anim_overlay, 18);
        sViewsWithIds.put(com.pelranex.R.id.blockingLoading, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;

    public ViewShoppingListDetailBindingW700dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }
    private ViewShoppingListDetailBindingW700dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots 0 to 3 are the empty cart view, delayed progress bar, offline indicator and
        // overlay. Slots 4 to 7 are containers kept only as private fields.
        super(bindingComponent, roots[0], 2
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (android.view.View) null
            , (com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView) bindings[17]
            , (android.widget.ScrollView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.pelranex.databinding.ShoppingListsSwipeAnimationBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[1]
            , (com.pelranex.shared.views.OfflineModeIndicator) bindings[2]
            , (com.pelranex.databinding.ItemShoppingListDetailFooterBinding) bindings[8]
            , (com.dralanor.coffeeshop.view.detachable.DetachableRelativeLayout) bindings[3]
            , (android.view.View) bindings[15]
            , (com.pelranex.shoppinglist.EmptyCartView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Only slots 0 to 7, located by binding tag, have their tags cleared; the id-mapped views
        // 10 to 19 are left as they are.
        this.loadingIndicator.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.offlineModeIndicator.setTag(null);
        this.shoppingListDetailOverlay.setTag(null);
        this.shoppingListDetailsEmptyCart.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the full-invalidation bit, then cascades to both nested
                // bindings so each refreshes too.
                mDirtyFlags = 0x4L;
        }
        promoView.invalidateAll();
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
        // Either nested binding with pending work makes this one pending, since executeBindings
        // drives both.
        if (promoView.hasPendingBindings()) {
            return true;
        }
        if (includedAnim.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner as this one.
        promoView.setLifecycleOwner(lifecycleOwner);
        includedAnim.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 and 1 match the local field count of 2 passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangePromoView((com.pelranex.databinding.ItemShoppingListDetailFooterBinding) object, fieldId);
            case 1 :
                return onChangeIncludedAnim((com.pelranex.databinding.ShoppingListsSwipeAnimationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromoView(com.pelranex.databinding.ItemShoppingListDetailFooterBinding PromoView, int fieldId) {
        // Only BR._all counts, and returning true lets the base class request a rebind. For
        // example, flags at 0x2 become 0x3 when the footer reports a change after the animation
        // did.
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
        // Sets 0x2 for includedAnim; other field ids return false and leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Clearing under the lock lets changes arriving during this pass set fresh bits for
            // the next one.
            mDirtyFlags = 0;
        }
        // The footer binding runs before the swipe animation binding, both within this pass.
        executeBindingsOn(promoView);
        executeBindingsOn(includedAnim);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
