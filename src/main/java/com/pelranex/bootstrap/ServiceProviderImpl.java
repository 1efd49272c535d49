/*
 * Supplies the Android implementations behind the platform service interfaces: the UI queue and
 * timers on the main thread, the application state given to the constructor, the Firebase and
 * Branch trackers, the monitoring tools, and the telephony, time zone, notification and logout
 * services. Most create methods return a new object on each call. The UI queue and the application
 * state are shared, so calling those twice gives the same object. The Context kept here is passed
 * to the Firebase and telephony services.
 */
package com.pelranex.bootstrap;

import android.content.Context;

import com.dralanor.scratch.core.applicationstate.ApplicationStateAndroid;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.dralanor.scratch.core.timer.JVMScratchTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelranex.analytics.BranchIOTrackerImpl;
import com.pelranex.analytics.FirebaseAnalyticsTracker;
import com.pelranex.context.StampsPwaMarketingIdProvider;
import com.pelranex.database.FirebaseStampsNotificationSubscriptionService;
import com.pelranex.gigya.LogoutGigyaOperationFactoryImpl;
import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;
import com.pelranex.movetoscratch.privacy.SCRATCHMonitoringTool;
import com.pelranex.service.DateService;
import com.pelranex.service.FirebaseNotificationService;
import com.pelranex.service.authentication.LogoutGigyaOperationFactory;
import com.pelranex.service.impl.StampsNotificationSubscriptionService;
import com.pelranex.service.telephony.TelephonyService;
import com.pelranex.services.FirebaseNotificationServiceAndroid;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nonnull;

/**
 * The Android services Bootstrap.init registers; the ones shared with other platforms' shapes
 * come from BaseServiceProvider.
 */
public class ServiceProviderImpl extends BaseServiceProvider {

    /**
     * Kept for the services built later that need Android access, such as Firebase analytics and
     * telephony.
     */
    private final Context context;
    /**
     * Supplied from outside and returned as is, so every caller of createApplicationState sees
     * this single instance.
     */
    private final ApplicationStateAndroid applicationState;

    public ServiceProviderImpl(Context context, ApplicationStateAndroid applicationState) {
        // The base class receives the same context for the services it builds itself.
        super(context);
        this.context = context;
        this.applicationState = applicationState;
    }

    @Nonnull
    @Override
    public SCRATCHDispatchQueue createUiQueue() {
        // Returns the shared main-thread queue rather than a new one, so every caller dispatches
        // onto the same queue.
        return UiThreadDispatchQueue.getSharedInstance();
    }

    /**
     * Timers whose callbacks run on the main thread.
     */
    @Nonnull
    @Override
    public SCRATCHTimer.Factory createUiTimerFactory() {
        // Each call makes a new factory, but all of them use the one queue that createUiQueue
        // returns.
        return new JVMScratchTimer.Factory(UiThreadDispatchQueue.getSharedInstance());
    }

    /**
     * The one state AndroidBootstrapper observes the process lifecycle with.
     */
    @Nonnull
    @Override
    public SCRATCHApplicationState createApplicationState() {
        return applicationState;
    }

    @Nonnull
    @Override
    public SCRATCHBranchIOTracker createBranchIOTracker() {
        return new BranchIOTrackerImpl();
    }

    @Nonnull
    @Override
    public SCRATCHFirebaseTracker createFirebaseTracker() {
        // FirebaseAnalytics.getInstance gives the app-wide analytics object, so this tracker and
        // the usage tool below work on the same collector.
        return new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context));
    }

    @Nonnull
    @Override
    public List<SCRATCHMonitoringTool> getPerformanceMonitoringTools() {
        // This platform has no performance tools, so the method returns an empty list, which
        // cannot be added to.
        return Collections.emptyList();
    }

    @Nonnull
    @Override
    public List<SCRATCHMonitoringTool> getStabilityMonitoringTools() {
        return Collections.emptyList();
    }

    /**
     * Analytics collection follows the user's usage privacy setting.
     */
    @Nonnull
    @Override
    public List<SCRATCHMonitoringTool> getUsageMonitoringTools() {
        return Collections.<SCRATCHMonitoringTool>singletonList(new SCRATCHMonitoringTool() {
            @Override
            public void startMonitoring() {
                // startMonitoring turns collection on and stopMonitoring turns it off. The tool
                // keeps no state, so a repeated call just sets the same flag again.
                FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
            }

            @Override
            public void stopMonitoring() {
                FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false);
            }
        });
    }

    @Nonnull
    @Override
    public TelephonyService createTelephonyService() {
        return new TelephonyServiceImpl(context);
    }

    /**
     * The device's time zone.
     */
    @Nonnull
    @Override
    public DateService createDateService() {
        return new DateService() {
            @Nonnull
            @Override
            public String getTimeZoneId() {
                // The time zone is read on every call, so a change to the device's time zone shows
                // up at the next call.
                return TimeZone.getDefault().getID();
            }
        };
    }

    @Nonnull
    @Override
    public StampsNotificationSubscriptionService createStampsNotificationSubscriptionService() {
        return new FirebaseStampsNotificationSubscriptionService();
    }

    @Nonnull
    @Override
    public FirebaseNotificationService firebaseNotificationService() {
        return new FirebaseNotificationServiceAndroid();
    }

    @Nonnull
    @Override
    public StampsPwaMarketingIdProvider createStampsPwaMarketingIdProvider() {
        return new StampsPwaMarketingIdProviderImpl();
    }

    @Nonnull
    @Override
    public LogoutGigyaOperationFactory logoutGigyaOperationFactory() {
        return new LogoutGigyaOperationFactoryImpl();
    }
}
