/*
 * Sets up the app process: crash reporting and monitoring come first, then identity, Firebase,
 * deep-link, SCRATCH and bootstrap setup, then the app's own dependency scope. The scope injects
 * this object's lateinit fields, and it must run before the token request, the localized-string
 * hookup or any later read of those fields. Facebook, locale, device data, an optional update
 * service and an app-open analytics event follow. Locale is also reloaded on every configuration
 * change.
 */
package com.pelranex

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log

import androidx.multidex.MultiDex

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.gigya.android.sdk.Gigya
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.jakewharton.processphoenix.ProcessPhoenix
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.distribute.Distribute
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.circumflex.android.LocalizedStringBindingAdapter
import com.dralanor.coffeeshop.lifecycle.ForegroundDetector
import com.dralanor.coffeeshop.util.locale.LocaleHelper
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.SCRATCHConfiguration
import com.dralanor.scratch.android.SCRATCHConfiguratorAndroid
import com.dralanor.scratch.core.logging.AndroidLoggerService
import com.dralanor.scratch.core.logging.SCRATCHLogger
import com.dralanor.scratch.viewmodel.android.AndroidImageResourceMapper
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.newrelic.agent.android.NewRelic
import com.pelranex.account.PelranexGigyaAccount
import com.pelranex.bootstrap.AndroidBootstrapper
import com.pelranex.bootstrap.Bootstrap
import com.pelranex.controller.NotificationsController
import com.pelranex.shared.DeviceUtil

import io.branch.referral.Branch
import io.fabric.sdk.android.Fabric

@ItchInjectable
class PelranexApplication : Application(), ForegroundDetector.Listener {

    /**
     * Read by the string binding adapter in onCreate, so it must be injected before that call.
     */
    lateinit var localizedStringSource: LocalizedStringSource

    /**
     * Used by the async token callback, which runs after injection has filled this field.
     */
    lateinit var notificationsController: NotificationsController

    override fun onCreate() {
        super.onCreate()
        // Crash reporting starts before the other SDKs, so it is already running while they
        // initialise.
        configureFabric()
        configureNewRelic()

        // Gigya needs the application before the account-typed instance is created on the next
        // line.
        Gigya.setApplication(this)
        Gigya.getInstance(PelranexGigyaAccount::class.java)

        // Must run before logFirebaseToken and FirebaseAnalytics below, which rely on the default
        // Firebase app.
        FirebaseApp.initializeApp(applicationContext)

        Branch.enableLogging()

        // get single instance of the branch
        Branch.getAutoInstance(this)

        // SCRATCH configuration and logging are set before Bootstrap.init, which comes after them
        // in this sequence.
        SCRATCHConfiguration.configure(SCRATCHConfiguratorAndroid())
        SCRATCHLogger.setLoggerService(AndroidLoggerService())
        Bootstrap.init(AndroidBootstrapper(this))
        // This same mapper object is then registered as the scope's AndroidImageResourceMapper
        // singleton.
        imageMapper = PelranexAndroidImageResourceMapper()

        AndroidScope.get().apply {
            addSingleton(AndroidImageResourceMapper::class.java, imageMapper)
            inject(this@PelranexApplication)
        }

        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)

        logFirebaseToken()

        // Both listener callbacks are empty, so registering only has the detector track this app.
        ForegroundDetector.get(this).addListener(this)
        LocaleHelper.loadLocale(this)
        LocalizedStringBindingAdapter.setSource(localizedStringSource)
        DeviceUtil.loadDeviceYear(this)

        // The update service starts only when a non-blank secret is configured; a blank resource
        // skips it.
        val appCenterAppSecret = getString(R.string.appcenter_app_secret)
        if (appCenterAppSecret.isNotBlank()) {
            AppCenter.start(this, getString(R.string.appcenter_app_secret), Distribute::class.java)
        }

        // Logged once for each process start, with no parameters.
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
    }

    override fun onBecameBackground() {

    }

    override fun onBecameForeground() {

    }

    /**
     * In the process-restart helper process no token is fetched; otherwise the fetch is async, and
     * only a success logs the token and registers it with the flag false.
     */
    private fun logFirebaseToken() {
        if (ProcessPhoenix.isPhoenixProcess(baseContext)) {
            return
        }

        FirebaseInstanceId.getInstance().apply {
            instanceId.addOnSuccessListener {
                Log.d("FCM", "FCM Token is " + it.token)
                notificationsController.registerToken(it.token, false)
            }
        }
    }

    private fun configureNewRelic() {
        NewRelic.withApplicationToken(getString(R.string.config_new_relic_application_token)).start(this)
    }

    private fun configureFabric() {
        val core = CrashlyticsCore.Builder().build()
        Fabric.with(this, Crashlytics.Builder().core(core).build())
    }

    /**
     * MultiDex is installed right after the base context is attached, before onCreate runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * The saved locale is reapplied before the change is passed to the superclass.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        LocaleHelper.loadLocale(this)
        super.onConfigurationChanged(newConfig)
    }
}
