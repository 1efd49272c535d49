/*
 * Builds the HTTP operations for reading, updating, registering and invalidating Carma recipients.
 * Each public method starts from a GET, PUT or POST request template and adds the shared headers
 * through withHeaders. It then attaches the path variable, query parameter or JSON body that call
 * needs, builds the request against the scope, and hands it to newOperation with the mapper for
 * the response body. The queues, request factory, header provider, error strategies and mappers
 * all come from the one ItchScope, so all four calls share its bindings. The operation is returned
 * as built, without being run.
 */
package com.pelranex.api.carma;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.http.ItchPathVariable;
import com.dralanor.itch.http.ItchRequestParameter;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.model.CarmaInvalidateTokenRequest;
import com.pelranex.model.CarmaInvalidateTokenRequestMapper;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.CarmaUserMapper;
import com.pelranex.model.CarmaUserRequest;
import com.pelranex.model.CarmaUserRequestMapper;

/**
 * Requests under the base URL, which ends with the Carma customer: the recipients of the list
 * {carmaListId}. Every request carries the gateway's {carmaSubscriptionKey}.
 */
@SuppressWarnings({"unused", "UnusedDeclaration"})
public final class NotificationsHttpOperationFactoryCarma_ItchImplementation implements NotificationsHttpOperationFactoryCarma {
    // Every request is built against this scope, and every collaborator and mapper is looked up in
    // it, so it must be set up before any method here is called.
    private final ItchScope itchScope;
    // Resolved through the property resolver on every build.
    private String baseUrl;

    // The base URL is stored as given and may still hold placeholders.
    public NotificationsHttpOperationFactoryCarma_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override
    public SCRATCHHttpOperation<CarmaUser> fetch(final String originalId) {
        // The caller's originalId fills the {originalId} segment with QUERY encoding. The response
        // body is read with the CarmaUser mapper.
        ItchRequestParameter httpRequestParameter = withHeaders(ItchRequestParameter.get("/lists/{carmaListId}/recipients/{originalId}"))
                .pathVariable("originalId", originalId, ItchPathVariable.Encoding.QUERY)
                .build(itchScope);
        return newOperation(httpRequestParameter, getMapper_com_pelranex_model_CarmaUserMapper());
    }

    @Override
    public SCRATCHHttpOperation<CarmaUser> update(final CarmaUserRequest carmaUserRequest, final String originalId, final boolean force) {
        // The force flag travels as the query parameter "force", for example ?force=true, next to
        // the recipient JSON body. Both the PUT and the GET address the same recipient path, so
        // the same originalId reaches the same recipient.
        ItchRequestParameter httpRequestParameter = withHeaders(ItchRequestParameter.put("/lists/{carmaListId}/recipients/{originalId}"))
                .pathVariable("originalId", originalId, ItchPathVariable.Encoding.QUERY)
                .param("force", force)
                .body(getMapper_com_pelranex_model_CarmaUserRequestMapper().mapBody(carmaUserRequest, "application/json", false, true))
                .build(itchScope);
        return newOperation(httpRequestParameter, getMapper_com_pelranex_model_CarmaUserMapper());
    }

    /**
     * The request names the recipient and lists the device; the recipient is created when new.
     */
    @Override
    public SCRATCHHttpOperation<CarmaUser> registerToken(final CarmaUserRequest carmaUserRequest) {
        // There is no recipient segment in this path. The "appId" query parameter is read from the
        // {carmaAppId} property on each call, so a change to that property shows up on the next
        // registration.
        ItchRequestParameter httpRequestParameter = withHeaders(ItchRequestParameter.post("/lists/{carmaListId}/recipients"))
                .param("appId", itchScope.getPropertyResolver().resolve("{carmaAppId}"))
                .body(getMapper_com_pelranex_model_CarmaUserRequestMapper().mapBody(carmaUserRequest, "application/json", false, true))
                .build(itchScope);
        return newOperation(httpRequestParameter, getMapper_com_pelranex_model_CarmaUserMapper());
    }

    @Override
    public SCRATCHHttpOperation<Void> invalidateToken(final CarmaInvalidateTokenRequest carmaInvalidateTokenRequest) {
        // The body is the invalidation request as JSON. Null is passed as the response mapper,
        // which matches the Void result: the response body is not turned into an object.
        ItchRequestParameter httpRequestParameter = withHeaders(ItchRequestParameter.post("/lists/{carmaListId}/recipients/invalidatetokens"))
                .body(getMapper_com_pelranex_model_CarmaInvalidateTokenRequestMapper().mapBody(carmaInvalidateTokenRequest, "application/json", false, true))
                .build(itchScope);
        return newOperation(httpRequestParameter, null);
    }

    // Each of the four requests goes through here first, so all of them carry the same
    // Content-Type and subscription-key headers. The key is resolved again on every call rather
    // than cached.
    private ItchRequestParameter.Builder withHeaders(ItchRequestParameter.Builder builder) {
        return builder.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{carmaSubscriptionKey}"));
    }

    // Empty qualifier values mean every lookup asks the scope for its unqualified binding of each
    // type. The cache policy defers to the protocol's own caching rules. Only the error-mapping
    // strategy is passed as optional to the builder; the error-handling strategy is applied
    // afterwards, and only when bound.
    private <T> SCRATCHHttpOperation<T> newOperation(ItchRequestParameter httpRequestParameter, SCRATCHHttpResponseMapper<T> mapper) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        SCRATCHHttpOperation<T> operation = SCRATCHHttpOperation.<T>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter)
                .httpResponseMapper(mapper)
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        // Set only when the scope binds a strategy; without one the operation keeps its default.
        SCRATCHErrorHandlingStrategy strategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (strategy != null) {
            operation.setErrorHandlingStrategy(strategy);
        }
        return operation;
    }

    // A mapper bound in the scope takes precedence. Without one, a new default instance is made on
    // every call. The two getters below follow the same rule.
    private CarmaUserMapper getMapper_com_pelranex_model_CarmaUserMapper() {
        CarmaUserMapper mapper = itchScope.get(CarmaUserMapper.class);
        return mapper == null ? new CarmaUserMapper() : mapper;
    }

    private CarmaUserRequestMapper getMapper_com_pelranex_model_CarmaUserRequestMapper() {
        CarmaUserRequestMapper mapper = itchScope.get(CarmaUserRequestMapper.class);
        return mapper == null ? new CarmaUserRequestMapper() : mapper;
    }

    private CarmaInvalidateTokenRequestMapper getMapper_com_pelranex_model_CarmaInvalidateTokenRequestMapper() {
        CarmaInvalidateTokenRequestMapper mapper = itchScope.get(CarmaInvalidateTokenRequestMapper.class);
        return mapper == null ? new CarmaInvalidateTokenRequestMapper() : mapper;
    }
}
