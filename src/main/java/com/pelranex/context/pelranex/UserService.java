package com.pelranex.context.pelranex;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

/**
 * Access to the single app user and to pushing changes of that user to the server.
 */
@SuppressWarnings("WeakerAccess")
public interface UserService {

    /**
     * Returns the app user
     * @return the app user.
     */
    SCRATCHObservable<UserPelranex> user();

    /**
     * Update the user
     * @param user The updated user
     * @return an observable notified with the result of the server update
     */
    SCRATCHObservable<SCRATCHOperationResult<Void>> updateUser(UserPelranex user);

}
