/*
 * Builds an operation that fetches the settings map for one brand. The caller starts it and
 * watches its finish event.
 */
package com.pelranex.config;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

import java.util.Map;

public interface ConfigurationHttpOperationFactory {
    public SCRATCHOperation<Map<String,Object>> fetchConfiguration(String brand);
}
