package com.dralanor.scratch;

import com.dralanor.scratch.core.json.SCRATCHJsonFactory;

import javax.annotation.Nonnull;

/**
 * Supplies the platform's implementations to SCRATCHConfiguration.
 */
public interface SCRATCHConfigurator {
    @Nonnull
    SCRATCHJsonFactory jsonFactory();
}
