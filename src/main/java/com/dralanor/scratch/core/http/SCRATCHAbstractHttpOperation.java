/*
 * Runs one HTTP request as a queued operation and turns its outcome into a single dispatched
 * SCRATCHOperationResult. start only enqueues the operation on the network queue; internalRun then
 * has preExecute fetch headers from the header provider (or use an empty map), build httpRequest
 * for the subclass's method, run doExecute to send it and finally postExecute. Responses are
 * converted on the operation queue, where the status-code mapper chooses between the subclass
 * conversion and an error result. An HTTP error either reruns the whole sequence when the header
 * provider asks for it, or is mapped by errorMappingStrategy. Cancellation is rechecked between
 * steps, and cancel reads httpRequest and cancelableHttpResponse, which are written during the
 * run.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.SCRATCHObjectMappingException;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.http.errormapping.SCRATCHDefaultHttpErrorMappingStrategy;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.json.SCRATCHJsonParserException;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.operation.SCRATCHAbstractOperation;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHJsonParserError;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHResponseConversionError;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Subclasses must supply getRequestPath and convertHttpResponseToOperationResult; they may
 * override getMethod, getRequestBody, getParameters, convertInvalidHttpResponseToOperationResult
 * and postExecute to shape the request and the result.
 */
public abstract class SCRATCHAbstractHttpOperation<T> extends SCRATCHAbstractOperation<T> {
    /**
     * Used only by start, which adds this operation to it.
     */
    private final SCRATCHNetworkQueue networkQueue;
    protected SCRATCHHttpRequestFactory httpRequestFactory;
    protected String baseUrl;
    protected final SCRATCHHttpHeaderProvider headerProvider;

    /**
     * Stays null until headers arrive and preExecute builds it; it is replaced each time the
     * operation reruns for a retry.
     */
    protected SCRATCHHttpRequest httpRequest;
    /**
     * Set only when a response is judged successful, so cancel can stop reading its body; still
     * null on error paths.
     */
    protected SCRATCHCancellableHttpResponse cancelableHttpResponse;

    /**
     * Copy of the last headers received; it is handed back to the header provider when deciding on
     * a retry, and is null in toString before the first fetch.
     */
    private Map<String, String> requestHeaders;

    protected int httpTimeoutInSeconds;
    protected CachePolicy cachePolicy;
    protected boolean streamResponseBody;
    /**
     * Passed only to the GET request factory method; other methods ignore it.
     */
    protected final boolean followRedirects;

    protected SCRATCHHttpErrorMappingStrategy errorMappingStrategy = new SCRATCHDefaultHttpErrorMappingStrategy();
    private SCRATCHHttpStatusCodeToOperationResultStatusMapper httpStatusCodeToOperationResultStatusMapper;

    public SCRATCHAbstractHttpOperation(final String baseUrl, final SCRATCHNetworkQueue networkQueue, final SCRATCHOperationQueue operationQueue, final SCRATCHDispatchQueue dispatchQueue, final SCRATCHHttpRequestFactory httpRequestFactory, final SCRATCHHttpHeaderProvider headerProvider, final int httpTimeoutInSeconds, CachePolicy cachePolicy, boolean followRedirects) {
        super(operationQueue, dispatchQueue);

        // Decides success for both normal responses and HTTP errors; replace it through the setter
        // before start to change which status codes count as success.
        httpStatusCodeToOperationResultStatusMapper = new SCRATCHSuccessHttpStatusCodeToSuccessOperationResultMapper();

        this.networkQueue = networkQueue;
        this.httpRequestFactory = httpRequestFactory;
        this.baseUrl = baseUrl;
        this.headerProvider = headerProvider;
        this.httpTimeoutInSeconds = httpTimeoutInSeconds;
        this.cachePolicy = cachePolicy;
        this.followRedirects = followRedirects;
    }

    public void setStreamResponseBody(boolean streamResponseBody) {
        this.streamResponseBody = streamResponseBody;
    }

    public void setHttpStatusCodeToOperationResultStatusMapper(final SCRATCHHttpStatusCodeToOperationResultStatusMapper httpStatusCodeToOperationResultStatusMapper) {
        this.httpStatusCodeToOperationResultStatusMapper = httpStatusCodeToOperationResultStatusMapper;
    }

    @Override
    public synchronized void start() {
        // Nothing runs here; the work itself is done in internalRun.
        networkQueue.add(this);
    }

    @Override
    protected void internalRun() {
        if (checkIfCancelledAndDispatchCancelledIfRequired()) {
            return;
        }

        // The runnable runs only after headers are received and httpRequest is built; on a header
        // error it never runs.
        preExecute(new Runnable() {
            @Override
            public void run() {
                if (checkIfCancelledAndDispatchCancelledIfRequired()) {
                    return;
                }

                doExecute();

                // Checked again after sending so postExecute is skipped once the operation has
                // been cancelled.
                if (checkIfCancelledAndDispatchCancelledIfRequired()) {
                    return;
                }

                postExecute();
            }
        });
    }

    /**
     * Returns the cancel flag and dispatches a cancelled result only if no result has been
     * dispatched yet, so the repeated checks along the run do not dispatch twice.
     */
    private boolean checkIfCancelledAndDispatchCancelledIfRequired() {
        boolean isCancelled = isCancelledField.get();

        if (isCancelled && !resultDispatched.get()) {
            dispatchResult(createCancelledOperationResult());
        }

        return isCancelled;
    }

    /**
     * Do execute is called after header returned and is responsible for
     *      - Submitting http request for execution
     *      - Converting response (or error) to an operation result and dispatch it for the right dispatch queue
     */
    protected void doExecute() {
        httpRequest.execute(new SCRATCHHttpRequestCallback() {
            @Override
            public void didReceiveResponse(final SCRATCHHttpResponse response) {
                handleResponse(response);
            }

            @Override
            public void didReceiveError(SCRATCHHttpError e) {
                // A retry goes back through internalRun, so headers are fetched again and a fresh
                // httpRequest is built before resending.
                if (shouldResendRequestOnHttpError(httpRequest.getUrl(), e, requestHeaders)) {
                    internalRun();
                } else {
                    handleError(e);
                }
            }
        });
    }

    protected void handleResponse(final SCRATCHHttpResponse response) {
        // Conversion runs as a task on the operation queue at the operation's priority;
        // cancellation is checked again there because the response may arrive after cancel.
        operationQueue.add(new SCRATCHQueueTask() {
            @Override
            public void run() {
                SCRATCHOperationResult<T> result = isCancelled() ? createCancelledOperationResult() : getOperationResult(response);
                dispatchResult(result);
            }

            @Override
            public Priority getPriority() {
                return priority;
            }
        });
    }

    protected void handleError(SCRATCHHttpError e) {
        // An error whose status code the mapper treats as success is still converted by the
        // subclass, through a response adapter built from the error.
        if (responseIsSuccessful(e.getHttpCode())) {
            dispatchResult(convertInvalidHttpResponseToSuccessfulOperationResult(e));
        } else {
            dispatchOperationResultWithErrors(errorMappingStrategy.mapErrors(e));
        }
    }

    /**
     * Same exception handling as getOperationResult: parser failures become a JSON parser error,
     * mapping failures become a conversion error carrying URL, method and status.
     */
    private SCRATCHOperationResult<T> convertInvalidHttpResponseToSuccessfulOperationResult(SCRATCHHttpError e) {
        HttpResponseFromHttpError httpResponse = new HttpResponseFromHttpError(e);

        try {
            return convertHttpResponseToOperationResult(httpResponse);
        } catch (SCRATCHJsonParserException jsonException) {
            return createJsonParserErrorResult(jsonException);
        } catch (SCRATCHObjectMappingException mappingException) {
            final String message = buildExceptionMessageFromResponse(httpResponse);
            return createResponseConvertionErrorResult(new SCRATCHHttpResponseConvertionRuntimeException(message, mappingException));
        }
    }

    /**
     * Determine if an operation should retry after we receive an http error.
     *
     * @return true if we should request the header provider to process the http error and we should retry the operation.
     */
    protected boolean shouldResendRequestOnHttpError(final String url, final SCRATCHHttpError e, Map<String, String> previousHeaders) {
        // Without a header provider there is never a retry; otherwise the provider decides, given
        // the URL, status code, body and the headers the failed request used.
        return headerProvider != null && headerProvider.processHttpError(url, e.getHttpCode(), e.getBody(), previousHeaders);
    }

    protected void getHeaders(final String url, final HeaderReceivedCallback callback) {
        if (headerProvider != null) {
            // Received headers are handed to the callback on the operation queue, while a fetch
            // error goes to the callback directly from the provider's callback.
            headerProvider.fetchHeaders(url, getParameters(), new SCRATCHHttpHeaderProvider.HeadersReadyCallback() {
                @Override
                public void onHeadersReceived(final Map<String, String> headers) {
                    operationQueue.add(new SCRATCHQueueTask() {

                        @Override
                        public void run() {
                            callback.onReceivedHeaders(headers);
                        }

                        @Override
                        public Priority getPriority() {
                            return priority;
                        }
                    });
                }

                @Override
                public void onFetchHeadersError(List<SCRATCHOperationError> errors) {
                    callback.onFetchHeadersError(errors);
                }
            });
        } else {
            // With no header provider the callback runs at once, on the calling thread, with an
            // empty header map.
            callback.onReceivedHeaders(Collections.<String, String>emptyMap());
        }
    }

    /**
     * Called for header fetching, request creation and toString, so overrides should return the
     * same parameters on every call.
     */
    protected Map<String, Object> getParameters() {
        return new HashMap<>();
    }

    protected abstract SCRATCHOperationResult<T> convertHttpResponseToOperationResult(final SCRATCHHttpResponse response);

    @SuppressWarnings({"unchecked", "NewApi"})
    protected SCRATCHOperationResult<T> getOperationResult(final SCRATCHHttpResponse response) {
        // For example, if the mapper does not return SUCCESS for 404, a 404 response skips the
        // subclass conversion and yields a single SCRATCHError with code 404 and the response
        // body.
        final boolean responseIsSuccessful = responseIsSuccessful(response.getStatusCode());

        try {
            if (responseIsSuccessful) {
                // Wrapped so a later cancel can stop the response through
                // SCRATCHCancelableUtil.safeCancel.
                cancelableHttpResponse = new SCRATCHCancellableHttpResponse(response);
                return convertHttpResponseToOperationResult(cancelableHttpResponse);
            } else {
                return convertInvalidHttpResponseToOperationResult(response.getStatusCode(), response);
            }
        } catch (SCRATCHJsonParserException e) {
            return createJsonParserErrorResult(e);
        } catch (SCRATCHObjectMappingException e) {
            final String message = buildExceptionMessageFromResponse(response);
            return createResponseConvertionErrorResult(new SCRATCHHttpResponseConvertionRuntimeException(message, e));
        }
    }

    private boolean responseIsSuccessful(int statusCode) {
        // Any status other than SUCCESS from the mapper counts as failure.
        return httpStatusCodeToOperationResultStatusMapper.mapStatusCode(statusCode) == SCRATCHOperationResult.Status.SUCCESS;
    }

    private String buildExceptionMessageFromResponse(final SCRATCHHttpResponse response) {
        // Reads httpRequest, which is set by the time a response or error can be converted.
        return "Error while converting http response.\n"
                + "HttpRequestUrl: " + httpRequest.getUrl() + "\nHttpRequestMethod: "
                + httpRequest.getMethod() + "\nResponseStatusCode: " + response.getStatusCode();
    }

    /**
     * Default turns a failed response into one error carrying the status code and raw body;
     * override to parse error bodies.
     */
    protected SCRATCHOperationResult<T> convertInvalidHttpResponseToOperationResult(int statusCode, SCRATCHHttpResponse response) {
        SCRATCHOperationResult<T> result = createEmptyOperationResult();
        result.initializeWithSingleError(new SCRATCHError(statusCode, response.getBody()));
        return result;
    }

    protected void preExecute(final Runnable callback) {
        // Resolved once so the header fetch and the built request use the same URL.
        final String url = getRequestUrl();
        final SCRATCHAbstractHttpOperation<T> finalThis = this;

        getHeaders(url, new HeaderReceivedCallback() {
            @Override
            public void onReceivedHeaders(Map<String, String> headers) {
                // Check cancelled also before execute
                if (!checkIfCancelledAndDispatchCancelledIfRequired()) {
                    // Holds the same monitor as start and cancel, so cancel cannot run while the
                    // request and headers are being replaced.
                    synchronized (finalThis) {
                        // Copied so the request keeps the headers as received, whatever the
                        // provider does with its map later.
                        requestHeaders = new HashMap<>(headers);

                        // GET and HEAD take no body, only GET takes followRedirects, and HEAD also
                        // omits streamResponseBody.
                        switch (getMethod()) {
                            case GET:
                                httpRequest = httpRequestFactory.createNewGetRequest(url, getParameters(), requestHeaders, httpTimeoutInSeconds, cachePolicy, streamResponseBody, followRedirects);
                                break;

                            case POST:
                                httpRequest = httpRequestFactory.createNewPostRequest(url, getParameters(), requestHeaders, getRequestBody(), httpTimeoutInSeconds, cachePolicy, streamResponseBody);
                                break;

                            case PUT:
                                httpRequest = httpRequestFactory.createNewPutRequest(url, getParameters(), requestHeaders, getRequestBody(), httpTimeoutInSeconds, cachePolicy, streamResponseBody);
                                break;

                            case PATCH:
                                httpRequest = httpRequestFactory.createNewPatchRequest(url, getParameters(), requestHeaders, getRequestBody(), httpTimeoutInSeconds, cachePolicy, streamResponseBody);
                                break;

                            case DELETE:
                                httpRequest = httpRequestFactory.createNewDeleteRequest(url, getParameters(), requestHeaders, getRequestBody(), httpTimeoutInSeconds, cachePolicy, streamResponseBody);
                                break;

                            case HEAD:
                                httpRequest = httpRequestFactory.createNewHeadRequest(url, getParameters(), requestHeaders, httpTimeoutInSeconds, cachePolicy);
                                break;
                        }
                    }

                    // Runs outside the lock so sending and postExecute do not block cancel.
                    callback.run();
                }
            }

            @Override
            public void onFetchHeadersError(List<SCRATCHOperationError> errors) {
                // A header fetch failure ends the operation with those errors; no request is sent.
                SCRATCHOperationResult<T> result = createEmptyOperationResult();
                result.initializeWithErrors(errors);
                dispatchResult(result);
            }
        });
    }

    private String getRequestUrl() {
        final String requestPath = getRequestPath();
        // A relative path is appended to baseUrl; an absolute one is used as is and baseUrl is
        // ignored.
        return SCRATCHUrlUtils.isRelativeUrl(requestPath) ? SCRATCHStringUtils.defaultString(baseUrl) + requestPath : requestPath;
    }

    protected SCRATCHHttpMethod getMethod() {
        return SCRATCHHttpMethod.GET;
    }

    public void setHttpRequestFactory(SCRATCHHttpRequestFactory httpRequestFactory) {
        this.httpRequestFactory = httpRequestFactory;
    }

    protected abstract String getRequestPath();

    protected SCRATCHHttpRequestBody getRequestBody() {
        // Default is no body, which POST, PUT, PATCH and DELETE then pass to the factory.
        return null;
    }

    protected void postExecute() {
        // Hook for children
    }

    @Override
    public synchronized void cancel() {
        // Null when cancel comes before headers arrive; the cancel flag set by super.cancel then
        // stops the run at its next check.
        if (httpRequest != null) {
            httpRequest.cancel();
        }

        // The response field may still be null here, hence the null-tolerant cancel.
        SCRATCHCancelableUtil.safeCancel(cancelableHttpResponse);
        super.cancel();
    }

    protected void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setErrorMappingStrategy(SCRATCHHttpErrorMappingStrategy errorMappingStrategy) {
        // Rejects null, so errorMappingStrategy stays usable in handleError.
        Validate.notNull(errorMappingStrategy);
        this.errorMappingStrategy = errorMappingStrategy;
    }

    protected SCRATCHOperationResult<T> createJsonParserErrorResult(SCRATCHJsonParserException exception) {
        SCRATCHOperationResult<T> operationResult = createEmptyOperationResult();
        operationResult.initializeWithSingleError(new SCRATCHJsonParserError(exception));
        return operationResult;
    }

    protected SCRATCHOperationResult<T> createResponseConvertionErrorResult(SCRATCHHttpResponseConvertionRuntimeException exception) {
        SCRATCHOperationResult<T> operationResult = createEmptyOperationResult();
        operationResult.initializeWithSingleError(new SCRATCHResponseConversionError(exception));
        return operationResult;
    }

    @Override
    public String toString() {
        // Calls the subclass's getRequestUrl and getParameters, so those overrides run each time
        // the operation is printed.
        return "SCRATCHAbstractHttpOperation{" +
                "method=" + getMethod() +
                ", url='" + getRequestUrl() + '\'' +
                ", parameters='" + getParameters() + '\'' +
                ", headers='" + requestHeaders + '\'' +
                '}';
    }

    /**
     * Passed unchanged to the request factory for every method.
     */
    public enum CachePolicy {
        USE_PROTOCOL_CACHE_POLICY,
        RELOAD_IGNORING_CACHE_DATA
    }

    /**
     * Exactly one of the two methods is expected per fetch: headers to build the request, or
     * errors to end the operation.
     */
    public interface HeaderReceivedCallback {
        void onReceivedHeaders(Map<String, String> headers);
        void onFetchHeadersError(List<SCRATCHOperationError> errors);
    }

    /**
     * Lets an HTTP error go through the subclass's response conversion: status and body come from
     * the error, while headers are empty, the source is UNKNOWN, the body stream is null and
     * getHeader returns an empty string for every key.
     */
    private static class HttpResponseFromHttpError implements SCRATCHHttpResponse {
        private final SCRATCHHttpError error;

        private HttpResponseFromHttpError(@Nonnull SCRATCHHttpError error) {
            this.error = error;
        }

        @Override
        public int getStatusCode() {
            return error.getHttpCode();
        }

        @Override
        public Map<String, String>  getHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public String getBody() {
            return error.getBody();
        }

        @Override
        public SCRATCHJsonRootNode getJsonBody() {
            return error.getJsonBody();
        }

        @Override
        public SCRATCHHttpResponse.ResponseSource getSource() { return SCRATCHHttpResponse.ResponseSource.UNKNOWN; }

        @Override
        public InputStream getBodyData() {
            return null;
        }

        @Override
        public String getHeader(String key) {
            return "";
        }
    }
}
