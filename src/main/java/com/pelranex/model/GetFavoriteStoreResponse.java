/*
 * Read-only view of a favorite-store response carrying only a store id.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface GetFavoriteStoreResponse extends Serializable {
    String storeId();
}
