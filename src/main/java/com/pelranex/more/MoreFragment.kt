/*
 * Hosts a grid-backed "more" screen whose MoreViewModel comes from a keyed ViewModelProviders
 * lookup in onCreate. In onViewCreated the fragment gives that model a navigation delegate and
 * installs the toolbar. The delegate turns model requests into activity launches, snackbars,
 * browser and email intents, or finishing the host activity. Login is launched for a result, and
 * onActivityResult turns that result into a route for the model. This order matters: onViewCreated
 * casts and uses viewModel, so onCreate must have assigned it first.
 */
package com.pelranex.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.coffeeshop.util.IntentUtil
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.PropertyField
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelFactory
import com.pelranex.GridViewModelFragment
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.account.LoginActivity
import com.pelranex.controller.AccountController
import com.pelranex.controller.AnalyticsController
import com.pelranex.databinding.FragmentMoreBinding
import com.pelranex.order.OrderHistoryActivity
import com.pelranex.routes.AppRoute
import com.pelranex.routes.AppRouteBuilder
import com.pelranex.settings.SettingsActivity
import com.pelranex.shared.CustomUriHandler
import com.pelranex.shared.TintHelper
import com.pelranex.stores.BaseStoreLocatorActivity
import com.pelranex.util.longRootSnackBar
import com.pelranex.viewmodel.ScreenNavigationDelegate
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.more.MoreNavigationDelegate
import com.pelranex.viewmodel.more.MoreViewModel
import com.pelranex.viewmodel.more.MoreViewModelMeta

@ItchInjectable
class MoreFragment : GridViewModelFragment<MoreViewModel, FragmentMoreBinding>(FragmentMoreBinding::class) {

    lateinit var accountController: AccountController

    internal lateinit var analyticsControllerForStamps: AnalyticsController

    override val route: AppRoute = AppRoute.MORE

    override val rv: RecyclerView
        get() = binding.rvMore

    override val observableField: PropertyField<GridViewModel>
        get() = MoreViewModelMeta.grid


    /**
     * The callbacks run whenever the model asks. The ones that guard with context, baseActivity or
     * activity do nothing while the fragment is detached.
     */
    private val navigationDelegate = object : MoreNavigationDelegate {
        override fun navigateToUserProfile() {
            context?.let {
                startActivity(MoreLegacyNavigationHelper.userProfileClicked(it))
            }
        }

        override fun navigateToOnlineOrderHistory() {
            startActivity(Intent(activity, OrderHistoryActivity::class.java))
        }

        override fun navigateToStoreLocator() {
            // Opens the store locator through the Henson builder and tags the launch with the
            // OTHER module.
            startActivity(Henson.with(context)
                    .gotoStoreLocatorActivity()
                    .fromModule(BaseStoreLocatorActivity.Module.OTHER)
                    .build()
            )
        }

        override fun navigateToSettings() {
            // Nothing in onActivityResult handles this request code, so the settings result has no
            // effect here.
            startActivityForResult(Intent(activity, SettingsActivity::class.java), SETTINGS_REQUEST_CODE)
        }

        override fun navigateToAbout() {
            startActivity(Intent(activity, AboutActivity::class.java))
        }

        override fun navigateToLogin() {
            // This request code is the one onActivityResult filters on to build a login route.
            startActivityForResult(Intent(activity, LoginActivity::class.java), OPEN_ORDER_HISTORY_REQUEST_CODE)
        }

        override fun navigateToUrl(url: String) {
            baseActivity?.let {
                CustomUriHandler.startWebBrowserActivity(it, url)
            }
        }

        override fun showToastMessage(toastMessage: ToastMessage) {
            longRootSnackBar(this@MoreFragment, toastMessage.message())
        }

        override fun navigateToContactEmail(to: String, subject: String, body: String) {
            context?.let { IntentUtil.sendEmailIntentUsingEmailClients(it, arrayOf(to), subject, body) }
        }

        override fun navigateToPrivacySettings(route: SCRATCHRoute) {

        }

        override fun close() {
            // The activity is read again when the posted runnable runs, so if it is gone by then
            // nothing is finished.
            activity?.let { it.runOnUiThread { activity?.finish() } }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        // Keying the provider by the model's canonical class name gives back the same wrapper from
        // this fragment's store on later lookups, such as after a configuration change. The
        // wrapper's viewModel() is then cast to MoreViewModel.
        ViewModelProviders.of(this, WrapperViewModelFactory(viewModelsFactory, MoreViewModel::class.java, scratchRoute, null)).let {
            viewModel = it[MoreViewModel::class.java.canonicalName, ViewModelWrapper::class.java].viewModel() as MoreViewModel
        }
    }

    /**
     * The delegate is set on each view creation so the model's navigation calls reach this
     * fragment's current delegate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        (viewModel as MoreViewModel).setNavigationDelegate(navigationDelegate)
        // The toolbar comes from the binding, so it is set up only once the view exists.
        setupToolbar()

    }

    override fun logScreenViewOnFetchData(): Boolean {
        return false
    }

    private fun setupToolbar() {
        // The nullable cast yields null while detached, which skips every step below. A host that
        // is not an AppCompatActivity makes the cast throw.
        val activity = activity as AppCompatActivity?
        activity?.setSupportActionBar(binding.moreToolbar)
        val legacyActionBar = activity?.supportActionBar
        legacyActionBar?.setDisplayHomeAsUpEnabled(true)
        // Up shows a clear icon tinted with the toolbar text colour instead of the default arrow.
        legacyActionBar?.setHomeAsUpIndicator(TintHelper.createDrawable(R.color.toolbarTextColor, R.drawable.ic_clear_white, context))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a login result maps to a login route. Only RESULT_OK counts as success; any other
        // code becomes a cancelled login.
        if (requestCode != OPEN_ORDER_HISTORY_REQUEST_CODE) return
        val route = if (resultCode == Activity.RESULT_OK) {
            AppRouteBuilder.buildFromSuccessfulLogin()
        } else {
            AppRouteBuilder.buildFromCancelledLogin()
        }
        // Both outcomes go to the same update call, and the model decides from the route what
        // follows the login.
        viewModel.update(route)
    }

    companion object {
        /**
         * Request codes are matched only by value, so these two must stay distinct. 434 marks the
         * login launch, and 432 marks settings.
         */
        private const val OPEN_ORDER_HISTORY_REQUEST_CODE = 434
        private const val SETTINGS_REQUEST_CODE = 432
    }
}
