/*
 * Binds the store-details layout by mapping its views into 38 fixed slots, passing 36 of them to
 * the ViewStoreDetailsBinding base and keeping the root scroll view and the today label itself.
 * The only bound values are two localized strings, written to the email button and the today
 * label. A single dirty bit drives the work: the constructor calls invalidateAll, which sets the
 * bit and requests a rebind, and executeBindings later clears the bit and writes both texts. The
 * class has no variables and no observed fields, so only another invalidateAll call sets the bit
 * again.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.core.LocalizedString;

public class ViewStoreDetailsBindingImpl extends ViewStoreDetailsBinding  {

    /**
     * No included layouts; mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array; slots 0 to 2 are not listed
     * here and are read by the constructor as the root scroll view, the email button and the today
     * label.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every index put here must stay below 38, the size passed to mapBindings; for example
        // store_details_services_section takes 37, the last slot.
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
     * Slot 0, held here because the base class has no field for the root view.
     */
    @NonNull
    private final com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingScrollView rootScrollView;
    /**
     * Slot 2, the view that executeBindings fills with the TODAY text.
     */
    @NonNull
    private final android.widget.TextView todayLabel;

    /**
     * mapBindings walks the view tree under root and fills a 38-element array using the id table,
     * then the private constructor unpacks that array.
     */
    public ViewStoreDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the base constructor's parameter order exactly; a slot of the
     * wrong view type fails with ClassCastException here. The 0 is the local field count, which
     * matches the empty switch in onFieldChange.
     */
    private ViewStoreDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags of the three views read from slots 0 to 2 once they are held in fields.
        this.btEmail.setTag(null);
        this.rootScrollView = (com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.todayLabel = (android.widget.TextView) bindings[2];
        this.todayLabel.setTag(null);
        // Links this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        // Queues the first bind, which puts the two localized texts on screen.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x1 rather than OR-ing it in, since that is the only bit this class uses;
     * the lock keeps the write from racing executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, so it stays true from construction until the first
     * executeBindings pass clears the flags.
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
     * Returns true for every id and ignores the value; no field stores it and executeBindings
     * reads none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields there are no cases, so it always returns false and no field change
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then writes views from the copy outside it, so
     * an invalidateAll arriving during the writes sets a fresh bit and causes another pass instead
     * of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after invalidateAll the copy is 1, and 1 & 0x1 is nonzero, so both texts
        // are written; a later pass with flags 0 writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            // convertLocalizedString turns the enum constant into display text, which
            // TextViewBindingAdapter.setText then applies to the button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btEmail, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.STORE_EMAIL_BUTTON));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayLabel, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.TODAY));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
