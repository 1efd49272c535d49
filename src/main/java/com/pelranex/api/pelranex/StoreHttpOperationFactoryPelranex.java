/*
 * Declares two store requests, nearest stores by latitude, longitude and radius, and one store by
 * id, each returned as a typed HTTP operation.
 */
package com.pelranex.api.pelranex;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.NearestStoresResponse;
import com.pelranex.model.pelranex.StoreDetailPelranex;

public abstract interface StoreHttpOperationFactoryPelranex
{
  public abstract SCRATCHHttpOperation<NearestStoresResponse> getNearestStores(double latitude, double longitude, int radius);
  
  public abstract SCRATCHHttpOperation<StoreDetailPelranex> getStore(String storeId);
}
