/*
 * Builds, but never starts, the HTTP operations for the address book. Each method first makes a
 * request parameter for its verb and path. It then assembles an operation whose queues, request
 * factory, header provider and error mapping strategy are all fetched from the shared scope with
 * empty qualifiers. Response bodies become Address objects through a mapper taken from the scope,
 * or through a new default mapper when the scope holds none. An error handling strategy from the
 * scope is attached after building when one is present, and the caller must start the returned
 * operation.
 */
package com.pelranex.api.overture;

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
import com.pelranex.model.Address;
import com.pelranex.model.AddressMapper;

import java.util.List;

/**
 * Itch Implementation of the Http operation factory for AddressBook operations.
 */
public final class AddressBookHttpFactory_ItchImplementation implements AddressBookHttpFactory {
    /**
     * Every collaborator the operations need is looked up from this scope on each call, not cached
     * in this class.
     */
    private final ItchScope itchScope;
    /**
     * Stored raw and passed through the scope's property resolver each time an operation is built,
     * so the stored text is never used directly.
     */
    private String baseUrl;
    
    /**
     * @param scope   Itch scope
     * @param baseUrl Base URL for the API.
     */
    public AddressBookHttpFactory_ItchImplementation(final ItchScope scope,
                                                     final String baseUrl) {
        this.itchScope = scope;
        this.baseUrl = baseUrl;
    }
    
    @Override
    public SCRATCHHttpOperation<List<Address>> getAddresses() {
        // Passed to every scope lookup in this method, so all collaborators are fetched with the
        // same empty qualifiers.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        
        // A GET with no body. The Content-Type value goes through the property resolver, like the
        // base URL.
        ItchRequestParameter requestParameter = ItchRequestParameter.get("/customers/{saleScope}/addresses?format=json")
                
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .build(itchScope);
        
        // The list mapper turns the response into a list of addresses. The cache policy leaves
        // caching to the HTTP protocol's own rules.
        @SuppressWarnings({"unchecked", "SuspiciousMethodCalls"})
        final SCRATCHHttpOperation<List<Address>> result = SCRATCHHttpOperation.<List<Address>>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class,
                        qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class,
                        qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                        qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                        qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class,
                        qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_AddressMapper_ListMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                        qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        
        // Looked up after building because it is set on the finished operation rather than through
        // the builder.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class,
                qualifierValues);
        
        // With no strategy in the scope, this method sets none and returns the operation as the
        // builder made it.
        if (errorHandlingStrategy != null) {
            result.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return result;
    }
    
    @Override
    public SCRATCHHttpOperation<Address> updateOrCreateAddress(final Address address, final String addressId) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        
        // A PUT. The address is mapped into a JSON body, and addressId fills the {addressId}
        // placeholder, so that id picks the record to create or update.
        ItchRequestParameter requestParameter = ItchRequestParameter.put("/customers/addresses/{addressId}?format=json")
                
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("addressId", addressId, ItchPathVariable.Encoding.QUERY)
                .body(getMapper_com_pelranex_model_AddressMapper().mapBody(
                        address, "application/json", false, true))
                .build(itchScope);
        
        // Uses the single-address mapper, so the response is read as one Address rather than as a
        // list.
        @SuppressWarnings({"unchecked", "SuspiciousMethodCalls"})
        final SCRATCHHttpOperation<Address> result = SCRATCHHttpOperation.<Address>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class,
                        qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class,
                        qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                        qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                        qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class,
                        qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_AddressMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                        qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        
        // Same optional attachment as in getAddresses. It must follow build() because it acts on
        // the built operation.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class,
                qualifierValues);
        
        if (errorHandlingStrategy != null) {
            result.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return result;
    }
    
    @Override
    public SCRATCHHttpOperation<Void> deleteAddress(final String addressId) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        
        // A DELETE with no body. Only the addressId placeholder varies between calls.
        ItchRequestParameter requestParameter = ItchRequestParameter.delete("/addresses/customer/{addressId}?format=json")
                
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("addressId", addressId, ItchPathVariable.Encoding.QUERY)
                .build(itchScope);

        // The response mapper below is null because the operation's result type is Void.
        @SuppressWarnings({"unchecked", "SuspiciousMethodCalls"})
        final SCRATCHHttpOperation<Void> result = SCRATCHHttpOperation.<Void>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class,
                        qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class,
                        qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                        qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                        qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class,
                        qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(null)
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                        qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class,
                qualifierValues);
        
        if (errorHandlingStrategy != null) {
            result.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return result;
    }
    
    /**
     * A mapper registered in the scope takes precedence. With none registered, a new default
     * instance is made on every call, so nothing is shared between calls.
     */
    private AddressMapper getMapper_com_pelranex_model_AddressMapper() {
        final AddressMapper dependency = itchScope.get(AddressMapper.class);
        if (dependency != null) {
            return dependency;
        }
        return new AddressMapper();
    }
    
    /**
     * Same fallback as the single mapper, but for the list form used by getAddresses. Each call
     * without a scoped binding creates a new instance.
     */
    private AddressMapper.ListMapper getMapper_com_pelranex_model_AddressMapper_ListMapper() {
        final AddressMapper.ListMapper dependency = itchScope.get(AddressMapper.ListMapper.class);
        if (dependency != null) {
            return dependency;
        }
        return new AddressMapper.ListMapper();
    }
}
