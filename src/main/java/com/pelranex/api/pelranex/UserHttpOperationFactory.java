/*
 * Declares a factory that builds the HTTP operation for updating a user from a token and a request
 * body.
 */
package com.pelranex.api.pelranex;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.UpdateUserRequest;

public interface UserHttpOperationFactory {
    SCRATCHHttpOperation<Void> updateUser(String token, UpdateUserRequest updateUserRequest);
}
