package com.pelranex.movetoscratch.util;

import java.util.UUID;

import javax.annotation.Nonnull;

/**
 * A new random (version 4) UUID on every call.
 */
public class SCRATCHRandomUUIDFactory implements SCRATCHUUIDFactory {
    @Nonnull
    @Override
    public UUID generateUUID() {
        return UUID.randomUUID();
    }
}
