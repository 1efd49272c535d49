package com.pelranex.environment.paysafe;

/**
 * The Paysafe card tokenization environment an overture environment pays in.
 */
public enum PaysafeEnvironment {
    TEST,
    LIVE
}
