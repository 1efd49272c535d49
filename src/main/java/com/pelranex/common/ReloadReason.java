package com.pelranex.common;

/**
 * Why a screen's content should be fetched again: NONE when it is up to date, AUTOMATIC when it
 * expired or the context changed (connection, authentication), REQUESTED when the user asked.
 */
public enum ReloadReason {
    NONE,
    AUTOMATIC,
    REQUESTED
}
