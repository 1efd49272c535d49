package com.pelranex.api;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.RemoteConfigurationResponse;

/**
 * The kill-switch file read at start: the API endpoint to use, the guest token, maintenance mode
 * and feature flags. The operation comes back not yet started.
 */
public interface RemoteConfigurationHttpOperationFactory {
    SCRATCHOperation<RemoteConfigurationResponse> fetchKillSwitchConfiguration();
}
