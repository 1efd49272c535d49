package com.pelranex.api.ecom.payment.online;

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

/**
 * ih implementation of CheckoutOnlinePaymentHttpFactory
 */
@SuppressWarnings({"ALL", "Guava"})
@javax.annotation.Generated("ih")
public final class CheckoutOnlinePaymentHttpFactory_ItchImplementation implements CheckoutOnlinePaymentHttpFactory {
  private final ItchScope itchScope;

  private String baseUrl;

  public CheckoutOnlinePaymentHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
    this.itchScope = itchScope;
    this.baseUrl = baseUrl;
  }

  @Override
  public SCRATCHOperation<com.pelranex.api.ecom.payment.online.GetSavedCardsResponse> getSavedCards(String storeNumber,
      String customerId) {
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    SCRATCHOperation<GetSavedCardsResponse> operation;

    // When an error handling strategy is registered, each attempt builds a fresh operation through the factory
    if (errorHandlingStrategy != null) {
      operation = new SCRATCHOperationErrorHandling<com.pelranex.api.ecom.payment.online.GetSavedCardsResponse>(
          new SCRATCHOperationErrorHandling.OperationFactory<com.pelranex.api.ecom.payment.online.GetSavedCardsResponse>() {
        @Override
        public SCRATCHOperation<com.pelranex.api.ecom.payment.online.GetSavedCardsResponse> createNewOperation() {
          ItchRequestParameter httpRequestParameter0 = ItchRequestParameter.get("/custom/paysafecards/{storeNumber}/{customerId}/OnlineMobile?format=json&")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.QUERY)
            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
            .build(itchScope);

          return SCRATCHHttpOperation.<com.pelranex.api.ecom.payment.online.GetSavedCardsResponse>builder()
              .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
              .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
              .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
              .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
              .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
              .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
              .httpRequestParameter(httpRequestParameter0)
              .httpResponseMapper(getMapper_com_pelranex_api_ecom_payment_online_GetSavedCardsResponseMapper())
              .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
              .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, errorHandlingStrategy);
    } else {
      ItchRequestParameter httpRequestParameter0 = ItchRequestParameter.get("/custom/paysafecards/{storeNumber}/{customerId}/OnlineMobile?format=json&")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.QUERY)
        .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
        .build(itchScope);

      operation = SCRATCHHttpOperation.<com.pelranex.api.ecom.payment.online.GetSavedCardsResponse>builder()
              .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
          .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
          .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
          .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
          .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
          .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
          .httpRequestParameter(httpRequestParameter0)
          .httpResponseMapper(getMapper_com_pelranex_api_ecom_payment_online_GetSavedCardsResponseMapper())
          .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
          .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }

    operation.start();
    return operation;
  }

  private com.pelranex.api.ecom.payment.online.GetSavedCardsResponseMapper getMapper_com_pelranex_api_ecom_payment_online_GetSavedCardsResponseMapper() {
    com.pelranex.api.ecom.payment.online.GetSavedCardsResponseMapper result = itchScope.get(com.pelranex.api.ecom.payment.online.GetSavedCardsResponseMapper.class);

    return result == null ? new com.pelranex.api.ecom.payment.online.GetSavedCardsResponseMapper() : result;
  }
}
