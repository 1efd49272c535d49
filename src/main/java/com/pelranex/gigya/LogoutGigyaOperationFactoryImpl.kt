/*
 * Builds a new logout operation on every request, so each caller runs its own instance.
 */
package com.pelranex.gigya

import com.dralanor.scratch.core.operation.SCRATCHOperation
import com.pelranex.service.authentication.LogoutGigyaOperationFactory

class LogoutGigyaOperationFactoryImpl : LogoutGigyaOperationFactory {
    override fun makeLogoutGigyaOperation(): SCRATCHOperation<Boolean> {
        return LogoutGigyaOperation()
    }
}
