package com.pelranex.movetoscratch.util;

/**
 * Makes unique ids, such as the id of an analytics session.
 */
public interface SCRATCHUUIDFactory {
    String generateUUID();
}
