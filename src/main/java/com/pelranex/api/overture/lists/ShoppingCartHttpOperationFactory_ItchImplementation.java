/*
 * Builds ready-to-run HTTP operations for a cart service. They cover reading a cart, posting
 * shipment and payment updates, adding a payment token, and moving a shopping list or a default
 * cart between stores. Each public method fills an ItchRequestParameter from a path template, a
 * JSON content-type header, path variables, query params and, for some, a JSON body made by a
 * mapper. It then passes that to SCRATCHHttpOperation.builder() together with queues, a request
 * factory, a header provider and an error-mapping strategy taken from the shared itchScope.
 * Responses are decoded by mappers that come from the scope, or from a new default instance when
 * the scope has none. Methods typed SCRATCHHttpOperation get the scope's error-handling strategy
 * set on the built operation, while methods typed SCRATCHOperation wrap a factory in
 * SCRATCHOperationErrorHandling instead.
 */
package com.pelranex.api.overture.lists;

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
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationErrorHandling;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.api.SequentialRequest;
import com.pelranex.api.ecom.payment.online.AddPaymentTokenRequest;
import com.pelranex.api.ecom.payment.online.AddPaymentTokenRequestMapper;
import com.pelranex.model.Cart;
import com.pelranex.model.CartMapper;
import com.pelranex.model.CartResponse;
import com.pelranex.model.CartResponseMapper;
import com.pelranex.model.WrappedCartMapper;
import com.pelranex.model.carts.UpdateCartPaymentRequest;
import com.pelranex.model.carts.UpdateCartPaymentRequestMapper;
import com.pelranex.model.carts.UpdateCartShipmentRequest;
import com.pelranex.model.carts.UpdateCartShipmentRequestMapper;

/**
 * Holds no per-request state. Each call assembles a new operation from the scope, so one instance
 * can serve any number of calls. The returned operations are not started here; the caller owns
 * them and decides when they run.
 */
public final class ShoppingCartHttpOperationFactory_ItchImplementation implements ShoppingCartHttpOperationFactory {
    /**
     * Single source of every collaborator and of property resolution. Nothing fetched from it is
     * cached in this class, so each operation built reflects what the scope returns at that
     * moment.
     */
    private final ItchScope itchScope;
    /**
     * Kept in raw form and passed through the property resolver each time an operation is built,
     * not once in the constructor.
     */
    private String baseUrl;

    /**
     * Stores both arguments as given, with no checks. A null itchScope only fails later, with a
     * NullPointerException, at the first itchScope call in any factory method.
     */
    public ShoppingCartHttpOperationFactory_ItchImplementation(final ItchScope itchScope, final String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * GET for a single cart with executeWorkflow=false, decoded by CartMapper. The error-handling
     * strategy is attached by mutating the built operation, not by wrapping it, which keeps the
     * concrete SCRATCHHttpOperation return type.
     */
    @Override
    public SCRATCHHttpOperation<Cart> getDefaultCart(final String cartId) {
        // The SequentialRequest qualifier selects which registrations the scope hands back. Every
        // itchScope.get in this method uses this same qualifierValues, so the queues, request
        // factory, header provider and both strategies all come from one qualified set.
        ItchQualifierValues qualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        // cartId fills the {cartId} segment with QUERY encoding; {storeScope} is not bound by this
        // method. The header and every query value go through the property resolver rather than
        // being used verbatim. For example, the cultureName param starts out as the literal text
        // {cultureName}.
        ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/carts/{storeScope}/cart/{cartId}").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("cartId", cartId, ItchPathVariable.Encoding.QUERY).param("format", itchScope.getPropertyResolver().resolve("json")).param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}")).param("includeCustomProductAttributes", itchScope.getPropertyResolver().resolve("true")).param("executeWorkflow", itchScope.getPropertyResolver().resolve("false")).build(itchScope);

        // Base URL is resolved at build time. Responses decode through CartMapper, and caching
        // follows the protocol's own rules via USE_PROTOCOL_CACHE_POLICY. All queue and factory
        // lookups share the qualifier above.
        SCRATCHHttpOperation<Cart> result = SCRATCHHttpOperation.builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_CartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();

        // Fetched after the operation exists because it is applied through a setter. When the
        // scope returns null, the setter is skipped and the operation is returned exactly as the
        // builder made it.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            result.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return result;
    }

    /**
     * Same GET path, headers and CartMapper decoding as getDefaultCart. Only the query differs:
     * executeWorkflow is true and a workflowToExecute param names the workflow to run. Any change
     * to the shared headers or params has to be made in both methods, or the two reads will drift
     * apart.
     */
    @Override
    public SCRATCHHttpOperation<Cart> getDefaultCartWithInventoryValidationWorkflow(final String cartId) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        // This chain matches getDefaultCart's param for param up to executeWorkflow, then appends
        // workflowToExecute. Those two values are the only difference between the requests.
        ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/carts/{storeScope}/cart/{cartId}").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("cartId", cartId, ItchPathVariable.Encoding.QUERY).param("format", itchScope.getPropertyResolver().resolve("json")).param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}")).param("includeCustomProductAttributes", itchScope.getPropertyResolver().resolve("true")).param("executeWorkflow", itchScope.getPropertyResolver().resolve("true")).param("workflowToExecute", itchScope.getPropertyResolver().resolve("CartLightWithInventoryValidationWorkflow")).build(itchScope);

        // Builder configuration is identical to getDefaultCart's, so both reads use the same
        // queues, header provider and cache policy.
        SCRATCHHttpOperation<Cart> result = SCRATCHHttpOperation.builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_CartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();

        // Same post-build attachment as in getDefaultCart. Without a registered strategy, the
        // operation has no strategy set by this class.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            result.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return result;
    }

    /**
     * PUT to the shopping-list tocart endpoint, decoded by CartResponseMapper, so it yields
     * CartResponse rather than Cart, the only method here to do so. Like every method typed
     * SCRATCHOperation, it picks its shape at call time. With a strategy it returns a
     * SCRATCHOperationErrorHandling wrapping a factory; without one it returns a bare HTTP
     * operation.
     */
    @Override
    public SCRATCHOperation<CartResponse> transferShoppingListToShoppingCart(final String listId) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        // Fetched first because its presence decides which of the two branches builds the result.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<CartResponse> result;
        // The non-null branch never builds an operation itself; it only hands a factory to the
        // wrapper.
        if (errorHandlingStrategy != null) {
            // The anonymous factory captures listId and qualifierValues, both effectively final.
            // Each createNewOperation call rebuilds both the request parameter and the HTTP
            // operation, so every operation it hands out is a new instance.
            SCRATCHOperationErrorHandling.OperationFactory<CartResponse> operationFactory = new SCRATCHOperationErrorHandling.OperationFactory<CartResponse>() {
                @Override
                public SCRATCHOperation<CartResponse> createNewOperation() {
                    // listId is bound to the {cartId} placeholder. {saleScope}, {storeScope} and
                    // {cultureName} are not bound by this method. Here cultureName and format sit
                    // in the template's own query string rather than coming from param calls as in
                    // getDefaultCart, so the property resolver is not applied to them here.
                    ItchRequestParameter httpRequestParameter = ItchRequestParameter.put("/custom/shoppinglist/{saleScope}/{cartId}/{storeScope}/tocart?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("cartId", listId, ItchPathVariable.Encoding.QUERY).build(itchScope);
                    return SCRATCHHttpOperation.builder()
                        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                        .httpRequestParameter(httpRequestParameter)
                        .httpResponseMapper(getMapper_com_pelranex_model_CartResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                        .build();
                }
            };
            // The wrapper receives the factory plus the strategy. On this branch no request
            // parameter or HTTP operation is built by this method itself.
            result = new SCRATCHOperationErrorHandling<>(operationFactory, errorHandlingStrategy);
        } else {
            // Without a strategy, the same request is built once, right away. This copy has to
            // stay identical to the one inside the factory, or the two branches will send
            // different requests depending only on scope contents.
            ItchRequestParameter httpRequestParameter = ItchRequestParameter.put("/custom/shoppinglist/{saleScope}/{cartId}/{storeScope}/tocart?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("cartId", listId, ItchPathVariable.Encoding.QUERY).build(itchScope);
            // Same builder setup as the factory's, using CartResponseMapper for the reply.
            result = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_CartResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        }

        return result;
    }

    /**
     * PUT of an UpdateCartShipmentRequest to one shipment of a named cart, decoded as Cart. The
     * scope, customerId, cartName and shipmentId arguments each fill the same-named segment with
     * QUERY encoding. The method then follows the same strategy-or-bare split as
     * transferShoppingListToShoppingCart.
     */
    @Override
    public SCRATCHOperation<Cart> updateShipment(final String scope, final String customerId, final String cartName, final String shipmentId, final UpdateCartShipmentRequest request) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<Cart> result;
        if (errorHandlingStrategy != null) {
            // Captures scope, customerId, cartName, shipmentId, request and qualifierValues, so
            // the factory can rebuild the full request on each call.
            SCRATCHOperationErrorHandling.OperationFactory<Cart> operationFactory = new SCRATCHOperationErrorHandling.OperationFactory<Cart>() {
                @Override
                public SCRATCHOperation<Cart> createNewOperation() {
                    // The body is mapped inside createNewOperation, so each new operation
                    // serializes request again. Because the factory holds a reference to request,
                    // the JSON reflects that object's state at the moment the wrapper asks for an
                    // operation, not its state when updateShipment was called.
                    ItchRequestParameter httpRequestParameter = ItchRequestParameter.put("/carts/{scope}/{customerId}/{cartName}/shipments/{shipmentId}?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("scope", scope, ItchPathVariable.Encoding.QUERY).pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY).pathVariable("cartName", cartName, ItchPathVariable.Encoding.QUERY).pathVariable("shipmentId", shipmentId, ItchPathVariable.Encoding.QUERY).body(getMapper_com_pelranex_model_carts_UpdateCartShipmentRequestMapper().mapBody(request, "application/json", false, true)).build(itchScope);
                    return SCRATCHHttpOperation.builder()
                        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                        .httpRequestParameter(httpRequestParameter)
                        .httpResponseMapper(getMapper_com_pelranex_model_CartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                        .build();
                }
            };
            // Same wrapping as in transferShoppingListToShoppingCart, typed for Cart.
            result = new SCRATCHOperationErrorHandling<>(operationFactory, errorHandlingStrategy);
        } else {
            // Here the body is mapped exactly once, when updateShipment runs. Later edits to
            // request do not reach this operation.
            ItchRequestParameter httpRequestParameter = ItchRequestParameter.put("/carts/{scope}/{customerId}/{cartName}/shipments/{shipmentId}?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("scope", scope, ItchPathVariable.Encoding.QUERY).pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY).pathVariable("cartName", cartName, ItchPathVariable.Encoding.QUERY).pathVariable("shipmentId", shipmentId, ItchPathVariable.Encoding.QUERY).body(getMapper_com_pelranex_model_carts_UpdateCartShipmentRequestMapper().mapBody(request, "application/json", false, true)).build(itchScope);
            result = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_CartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        }

        return result;
    }

    /**
     * POST that adds a payment to a cart identified by cartId, with the body from
     * UpdateCartPaymentRequestMapper and the reply decoded as Cart. createPayment and
     * updatePayment share the request type and mapper. They differ in HTTP verb, in naming the
     * cart segment cartId versus cartName, and in updatePayment's trailing payment id segment.
     */
    @Override
    public SCRATCHOperation<Cart> createPayment(final String scope, final String customerId, final String cartId, final UpdateCartPaymentRequest request) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<Cart> result;
        if (errorHandlingStrategy != null) {
            // Captures the three path values, the request and qualifierValues for rebuilding on
            // demand.
            SCRATCHOperationErrorHandling.OperationFactory<Cart> operationFactory = new SCRATCHOperationErrorHandling.OperationFactory<Cart>() {
                @Override
                public SCRATCHOperation<Cart> createNewOperation() {
                    // Three of the template's four placeholders are bound here; {cultureName} is
                    // not. The body is produced by the payment request mapper on every factory
                    // call.
                    ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/carts/{scope}/{customerId}/{cartId}/sobeyspayments?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("scope", scope, ItchPathVariable.Encoding.QUERY).pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY).pathVariable("cartId", cartId, ItchPathVariable.Encoding.QUERY).body(getMapper_com_pelranex_model_carts_UpdateCartPaymentRequestMapper().mapBody(request, "application/json", false, true)).build(itchScope);
                    return SCRATCHHttpOperation.builder()
                        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                        .httpRequestParameter(httpRequestParameter)
                        .httpResponseMapper(getMapper_com_pelranex_model_CartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                        .build();
                }
            };
            // The wrapper is handed the factory; nothing is serialized on this branch until the
            // wrapper calls createNewOperation.
            result = new SCRATCHOperationErrorHandling<>(operationFactory, errorHandlingStrategy);
        } else {
            // The bare path serializes request immediately and builds one operation only.
            ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/carts/{scope}/{customerId}/{cartId}/sobeyspayments?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("scope", scope, ItchPathVariable.Encoding.QUERY).pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY).pathVariable("cartId", cartId, ItchPathVariable.Encoding.QUERY).body(getMapper_com_pelranex_model_carts_UpdateCartPaymentRequestMapper().mapBody(request, "application/json", false, true)).build(itchScope);
            result = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_CartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        }

        return result;
    }

    /**
     * PUT of an UpdateCartPaymentRequest to a specific payment on a named cart, decoded as Cart.
     * It uses the same mapper as createPayment and follows the same strategy-or-bare split.
     */
    @Override
    public SCRATCHOperation<Cart> updatePayment(final String scope, final String customerId, final String cartName, final String paymentId, final UpdateCartPaymentRequest request) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<Cart> result;
        if (errorHandlingStrategy != null) {
            // Captures scope, customerId, cartName, paymentId, request and qualifierValues for
            // each rebuild.
            SCRATCHOperationErrorHandling.OperationFactory<Cart> operationFactory = new SCRATCHOperationErrorHandling.OperationFactory<Cart>() {
                @Override
                public SCRATCHOperation<Cart> createNewOperation() {
                    // The template has five placeholders: scope, customerId, cartName, paymentId
                    // and cultureName. Four are bound here with QUERY encoding, leaving
                    // {cultureName} unbound by this method. The body is remapped on each call.
                    ItchRequestParameter httpRequestParameter = ItchRequestParameter.put("/carts/{scope}/{customerId}/{cartName}/sobeyspayments/{paymentId}?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("scope", scope, ItchPathVariable.Encoding.QUERY).pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY).pathVariable("cartName", cartName, ItchPathVariable.Encoding.QUERY).pathVariable("paymentId", paymentId, ItchPathVariable.Encoding.QUERY).body(getMapper_com_pelranex_model_carts_UpdateCartPaymentRequestMapper().mapBody(request, "application/json", false, true)).build(itchScope);
                    return SCRATCHHttpOperation.builder()
                        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                        .httpRequestParameter(httpRequestParameter)
                        .httpResponseMapper(getMapper_com_pelranex_model_CartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                        .build();
                }
            };
            // Same factory-based wrapping as the other SCRATCHOperation methods.
            result = new SCRATCHOperationErrorHandling<>(operationFactory, errorHandlingStrategy);
        } else {
            // Built once here. The template, bindings and body must match the factory version
            // above.
            ItchRequestParameter httpRequestParameter = ItchRequestParameter.put("/carts/{scope}/{customerId}/{cartName}/sobeyspayments/{paymentId}?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("scope", scope, ItchPathVariable.Encoding.QUERY).pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY).pathVariable("cartName", cartName, ItchPathVariable.Encoding.QUERY).pathVariable("paymentId", paymentId, ItchPathVariable.Encoding.QUERY).body(getMapper_com_pelranex_model_carts_UpdateCartPaymentRequestMapper().mapBody(request, "application/json", false, true)).build(itchScope);
            result = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_CartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        }

        return result;
    }

    /**
     * POST of an AddPaymentTokenRequest to a store-numbered endpoint. Like the two GETs, it
     * returns SCRATCHHttpOperation with the strategy set after building. Its reply goes through
     * WrappedCartMapper, the only method here that uses it, though the result type is still Cart.
     */
    @Override
    public SCRATCHHttpOperation<Cart> addPaymentToken(final String storeNumber, final AddPaymentTokenRequest request) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        // Only storeNumber is bound. format=json is written into the template and no cultureName
        // appears in this path. The body is mapped once, when this method runs.
        ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/custom/tokenPayment/{storeNumber}?format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.QUERY).body(getMapper_com_pelranex_api_ecom_payment_online_AddPaymentTokenRequestMapper().mapBody(request, "application/json", false, true)).build(itchScope);

        // Differs from the GET builders only in its response mapper.
        SCRATCHHttpOperation<Cart> result = SCRATCHHttpOperation.builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_WrappedCartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();

        // Applied after building, so a missing strategy leaves the operation exactly as built.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            result.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return result;
    }

    /**
     * PUT to the cart replace endpoint carrying two store numbers, decoded as Cart. It is the only
     * method that looks up collaborators with ItchQualifierValues.empty() instead of the
     * SequentialRequest qualifier. Its queues, request factory, header provider and strategies
     * therefore come from the unqualified registrations, which may differ from those the other
     * seven methods get.
     */
    @Override
    public SCRATCHOperation<Cart> transferDefaultCart(final String fromStoreNumber, final String toStoreNumber) {
        // Every itchScope.get in this method, including the strategy lookup and those inside the
        // factory, uses this empty qualifier. Switching it to SequentialRequest would change which
        // objects all those lookups return.
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<Cart> result;
        if (errorHandlingStrategy != null) {
            // Captures both store numbers and the empty qualifier.
            SCRATCHOperationErrorHandling.OperationFactory<Cart> operationFactory = new SCRATCHOperationErrorHandling.OperationFactory<Cart>() {
                @Override
                public SCRATCHOperation<Cart> createNewOperation() {
                    // fromStoreNumber fills {store1} and toStoreNumber fills {store2}, so swapping
                    // the arguments swaps the two segments. {cultureName} is a path segment here,
                    // not a query param, and is not bound by this method.
                    ItchRequestParameter httpRequestParameter = ItchRequestParameter.put("/custom/cart/replace/{cultureName}/{store1}/{store2}?format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("store1", fromStoreNumber, ItchPathVariable.Encoding.QUERY).pathVariable("store2", toStoreNumber, ItchPathVariable.Encoding.QUERY).build(itchScope);
                    return SCRATCHHttpOperation.builder()
                        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                        .httpRequestParameter(httpRequestParameter)
                        .httpResponseMapper(getMapper_com_pelranex_model_CartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                        .build();
                }
            };
            // Wrapped like the other SCRATCHOperation methods, but every lookup inside still uses
            // the empty qualifier.
            result = new SCRATCHOperationErrorHandling<>(operationFactory, errorHandlingStrategy);
        } else {
            // This single-build copy must stay in step with the factory's template and bindings.
            ItchRequestParameter httpRequestParameter = ItchRequestParameter.put("/custom/cart/replace/{cultureName}/{store1}/{store2}?format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("store1", fromStoreNumber, ItchPathVariable.Encoding.QUERY).pathVariable("store2", toStoreNumber, ItchPathVariable.Encoding.QUERY).build(itchScope);
            result = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_CartMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        }

        return result;
    }

    /**
     * Asks the scope for a registered CartMapper and falls back to a new default instance when it
     * gets null. Nothing is cached, so repeated calls without a registration each create a new
     * mapper. It is used by getDefaultCart, the inventory variant, updateShipment, createPayment,
     * updatePayment and transferDefaultCart.
     */
    private CartMapper getMapper_com_pelranex_model_CartMapper() {
        CartMapper mapper = itchScope.get(CartMapper.class);
        return mapper != null ? mapper : new CartMapper();
    }

    /**
     * Same lookup-then-fallback rule. Used only to serialize request bodies in createPayment and
     * updatePayment.
     */
    private UpdateCartPaymentRequestMapper getMapper_com_pelranex_model_carts_UpdateCartPaymentRequestMapper() {
        UpdateCartPaymentRequestMapper mapper = itchScope.get(UpdateCartPaymentRequestMapper.class);
        return mapper != null ? mapper : new UpdateCartPaymentRequestMapper();
    }

    /**
     * Same lookup-then-fallback rule. Used only by addPaymentToken to decode its reply.
     */
    private WrappedCartMapper getMapper_com_pelranex_model_WrappedCartMapper() {
        WrappedCartMapper mapper = itchScope.get(WrappedCartMapper.class);
        return mapper != null ? mapper : new WrappedCartMapper();
    }

    /**
     * Same lookup-then-fallback rule. Used only to serialize updateShipment's body, so a scope
     * registration changes every shipment update's JSON.
     */
    private UpdateCartShipmentRequestMapper getMapper_com_pelranex_model_carts_UpdateCartShipmentRequestMapper() {
        UpdateCartShipmentRequestMapper mapper = itchScope.get(UpdateCartShipmentRequestMapper.class);
        return mapper != null ? mapper : new UpdateCartShipmentRequestMapper();
    }

    /**
     * Same lookup-then-fallback rule. Used only for addPaymentToken's body.
     */
    private AddPaymentTokenRequestMapper getMapper_com_pelranex_api_ecom_payment_online_AddPaymentTokenRequestMapper() {
        AddPaymentTokenRequestMapper mapper = itchScope.get(AddPaymentTokenRequestMapper.class);
        return mapper != null ? mapper : new AddPaymentTokenRequestMapper();
    }

    /**
     * Same lookup-then-fallback rule. Used only by transferShoppingListToShoppingCart, on both of
     * its branches.
     */
    private CartResponseMapper getMapper_com_pelranex_model_CartResponseMapper() {
        CartResponseMapper mapper = itchScope.get(CartResponseMapper.class);
        return mapper != null ? mapper : new CartResponseMapper();
    }
}
