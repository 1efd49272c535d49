package com.dralanor.scratch.core.http;

/**
 * Hears how a request ended: with a response (status below 400) or with an error. Exactly one of
 * the two is called, unless the request is cancelled, in which case neither is.
 */
public interface SCRATCHHttpRequestCallback {
    void didReceiveResponse(SCRATCHHttpResponse response);

    void didReceiveError(SCRATCHHttpError error);
}
