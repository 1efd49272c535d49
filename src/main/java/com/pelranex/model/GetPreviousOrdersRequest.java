/*
 * Read-only view of a previous-orders request: statuses, a location, a start/end range as strings,
 * a query and a scoped id.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface GetPreviousOrdersRequest extends Serializable {
    List<String> orderStatus();
    String fulfillmentLocationId();
    GetPreviousOrdersRequest.CreatedDateRange createdDateRange();
    Query query();
    String scopedId();

    interface CreatedDateRange extends Serializable {
        String start();
        String end();
    }
}
