/*
 * Read-only view of an auto-login reply that exposes a single nullable url.
 */
package com.pelranex.model;

import javax.annotation.Nullable;

public interface AutoLoginResponse {

    @Nullable String url();
}
