/*
 * Declares a factory that builds a logout operation whose result is a Boolean.
 */
package com.pelranex.service.authentication;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

import javax.annotation.Nonnull;

public interface LogoutGigyaOperationFactory {

    @Nonnull
    SCRATCHOperation<Boolean> makeLogoutGigyaOperation();
}
