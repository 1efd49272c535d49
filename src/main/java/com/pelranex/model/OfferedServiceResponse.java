/*
 * Read-only contract for a response listing groups of offered services.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface OfferedServiceResponse extends Serializable {
    List<OfferedServiceGroup> results();
}
