/*
 * Declares the store-related remote calls: store lookup by number or id, nearby stores, key
 * personnel, offered services, payment providers, the favorite store and payment methods. Eight
 * methods return a SCRATCHOperation and three return a SCRATCHPromise, so callers must handle both
 * result styles.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequest;
import com.pelranex.model.AcceptedPaymentMethod;
import com.pelranex.model.GetFavoriteStoreResponse;
import com.pelranex.model.KeyPersonnel;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.NearestStoresResponse;
import com.pelranex.model.OfferedServiceResponse;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.SupportedPaymentProvidersResponse;
import com.pelranex.model.overture.StoreDetailOverture;

import java.util.List;
import java.util.Map;

public interface StoreHttpOperationFactoryOverture {

    SCRATCHOperation<StoreDetailOverture> getStoreByNumber(String storeNumber);

    SCRATCHOperation<StoreDetailOverture> getStore(String id);

    /**
     * Paging values are passed straight through, and the interface sets no range for page or
     * pageSize.
     */
    SCRATCHOperation<NearestStoresResponse> getNearestStores(double latitude, double longitude, int page, int pageSize);

    /**
     * Takes an open-ended parameter map instead of typed arguments, so the expected keys are set
     * by the implementation.
     */
    SCRATCHOperation<List<NearestStoreForDelivery>> getNearestStoresForDelivery(Map<String,Object> parameters);

    SCRATCHOperation<KeyPersonnel> getKeyPersonnel(String storeNumber);

    SCRATCHOperation<OfferedServiceResponse> getOfferedServices();

    SCRATCHOperation<SupportedPaymentProvidersResponse> getSupportedPaymentProviders(String storeNumber);

	SCRATCHOperation<GetFavoriteStoreResponse> getFavoriteStore();
	
	/**
	 * Both payment-method queries take a store number and a locale and yield plain lists.
	 */
	SCRATCHPromise<List<PaymentMethod>> getOnlinePaymentMethodsForStore(String storeNumber, String locale);

    SCRATCHPromise<List<PaymentMethod>> getUponReceptionPaymentMethodsForStore(String storeNumber, String locale);

    SCRATCHPromise<List<AcceptedPaymentMethod>> getAcceptedPaymentMethodsByIds(GetAcceptedPaymentMethodsByIdRequest getAcceptedPaymentMethodsByIdRequest);
}
