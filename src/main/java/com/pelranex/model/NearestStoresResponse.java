/*
 * Read-only contract for a response that holds a list of stores.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface NearestStoresResponse extends Serializable {
    List<Store> stores();
}
