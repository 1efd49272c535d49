/*
 * Callback through which a favourite store's detail is handed to whatever implements it.
 */
package com.pelranex.presenter.checkout;

import com.pelranex.model.overture.StoreDetailOverture;

public interface CheckoutFavouriteStoreListener {
	void setFavouriteStore(StoreDetailOverture favouriteStore);
}
