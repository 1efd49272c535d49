package com.pelranex.api.carma;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.CarmaInvalidateTokenRequest;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.CarmaUserRequest;

/**
 * The Carma mail recipient of the user on the push list: reading it, updating its profile,
 * registering a device token and invalidating one. Operations come back not yet started.
 */
public interface NotificationsHttpOperationFactoryCarma {
    SCRATCHHttpOperation<CarmaUser> fetch(String originalId);

    /**
     * With force, a recipient the list does not hold yet is created.
     */
    SCRATCHHttpOperation<CarmaUser> update(CarmaUserRequest carmaUserRequest, String originalId, boolean force);

    SCRATCHHttpOperation<CarmaUser> registerToken(CarmaUserRequest carmaUserRequest);

    SCRATCHHttpOperation<Void> invalidateToken(CarmaInvalidateTokenRequest carmaInvalidateTokenRequest);
}
