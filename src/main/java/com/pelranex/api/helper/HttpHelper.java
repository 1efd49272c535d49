/*
 * Static helpers that log the errors in an operation result and detect an authentication failure
 * from the first error code.
 */
package com.pelranex.api.helper;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.Constants;

import java.util.List;

public class HttpHelper {
    public static void printErrors(String tag, SCRATCHOperationResult<?> result) {
        if (result == null) {
            return;
        }

        List<SCRATCHOperationError> errors = result.getErrors();
        if (errors != null) {
            for (SCRATCHOperationError error : errors) {
                printError(tag, error);
            }
        }
    }

    public static void printError(String tag, SCRATCHOperationError error) {
        // An error with no message is skipped silently, so nothing is logged for it.
        if (error == null || error.getMessage() == null) {
            return;
        }

        SCRATCHLogger.e(tag, "Error while executing HTTP request. Reason " + error);
    }

    public static <T> boolean hasAuthenticationError(SCRATCHOperationResult<T> result) {
        // Only the first error is checked, so a forbidden code later in the list returns false. A
        // successful result also returns false.
        return !result.isSuccess() && !result.getErrors().isEmpty() && result.getErrors().get(0).getCode() == Constants.HTTP_CODE_FORBIDDEN;
    }
}
