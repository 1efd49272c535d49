/*
 * Common base for login delegates that keeps the chosen provider, the selected tab and the entered
 * user fields. It sends login attempts to analytics and, after a response, routes to the follow-up
 * onboarding screens. Then it closes the activity with RESULT_OK.
 */
package com.pelranex.account

import android.app.Activity

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.Henson
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.LoginViewData
import com.pelranex.multiscreen.MultiScreenActivityDelegate
import com.pelranex.service.analytics.AuthenticationType
import com.pelranex.stores.BaseStoreLocatorActivity

@ItchInjectable
abstract class BaseLoginDelegate(activity: BaseActivity) : MultiScreenActivityDelegate(activity) {

    protected var currentLoginProvider: LoginProvider? = null
    protected var selectedTab: Int = 0

    lateinit var analyticsController: AnalyticsController

    /**
     * These fields are public JvmFields so the Icepick injector can save and restore them across
     * recreation.
     */
    @JvmField var socialUserId: String? = null
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
    @JvmField var email: String? = null
    @JvmField var password: String? = null

    @JvmField var timestamp: String? = null
    @JvmField var userSignature: String? = null

    /**
     * A null or unlisted provider counts as email login, e.g. no provider chosen gives
     * AuthenticationType.email.
     */
    protected fun trackAnalyticLogin(success: Boolean) {
        val type = when (currentLoginProvider) {
            LoginProvider.FACEBOOK -> AuthenticationType.facebook
            LoginProvider.GOOGLEPLUS -> AuthenticationType.google
            LoginProvider.TWITTER -> AuthenticationType.twitter
            LoginProvider.INSTAGRAM -> AuthenticationType.instagram
            else -> AuthenticationType.email
        }
        analyticsController.trackTryLogin(success, type)
    }

    /**
     * Air Miles entry wins over store selection; the store question is passed on to it instead.
     * With neither flag set, no screen opens. Either way the result is set OK and the activity
     * finishes.
     */
    protected fun handleLoginResponse(eventData: CallbackResultViewData<LoginViewData>) {
        if (eventData.result.inviteUserToInputAirmiles()) {
            startActivity(Henson.with(baseActivity).gotoAirMilesActivity()
                    .shouldAskForStore(eventData.result.inviteUserToSelectStore())
                    .build())
        } else if (eventData.result.inviteUserToSelectStore()) {
            startActivity(Henson.with(baseActivity).gotoStoreSelectorActivity()
                    .fromModule(BaseStoreLocatorActivity.Module.ONBOARDING)
                    .build())
        }
        baseActivity.setResult(Activity.RESULT_OK)
        baseActivity.finish()
    }
}
