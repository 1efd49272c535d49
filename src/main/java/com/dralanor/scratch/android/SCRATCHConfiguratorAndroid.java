package com.dralanor.scratch.android;

import com.dralanor.scratch.SCRATCHConfigurator;
import com.dralanor.scratch.core.json.SCRATCHJsonFactory;
import com.dralanor.scratch.core.json.minimal.MinimalJsonFactory;

import javax.annotation.Nonnull;

/**
 * On Android, JSON is read and written with the platform's org.json.
 */
public class SCRATCHConfiguratorAndroid implements SCRATCHConfigurator {
    @Nonnull
    @Override
    public SCRATCHJsonFactory jsonFactory() {
        return new MinimalJsonFactory();
    }
}
