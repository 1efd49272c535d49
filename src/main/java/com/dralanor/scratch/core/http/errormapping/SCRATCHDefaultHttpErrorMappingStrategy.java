package com.dralanor.scratch.core.http.errormapping;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * One error holding the status code and the body (or, with no response, status 0 and the reason).
 */
public class SCRATCHDefaultHttpErrorMappingStrategy implements SCRATCHHttpErrorMappingStrategy {
    @Nonnull
    @Override
    public List<SCRATCHOperationError> mapErrors(@Nonnull SCRATCHHttpError error) {
        String message = error.getBody() != null ? error.getBody() : error.getMessage();
        return Collections.<SCRATCHOperationError>singletonList(new SCRATCHError(error.getHttpCode(), message));
    }
}
