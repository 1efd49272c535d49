/*
 * Declares lookups for provinces, countries, account types, genders and persons at home. Each
 * lookup yields a LookUpResponse.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.LookUpResponse;

public interface LookUpHttpOperationFactory {
    SCRATCHHttpOperation<LookUpResponse> lookUpProvinces();

    SCRATCHHttpOperation<LookUpResponse> lookUpCountries();

    SCRATCHHttpOperation<LookUpResponse> lookUpAccountTypes();

    SCRATCHHttpOperation<LookUpResponse> lookUpGenders();

    SCRATCHHttpOperation<LookUpResponse> lookUpPersonsAtHome();

    /**
     * Returns a general SCRATCHOperation, not SCRATCHHttpOperation like the other lookups.
     */
    SCRATCHOperation<LookUpResponse> lookUpAvailableSubstitutionOptions();
}
