package com.pelranex.service.impl;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Thrown when a requested feature flag is not defined.
 */
@ParametersAreNonnullByDefault
public class UndefinedFeatureFlagException extends RuntimeException {
    /**
     * The flag name is used as the exception message.
     */
    public UndefinedFeatureFlagException(String featureFlagName) {
        super(featureFlagName);
    }
}
