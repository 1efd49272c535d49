package com.pelranex.api.overture.errormapper;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.util.payment.creditcard.PaymentCreditCardUtil;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * A payment refused by Paysafe: the body's "error" object holds Paysafe's code, which becomes
 * the app's payment error code (22000 for a code the app has no message for, or no code).
 */
public class PaysafePaymentErrorMappingStrategy implements SCRATCHHttpErrorMappingStrategy {

    @Nonnull
    @Override
    public List<SCRATCHOperationError> mapErrors(@Nonnull SCRATCHHttpError error) {
        SCRATCHJsonRootNode body = OvertureAPIErrorMappingStrategy.jsonBody(error);
        SCRATCHJsonNode paysafeError = body == null || body.getObject() == null ? null : body.getObject().getJsonNode("error");
        String code = paysafeError == null ? null : paysafeError.getNullableString("code");
        String message = paysafeError == null ? null : paysafeError.getNullableString("message");
        if (message == null) {
            message = error.getBody() != null ? error.getBody() : error.getMessage();
        }
        return Collections.<SCRATCHOperationError>singletonList(new SCRATCHError(PaymentCreditCardUtil.lookUpPaySafeErrorCode(code), message));
    }
}
