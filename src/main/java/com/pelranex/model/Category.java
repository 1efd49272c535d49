/*
 * Serializable read-only accessors for a category's id, two names and integer order.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface Category extends Serializable {
    String id();
    String displayName();
    String internalName();
    int floorPlanOrder();
}
