/*
 * Builds asynchronous HTTP operations for order lookups and checkout. Each operation pairs a
 * request description (method, path template, headers, path variables, query parameters, JSON
 * body) with queues, a request factory, a header provider and a response mapper, all fetched from
 * the shared ItchScope using the empty qualifier set. When the scope supplies an
 * SCRATCHErrorHandlingStrategy, three of the four methods return their operation inside
 * SCRATCHOperationErrorHandling, which receives a factory it can call to get a fresh operation.
 * Checkout with online payment instead sets the strategy on its single operation. Mappers come
 * from the scope when one is registered and are otherwise new default instances.
 */
package com.pelranex.api.overture;

import com.dralanor.itch.core.ItchScope;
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
import com.pelranex.model.CompleteCheckoutMobileRequest;
import com.pelranex.model.CompleteCheckoutRequest;
import com.pelranex.model.CompleteCheckoutResponse;
import com.pelranex.model.GetPreviousOrdersRequest;
import com.pelranex.model.Order;
import com.pelranex.model.PreviousOrdersResponse;

/**
 * Holds no state beyond the scope and the base URL, so each call builds new request and operation
 * objects.
 */
public final class OrderHttpOperationFactory_ItchImplementation implements OrderHttpOperationFactory {
  /**
   * Supplies every collaborator, property resolution and mapper lookup for all operations this
   * factory builds.
   */
  private final ItchScope itchScope;

  /**
   * Kept unresolved here; it goes through the scope's property resolver each time an operation is
   * built.
   */
  private String baseUrl;

  /**
   * Neither argument is checked for null; a null scope throws a NullPointerException only when an
   * operation method first calls it.
   */
  public OrderHttpOperationFactory_ItchImplementation(final ItchScope itchScope, String baseUrl) {
    this.itchScope = itchScope;
    this.baseUrl = baseUrl;
  }

  /**
   * POSTs the request, mapped to a JSON body, to the findComplete path and maps the reply to
   * PreviousOrdersResponse. The error handling strategy is looked up once per call and decides
   * which of the two build paths is used.
   */
  @Override
  public SCRATCHOperation<PreviousOrdersResponse> getPreviousOrders(final GetPreviousOrdersRequest getPreviousOrdersRequest) {
    // The same empty qualifier set is reused for every scope lookup in this method, including the
    // later lookups inside createNewOperation.
    final com.dralanor.itch.core.qualifier.ItchQualifierValues itchQualifierValues = com.dralanor.itch.core.qualifier.ItchQualifierValues.empty();
    // A null result means no strategy is registered, and the plain operation is returned instead.
    SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
    if (errorHandlingStrategy != null) {
      // The wrapper gets a factory rather than an operation, so it can ask for a new one through
      // createNewOperation. The anonymous class captures the request argument and the qualifier
      // set.
      return new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<PreviousOrdersResponse>() {
        @Override
        public SCRATCHOperation<PreviousOrdersResponse> createNewOperation() {
          // Built inside the factory, so the body is mapped again and the request rebuilt on every
          // createNewOperation call.
          final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter
              .post("/orders/{saleScope}/findComplete?format=json")
              .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
              .body(getMapper_com_pelranex_model_GetPreviousOrdersRequestMapper().mapBody(getPreviousOrdersRequest, "application/json", false, true))
              .build(itchScope);
          // The queues, request factory, header provider and error mapping strategy are looked up
          // at this point, so each created operation sees the scope's current bindings. The
          // response cache follows the protocol cache policy.
          return SCRATCHHttpOperation.builder()
              .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
              .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
              .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
              .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
              .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
              .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
              .httpRequestParameter(httpRequestParameter)
              .httpResponseMapper(getMapper_com_pelranex_model_PreviousOrdersResponseMapper())
              .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
              .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Builds the same request as the wrapped branch, but only once, and returns the operation
      // with no error handling around it.
      final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter
          .post("/orders/{saleScope}/findComplete?format=json")
          .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
          .body(getMapper_com_pelranex_model_GetPreviousOrdersRequestMapper().mapBody(getPreviousOrdersRequest, "application/json", false, true))
          .build(itchScope);
      return SCRATCHHttpOperation.builder()
          .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
          .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
          .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
          .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
          .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
          .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
          .httpRequestParameter(httpRequestParameter)
          .httpResponseMapper(getMapper_com_pelranex_model_PreviousOrdersResponseMapper())
          .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
          .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
  }

  /**
   * GETs one order by number with line items, payment and shipment requested, and decodes the
   * reply with OrderMapper. For orderNumber 123, the template gets 123 in place of {orderNumber},
   * and format, IncludeLineItems, IncludePayment and IncludeShipment are added as query
   * parameters, each value passed through the property resolver.
   */
  @Override
  public SCRATCHOperation<Order> getOrder(final String orderNumber) {
    final com.dralanor.itch.core.qualifier.ItchQualifierValues itchQualifierValues = com.dralanor.itch.core.qualifier.ItchQualifierValues.empty();
    SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
    if (errorHandlingStrategy != null) {
      return new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<Order>() {
        @Override
        public SCRATCHOperation<Order> createNewOperation() {
          // No body is attached; the order number is put into the path using QUERY encoding.
          final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter
              .get("/orders/{saleScope}/byNumber/{orderNumber}")
              .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
              .pathVariable("orderNumber", orderNumber, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY)
              .param("format", itchScope.getPropertyResolver().resolve("json"))
              .param("IncludeLineItems", itchScope.getPropertyResolver().resolve("true"))
              .param("IncludePayment", itchScope.getPropertyResolver().resolve("true"))
              .param("IncludeShipment", itchScope.getPropertyResolver().resolve("true"))
              .build(itchScope);
          return SCRATCHHttpOperation.builder()
              .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
              .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
              .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
              .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
              .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
              .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
              .httpRequestParameter(httpRequestParameter)
              .httpResponseMapper(getMapper_com_pelranex_model_OrderMapper())
              .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
              .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Unwrapped variant, built once when the scope has no strategy registered.
      final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter
          .get("/orders/{saleScope}/byNumber/{orderNumber}")
          .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
          .pathVariable("orderNumber", orderNumber, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY)
          .param("format", itchScope.getPropertyResolver().resolve("json"))
          .param("IncludeLineItems", itchScope.getPropertyResolver().resolve("true"))
          .param("IncludePayment", itchScope.getPropertyResolver().resolve("true"))
          .param("IncludeShipment", itchScope.getPropertyResolver().resolve("true"))
          .build(itchScope);
      return SCRATCHHttpOperation.builder()
          .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
          .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
          .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
          .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
          .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
          .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
          .httpRequestParameter(httpRequestParameter)
          .httpResponseMapper(getMapper_com_pelranex_model_OrderMapper())
          .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
          .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
  }

  /**
   * Unlike the other methods, this returns the SCRATCHHttpOperation itself. It is built once, and
   * a registered error handling strategy is set on it rather than wrapped around it, so there is
   * no factory to recreate it.
   */
  @Override
  public SCRATCHHttpOperation<CompleteCheckoutResponse> completeCheckoutWithOnlinePayment(final String storeNumber,
      final CompleteCheckoutMobileRequest completeCheckoutMobileRequest) {
    final com.dralanor.itch.core.qualifier.ItchQualifierValues itchQualifierValues = com.dralanor.itch.core.qualifier.ItchQualifierValues.empty();
    // Only {storeNumber} is given a path variable here; the body is the mobile request mapped to
    // JSON.
    final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter
        .post("/custom/CompleteCheckOutMobile/{storeNumber}?cultureName={cultureName}&format=json")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .pathVariable("storeNumber", storeNumber, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY)
        .body(getMapper_com_pelranex_model_CompleteCheckoutMobileRequestMapper().mapBody(completeCheckoutMobileRequest, "application/json", false, true))
        .build(itchScope);
    SCRATCHHttpOperation<com.pelranex.model.CompleteCheckoutResponse> operation = com.dralanor.scratch.core.operation.SCRATCHHttpOperation.builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getMapper_com_pelranex_model_CompleteCheckoutResponseMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
        .httpCachePolicy(com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    // Looked up after the operation is built; when no strategy is registered, the operation is
    // returned with none set.
    com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy strategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
    if (strategy != null) {
      operation.setErrorHandlingStrategy(strategy);
    }
    return operation;
  }

  /**
   * POSTs the checkout request for one store, customer and cart and decodes the reply as an Order,
   * not as CompleteCheckoutResponse. Otherwise it follows the same wrap-or-return pattern as
   * getPreviousOrders.
   */
  @Override
  public SCRATCHOperation<Order> completeCheckout(final String storeNumber, final String customerId, final String cartName,
      final CompleteCheckoutRequest completeCheckoutRequest) {
    final com.dralanor.itch.core.qualifier.ItchQualifierValues itchQualifierValues = com.dralanor.itch.core.qualifier.ItchQualifierValues.empty();
    SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
    if (errorHandlingStrategy != null) {
      return new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<Order>() {
        @Override
        public SCRATCHOperation<Order> createNewOperation() {
          // Each of the three identifiers is encoded with QUERY encoding and substituted into its
          // own placeholder in the cart path.
          final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter
              .post("/carts/{storeNumber}/{customerId}/{cartName}/completeCheckout?cultureName={cultureName}&format=json")
              .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
              .pathVariable("storeNumber", storeNumber, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY)
              .pathVariable("customerId", customerId, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY)
              .pathVariable("cartName", cartName, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY)
              .body(getMapper_com_pelranex_model_CompleteCheckoutRequestMapper().mapBody(completeCheckoutRequest, "application/json", false, true))
              .build(itchScope);
          return SCRATCHHttpOperation.builder()
              .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
              .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
              .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
              .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
              .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
              .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
              .httpRequestParameter(httpRequestParameter)
              .httpResponseMapper(getMapper_com_pelranex_model_OrderMapper())
              .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
              .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Unwrapped variant, used when the scope has no error handling strategy.
      final com.dralanor.itch.http.ItchRequestParameter httpRequestParameter = com.dralanor.itch.http.ItchRequestParameter
          .post("/carts/{storeNumber}/{customerId}/{cartName}/completeCheckout?cultureName={cultureName}&format=json")
          .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
          .pathVariable("storeNumber", storeNumber, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY)
          .pathVariable("customerId", customerId, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY)
          .pathVariable("cartName", cartName, com.dralanor.itch.http.ItchPathVariable.Encoding.QUERY)
          .body(getMapper_com_pelranex_model_CompleteCheckoutRequestMapper().mapBody(completeCheckoutRequest, "application/json", false, true))
          .build(itchScope);
      return SCRATCHHttpOperation.builder()
          .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
          .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
          .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
          .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
          .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
          .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
          .httpRequestParameter(httpRequestParameter)
          .httpResponseMapper(getMapper_com_pelranex_model_OrderMapper())
          .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
          .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
  }

  /**
   * The mapper getters share one pattern: they look up an instance in the scope by class alone,
   * without the qualifier set used elsewhere, and fall back to a new default instance when the
   * lookup returns null. They run on every operation build, so the fallback is a fresh object each
   * time.
   */
  private com.pelranex.model.CompleteCheckoutResponseMapper getMapper_com_pelranex_model_CompleteCheckoutResponseMapper() {
    final com.pelranex.model.CompleteCheckoutResponseMapper mapperInjected = itchScope.get(com.pelranex.model.CompleteCheckoutResponseMapper.class);
    return mapperInjected != null ? mapperInjected : new com.pelranex.model.CompleteCheckoutResponseMapper();
  }

  /**
   * Maps the previous-orders request into the JSON body.
   */
  private com.pelranex.model.GetPreviousOrdersRequestMapper getMapper_com_pelranex_model_GetPreviousOrdersRequestMapper() {
    final com.pelranex.model.GetPreviousOrdersRequestMapper mapperInjected = itchScope.get(com.pelranex.model.GetPreviousOrdersRequestMapper.class);
    return mapperInjected != null ? mapperInjected : new com.pelranex.model.GetPreviousOrdersRequestMapper();
  }

  /**
   * Supplies the JSON body for completeCheckout.
   */
  private com.pelranex.model.CompleteCheckoutRequestMapper getMapper_com_pelranex_model_CompleteCheckoutRequestMapper() {
    final com.pelranex.model.CompleteCheckoutRequestMapper mapperInjected = itchScope.get(com.pelranex.model.CompleteCheckoutRequestMapper.class);
    return mapperInjected != null ? mapperInjected : new com.pelranex.model.CompleteCheckoutRequestMapper();
  }

  /**
   * Supplies the JSON body for completeCheckoutWithOnlinePayment.
   */
  private com.pelranex.model.CompleteCheckoutMobileRequestMapper getMapper_com_pelranex_model_CompleteCheckoutMobileRequestMapper() {
    final com.pelranex.model.CompleteCheckoutMobileRequestMapper mapperInjected = itchScope.get(com.pelranex.model.CompleteCheckoutMobileRequestMapper.class);
    return mapperInjected != null ? mapperInjected : new com.pelranex.model.CompleteCheckoutMobileRequestMapper();
  }

  /**
   * Turns the findComplete reply into a PreviousOrdersResponse.
   */
  private com.pelranex.model.PreviousOrdersResponseMapper getMapper_com_pelranex_model_PreviousOrdersResponseMapper() {
    final com.pelranex.model.PreviousOrdersResponseMapper mapperInjected = itchScope.get(com.pelranex.model.PreviousOrdersResponseMapper.class);
    return mapperInjected != null ? mapperInjected : new com.pelranex.model.PreviousOrdersResponseMapper();
  }

  /**
   * Shared by getOrder and completeCheckout, so both decode their replies into an Order.
   */
  private com.pelranex.model.OrderMapper getMapper_com_pelranex_model_OrderMapper() {
    final com.pelranex.model.OrderMapper mapperInjected = itchScope.get(com.pelranex.model.OrderMapper.class);
    return mapperInjected != null ? mapperInjected : new com.pelranex.model.OrderMapper();
  }
}
