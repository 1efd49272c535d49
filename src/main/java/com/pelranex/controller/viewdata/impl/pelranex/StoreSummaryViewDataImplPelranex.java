/*
 * Store summary view data in which delivery is always reported as unsupported and any store may be
 * a favorite. The favorite flag stays false unless the two-argument constructor sets it, and the
 * display name is sanitized with the store number placed after the name.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl;
import com.pelranex.model.Store;
import com.pelranex.util.StoreUtil;

public class StoreSummaryViewDataImplPelranex extends StoreSummaryViewDataImpl {
    private boolean isFavoriteStore = false;

    public StoreSummaryViewDataImplPelranex(Store store) {
        super(store);
    }

    public StoreSummaryViewDataImplPelranex(Store store, boolean isFavoriteStore) {
        super(store);
        this.isFavoriteStore = isFavoriteStore;
    }

    @Override
    public boolean supportDelivery() {
        return false;
    }

    @Override
    public boolean isFavoriteStore() {
        return isFavoriteStore;
    }

    @Override
    protected String getSanitizedStoreName() {
        return StoreUtil.sanitizeStoreName(store.name(), StoreUtil.StoreNumberPosition.AFTER);
    }

    @Override
    public boolean canBeFavoriteStore() {
        return true;
    }
}
