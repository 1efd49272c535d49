/*
 * Implements the settings fetch as a GET to /custom/settings/mobile/{brand}?format=json, sent to a
 * base URL resolved through the scope's property resolver. All collaborators (queues, request
 * factory, header provider, error mapping) come from the scope with empty qualifiers, and a
 * ConfigurationParser turns the response into the map. When the scope has an error-handling
 * strategy, the request is wrapped so the wrapper can build fresh operations from a factory.
 * Otherwise one plain operation is returned. Both branches build the same request.
 */
package com.pelranex.config;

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
import com.pelranex.model.overture.parser.ConfigurationParser;

import java.util.Map;

public final class ConfigurationHttpOperationFactory_ItchImplementation implements ConfigurationHttpOperationFactory {
  private final ItchScope itchScope;
  /**
   * Kept unresolved; each fetch passes it through the property resolver again before use.
   */
  private String baseUrl;
  public ConfigurationHttpOperationFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
    this.itchScope = itchScope;
    this.baseUrl = baseUrl;
  }

  @Override
  public SCRATCHOperation<Map<String, Object>> fetchConfiguration(final String brand) {
    // Every scope lookup in this method uses these empty qualifiers, so only unqualified bindings
    // are found.
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    // A null result here selects the unwrapped branch after the ternary.
    final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    // The wrapper receives a factory rather than an operation. Each createNewOperation call builds
    // a new request parameter and a new operation instead of reusing one.
    return errorHandlingStrategy != null ? new SCRATCHOperationErrorHandling<Map<String, Object>>(new SCRATCHOperationErrorHandling.OperationFactory<Map<String, Object>>() {
      @Override
      public SCRATCHOperation<Map<String, Object>> createNewOperation() {
        // The brand fills the {brand} placeholder with query-style encoding. The Content-Type
        // value also passes through the property resolver, as the base URL does.
        final ItchRequestParameter parameter = ItchRequestParameter.get("/custom/settings/mobile/{brand}?format=json")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("brand", brand, ItchPathVariable.Encoding.QUERY)
            .build(itchScope);
        // Queues and other collaborators are fetched from the scope when the operation is built,
        // not when this factory is constructed.
        return SCRATCHHttpOperation.builder()
          .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
          .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
          .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
          .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
          .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
          .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
          .httpRequestParameter(parameter)
          .httpResponseMapper(getMapper_com_pelranex_model_overture_parser_ConfigurationParser())
          .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
          .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
      }
    }, errorHandlingStrategy) : SCRATCHHttpOperation.builder()
      .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
      .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
      .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
      .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
      .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
      .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
      .httpRequestParameter(ItchRequestParameter.get("/custom/settings/mobile/{brand}?format=json")
      .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
      .pathVariable("brand", brand, ItchPathVariable.Encoding.QUERY)
      .build(itchScope))
      .httpResponseMapper(getMapper_com_pelranex_model_overture_parser_ConfigurationParser())
      .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
      .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
      .build();
  }

  /**
   * Uses a ConfigurationParser bound in the scope if there is one, and otherwise a new default
   * instance.
   */
  private ConfigurationParser getMapper_com_pelranex_model_overture_parser_ConfigurationParser() {
    final ConfigurationParser result = itchScope.get(ConfigurationParser.class);
    return result != null ? result : new ConfigurationParser();
  }
}
