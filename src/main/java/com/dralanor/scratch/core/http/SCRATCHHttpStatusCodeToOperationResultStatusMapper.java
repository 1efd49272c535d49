/*
 * Maps an HTTP status code to an operation result status.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

public interface SCRATCHHttpStatusCodeToOperationResultStatusMapper {
    SCRATCHOperationResult.Status mapStatusCode(int statusCode);
}
