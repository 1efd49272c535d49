/*
 * Serializable pair of double latitude and longitude accessors.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface Coordinates extends Serializable {
    double latitude();
    double longitude();
}
