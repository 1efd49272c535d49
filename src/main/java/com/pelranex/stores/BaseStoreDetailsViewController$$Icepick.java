/*
 * Saves the three view-data fields of BaseStoreDetailsViewController to a Bundle with Icepick and
 * restores them from it, so a recreated controller keeps its loaded store. Superclass state is
 * handled through the super calls.
 */
package com.pelranex.stores;

import android.os.Bundle;

import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreSummaryViewData;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseStoreDetailsViewController$$Icepick<T extends BaseStoreDetailsViewController> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.pelranex.stores.BaseStoreDetailsViewController$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their current values and the
    // superclass is not asked either.
    if (state == null) {
      return;
    }
    target.storeSummaryViewData = (StoreSummaryViewData) H.getSerializable(state, "storeSummaryViewData");
    target.formattedDistance = H.getString(state, "formattedDistance");
    target.storeDetailViewData = (StoreDetailViewData) H.getSerializable(state, "storeDetailViewData");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // These keys must match the ones read in restore, or the values come back null.
    H.putSerializable(state, "storeSummaryViewData", target.storeSummaryViewData);
    H.putString(state, "formattedDistance", target.formattedDistance);
    H.putSerializable(state, "storeDetailViewData", target.storeDetailViewData);
  }
}
