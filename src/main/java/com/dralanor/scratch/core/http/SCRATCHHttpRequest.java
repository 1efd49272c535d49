package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.event.SCRATCHCancelable;

import javax.annotation.Nonnull;

/**
 * A request ready to be sent. execute() sends it on the calling thread and answers the callback
 * before it returns.
 */
public interface SCRATCHHttpRequest extends SCRATCHCancelable {
    void execute(@Nonnull SCRATCHHttpRequestCallback callback);

    @Nonnull
    String getUrl();

    @Nonnull
    SCRATCHHttpMethod getMethod();
}
