/*
 * Read-only view of server date-time and compression header strings.
 */
package com.pelranex.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public interface DiagnosticInfo extends Serializable {


    String serverDateTime();
    String compressionHeader();

}
