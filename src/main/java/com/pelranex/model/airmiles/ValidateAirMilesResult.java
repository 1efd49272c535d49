/*
 * A read-only view of an air-miles validation outcome, holding one validity flag.
 */
package com.pelranex.model.airmiles;

public interface ValidateAirMilesResult {

    boolean isValid();

}
