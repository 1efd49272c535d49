/*
 * Builds the app's dependency scope at startup from a platform Bootstrapper. init sets the current
 * banner, takes the banner's BannerBootstrap and the environment from CoreScope, and registers a
 * property resolver. It then registers one singleton per service the ServiceProvider creates, lets
 * the banner add its own, loads the banner's translations and sets the locale. Finally it
 * registers monitoring tools and resolves a few core services. CoreScope must already be able to
 * supply BannerBootstrap, EnvironmentProvider and SCRATCHMonitoringToolsManager.
 */
package com.pelranex.bootstrap;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.circumflex.JsonLocalizedStringSource;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.property.ItchPropertyResolverCollection;
import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.storage.SCRATCHDictionaryStorage;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.annotations.UiComponent;
import com.pelranex.api.SequentialRequest;
import com.pelranex.context.StampsPwaMarketingIdProvider;
import com.pelranex.environment.Environment;
import com.pelranex.environment.EnvironmentProvider;
import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;
import com.pelranex.movetoscratch.privacy.SCRATCHMonitoringToolsManager;
import com.pelranex.service.CrashReportingService;
import com.pelranex.service.DateService;
import com.pelranex.service.DeviceService;
import com.pelranex.service.FeatureSet.RemoteConfigOperationFactory;
import com.pelranex.service.FeatureSet.RemoteConfigService;
import com.pelranex.service.FirebaseNotificationService;
import com.pelranex.service.GeolocationService;
import com.pelranex.service.InitializationService;
import com.pelranex.service.LanguageService;
import com.pelranex.service.PersistenceService;
import com.pelranex.service.ReservationDateFormattingService;
import com.pelranex.service.SettingsService;
import com.pelranex.service.authentication.LogoutGigyaOperationFactory;
import com.pelranex.service.impl.StampsNotificationSubscriptionService;
import com.pelranex.service.store.StoreService;
import com.pelranex.service.telephony.TelephonyService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class Bootstrap {
    /**
     * ObjectiveCName gives this method the selector initWithBootstrapper: when j2objc translates
     * it.
     */
    @ObjectiveCName("initWithBootstrapper:")
    public static void init(Bootstrapper bootstrapper) {

        // Set before anything else; the strings file name below comes from
        // Banner.getTranslationName.
        Banner.setCurrent(bootstrapper.banner());

        ItchScope scope = CoreScope.get();
        BannerBootstrap bannerBootstrap = scope.get(BannerBootstrap.class);

        ServiceProvider serviceProvider = bootstrapper.serviceProvider();
        // Kept in locals because each is used again below: the language for the strings locale,
        // the device for the platform property; the same instances are also registered as
        // singletons.
        LanguageService languageService = serviceProvider.createLanguageService();
        final DeviceService deviceService = serviceProvider.createDeviceService();
        // The bootstrapper's environment name, e.g. "production" on Android, selects which
        // Environment the EnvironmentProvider returns.
        Environment environment = scope.get(EnvironmentProvider.class).getEnvironment(bootstrapper.environmentName());

        // Registered before any service singletons; the resolver holds static values plus a
        // mutable DynamicItchPropertyResolver, see buildPropertyResolver.
        scope.addSingleton(ItchPropertyResolver.class, buildPropertyResolver(environment, scope, bootstrapper.platformConfig(), deviceService, bannerBootstrap));

        // Several types get two singletons: one with a qualifier (UiComponent here and for the
        // timer factory, SequentialRequest for the network queue) and one without. The two are
        // told apart by the qualifier given at lookup.
        scope.addSingleton(SCRATCHDispatchQueue.class, serviceProvider.createUiQueue(), ItchQualifierValues.qualifier(UiComponent.class).build());
        scope.addSingleton(SCRATCHOperationQueue.class, serviceProvider.createOperationQueue());
        scope.addSingleton(SCRATCHDispatchQueue.class, serviceProvider.createDispatchQueue());
        scope.addSingleton(SCRATCHHttpRequestFactory.class, serviceProvider.createHttpRequestFactory());
        scope.addSingleton(SCRATCHTimer.Factory.class, serviceProvider.createUiTimerFactory(), ItchQualifierValues.qualifier(UiComponent.class).build());
        scope.addSingleton(SCRATCHTimer.Factory.class, serviceProvider.createTimerFactory());
        scope.addSingleton(SCRATCHConnectivityService.class, serviceProvider.createConnectivityService());
        scope.addSingleton(LanguageService.class, languageService);
        scope.addSingleton(SCRATCHDictionaryStorage.class, serviceProvider.createDictionaryStorage());
        scope.addSingleton(SCRATCHKeyValueStorage.class, serviceProvider.createKeyValueStorage());
        scope.addSingleton(PersistenceService.class, serviceProvider.createPersistenceService());
        scope.addSingleton(DeviceService.class, deviceService);
        scope.addSingleton(GeolocationService.class, serviceProvider.createGeolocationService());
        scope.addSingleton(CrashReportingService.class, serviceProvider.createCrashReportingService());
        scope.addSingleton(TelephonyService.class, serviceProvider.createTelephonyService());
        scope.addSingleton(DateService.class, serviceProvider.createDateService());
        scope.addSingleton(RemoteConfigOperationFactory.class, serviceProvider.remoteConfigOperationFactory());
        scope.addSingleton(SCRATCHNetworkQueue.class, serviceProvider.createSequentialNetworkQueue(), ItchQualifierValues.qualifier(SequentialRequest.class).build());
        scope.addSingleton(SCRATCHNetworkQueue.class, serviceProvider.createNetworkQueue());
        scope.addSingleton(LogoutGigyaOperationFactory.class, serviceProvider.logoutGigyaOperationFactory());
        scope.addSingleton(FirebaseNotificationService.class, serviceProvider.firebaseNotificationService());
        scope.addSingleton(SCRATCHFirebaseTracker.class, serviceProvider.createFirebaseTracker());
        scope.addSingleton(SCRATCHBranchIOTracker.class, serviceProvider.createBranchIOTracker());
        scope.addSingleton(SCRATCHApplicationState.class, serviceProvider.createApplicationState());
        scope.addSingleton(ReservationDateFormattingService.class, serviceProvider.createReservationDateFormattingService());
        scope.addSingleton(Environment.class, environment);
        scope.addSingleton(StampsPwaMarketingIdProvider.class, serviceProvider.createStampsPwaMarketingIdProvider());
        scope.addSingleton(StampsNotificationSubscriptionService.class, serviceProvider.createStampsNotificationSubscriptionService());

        // Banner singletons are added after all core ones and before the strings source.
        bannerBootstrap.addSingletons(serviceProvider, scope);
        JsonLocalizedStringSource localizedStringSource = new JsonLocalizedStringSource();
        // The path is "/<translation name>.json" on the classpath, so a translation name of
        // "pelranex" gives "/pelranex.json". If the file is missing, getResourceAsStream returns
        // null and that null is passed to load. An IOException while reading or closing aborts
        // init as a RuntimeException.
        try (InputStream is = Bootstrap.class.getResourceAsStream(String.format("/%s.json", Banner.getTranslationName()))) {
            localizedStringSource.load(is);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        scope.addSingleton(LocalizedStringSource.class, localizedStringSource);

        // The locale is set only after the strings are loaded and registered, from the language
        // service created at the top of init.
        localizedStringSource.setCurrentLocale(languageService.getLanguage());
        Bootstrap.startMonitoringPrivacySettings(scope, serviceProvider);

        // Runs last, once every singleton and the strings source are in the scope.
        warmupServices();
    }

    /**
     * Combines a static resolver and a mutable one into one collection. The mutable one is also
     * registered as its own singleton, so its put can be reached from the scope after startup.
     */
    private static ItchPropertyResolver buildPropertyResolver(
            Environment environment,
            ItchScope scope,
            PlatformConfig platformConfig,
            DeviceService deviceService,
            BannerBootstrap bannerBootstrap) {

        // Static properties. Any native platform other than ANDROID maps to "iOS".
        ItchSimplePropertyResolver.Builder builder = ItchSimplePropertyResolver.builder()
                .add("platform", deviceService.getNativePlatform() == DeviceService.Platform.ANDROID ? "Android" : "iOS")
                .add("flippBaseUrl", environment.getFlyerBaseUrl())
                .add("flippSubscriptionKey", environment.getFlyerSubscriptionKey())
                .add("pushProvider", platformConfig.pushProvider())
                .add("privacySettingsActive", platformConfig.privacySettingsActive());

        // The banner's static properties must be added before build() on the next line.
        bannerBootstrap.addProperties(platformConfig, builder, environment);
        ItchSimplePropertyResolver itchSimplePropertyResolver = builder.build();

        // ConcurrentHashMap lets put run alongside reads from other threads; it rejects null, so a
        // null baseUrl or banner value throws NullPointerException.
        final ConcurrentHashMap<String, Object> environmentProperties = new ConcurrentHashMap<>();
        DynamicItchPropertyResolver dynamicItchPropertyResolver = new DynamicItchPropertyResolver(environmentProperties);
        dynamicItchPropertyResolver.put("baseUrl", environment.getBaseUrl());
        bannerBootstrap.addDynamicProperties(platformConfig, dynamicItchPropertyResolver, environment);

        scope.addSingleton(DynamicItchPropertyResolver.class, dynamicItchPropertyResolver);

        // Simple resolver first, dynamic second; the collection receives both in that order.
        List<ItchPropertyResolver> itchPropertyResolvers = new ArrayList<>();
        itchPropertyResolvers.add(itchSimplePropertyResolver);
        itchPropertyResolvers.add(dynamicItchPropertyResolver);

        return new ItchPropertyResolverCollection(itchPropertyResolvers);
    }

    /**
     * Resolves four services from CoreScope and drops the results, so any work their creation does
     * happens during init instead of on first use.
     */
    private static void warmupServices() {
        CoreScope.get().get(InitializationService.class);
        CoreScope.get().get(SettingsService.class);
        CoreScope.get().get(StoreService.class);
        CoreScope.get().get(RemoteConfigService.class);
    }

    /**
     * Hands each of the three tool groups from the service provider to the scope's
     * SCRATCHMonitoringToolsManager.
     */
    private static void startMonitoringPrivacySettings(ItchScope scopeForService, ServiceProvider serviceProvider) {
        SCRATCHMonitoringToolsManager manager = scopeForService.get(SCRATCHMonitoringToolsManager.class);

        manager.registerUsageMonitoringTools(serviceProvider.getUsageMonitoringTools());
        manager.registerStabilityMonitoringTools(serviceProvider.getStabilityMonitoringTools());
        manager.registerPerformanceMonitoringTools(serviceProvider.getPerformanceMonitoringTools());
    }
}
