/*
 * Read-only contract for a list of orders plus a total count.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface PreviousOrdersResponse extends Serializable {
    List<Order> results();
    int totalCount();
}
