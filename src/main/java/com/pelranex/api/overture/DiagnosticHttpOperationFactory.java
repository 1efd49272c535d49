/*
 * Declares one diagnostic call that returns a promise instead of an unstarted operation.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.model.DiagnosticInfo;

public interface DiagnosticHttpOperationFactory {
    SCRATCHPromise<DiagnosticInfo> getBasicDiagnostic();
}
