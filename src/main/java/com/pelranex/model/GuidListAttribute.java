/*
 * Read-only view of a typed attribute holding a list of string ids.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface GuidListAttribute extends Serializable {
    List<String> value();
    String type();
}
