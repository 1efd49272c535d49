package com.dralanor.scratch.core.http.errormapping;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Turns a failed request into the errors of the operation's result.
 */
public interface SCRATCHHttpErrorMappingStrategy {
    @Nonnull
    List<SCRATCHOperationError> mapErrors(@Nonnull SCRATCHHttpError error);
}
