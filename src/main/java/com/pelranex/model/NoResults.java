/*
 * Marker type for a serializable result that carries no data.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface NoResults extends Serializable {
}
