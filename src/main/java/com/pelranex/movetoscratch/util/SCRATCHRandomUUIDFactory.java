package com.pelranex.movetoscratch.util;

import java.util.UUID;

/**
 * Random (version 4) UUIDs in their usual text form.
 */
public class SCRATCHRandomUUIDFactory implements SCRATCHUUIDFactory {
    @Override
    public String generateUUID() {
        return UUID.randomUUID().toString();
    }
}
