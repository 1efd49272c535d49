/*
 * Contract for creating an operation whose result maps string keys to values, named as a remote
 * configuration fetch.
 */
package com.pelranex.service.FeatureSet;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

import java.util.Map;

import javax.annotation.Nonnull;

public interface RemoteConfigOperationFactory {
    @Nonnull
    SCRATCHOperation<Map<String, Object>> makeFetchRemoteConfigurationOperation();
}
