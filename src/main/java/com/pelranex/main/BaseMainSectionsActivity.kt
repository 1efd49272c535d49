/*
 * Base activity for the main sections screen that turns incoming intents into navigation. On a
 * fresh start and on each new intent, it passes the intent's URI to the deep-linking controller,
 * hands any push payload extra to the push controller, and selects the tab named by the
 * "selectedTab" extra. Each Branch session callback feeds its JSON, as a map, into the same
 * deep-linking controller. The activity registers itself as that controller's navigation delegate,
 * so the controller calls back into the navigateTo methods, which start activities through Henson
 * intent builders. All intent handling is gated by whether onCreate received no saved state.
 */
package com.pelranex.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.Henson
import com.pelranex.application.ApplicationSection
import com.pelranex.application.ApplicationSectionController
import com.pelranex.controller.deeplinking.DeepLinkingController
import com.pelranex.controller.notifications.PushNotificationController
import com.pelranex.multiscreen.BaseMultiScreenActivity
import com.pelranex.order.OrderInfo
import com.pelranex.service.CurrencyFormatter
import com.pelranex.shared.CustomUriHandler
import com.pelranex.stores.BaseStoreLocatorActivity
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate
import io.branch.referral.Branch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

@ItchInjectable
abstract class BaseMainSectionsActivity : BaseMultiScreenActivity(), DeepLinkingNavigationDelegate {
    /**
     * True only when onCreate received no saved state, and it is never reset, so an activity
     * recreated from saved state ignores deep links, push payloads and tab extras for its whole
     * life, including later onNewIntent calls.
     */
    private var nullInstanceState : Boolean = true

    /**
     * These lateinit fields must be assigned before onCreate runs, because onCreate already calls
     * deepLinkingController and buildOrderInfo later needs currencyFormatter.
     */
    internal lateinit var applicationSectionController: ApplicationSectionController
    internal lateinit var deepLinkingController: DeepLinkingController
    internal lateinit var pushNotificationController: PushNotificationController

    /**
     * Both JvmFields are filled from intent extras by BaseMainSectionsActivity$$ExtraInjector
     * whenever the matching extra is present.
     */
    @JvmField
    var selectedTab: Int? = null
    @JvmField
    var pushNotificationPayload : PushNotificationPayload? = null
    internal lateinit var currencyFormatter: CurrencyFormatter
    /**
     * Assigned by the subclass in createDelegate, and setSelectedTab forwards tab changes to it.
     */
    protected lateinit var mainSectionsDelegate: MainSectionsActivityDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate runs, so the flag is set before any base setup.
        nullInstanceState = (savedInstanceState == null)
        super.onCreate(savedInstanceState)

        // Registering before the launch intent is handled lets handleURI call back into the
        // navigateTo methods below.
        deepLinkingController.setNavigationDelegate(this)

        if (nullInstanceState) {
            val intent = intent
            if (intent != null) {
                tryHandleDeepLink(intent)
                tryHandlePushNotificationPayload(intent)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Starts the Branch session with the launch URI, and results arrive in
        // branchReferralInitListener.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(
            intent?.data
        ).init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null new intent falls back to the current one for tab selection and setIntent, but the
        // deep-link and push handling below run only for a non-null intent.
        val activeIntent = intent ?: getIntent()
        setSelectedTab(activeIntent)

        // Stored so that the Branch session and later getIntent calls in onStart and doOnResume
        // read this intent's data and extras.
        setIntent(activeIntent)

        // Re-initialize the Branch session for the new intent
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()

        if (intent != null) {
            tryHandleDeepLink(intent)
            tryHandlePushNotificationPayload(intent)
        }
    }

    override fun doOnResume() {
        super.doOnResume()

        // Re-reads the tab from the stored intent on every resume of a fresh instance, so an
        // intent stored by onNewIntent's setIntent changes what is selected here.
        if (nullInstanceState && intent != null && intent.hasExtra("selectedTab")) {
            selectedTab = intent?.extras?.getInt("selectedTab")
            setSelectedTab(intent)
        }
    }

    //region DeepLinkingNavigationDelegate
    override fun navigateToMyOffers() {
        startActivity(Henson.with(applicationContext).gotoMainSectionsActivity().selectedTab(applicationSectionController.getSectionTabIndex(ApplicationSection.MY_OFFERS)).build())
    }

    override fun navigateToShoppingLists() {
        startActivity(Henson.with(applicationContext).gotoMainSectionsActivity().selectedTab(applicationSectionController.getSectionTabIndex(ApplicationSection.SHOPPING_LISTS)).build())
    }

    override fun navigateToRecipeList() {
        startActivity(Henson.with(applicationContext).gotoRecipeListActivity().build())
    }

    override fun navigateToGrocery() {
        startActivity(Henson.with(applicationContext).gotoMainSectionsActivity().selectedTab(2).build())
    }

    override fun navigateToUrl(url: String) {
        CustomUriHandler.startWebBrowserActivity(this, url)
    }

    override fun navigateToOrderDetail(route: SCRATCHRoute) {
        val context = applicationContext
        // A NumberFormatException from the price aborts navigation after logging, while any other
        // exception from buildOrderInfo propagates.
        val orderInfo = try {
            buildOrderInfo(route)
        } catch (e: NumberFormatException) {
            Log.e(TAG, "Unable to parse price", e)
            return
        }
        startActivity(Henson.with(context).gotoOrderDetailsActivity().orderInfo(orderInfo).build())
    }

    override fun navigateToFlyer() {
        startActivity(Henson.with(applicationContext).gotoMainSectionsActivity().selectedTab(3).build())
    }

    override fun navigateToStoreLocator() {
        startActivity(Henson.with(applicationContext).gotoStoreLocatorActivity().fromModule(BaseStoreLocatorActivity.Module.OTHER).build())
    }
    //endregion

    private fun buildOrderInfo(route: SCRATCHRoute) : OrderInfo {
        // The order id is the route's second path segment.
        val orderId = route.pathSegments[1] as String
        val timeSlotStartString = route.getParam("timeslotStart")
        val timeSlotStartDate = parseDate(timeSlotStartString)
        // This throws NumberFormatException if revisedPrice is missing or not numeric.
        val rawTotalCost = java.lang.Double.valueOf(route.getParam("revisedPrice").orEmpty())
        // For a revisedPrice of "12.5", rawTotalCost is 12.5, and formatCurrency turns it into the
        // display string stored in OrderInfo.
        val totalCost = currencyFormatter.formatCurrency(rawTotalCost)
        return OrderInfo(orderId, totalCost, timeSlotStartDate)
    }

    private fun parseDate(date: String) : Date? {
        var parsedDate : Date? = null

        try {
            // Every "Z" in the input becomes "+00:00" before parsing, and on ParseException the
            // error is logged and null is returned, so OrderInfo can receive a null start date.
            parsedDate = SIMPLE_DATE_FORMAT.parse(date.replace("Z", "+00:00"))
        } catch (e : ParseException) {
            Log.e(TAG, "Unable to parse date", e)
        }

        return parsedDate
    }

    private fun tryHandlePushNotificationPayload(intent: Intent) {
        if (nullInstanceState && intent.hasExtra(PUSH_NOTIFICATION_PAYLOAD_EXTRA)) {
            // The extra is cast to PushNotificationPayload, and only its data map reaches the push
            // controller.
            pushNotificationPayload = intent.extras?.get(PUSH_NOTIFICATION_PAYLOAD_EXTRA) as PushNotificationPayload
            pushNotificationPayload?.let { pushNotificationController.handlePushNotificationPayload(it.data) }
        }
    }

    private fun tryHandleDeepLink(intent: Intent) {
        if (nullInstanceState) {
            // Only an intent that carries a data URI is forwarded, in its string form.
            intent.data?.let { deepLinkingController.handleURI(it.toString()) }
        }
    }

    /**
     * Converts Branch's JSON object to a map through Gson. A null object yields a null map and a
     * ClassCastException is ignored, so in both cases no deep linking runs. The error argument is
     * not read.
     */
    private val branchReferralInitListener = Branch.BranchReferralInitListener { `object`, error ->
        var pushNotificationPayload: HashMap<String, Any>? = null

        try {
            pushNotificationPayload = Gson().fromJson(`object`?.toString(), HashMap::class.java) as HashMap<String, Any>?
        } catch (classCastException: ClassCastException) {
            // Swallow.
        }

        pushNotificationPayload?.let { deepLinkingController.handleDeepLinking(it) }
    }

    private fun setSelectedTab(intent: Intent) {
        // The selectedTab field and the delegate's tab are updated only when the extra exists on a
        // fresh instance.
        if (nullInstanceState && intent.hasExtra("selectedTab")) {
            selectedTab = intent.extras?.getInt("selectedTab")
            selectedTab?.let { mainSectionsDelegate.selectTab(it) }
        }
    }

    companion object {
        /**
         * This key matches the one written by the intent builder and read by the extra injector.
         */
        private const val PUSH_NOTIFICATION_PAYLOAD_EXTRA = "pushNotificationPayload"
        private val TAG = BaseMainSectionsActivity::class.java.name
        /**
         * A single formatter shared by every parseDate call, where the pattern's Z reads a numeric
         * zone offset.
         */
        private val SIMPLE_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    }
}
