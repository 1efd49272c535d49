/*
 * Declares two operations: one fetches the publications for a store code, the other fetches the
 * products of one publication by its numeric id.
 */
package com.pelranex.api;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.FlippProduct;
import com.pelranex.model.FlippPublication;

import java.util.List;

public interface FlippHttpOperationFactory {
    SCRATCHOperation<List<FlippProduct>> getProducts(int publicationId);
    SCRATCHOperation<List<FlippPublication>> getPublications(String storeCode);
}
