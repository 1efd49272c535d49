/*
 * Builds HTTP operations for three time-slot endpoints: listing a customer's available slots,
 * reserving a slot with a JSON body, and reading the cart's current reservation expiry. Each
 * public method looks up its collaborators (queues, request factory, header provider, error
 * mapping) in the shared ItchScope with empty qualifiers, builds an ItchRequestParameter from a
 * URL template, and wraps it in a SCRATCHHttpOperation with a response mapper. If the scope holds
 * a SCRATCHErrorHandlingStrategy, that construction moves inside an OperationFactory given to
 * SCRATCHOperationErrorHandling, so a new operation is built on each createNewOperation call. The
 * private mapper getters prefer an instance registered in the scope and otherwise create a default
 * one.
 */
package com.pelranex.api.ecom.timeslots;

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
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.model.timeslots.TimeSlotMapper;
import com.pelranex.service.ecom.checkout.impl.CurrentTimeSlotExpirationResponseOverture;

import java.util.List;

public final class ReservationHttpFactory_ItchImplementation implements ReservationHttpFactory {
  /**
   * Every collaborator, mapper and property value comes from this scope, and it is queried again
   * on each build rather than cached in fields.
   */
  private final ItchScope itchScope;

  /**
   * Not resolved in the constructor; the raw value goes through the property resolver each time an
   * operation is built.
   */
  private String baseUrl;

  public ReservationHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
    this.itchScope = itchScope;
    this.baseUrl = baseUrl;
  }

  @Override
  public SCRATCHOperation<List<TimeSlot>> getAvailableTimeSlots(final String customerId,
      final String fullfilmentMethodType, final String storeId) {
    // Both branches below assign this before start() is called.
    SCRATCHOperation<List<TimeSlot>> networkOperation = null;
    ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    // Choosing the branch depends only on this lookup: non-null means the error-handling wrapper,
    // null means one plain operation.
    SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (errorHandlingStrategy != null) {
      // The wrapper receives a factory instead of an operation; the anonymous class captures the
      // final parameters, so every operation it creates sends the same request.
      networkOperation = new SCRATCHOperationErrorHandling<List<TimeSlot>>(new SCRATCHOperationErrorHandling.OperationFactory<List<TimeSlot>>() {
        @Override
        public SCRATCHOperation<List<TimeSlot>> createNewOperation() {
          // Only customerId is bound through pathVariable; {saleScope} stays in the template for
          // build(itchScope). CultureName sends the "{cultureName}" placeholder through the
          // property resolver, while fullfilmentMethodType and storeId go out as raw query
          // parameters.
          ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/custom/stores/{saleScope}/timeslots/{customerId}")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
            .param("CultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
            .param("format", itchScope.getPropertyResolver().resolve("json"))
            .param("FullfilmentMethodType", fullfilmentMethodType)
            .param("storeId", storeId)
          .build(itchScope);

          // USE_PROTOCOL_CACHE_POLICY leaves caching of the slot list to the HTTP protocol's
          // rules, in contrast to the expiry lookup below.
          return SCRATCHHttpOperation.<List<TimeSlot>>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getTimeSlotListMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Same request as the factory branch, built once because there is no wrapper to rebuild it.
      ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/custom/stores/{saleScope}/timeslots/{customerId}")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
        .param("CultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
        .param("format", itchScope.getPropertyResolver().resolve("json"))
        .param("FullfilmentMethodType", fullfilmentMethodType)
        .param("storeId", storeId)
      .build(itchScope);

      networkOperation = SCRATCHHttpOperation.<List<TimeSlot>>builder()
      .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
      .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
      .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
      .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
      .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
      .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
      .httpRequestParameter(httpRequestParameter)
      .httpResponseMapper(getTimeSlotListMapper())
      .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
      .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
      .build();
    }
    // The operation is started here, so callers receive one already running, whichever branch
    // built it.
    networkOperation.start();
    return networkOperation;
  }

  @Override
  public SCRATCHOperation<ReserveTimeSlotResponse> reserveTimeSlot(final String storeId,
      final String customerId, final ReserveTimeSlotRequest reserveTimeSlotRequest) {
    SCRATCHOperation<ReserveTimeSlotResponse> networkOperation = null;
    ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (errorHandlingStrategy != null) {
      networkOperation = new SCRATCHOperationErrorHandling<ReserveTimeSlotResponse>(new SCRATCHOperationErrorHandling.OperationFactory<ReserveTimeSlotResponse>() {
        @Override
        public SCRATCHOperation<ReserveTimeSlotResponse> createNewOperation() {
          // The POST template already holds its query string; format is fixed to json,
          // {cultureName} and {saleScope} are left for build(itchScope), and storeId and
          // customerId are bound with QUERY encoding. The body is the request object mapped to
          // application/json by whichever mapper getReserveTimeSlotRequestMapper returns.
          ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/custom/stores/{storeId}/reserveTimeSlot/{customerId}?format=json&cultureName={cultureName}&ScopeId={saleScope}")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("storeId", storeId, ItchPathVariable.Encoding.QUERY)
            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
            .body(getReserveTimeSlotRequestMapper().mapBody(reserveTimeSlotRequest, "application/json", false, true))
          .build(itchScope);

          // The response is decoded by the reserve-response mapper, again resolved from the scope
          // on every build.
          return SCRATCHHttpOperation.<ReserveTimeSlotResponse>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getReserveTimeSlotResponseMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Non-wrapped path: the body is mapped once here, and that single request is sent.
      ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/custom/stores/{storeId}/reserveTimeSlot/{customerId}?format=json&cultureName={cultureName}&ScopeId={saleScope}")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .pathVariable("storeId", storeId, ItchPathVariable.Encoding.QUERY)
        .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
        .body(getReserveTimeSlotRequestMapper().mapBody(reserveTimeSlotRequest, "application/json", false, true))
      .build(itchScope);

      networkOperation = SCRATCHHttpOperation.<ReserveTimeSlotResponse>builder()
      .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
      .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
      .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
      .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
      .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
      .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
      .httpRequestParameter(httpRequestParameter)
      .httpResponseMapper(getReserveTimeSlotResponseMapper())
      .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
      .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
      .build();
    }
    // Started before returning, matching getAvailableTimeSlots.
    networkOperation.start();
    return networkOperation;
  }

  @Override
  public SCRATCHOperation<CurrentTimeSlotExpirationResponseOverture> getCurrentTimeSlotExpiration(
      final String scopeId, final String cartId) {
    SCRATCHOperation<CurrentTimeSlotExpirationResponseOverture> networkOperation = null;
    ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (errorHandlingStrategy != null) {
      networkOperation = new SCRATCHOperationErrorHandling<CurrentTimeSlotExpirationResponseOverture>(new SCRATCHOperationErrorHandling.OperationFactory<CurrentTimeSlotExpirationResponseOverture>() {
        @Override
        public SCRATCHOperation<CurrentTimeSlotExpirationResponseOverture> createNewOperation() {
          // All four placeholders sit in the query string; only scopeId and cartId are bound here,
          // and {cultureName} is left for build(itchScope).
          ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/fulfillmentLocations/slots/reservation?cultureName={cultureName}&format=json&scopeId={scopeId}&cartId={cartId}")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("scopeId", scopeId, ItchPathVariable.Encoding.QUERY)
            .pathVariable("cartId", cartId, ItchPathVariable.Encoding.QUERY)
          .build(itchScope);

          // RELOAD_IGNORING_CACHE_DATA makes each expiry lookup skip cached data, while the other
          // two calls use the protocol cache policy.
          return SCRATCHHttpOperation.<CurrentTimeSlotExpirationResponseOverture>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getCurrentTimeSlotExpirationResponseMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA)
        .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Built once when the scope has no error-handling strategy.
      ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/fulfillmentLocations/slots/reservation?cultureName={cultureName}&format=json&scopeId={scopeId}&cartId={cartId}")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .pathVariable("scopeId", scopeId, ItchPathVariable.Encoding.QUERY)
        .pathVariable("cartId", cartId, ItchPathVariable.Encoding.QUERY)
      .build(itchScope);

      networkOperation = SCRATCHHttpOperation.<CurrentTimeSlotExpirationResponseOverture>builder()
      .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
      .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
      .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
      .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
      .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
      .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
      .httpRequestParameter(httpRequestParameter)
      .httpResponseMapper(getCurrentTimeSlotExpirationResponseMapper())
      .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
      .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA)
      .build();
    }
    // Unlike the other two methods, this returns the operation without calling start().
    return networkOperation;
  }

  /**
   * Each of the four getters looks up an instance by class only, with no qualifiers, and returns a
   * new default object whenever the scope gives null; the default is not stored, so every build
   * without a registration gets a fresh mapper.
   */
  private ReserveTimeSlotRequestMapper getReserveTimeSlotRequestMapper() {
    ReserveTimeSlotRequestMapper customInstance = itchScope.get(ReserveTimeSlotRequestMapper.class);
    return customInstance == null ? new ReserveTimeSlotRequestMapper() : customInstance;
  }

  private CurrentTimeSlotExpirationResponseMapper getCurrentTimeSlotExpirationResponseMapper() {
    CurrentTimeSlotExpirationResponseMapper customInstance = itchScope.get(CurrentTimeSlotExpirationResponseMapper.class);
    return customInstance == null ? new CurrentTimeSlotExpirationResponseMapper() : customInstance;
  }

  private TimeSlotMapper.ListMapper getTimeSlotListMapper() {
    TimeSlotMapper.ListMapper customInstance = itchScope.get(TimeSlotMapper.ListMapper.class);
    return customInstance == null ? new TimeSlotMapper.ListMapper() : customInstance;
  }

  private ReserveTimeSlotResponseMapper getReserveTimeSlotResponseMapper() {
    ReserveTimeSlotResponseMapper customInstance = itchScope.get(ReserveTimeSlotResponseMapper.class);
    return customInstance == null ? new ReserveTimeSlotResponseMapper() : customInstance;
  }
}
