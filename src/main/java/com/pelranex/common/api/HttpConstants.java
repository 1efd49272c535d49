/*
 * Constants for the Accept header name and the JSON media-type value.
 */
package com.pelranex.common.api;

public interface HttpConstants {

    String HEADER_ACCEPT                           = "Accept";
    String HEADER_ACCEPT_APPLICATION_JSON          = "application/json";

}
