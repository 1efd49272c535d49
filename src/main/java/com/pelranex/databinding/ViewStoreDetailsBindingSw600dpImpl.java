/*
 * Binds the store-details layout exactly as ViewStoreDetailsBindingImpl does, with the same
 * 38-slot id table, the same 36 views handed to ViewStoreDetailsBinding, and the same two
 * localized texts. The root scroll view in slot 0 and the today label in slot 2 stay in this
 * class, and the email button comes from the base. Construction sets one dirty bit and requests a
 * rebind, and executeBindings consumes that bit to write the email-button and TODAY strings.
 * Nothing besides invalidateAll sets the bit, so the texts are rewritten only after construction
 * or an explicit invalidation.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.core.LocalizedString;

public class ViewStoreDetailsBindingSw600dpImpl extends ViewStoreDetailsBinding  {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot index; indices 3 to 37 are listed, and slots 0 to 2 are resolved without
     * ids and read directly in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must be unique and below the array size of 38; two ids sharing a slot
        // would leave one view unreachable.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_details_root, 3);
        sViewsWithIds.put(R.id.store_details_locator_header_container, 4);
        sViewsWithIds.put(R.id.store_locator_details_header, 5);
        sViewsWithIds.put(R.id.store_details_favorite_container, 6);
        sViewsWithIds.put(R.id.store_details_before_favourite_store_separator, 7);
        sViewsWithIds.put(R.id.store_details_favorite, 8);
        sViewsWithIds.put(R.id.store_details_after_favourite_store_separator, 9);
        sViewsWithIds.put(R.id.store_details_phone, 10);
        sViewsWithIds.put(R.id.store_details_phone_number, 11);
        sViewsWithIds.put(R.id.address_information, 12);
        sViewsWithIds.put(R.id.store_details_location, 13);
        sViewsWithIds.put(R.id.store_details_location_icon, 14);
        sViewsWithIds.put(R.id.store_details_address_line_1, 15);
        sViewsWithIds.put(R.id.store_details_address_line_2, 16);
        sViewsWithIds.put(R.id.current_day_open_hours, 17);
        sViewsWithIds.put(R.id.store_details_today_hours, 18);
        sViewsWithIds.put(R.id.store_details_details, 19);
        sViewsWithIds.put(R.id.store_details_opening_hours_header, 20);
        sViewsWithIds.put(R.id.store_details_second_opening_hours_section_separator, 21);
        sViewsWithIds.put(R.id.store_details_opening_hours_section, 22);
        sViewsWithIds.put(R.id.store_details_opening_hours_exceptions_section, 23);
        sViewsWithIds.put(R.id.store_details_opening_hours_section_separator, 24);
        sViewsWithIds.put(R.id.store_details_delivery_hours_header, 25);
        sViewsWithIds.put(R.id.store_details_second_delivery_hours_section_separator, 26);
        sViewsWithIds.put(R.id.store_details_delivery_hours_section, 27);
        sViewsWithIds.put(R.id.store_details_delivery_hours_exceptions_section, 28);
        sViewsWithIds.put(R.id.store_details_delivery_hours_section_separator, 29);
        sViewsWithIds.put(R.id.store_details_pickup_hours_header, 30);
        sViewsWithIds.put(R.id.store_details_second_pickup_hours_section_separator, 31);
        sViewsWithIds.put(R.id.store_details_pickup_hours_section, 32);
        sViewsWithIds.put(R.id.store_details_pickup_hours_exceptions_section, 33);
        sViewsWithIds.put(R.id.store_details_pickup_hours_section_separator, 34);
        sViewsWithIds.put(R.id.store_detail_service_header, 35);
        sViewsWithIds.put(R.id.store_details_service_separator, 36);
        sViewsWithIds.put(R.id.store_details_services_section, 37);
    }
    /**
     * Slot 0, the root view, which the base class does not expose.
     */
    @NonNull
    private final com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingScrollView rootScrollView;
    /**
     * Slot 2, which receives the TODAY string on each bind pass.
     */
    @NonNull
    private final android.widget.TextView todayLabel;

    /**
     * Builds the 38-entry array from the root view tree and the id table before delegating to the
     * private constructor.
     */
    public ViewStoreDetailsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array positionally into the base constructor, so the casts and their order must
     * track ViewStoreDetailsBinding's parameters; a mismatch fails here with ClassCastException.
     * Zero local fields are declared.
     */
    private ViewStoreDetailsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (com.pelranex.stores.StoreLocatorDetailsHeaderView) bindings[5]
            );
        // Clears the tags on the email button, the root scroll view and the today label after
        // capture.
        this.btEmail.setTag(null);
        this.rootScrollView = (com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.todayLabel = (android.widget.TextView) bindings[2];
        this.todayLabel.setTag(null);
        // Registers this binding on the root view so that view can be mapped back to it.
        setRootTag(root);
        // Sets the dirty bit and requests the first bind, so the texts appear without any caller
        // action.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1 under the lock and then requests a rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; after construction it stays true until
     * executeBindings runs once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and discards the value, since this class keeps no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Empty switch because no fields are observed, so it always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and zeroes them under the lock, so view writes happen without
     * holding it and a concurrent invalidation is kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is tested; a snapshot of 0 skips both writes.
        if ((dirtyFlags & 0x1L) != 0) {

            // The email button's label comes from the STORE_EMAIL_BUTTON constant converted to
            // display text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btEmail, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.STORE_EMAIL_BUTTON));
            // The today label comes from the TODAY constant through the same converter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayLabel, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.TODAY));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
