/*
 * Lists the two DiagnosticInfoImpl properties for the generic SCRATCH model meta base class. Each
 * property pairs its name with the getter and setter names on DiagnosticInfoImpl and the String
 * type. propertyFields gives them in the fixed order serverDateTime, then compressionHeader, and
 * the constructor passes that list on with the mutability and null-inclusion flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DiagnosticInfoMeta extends SCRATCHBaseModelMeta<DiagnosticInfoImpl> {

    public static final SCRATCHModelProperty<String> serverDateTime =
            new SCRATCHModelProperty<String>("serverDateTime", "serverDateTime", "setServerDateTime", String.class);
    public static final SCRATCHModelProperty<String> compressionHeader =
            new SCRATCHModelProperty<String>("compressionHeader", "compressionHeader", "setCompressionHeader", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(serverDateTime, compressionHeader));

    public DiagnosticInfoMeta(DiagnosticInfoImpl object, boolean mutable, boolean includeNulls) {
        super(object, mutable, includeNulls, propertyFields);
    }
}
