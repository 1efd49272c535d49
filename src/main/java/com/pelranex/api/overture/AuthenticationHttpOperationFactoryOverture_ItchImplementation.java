/*
 * Builds ready-to-run HTTP operations for sign-in, account, profile, newsletter subscription and
 * social sign-on calls, making a fresh operation on every method call. Each public method first
 * assembles an ItchRequestParameter: the verb, the path, a JSON Content-Type header, and then
 * query parameters, a path variable or a body serialized by a mapper. That parameter goes into a
 * SCRATCHHttpOperation builder along with queues, a request factory, a header provider and an
 * error mapping strategy, all looked up from the shared itchScope. A response mapper comes from a
 * private getter that prefers a scope-registered instance and otherwise creates one; it turns the
 * reply into the method's result type. An error handling strategy is attached only when the scope
 * supplies one, and the built operation is returned without being run here.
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
import com.pelranex.model.AuthenticateSocialUserRequest;
import com.pelranex.model.AuthenticateSocialUserRequestMapper;
import com.pelranex.model.AuthorizeSocialUserRequest;
import com.pelranex.model.AuthorizeSocialUserRequestMapper;
import com.pelranex.model.AutoLoginResponse;
import com.pelranex.model.AutoLoginResponseMapper;
import com.pelranex.model.CreateAccountRequest;
import com.pelranex.model.CreateAccountRequestMapper;
import com.pelranex.model.CreateSocialCustomerRequest;
import com.pelranex.model.CreateSocialCustomerRequestMapper;
import com.pelranex.model.Customer;
import com.pelranex.model.CustomerMapper;
import com.pelranex.model.GetSocialCustomerRequest;
import com.pelranex.model.GetSocialCustomerRequestMapper;
import com.pelranex.model.LoginRequest;
import com.pelranex.model.LoginRequestMapper;
import com.pelranex.model.ResetPasswordRequest;
import com.pelranex.model.ResetPasswordRequestMapper;
import com.pelranex.model.SimplifiedCustomer;
import com.pelranex.model.SimplifiedCustomerMapper;
import com.pelranex.model.Subscription;
import com.pelranex.model.SubscriptionMapper;
import com.pelranex.model.SubscriptionRequestBody;
import com.pelranex.model.SubscriptionRequestBodyMapper;
import com.pelranex.model.UpdateSubscriptionsRequestBody;
import com.pelranex.model.UpdateSubscriptionsRequestBodyMapper;
import com.pelranex.model.ValidateCardNumberResponse;
import com.pelranex.model.ValidateCardNumberResponseMapper;
import com.pelranex.model.overture.AuthenticationResponseOverture;
import com.pelranex.model.overture.parser.AuthenticationParser;

import javax.annotation.Nonnull;

/**
 * Implementation of {@code AuthenticationHttpOperationFactoryOverture} using Itch.
 */
public final class AuthenticationHttpOperationFactoryOverture_ItchImplementation implements AuthenticationHttpOperationFactoryOverture {
    /**
     * Source of every collaborator, mapper and property value. Each operation method queries it
     * again, so what the scope holds at call time decides what that operation receives.
     */
    private final ItchScope itchScope;
    /**
     * Unresolved base address. It goes through the property resolver on every operation call
     * rather than once in the constructor, so two operations can get different resolved values if
     * the resolver's properties change in between. It is not final, but nothing in this class
     * reassigns it after construction.
     */
    private String baseUrl;

    /**
     * Stores both arguments as given; no lookup or resolution happens here. A null scope therefore
     * goes unnoticed until the first operation method dereferences it.
     */
    public AuthenticationHttpOperationFactoryOverture_ItchImplementation(final ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override
    @Nonnull
    public SCRATCHHttpOperation<AuthenticationResponseOverture> authenticate() {
        // Every scope lookup of a collaborator in this method passes this same empty qualifier
        // set, so none of them asks for a qualified variant. The mapper getters use the
        // single-argument get instead.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // Every header and parameter value is passed through the property resolver before it is
        // attached, including the fixed expiry value and the braced cultureName token. The text
        // actually sent therefore depends on what the resolver returns; the literals here are only
        // its input.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/token/customer/guest").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                param("ExpiryDate",itchScope.getPropertyResolver().resolve("01/01/9999")).
                param("cultureName",itchScope.getPropertyResolver().resolve("{cultureName}")).
                param("format",itchScope.getPropertyResolver().resolve("json")).
                build(itchScope);
        // Collaborators go straight from scope lookups into the builder. Nothing here checks those
        // lookups for null, so a missing registration is handed to the builder as it is.
        final SCRATCHHttpOperation<AuthenticationResponseOverture> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_overture_parser_AuthenticationParser()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        // Fetched after build() because it is applied through a setter on the finished operation
        // rather than through the builder chain.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        // Skipping the setter when the scope has none leaves the operation with whatever strategy
        // the builder gave it, instead of overwriting that with null.
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        // Nothing in this method executes the operation; the caller receives it exactly as built
        // and decides when to run it.
        return httpOperation;
    }

    /**
     * POSTs a LoginRequest serialized as JSON and parses the reply with AuthenticationParser. Here
     * format is fixed inside the path's query string rather than added with param, so unlike in
     * authenticate it never goes through the property resolver.
     */
    @Override
    public SCRATCHHttpOperation<AuthenticationResponseOverture> login(LoginRequest loginRequest) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The body is produced while the request parameter is built, before any operation exists.
        // If LoginRequestMapper.mapBody throws, the exception therefore leaves login itself rather
        // than surfacing later when the operation runs.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/authentication/customer/signin?format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                body(getMapper_com_pelranex_model_LoginRequestMapper().mapBody(loginRequest, "application/json", false, true)).
                build(itchScope);
        final SCRATCHHttpOperation<AuthenticationResponseOverture> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_overture_parser_AuthenticationParser()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        // As in authenticate, the strategy is attached only when the scope returns a non-null one.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * Returns an operation typed Void. The body is serialized with ResetPasswordRequestMapper, but
     * no response mapper is supplied, so this class builds no result object from the reply. Unlike
     * most paths in this class, this one has no {saleScope} segment.
     */
    @Override
    public SCRATCHHttpOperation<Void> resetPassword(ResetPasswordRequest resetPasswordRequest) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/membership/ResetPassword?format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                body(getMapper_com_pelranex_model_ResetPasswordRequestMapper().mapBody(resetPasswordRequest, "application/json", false, true)).
                build(itchScope);
        // The builder receives null as the response mapper, which is consistent with the Void
        // result type. Giving a real mapper here would also require changing the declared type
        // parameter.
        final SCRATCHHttpOperation<Void> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(null).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * GETs the profile, with addresses requested through the fixed query string, and maps the
     * reply with CustomerMapper. The same mapper also serves updateCustomerProfile and
     * createAccount, so a change to it affects all three results.
     */
    @Override
    public SCRATCHHttpOperation<Customer> fetchCustomerProfile() {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The Content-Type header is sent even though this GET has no body. No pathVariable call
        // supplies {saleScope}, so this class provides no value for that placeholder.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/customers/{saleScope}?format=json&includeAddresses=true").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                build(itchScope);
        final SCRATCHHttpOperation<Customer> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_CustomerMapper()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        // Optional strategy, applied only when the scope has one registered.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * PUTs a SimplifiedCustomer but reads the reply as a full Customer. Request and response
     * therefore use different mappers: SimplifiedCustomerMapper for the body and CustomerMapper
     * for the result.
     */
    @Override
    public SCRATCHHttpOperation<Customer> updateCustomerProfile(final SimplifiedCustomer simplifiedCustomer) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // This path carries a slash between the {saleScope} segment and the query string, while
        // fetchCustomerProfile's path does not. The path is sent as written, so keep its exact
        // form when editing.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.put("/custom/customers/{saleScope}/?format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                body(getMapper_com_pelranex_model_SimplifiedCustomerMapper().mapBody(simplifiedCustomer, "application/json", false, true)).
                build(itchScope);
        // Only the response mapper distinguishes this builder chain from fetchCustomerProfile's;
        // the queues, factory, header provider and cache policy come from identical lookups.
        final SCRATCHHttpOperation<Customer> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_CustomerMapper()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        // Same optional step as in the other methods; a null strategy leaves the builder's setting
        // in place.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * Although it only reads data, this method uses POST so that the SubscriptionRequestBody can
     * travel as a JSON body. The reply is read as a list through SubscriptionMapper.ListMapper
     * rather than a single-object mapper, which matches the List<Subscription> result type.
     */
    @Override
    public SCRATCHHttpOperation<java.util.List<Subscription>> fetchSubscriptions(final SubscriptionRequestBody body) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The {saleScope} placeholder again gets no value from this class. Only the body is
        // supplied, serialized by SubscriptionRequestBodyMapper with the same content type and
        // flags as every other body in this class.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/customProfiles/{saleScope}/NewsletterSubscriptions/byIds/?format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                body(getMapper_com_pelranex_model_SubscriptionRequestBodyMapper().mapBody(body, "application/json", false, true)).
                build(itchScope);
        // Swapping the list mapper for the plain SubscriptionMapper here would no longer match the
        // declared List result.
        final SCRATCHHttpOperation<java.util.List<Subscription>> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_SubscriptionMapper_ListMapper()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * PUTs one subscription and reads the reply back through the same
     * UpdateSubscriptionsRequestBodyMapper that serialized the body. As a result, the result type
     * equals the body type rather than Subscription.
     */
    @Override
    public SCRATCHHttpOperation<UpdateSubscriptionsRequestBody> updateSubscriptions(final String subscriptionId, final UpdateSubscriptionsRequestBody body) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // This is the only method in this class that fills a path placeholder itself.
        // subscriptionId replaces {subscriptionId} with QUERY encoding; for example, an id of 42
        // gives a path ending in NewsletterSubscriptions/42?format=json. The id is passed to
        // pathVariable without any null or blank check.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.put("/customProfiles/{saleScope}/NewsletterSubscriptions/{subscriptionId}?format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                pathVariable("subscriptionId", subscriptionId, ItchPathVariable.Encoding.QUERY).
                body(getMapper_com_pelranex_model_UpdateSubscriptionsRequestBodyMapper().mapBody(body, "application/json", false, true)).
                build(itchScope);
        // The response mapper is fetched a second time here. When the scope has none registered,
        // the body and the reply are handled by two separate new mapper instances.
        final SCRATCHHttpOperation<UpdateSubscriptionsRequestBody> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_UpdateSubscriptionsRequestBodyMapper()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * GETs with no body and no param calls, and maps the reply to AutoLoginResponse. The saleScope
     * and cultureName tokens sit inside the path string itself. Unlike authenticate's cultureName
     * parameter, that string is not passed through the property resolver in this method.
     */
    @Override
    public SCRATCHHttpOperation<AutoLoginResponse> generateAutologinURL() {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // Both braced tokens stay literal text as far as this class is concerned; no pathVariable
        // or param call supplies them.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/custom/mobile/{saleScope}/generateautologinurl?cultureName={cultureName}&format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                build(itchScope);
        final SCRATCHHttpOperation<AutoLoginResponse> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_AutoLoginResponseMapper()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * POSTs a CreateAccountRequest body and maps the reply with CustomerMapper. A successful call
     * therefore yields the same Customer type as fetchCustomerProfile, not an authentication
     * response.
     */
    @Override
    public SCRATCHHttpOperation<Customer> createAccount(final CreateAccountRequest createAccountRequest) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // Only the path's {saleScope} placeholder and the query string frame the body; no query
        // parameters are added through param.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/membership/{saleScope}?format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                body(getMapper_com_pelranex_model_CreateAccountRequestMapper().mapBody(createAccountRequest, "application/json", false, true)).
                build(itchScope);
        final SCRATCHHttpOperation<Customer> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_CustomerMapper()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * GETs with the email address and card number as query parameters and maps the reply to
     * ValidateCardNumberResponse. Of all the methods here, only this one takes plain String
     * arguments that go into the request as parameters.
     */
    @Override
    public SCRATCHHttpOperation<ValidateCardNumberResponse> validateCardNumber(final String emailAddress, final String cardNumber) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // format goes through the property resolver, but emailAddress and cardNumber are attached
        // exactly as the caller passed them, without resolution. Neither argument is checked for
        // null or empty before being added.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/custom/shoppingprofile/validatecard").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                param("format",itchScope.getPropertyResolver().resolve("json")).
                param("EmailAddress",emailAddress).
                param("FidelityCardNumber",cardNumber).
                build(itchScope);
        final SCRATCHHttpOperation<ValidateCardNumberResponse> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_ValidateCardNumberResponseMapper()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * First of four social sign-on methods that share one shape. Each POSTs a request-specific
     * body under the sso path with {saleScope} and parses the reply with AuthenticationParser.
     * Among the four, only the final path segment and the body mapper differ.
     */
    @Override
    public SCRATCHHttpOperation<AuthenticationResponseOverture> authorizeSocialUser(final AuthorizeSocialUserRequest authorizeSocialUserRequest) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The body comes from AuthorizeSocialUserRequestMapper; if that mapper throws, no
        // operation is built.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/custom/sso/{saleScope}/authorize?format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                body(getMapper_com_pelranex_model_AuthorizeSocialUserRequestMapper().mapBody(authorizeSocialUserRequest, "application/json", false, true)).
                build(itchScope);
        final SCRATCHHttpOperation<AuthenticationResponseOverture> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_overture_parser_AuthenticationParser()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * Uses POST rather than GET so that the GetSocialCustomerRequest can be sent as a body. The
     * reply is parsed as an authentication response, not as a Customer, even though the path ends
     * in customer.
     */
    @Override
    public SCRATCHHttpOperation<AuthenticationResponseOverture> getSocialCustomer(final GetSocialCustomerRequest getSocialCustomerRequest) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // Only the body mapper and the last path segment set this request apart from
        // authorizeSocialUser.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/custom/sso/{saleScope}/customer?format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                body(getMapper_com_pelranex_model_GetSocialCustomerRequestMapper().mapBody(getSocialCustomerRequest, "application/json", false, true)).
                build(itchScope);
        final SCRATCHHttpOperation<AuthenticationResponseOverture> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_overture_parser_AuthenticationParser()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * Same shape as the other sso methods, targeting the authenticatecustomer segment. The result
     * is produced by the shared AuthenticationParser.
     */
    @Override
    public SCRATCHHttpOperation<AuthenticationResponseOverture> authenticateSocialUser(final AuthenticateSocialUserRequest authenticateSocialUserRequest) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The body is serialized by AuthenticateSocialUserRequestMapper, looked up fresh for this
        // call.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/custom/sso/{saleScope}/authenticatecustomer?format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                body(getMapper_com_pelranex_model_AuthenticateSocialUserRequestMapper().mapBody(authenticateSocialUserRequest, "application/json", false, true)).
                build(itchScope);
        final SCRATCHHttpOperation<AuthenticationResponseOverture> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_overture_parser_AuthenticationParser()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * Creates a customer through the sso register segment. Its result is still an authentication
     * response, whereas createAccount returns a Customer; callers of the two must handle different
     * types.
     */
    @Override
    public SCRATCHHttpOperation<AuthenticationResponseOverture> createSocialCustomer(final CreateSocialCustomerRequest createSocialCustomerRequest) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The body comes from CreateSocialCustomerRequestMapper. As in every body in this class,
        // the content type passed to mapBody matches the Content-Type header.
        final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/custom/sso/{saleScope}/register?format=json").
                header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).
                body(getMapper_com_pelranex_model_CreateSocialCustomerRequestMapper().mapBody(createSocialCustomerRequest, "application/json", false, true)).
                build(itchScope);
        final SCRATCHHttpOperation<AuthenticationResponseOverture> httpOperation =
                SCRATCHHttpOperation.builder().
                        baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).
                        networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).
                        operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).
                        dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).
                        httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).
                        httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).
                        httpRequestParameter(httpRequestParameter).
                        httpResponseMapper(getMapper_com_pelranex_model_overture_parser_AuthenticationParser()).
                        optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).
                        httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).
                        build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return httpOperation;
    }

    /**
     * Prefers a GetSocialCustomerRequestMapper registered in the scope and falls back to a new
     * default instance when the lookup returns null. Nothing is cached, so each call repeats the
     * lookup and, when nothing is registered, builds another instance.
     */
    private GetSocialCustomerRequestMapper getMapper_com_pelranex_model_GetSocialCustomerRequestMapper() {
        final GetSocialCustomerRequestMapper mapper = itchScope.get(GetSocialCustomerRequestMapper.class);
        return mapper == null ? new GetSocialCustomerRequestMapper() : mapper;
    }

    /**
     * Looks up SubscriptionMapper.ListMapper by its own class, not SubscriptionMapper. A
     * registration under the outer class is therefore not what this lookup asks for, and it falls
     * back to a new ListMapper.
     */
    private SubscriptionMapper.ListMapper getMapper_com_pelranex_model_SubscriptionMapper_ListMapper() {
        final SubscriptionMapper.ListMapper mapper = itchScope.get(SubscriptionMapper.ListMapper.class);
        return mapper == null ? new SubscriptionMapper.ListMapper() : mapper;
    }

    /**
     * Scope instance first, new AuthenticateSocialUserRequestMapper otherwise; its only caller is
     * authenticateSocialUser.
     */
    private AuthenticateSocialUserRequestMapper getMapper_com_pelranex_model_AuthenticateSocialUserRequestMapper() {
        final AuthenticateSocialUserRequestMapper mapper = itchScope.get(AuthenticateSocialUserRequestMapper.class);
        return mapper == null ? new AuthenticateSocialUserRequestMapper() : mapper;
    }

    /**
     * Supplies the request-side mapper for updateCustomerProfile only. The response side of that
     * call uses CustomerMapper instead.
     */
    private SimplifiedCustomerMapper getMapper_com_pelranex_model_SimplifiedCustomerMapper() {
        final SimplifiedCustomerMapper mapper = itchScope.get(SimplifiedCustomerMapper.class);
        return mapper == null ? new SimplifiedCustomerMapper() : mapper;
    }

    /**
     * Called twice per updateSubscriptions call, once for the body and once for the response
     * mapper. With nothing registered in the scope, those two calls return different new
     * instances.
     */
    private UpdateSubscriptionsRequestBodyMapper getMapper_com_pelranex_model_UpdateSubscriptionsRequestBodyMapper() {
        final UpdateSubscriptionsRequestBodyMapper mapper = itchScope.get(UpdateSubscriptionsRequestBodyMapper.class);
        return mapper == null ? new UpdateSubscriptionsRequestBodyMapper() : mapper;
    }

    /**
     * Fallback follows the same null test as the other getters; the only caller is
     * authorizeSocialUser.
     */
    private AuthorizeSocialUserRequestMapper getMapper_com_pelranex_model_AuthorizeSocialUserRequestMapper() {
        final AuthorizeSocialUserRequestMapper mapper = itchScope.get(AuthorizeSocialUserRequestMapper.class);
        return mapper == null ? new AuthorizeSocialUserRequestMapper() : mapper;
    }

    /**
     * Shared by six operations: authenticate, login and the four social sign-on methods. A parser
     * registered in the scope therefore replaces the default for all of them at once.
     */
    private AuthenticationParser getMapper_com_pelranex_model_overture_parser_AuthenticationParser() {
        final AuthenticationParser mapper = itchScope.get(AuthenticationParser.class);
        return mapper == null ? new AuthenticationParser() : mapper;
    }

    /**
     * Response mapper for fetchCustomerProfile, updateCustomerProfile and createAccount; one scope
     * registration covers all three.
     */
    private CustomerMapper getMapper_com_pelranex_model_CustomerMapper() {
        final CustomerMapper mapper = itchScope.get(CustomerMapper.class);
        return mapper == null ? new CustomerMapper() : mapper;
    }

    /**
     * Used only by validateCardNumber to turn the reply into a ValidateCardNumberResponse.
     */
    private ValidateCardNumberResponseMapper getMapper_com_pelranex_model_ValidateCardNumberResponseMapper() {
        final ValidateCardNumberResponseMapper mapper = itchScope.get(ValidateCardNumberResponseMapper.class);
        return mapper == null ? new ValidateCardNumberResponseMapper() : mapper;
    }

    /**
     * Body mapper for createSocialCustomer; a new instance is created whenever the scope returns
     * null.
     */
    private CreateSocialCustomerRequestMapper getMapper_com_pelranex_model_CreateSocialCustomerRequestMapper() {
        final CreateSocialCustomerRequestMapper mapper = itchScope.get(CreateSocialCustomerRequestMapper.class);
        return mapper == null ? new CreateSocialCustomerRequestMapper() : mapper;
    }

    /**
     * Only resetPassword uses this, and only for the body, since that operation has no response
     * mapper.
     */
    private ResetPasswordRequestMapper getMapper_com_pelranex_model_ResetPasswordRequestMapper() {
        final ResetPasswordRequestMapper mapper = itchScope.get(ResetPasswordRequestMapper.class);
        return mapper == null ? new ResetPasswordRequestMapper() : mapper;
    }

    /**
     * Maps generateAutologinURL's reply; as with every getter here, the scope's instance wins when
     * one is present.
     */
    private AutoLoginResponseMapper getMapper_com_pelranex_model_AutoLoginResponseMapper() {
        final AutoLoginResponseMapper mapper = itchScope.get(AutoLoginResponseMapper.class);
        return mapper == null ? new AutoLoginResponseMapper() : mapper;
    }

    /**
     * Body mapper for createAccount, resolved per call with the same null fallback.
     */
    private CreateAccountRequestMapper getMapper_com_pelranex_model_CreateAccountRequestMapper() {
        final CreateAccountRequestMapper mapper = itchScope.get(CreateAccountRequestMapper.class);
        return mapper == null ? new CreateAccountRequestMapper() : mapper;
    }

    /**
     * Body mapper for login; there is no caching, so a mapper registered later in the scope is
     * picked up by the next login call.
     */
    private LoginRequestMapper getMapper_com_pelranex_model_LoginRequestMapper() {
        final LoginRequestMapper mapper = itchScope.get(LoginRequestMapper.class);
        return mapper == null ? new LoginRequestMapper() : mapper;
    }

    /**
     * Body mapper for fetchSubscriptions, paired with the list mapper that reads its reply.
     */
    private SubscriptionRequestBodyMapper getMapper_com_pelranex_model_SubscriptionRequestBodyMapper() {
        final SubscriptionRequestBodyMapper mapper = itchScope.get(SubscriptionRequestBodyMapper.class);
        return mapper == null ? new SubscriptionRequestBodyMapper() : mapper;
    }
}
