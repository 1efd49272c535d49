/*
 * Builds the POST operation that sends an update-user request body to the capture device data
 * endpoint, with the token placed in the query string. Each call first assembles a request
 * parameter and then an HTTP operation. The operation's queues, request factory, header provider
 * and error mapping are each looked up from the injected scope with empty qualifiers. Header
 * values and the base URL go through the scope's property resolver at call time. The body mapper
 * and the error-handling strategy come from the scope when it holds them.
 */
package com.pelranex.api.pelranex;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.http.ItchPathVariable;
import com.dralanor.itch.http.ItchRequestParameter;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.model.UpdateUserRequest;
import com.pelranex.model.UpdateUserRequestMapper;

public final class UserHttpOperationFactory_ItchImplementation implements UserHttpOperationFactory {
    private final ItchScope itchScope;
    /**
     * Kept as given; it is resolved only when an operation is built, not in the constructor.
     */
    private String baseUrl;

    public UserHttpOperationFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override
    public SCRATCHHttpOperation<Void> updateUser(String token, UpdateUserRequest updateUserRequest) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The {token} placeholder in the path is filled by pathVariable with query encoding, and
        // the braced subscription-key header value is left to the property resolver.
        ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/v1/mobile/captureDeviceData?token={token}")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{userSubscriptionKey}"))
                .pathVariable("token", token, ItchPathVariable.Encoding.QUERY)
                .body(getMapper_com_pelranex_model_UpdateUserRequestMapper().mapBody(updateUserRequest, "application/json", false, true))
                .build(itchScope);

        // Every collaborator is fetched from the scope again on each call, so later operations see
        // whatever the scope returns at that time.
        SCRATCHHttpOperation<Void> httpOperation = SCRATCHHttpOperation.<Void>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter)
                .httpResponseMapper(null)
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.<SCRATCHErrorHandlingStrategy>get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        // Set only when the scope provides one; otherwise the operation is returned without
        // setErrorHandlingStrategy being called.
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return httpOperation;
    }

    private UpdateUserRequestMapper getMapper_com_pelranex_model_UpdateUserRequestMapper() {
        // Falls back to a fresh mapper when the scope has none; that instance is not stored, so
        // each call without a scoped mapper creates another.
        UpdateUserRequestMapper value = itchScope.<UpdateUserRequestMapper>get(UpdateUserRequestMapper.class);
        if (value == null) {
            value = new UpdateUserRequestMapper();
        }
        return value;
    }
}
