package com.pelranex.movetoscratch.util;

import java.util.UUID;

import javax.annotation.Nonnull;

/**
 * Makes identifiers, such as tracking user ids and transaction ids.
 */
public interface SCRATCHUUIDFactory {
    @Nonnull
    UUID generateUUID();
}
