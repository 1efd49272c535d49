/*
 * Holds the JSON factory in one static field shared by the whole process; configure replaces it,
 * and every later jsonFactory or createNewJsonParser call goes through the new one.
 */
package com.dralanor.scratch;

import com.dralanor.scratch.core.json.SCRATCHJsonFactory;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.core.json.minimal.MinimalJsonFactory;

import javax.annotation.Nonnull;

/**
 * Process-wide settings of the library. Until configure is called, JSON goes through the
 * org.json-based factory.
 */
public final class SCRATCHConfiguration {
    /**
     * Volatile, so a factory set by configure on one thread is seen on others; callers that
     * already hold the previous factory keep using it.
     */
    private static volatile SCRATCHJsonFactory jsonFactory = new MinimalJsonFactory();

    private SCRATCHConfiguration() {
    }

    public static void configure(@Nonnull SCRATCHConfigurator configurator) {
        jsonFactory = configurator.jsonFactory();
    }

    @Nonnull
    public static SCRATCHJsonFactory jsonFactory() {
        return jsonFactory;
    }

    @Nonnull
    public static SCRATCHJsonParser createNewJsonParser() {
        return jsonFactory.createNewJsonParser();
    }
}
