/*
 * Read-only contract for a named group holding a list of services.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface OfferedServiceGroup extends Serializable {
    String name();
    List<OfferedService> services();
}
