/*
 * Declares the platform services that a host application hands to the shared bootstrap code:
 * storage, queues, HTTP, timers, application state, analytics trackers, monitoring tools and
 * app-level services such as telephony, dates and geolocation. Every method is marked @Nonnull, so
 * an implementation must return an object from each one rather than null. Banner bootstraps
 * receive the provider in addSingletons, though the banner bootstraps in this package register
 * nothing from it. Whether a call builds a new object or hands back a shared one is left to the
 * implementation.
 */
package com.pelranex.bootstrap;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.storage.SCRATCHDictionaryStorage;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.context.StampsPwaMarketingIdProvider;
import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;
import com.pelranex.movetoscratch.privacy.SCRATCHMonitoringTool;
import com.pelranex.service.CrashReportingService;
import com.pelranex.service.DateService;
import com.pelranex.service.DeviceService;
import com.pelranex.service.FeatureSet.RemoteConfigOperationFactory;
import com.pelranex.service.FirebaseNotificationService;
import com.pelranex.service.GeolocationService;
import com.pelranex.service.LanguageService;
import com.pelranex.service.PersistenceService;
import com.pelranex.service.ReservationDateFormattingService;
import com.pelranex.service.authentication.LogoutGigyaOperationFactory;
import com.pelranex.service.impl.StampsNotificationSubscriptionService;
import com.pelranex.service.telephony.TelephonyService;

import java.util.List;

import javax.annotation.Nonnull;

public interface ServiceProvider {

    @Nonnull
    LanguageService createLanguageService();

    @Nonnull
    SCRATCHKeyValueStorage createKeyValueStorage();

    @Nonnull
    SCRATCHDictionaryStorage createDictionaryStorage();

    @Nonnull
    SCRATCHConnectivityService createConnectivityService();

    @Nonnull
    SCRATCHDispatchQueue createDispatchQueue();

    /**
     * Returns the queue for UI work; it has the same SCRATCHDispatchQueue type as
     * createDispatchQueue, so only the method chosen tells the two apart and the compiler cannot
     * catch a mix-up.
     */
    @Nonnull
    SCRATCHDispatchQueue createUiQueue();

    @Nonnull
    SCRATCHOperationQueue createOperationQueue();

    @Nonnull
    SCRATCHNetworkQueue createNetworkQueue();

    /**
     * A second SCRATCHNetworkQueue kept apart from createNetworkQueue; both share a type, so
     * callers must pick the right method themselves.
     */
    @Nonnull
    SCRATCHNetworkQueue createSequentialNetworkQueue();

    @Nonnull
    SCRATCHHttpRequestFactory createHttpRequestFactory();

    @Nonnull
    PersistenceService createPersistenceService();

    @Nonnull
    SCRATCHTimer.Factory createTimerFactory();

    /**
     * Same type as createTimerFactory but meant for UI timers; as with the queues, only the method
     * name separates them.
     */
    @Nonnull
    SCRATCHTimer.Factory createUiTimerFactory();

    @Nonnull
    SCRATCHApplicationState createApplicationState();

    @Nonnull
    SCRATCHBranchIOTracker createBranchIOTracker();

    @ObjectiveCName("performanceMonitoringTools")
    @Nonnull
    List<SCRATCHMonitoringTool> getPerformanceMonitoringTools();

    @ObjectiveCName("stabilityMonitoringTools")
    @Nonnull
    List<SCRATCHMonitoringTool> getStabilityMonitoringTools();

    @ObjectiveCName("usageMonitoringTools")
    @Nonnull
    List<SCRATCHMonitoringTool> getUsageMonitoringTools();

    @Nonnull
    CrashReportingService createCrashReportingService();

    @Nonnull
    SCRATCHFirebaseTracker createFirebaseTracker();

    @Nonnull
    ReservationDateFormattingService createReservationDateFormattingService();

    @Nonnull
    TelephonyService createTelephonyService();

    @Nonnull
    DateService createDateService();

    @Nonnull
    GeolocationService createGeolocationService();

    @Nonnull
    RemoteConfigOperationFactory remoteConfigOperationFactory();

    @Nonnull
    StampsNotificationSubscriptionService createStampsNotificationSubscriptionService();

    @Nonnull
    FirebaseNotificationService firebaseNotificationService();

    @Nonnull
    DeviceService createDeviceService();

    @Nonnull
    StampsPwaMarketingIdProvider createStampsPwaMarketingIdProvider();

    @Nonnull
    LogoutGigyaOperationFactory logoutGigyaOperationFactory();
}
