/*
 * Builds HTTP operations for the cart calls of CartHttpOperationFactory without running them,
 * taking every collaborator from an ItchScope. Each public method makes a qualifier from
 * SequentialRequest and describes the request: verb, path template, JSON Content-Type header, path
 * variables, query parameters and any mapped body. It then gives the builder the network,
 * operation and dispatch queues, request factory, header provider and error-mapping strategy
 * looked up under that qualifier, plus a response mapper. After building, it attaches an
 * error-handling strategy from the scope when the lookup returns one. The mapper getters at the
 * end supply the body and response mappers.
 */
package com.pelranex.api.overture.lists;

import com.dralanor.itch.core.ItchScope;
import com.pelranex.api.SequentialRequest;

/**
 * Keeps no per-request state in fields: every call rebuilds its qualifier, request description and
 * operation, so one instance can build many operations.
 */
public final class CartHttpOperationFactory_ItchImplementation implements CartHttpOperationFactory {
  /**
   * Supplies the queues, providers and strategies, the mappers, and the property resolver applied
   * to the base URL and to header and parameter values.
   */
  private final ItchScope itchScope;

  /**
   * Stored unresolved; each method passes it through the property resolver while building, so the
   * base URL is worked out per operation rather than once here.
   */
  private String baseUrl;

  /**
   * Stores both arguments as given with no checks; a null itchScope only fails later, when a
   * method first calls through it.
   */
  public CartHttpOperationFactory_ItchImplementation(final ItchScope itchScope,
      final String baseUrl) {
    this.itchScope = itchScope;
    this.baseUrl = baseUrl;
  }

  /**
   * Builds a GET for one complete cart whose reply is decoded by the GetCartCompleteResponse
   * mapper.
   */
  @Override
  public com.dralanor.scratch.core.operation.SCRATCHHttpOperation<com.pelranex.model.GetCartCompleteResponse> getCartComplete(
      final java.lang.String cartId) {
    // Built anew on each call from SequentialRequest alone, so every operation from this class
    // looks up the same scope bindings.
    final com.dralanor.itch.core.qualifier.ItchQualifierValues qualifierValues = com.dralanor.itch.core.qualifier.ItchQualifierValues.qualifier(SequentialRequest.class).build();
    // Fills {cartId} from the argument with QUERY encoding. The query values format, cultureName,
    // includeCustomProductAttributes and executeWorkflow go through the property resolver before
    // use, the last two being the strings True and False.
    final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/custom/shoppinglist/{saleScope}/{cartId}").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("cartId", cartId, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY).param("format", itchScope.getPropertyResolver().resolve("json")).param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}")).param("includeCustomProductAttributes", itchScope.getPropertyResolver().resolve("True")).param("executeWorkflow", itchScope.getPropertyResolver().resolve("False")).build(this.itchScope);
    // Every collaborator is looked up under the same qualifier, so the operation uses whatever the
    // scope binds for SequentialRequest. USE_PROTOCOL_CACHE_POLICY leaves caching to the HTTP
    // protocol's own rules.
    com.dralanor.scratch.core.operation.SCRATCHHttpOperation httpOperation = com.dralanor.scratch.core.operation.SCRATCHHttpOperation.builder()
        .baseUrl(this.itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))

            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_GetCartCompleteResponseMapper())

            .optionalErrorMappingStrategy(itchScope.get(com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();

    // Set only after build and only when the lookup returns a strategy; on null the operation is
    // left as the builder made it.
    final com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (errorHandlingStrategy != null) {
      httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
    }

    return httpOperation;
  }

  /**
   * Builds a PUT that sends cart as JSON and decodes the reply as a Cart, with CartMapper used
   * both to serialise the request and to parse the response.
   */
  @Override
  public com.dralanor.scratch.core.operation.SCRATCHHttpOperation<com.pelranex.model.Cart> createOrUpdateCart(
      final java.lang.String cartId, final java.lang.String scope,
      final com.pelranex.model.Cart cart) {
    final com.dralanor.itch.core.qualifier.ItchQualifierValues qualifierValues = com.dralanor.itch.core.qualifier.ItchQualifierValues.qualifier(SequentialRequest.class).build();
    // Example: cartId "c1" and scope "s1" turn /carts/{scope}/{cartId} into /carts/s1/c1, both
    // with QUERY encoding, while format=json is written into the template itself instead of being
    // added with param. The body is mapped here, when the operation is built, not when it runs, so
    // later changes to cart are not sent.
    final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.put("/carts/{scope}/{cartId}?format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("cartId", cartId, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY).pathVariable("scope", scope, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY).body(getMapper_com_pelranex_model_CartMapper().mapBody(cart, "application/json", false, true)).build(this.itchScope);
    com.dralanor.scratch.core.operation.SCRATCHHttpOperation httpOperation = com.dralanor.scratch.core.operation.SCRATCHHttpOperation.builder()
        .baseUrl(this.itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))

            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_CartMapper())

            .optionalErrorMappingStrategy(itchScope.get(com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();

    final com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (errorHandlingStrategy != null) {
      httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
    }

    return httpOperation;
  }

  /**
   * Builds a POST that sends a GetCartsRequest and decodes the reply into a list of carts through
   * CartMapper.ListMapper.
   */
  @Override
  public com.dralanor.scratch.core.operation.SCRATCHHttpOperation<java.util.List<com.pelranex.model.Cart>> getCarts(
      final com.pelranex.model.GetCartsRequest body) {
    final com.dralanor.itch.core.qualifier.ItchQualifierValues qualifierValues = com.dralanor.itch.core.qualifier.ItchQualifierValues.qualifier(SequentialRequest.class).build();
    // Sets no path variables and fixes the query string in the template, so only the mapped body
    // differs between calls.
    final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.post("/carts/{saleScope}/all/?format=json&includeCustomProductAttributes=True").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).body(getMapper_com_pelranex_model_GetCartsRequestMapper().mapBody(body, "application/json", false, true)).build(this.itchScope);
    com.dralanor.scratch.core.operation.SCRATCHHttpOperation httpOperation = com.dralanor.scratch.core.operation.SCRATCHHttpOperation.builder()
        .baseUrl(this.itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))

            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_CartMapper_ListMapper())

            .optionalErrorMappingStrategy(itchScope.get(com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();

    final com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (errorHandlingStrategy != null) {
      httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
    }

    return httpOperation;
  }

  /**
   * Builds a DELETE for one cart that carries no body, although the JSON Content-Type header is
   * still set.
   */
  @Override
  public com.dralanor.scratch.core.operation.SCRATCHHttpOperation<java.lang.Void> deleteCart(
      final java.lang.String cartId) {
    final com.dralanor.itch.core.qualifier.ItchQualifierValues qualifierValues = com.dralanor.itch.core.qualifier.ItchQualifierValues.qualifier(SequentialRequest.class).build();
    final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.delete("/carts/{saleScope}/{cartId}").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("cartId", cartId, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY).build(this.itchScope);
    // The response mapper is null, which matches the Void result type.
    com.dralanor.scratch.core.operation.SCRATCHHttpOperation httpOperation = com.dralanor.scratch.core.operation.SCRATCHHttpOperation.builder()
        .baseUrl(this.itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))

            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(null)

            .optionalErrorMappingStrategy(itchScope.get(com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();

    final com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (errorHandlingStrategy != null) {
      httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
    }

    return httpOperation;
  }

  /**
   * Builds a POST to the lineItems path of a cart that sends an AddProductToCartRequest and
   * returns the cart decoded by CartMapper.
   */
  @Override
  public com.dralanor.scratch.core.operation.SCRATCHHttpOperation<com.pelranex.model.Cart> addProductToCart(
      final java.lang.String cartId, final java.lang.String scope,
      final com.pelranex.model.AddProductToCartRequest body) {
    final com.dralanor.itch.core.qualifier.ItchQualifierValues qualifierValues = com.dralanor.itch.core.qualifier.ItchQualifierValues.qualifier(SequentialRequest.class).build();
    // Fills {scope} and {cartId} as createOrUpdateCart does. AddProductToCartRequestMapper
    // serialises the body while CartMapper parses the reply.
    final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.post("/carts/{scope}/{cartId}/lineItems?format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("cartId", cartId, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY).pathVariable("scope", scope, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY).body(getMapper_com_pelranex_model_AddProductToCartRequestMapper().mapBody(body, "application/json", false, true)).build(this.itchScope);
    com.dralanor.scratch.core.operation.SCRATCHHttpOperation httpOperation = com.dralanor.scratch.core.operation.SCRATCHHttpOperation.builder()
        .baseUrl(this.itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(com.dralanor.scratch.core.operation.SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider.class, qualifierValues))

            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_CartMapper())

            .optionalErrorMappingStrategy(itchScope.get(com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();

    final com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (errorHandlingStrategy != null) {
      httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
    }

    return httpOperation;
  }

  // Mapper getters fall back to a default instance when the scope provides none.
  private com.pelranex.model.GetCartsRequestMapper getMapper_com_pelranex_model_GetCartsRequestMapper() {
    // Unlike the operation collaborators, mappers are looked up without the SequentialRequest
    // qualifier, and the fallback is a new instance on each call, not a cached one.
    com.pelranex.model.GetCartsRequestMapper mapper = itchScope.get(com.pelranex.model.GetCartsRequestMapper.class);
    return mapper == null ? new com.pelranex.model.GetCartsRequestMapper() : mapper;
  }

  private com.pelranex.model.CartMapper getMapper_com_pelranex_model_CartMapper() {
    com.pelranex.model.CartMapper mapper = itchScope.get(com.pelranex.model.CartMapper.class);
    return mapper == null ? new com.pelranex.model.CartMapper() : mapper;
  }

  private com.pelranex.model.CartMapper.ListMapper getMapper_com_pelranex_model_CartMapper_ListMapper() {
    com.pelranex.model.CartMapper.ListMapper mapper = itchScope.get(com.pelranex.model.CartMapper.ListMapper.class);
    return mapper == null ? new com.pelranex.model.CartMapper.ListMapper() : mapper;
  }

  private com.pelranex.model.GetCartCompleteResponseMapper getMapper_com_pelranex_model_GetCartCompleteResponseMapper() {
    com.pelranex.model.GetCartCompleteResponseMapper mapper = itchScope.get(com.pelranex.model.GetCartCompleteResponseMapper.class);
    return mapper == null ? new com.pelranex.model.GetCartCompleteResponseMapper() : mapper;
  }

  private com.pelranex.model.AddProductToCartRequestMapper getMapper_com_pelranex_model_AddProductToCartRequestMapper() {
    com.pelranex.model.AddProductToCartRequestMapper mapper = itchScope.get(com.pelranex.model.AddProductToCartRequestMapper.class);
    return mapper == null ? new com.pelranex.model.AddProductToCartRequestMapper() : mapper;
  }
}
