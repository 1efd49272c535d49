/*
 * Read-only contract for a service with a numeric id and a name.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface OfferedService extends Serializable {
    int id();
    String name();
}
