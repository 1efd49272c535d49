package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

/**
 * The 2xx statuses are successes; any other status is an error.
 */
public class SCRATCHSuccessHttpStatusCodeToSuccessOperationResultMapper implements SCRATCHHttpStatusCodeToOperationResultStatusMapper {
    @Override
    public SCRATCHOperationResult.Status mapStatusCode(int statusCode) {
        return statusCode >= 200 && statusCode < 300 ? SCRATCHOperationResult.Status.SUCCESS : SCRATCHOperationResult.Status.ERROR;
    }
}
