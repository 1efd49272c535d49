/*
 * Builds and starts asynchronous HTTP operations for coupons. One GET reads a coupon by its code,
 * and a POST and a DELETE add or remove a coupon on a named cart, mapping the reply to a Cart.
 * Each public method first picks qualifier values and asks the scope for an error handling
 * strategy. With a strategy, it wraps a factory that builds the HTTP operation inside
 * SCRATCHOperationErrorHandling; without one, it builds the HTTP operation directly. Queues,
 * request factory, header provider and error mapping strategy are all fetched from the scope while
 * building. The operation is started before it is returned, so callers always receive one already
 * in flight.
 */
package com.pelranex.api.coupon;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.http.ItchPathVariable;
import com.dralanor.itch.http.ItchRequestParameter;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationErrorHandling;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.api.SequentialRequest;
import com.pelranex.model.Cart;
import com.pelranex.model.CartMapper;

/**
 * Each method builds its request and operation twice, once inside the error-handling factory and
 * once on the plain path, and the two copies are kept identical, so any change to a request must
 * be made in both.
 */
public final class CouponHttpFactory_ItchImplementation implements CouponHttpFactory {
    /**
     * Source of every collaborator lookup and of the property resolver that expands placeholders
     * in the base URL and the parameter values.
     */
    private final ItchScope itchScope;
    /**
     * Kept unresolved and passed through the property resolver each time an operation is built, so
     * the resolved URL can differ between calls if the resolver's values change.
     */
    private String baseUrl;

    public CouponHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override
    public SCRATCHOperation<GetCouponResponse> getCoupon(final String couponCode) {
        // Empty qualifiers mean every lookup in this method is unqualified, unlike applyCoupon and
        // removeCoupon, which qualify theirs with SequentialRequest and may therefore receive
        // different queue and strategy instances.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        SCRATCHOperation<com.pelranex.api.coupon.GetCouponResponse> operation;

        // A null result selects the plain path below, so this method works whether or not the
        // scope provides a strategy.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        if (errorHandlingStrategy != null) {
            // The wrapper receives a factory rather than a ready operation, so each call to
            // createNewOperation builds a new request and a new HTTP operation; when and how often
            // it is called is decided by SCRATCHOperationErrorHandling.
            operation = new SCRATCHOperationErrorHandling<com.pelranex.api.coupon.GetCouponResponse>(
                new SCRATCHOperationErrorHandling.OperationFactory<com.pelranex.api.coupon.GetCouponResponse>() {

                    @Override
                    public SCRATCHOperation<com.pelranex.api.coupon.GetCouponResponse> createNewOperation() {
                        // couponCode fills the {couponCode} slot with QUERY encoding, and the
                        // literal "{cultureName}" is handed to the property resolver, so the
                        // Culture parameter carries whatever the resolver substitutes for that
                        // placeholder.
                        ItchRequestParameter requestParameter = ItchRequestParameter.get("/custom/coupons/{couponCode}")
                          .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                          .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.QUERY)
                          .param("format", itchScope.getPropertyResolver().resolve("json"))
                          .param("Culture", itchScope.getPropertyResolver().resolve("{cultureName}"))
                          .build(itchScope);

                        // The response is turned into a GetCouponResponse by
                        // getCouponResponseMapper, and the cache policy defers to the HTTP
                        // protocol's own caching rules.
                        return SCRATCHHttpOperation.<com.pelranex.api.coupon.GetCouponResponse>builder()
                          .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                          .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                          .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                          .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                          .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                          .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))
                          .httpRequestParameter(requestParameter)
                          .httpResponseMapper(getCouponResponseMapper())
                          .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                          .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                          .build();
                    }
                },
                errorHandlingStrategy);
        }
        else {

            // Same request as the one inside the factory above; here it is built once, because the
            // plain operation is never rebuilt.
            ItchRequestParameter requestParameter = ItchRequestParameter.get("/custom/coupons/{couponCode}")
              .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
              .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.QUERY)
              .param("format", itchScope.getPropertyResolver().resolve("json"))
              .param("Culture", itchScope.getPropertyResolver().resolve("{cultureName}"))
              .build(itchScope);

            // Collaborators are looked up at this moment, so a scope lacking one of them passes
            // null to the builder; what the builder does then is up to SCRATCHHttpOperation.
            operation = SCRATCHHttpOperation.<com.pelranex.api.coupon.GetCouponResponse>builder()
              .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
              .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
              .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
              .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
              .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
              .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))
              .httpRequestParameter(requestParameter)
              .httpResponseMapper(getCouponResponseMapper())
              .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
              .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }

        // Starting here is the last step of every path, so the caller gets a running operation and
        // only needs to observe its result.
        operation.start();
        return operation;
    }

    @Override
    public SCRATCHOperation<Cart> applyCoupon(final String customerId, final String cartName, final String couponCode) {
        // Every scope lookup in this method uses the SequentialRequest qualifier: the error
        // strategy, queues, request factory, header provider and error mapping strategy.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        SCRATCHOperation<com.pelranex.model.Cart> operation;

        // This lookup is qualified, so whether the wrapped path is taken depends on what the scope
        // binds for SequentialRequest, not on the unqualified binding used by getCoupon.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<com.pelranex.model.Cart>(
                new SCRATCHOperationErrorHandling.OperationFactory<com.pelranex.model.Cart>() {

                    @Override
                    public SCRATCHOperation<com.pelranex.model.Cart> createNewOperation() {
                        // Only customerId, cartName and couponCode are bound here, each with QUERY
                        // encoding. format=json is written into the template itself, not added as
                        // a param call as in getCoupon.
                        ItchRequestParameter requestParameter = ItchRequestParameter.post("/carts/{storeScope}/{customerId}/{cartName}/coupons/{couponCode}?format=json")
                          .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                          .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
                          .pathVariable("cartName", cartName, ItchPathVariable.Encoding.QUERY)
                          .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.QUERY)
                          .build(itchScope);

                        // The cart returned by the server is mapped with getCartMapper, whose
                        // lookup takes no qualifier even though the other collaborators here are
                        // qualified.
                        return SCRATCHHttpOperation.<com.pelranex.model.Cart>builder()
                          .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                          .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                          .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                          .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                          .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                          .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))
                          .httpRequestParameter(requestParameter)
                          .httpResponseMapper(getCartMapper())
                          .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                          .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                          .build();
                    }
                },
                errorHandlingStrategy);
        }
        else {

            // Mirrors the POST request built inside the factory above, and must stay in step with
            // it.
            ItchRequestParameter requestParameter = ItchRequestParameter.post("/carts/{storeScope}/{customerId}/{cartName}/coupons/{couponCode}?format=json")
              .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
              .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
              .pathVariable("cartName", cartName, ItchPathVariable.Encoding.QUERY)
              .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.QUERY)
              .build(itchScope);

            // Built once and not wrapped, so no error handling strategy takes part in this
            // operation.
            operation = SCRATCHHttpOperation.<com.pelranex.model.Cart>builder()
              .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
              .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
              .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
              .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
              .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
              .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))
              .httpRequestParameter(requestParameter)
              .httpResponseMapper(getCartMapper())
              .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
              .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }

        // Started before returning, as in the other methods.
        operation.start();
        return operation;
    }

    @Override
    public SCRATCHOperation<Cart> removeCoupon(final String customerId, final String cartName, final String couponCode) {
        // Same qualifier as applyCoupon, so adding and removing a coupon draw on the same
        // qualified collaborators.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        SCRATCHOperation<com.pelranex.model.Cart> operation;

        // When this returns null, the plain DELETE path below is used.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<com.pelranex.model.Cart>(
                new SCRATCHOperationErrorHandling.OperationFactory<com.pelranex.model.Cart>() {

                    @Override
                    public SCRATCHOperation<com.pelranex.model.Cart> createNewOperation() {
                        // Same path template as applyCoupon, but sent as DELETE; the three caller
                        // values fill their slots with QUERY encoding.
                        ItchRequestParameter requestParameter = ItchRequestParameter.delete("/carts/{storeScope}/{customerId}/{cartName}/coupons/{couponCode}?format=json")
                          .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                          .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
                          .pathVariable("cartName", cartName, ItchPathVariable.Encoding.QUERY)
                          .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.QUERY)
                          .build(itchScope);

                        // Maps the reply with the same CartMapper as applyCoupon, so both calls
                        // yield a Cart.
                        return SCRATCHHttpOperation.<com.pelranex.model.Cart>builder()
                          .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                          .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                          .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                          .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                          .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                          .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))
                          .httpRequestParameter(requestParameter)
                          .httpResponseMapper(getCartMapper())
                          .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                          .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                          .build();
                    }
                },
                errorHandlingStrategy);
        }
        else {

            // Mirrors the DELETE request built inside the factory above, and must stay in step
            // with it.
            ItchRequestParameter requestParameter = ItchRequestParameter.delete("/carts/{storeScope}/{customerId}/{cartName}/coupons/{couponCode}?format=json")
              .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
              .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
              .pathVariable("cartName", cartName, ItchPathVariable.Encoding.QUERY)
              .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.QUERY)
              .build(itchScope);

            // A plain operation without retry wrapping, used when the scope binds no error
            // handling strategy for SequentialRequest.
            operation = SCRATCHHttpOperation.<com.pelranex.model.Cart>builder()
              .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
              .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
              .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
              .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
              .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
              .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))
              .httpRequestParameter(requestParameter)
              .httpResponseMapper(getCartMapper())
              .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
              .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }

        // Started before returning, so the caller never starts it.
        operation.start();
        return operation;
    }

    /**
     * Uses the unqualified single-argument lookup. When the scope has no CartMapper, a new one is
     * created on each call and shared with nothing.
     */
    private CartMapper getCartMapper() {
        CartMapper mapper = itchScope.get(CartMapper.class);
        return mapper != null ? mapper : new CartMapper();
    }

    /**
     * Same fallback rule as getCartMapper: the scope's mapper if it has one, otherwise a fresh
     * GetCouponResponseMapper for this operation.
     */
    private GetCouponResponseMapper getCouponResponseMapper() {
        GetCouponResponseMapper mapper = itchScope.get(GetCouponResponseMapper.class);
        return mapper != null ? mapper : new GetCouponResponseMapper();
    }
}
