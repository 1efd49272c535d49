/*
 * Checks two error-mapping strategies on raw SCRATCHHttpError values. The API strategy turns a
 * JSON error body into one error per listed entry, and otherwise keeps the raw text as one error.
 * The payment strategy turns the provider's refusal code into an app code.
 */
package com.pelranex.api.overture.errormapper;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class ErrorMappingStrategyTest {

    @Test
    public void apiErrorsKeepTheirMessagesAndAnUnreadableBodyItsText() {
        List<SCRATCHOperationError> errors = new OvertureAPIErrorMappingStrategy().mapErrors(new SCRATCHHttpError(400,
                "{\"ResponseStatus\":{\"Message\":\"bad\",\"Errors\":[{\"ErrorCode\":\"E1\",\"Message\":\"Postal code invalid\"},{\"ErrorCode\":\"E2\",\"Message\":\"City missing\"}]}}", null));
        // Two entries under Errors give two errors; the top-level "bad" message is not among them.
        assertEquals(2, errors.size());
        // The error code is the HTTP status, 400, not the entry's ErrorCode.
        assertEquals(400, errors.get(0).getCode());
        assertEquals("Postal code invalid", errors.get(0).getMessage());
        assertEquals("City missing", errors.get(1).getMessage());

        errors = new OvertureAPIErrorMappingStrategy().mapErrors(new SCRATCHHttpError(502, "Bad gateway", null));
        assertEquals(1, errors.size());
        assertEquals("Bad gateway", errors.get(0).getMessage());
    }

    @Test
    public void aRefusedCardGetsTheAppCodeOfPaysafesCode() {
        // A 402 carrying the code 5279 maps to 22001.
        assertEquals(22001, new PaysafePaymentErrorMappingStrategy().mapErrors(new SCRATCHHttpError(402, "{\"error\":{\"code\":\"5279\",\"message\":\"expired\"}}", null)).get(0).getCode());
        // A 500 with a body that is not JSON gets 22000.
        assertEquals(22000, new PaysafePaymentErrorMappingStrategy().mapErrors(new SCRATCHHttpError(500, "oops", null)).get(0).getCode());
    }
}
