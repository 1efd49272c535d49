package com.pelranex.api.overture.errormapper;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.http.errormapping.SCRATCHDefaultHttpErrorMappingStrategy;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * The errors the API lists in its error body, each with the HTTP status as code and the API's
 * message: either an array of errors, or an object whose "ResponseStatus" holds a message and
 * its "Errors". A body in no such form gives the one default error.
 */
public class OvertureAPIErrorMappingStrategy implements SCRATCHHttpErrorMappingStrategy {

    @Nonnull
    @Override
    public List<SCRATCHOperationError> mapErrors(@Nonnull SCRATCHHttpError error) {
        List<SCRATCHOperationError> errors = new ArrayList<>();
        SCRATCHJsonRootNode body = jsonBody(error);
        if (body != null) {
            SCRATCHJsonArray array = body.getArray();
            SCRATCHJsonNode status = body.getObject() == null ? null : body.getObject().getJsonNode("ResponseStatus");
            if (array == null && status != null) {
                array = status.getJsonArray("Errors");
            }
            for (int i = 0; array != null && i < array.size(); i++) {
                addError(errors, error.getHttpCode(), array.getNode(i));
            }
            if (errors.isEmpty()) {
                addError(errors, error.getHttpCode(), status);
            }
        }
        return errors.isEmpty() ? new SCRATCHDefaultHttpErrorMappingStrategy().mapErrors(error) : errors;
    }

    private static void addError(List<SCRATCHOperationError> errors, int code, SCRATCHJsonNode node) {
        if (node == null) {
            return;
        }
        String message = node.getNullableString("ErrorMessage");
        if (message == null) {
            message = node.getNullableString("Message");
        }
        if (message != null) {
            errors.add(new SCRATCHError(null, code, message, node.getNullableString("ErrorCode")));
        }
    }

    /**
     * The body as JSON; null when it is none.
     */
    static SCRATCHJsonRootNode jsonBody(SCRATCHHttpError error) {
        try {
            return error.getJsonBody();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
