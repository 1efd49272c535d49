/*
 * Abstract base fragment that runs injected controllers through a shared lifecycle. onCreate
 * injects dependencies and restores Icepick state, and onViewCreated binds views with ButterKnife.
 * Each resume listens for reachability changes and waits for app initialization before calling
 * fetchData. Subclasses supply fetchData, getAnalyticsScreen and onConnectivityStateChange, and
 * fetchData runs again when connectivity returns after a loss. The loading-indicator flag goes
 * through Icepick so it survives recreation, and helper getters cast the host activity to optional
 * types, giving null when it doesn't match.
 */
package com.pelranex

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHObservableCallback
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.SCRATCHExecutionQueue
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.AppInitializationController
import com.pelranex.controller.ConnectivityController
import com.pelranex.controller.viewdata.AppInitializationViewData
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.ReachabilityStateViewData
import com.pelranex.main.BaseMainSectionsActivityDelegate
import com.pelranex.main.FragmentControllableActivity
import com.pelranex.main.PostponedEnterTransitionListener
import com.pelranex.multiscreen.BaseMultiScreenActivity
import com.pelranex.service.analytics.Screen
import com.pelranex.shared.views.ConnectivityBanner
import com.pelranex.shared.views.DelayedProgressBar

import icepick.Icepick
import icepick.State

@ItchInjectable
abstract class BaseFragment : BaseSubscriptionFragment(), LoadingIndicatorHandler {
    /**
     * Starts true, so the first reachable event is not treated as a resume; only a change from
     * false to true triggers onConnectivityResumed.
     */
    protected var isReachable = true
        private set

    /**
     * Time in milliseconds of the last fetch started by fetchDataIfNeeded, with -1 meaning none
     * has happened yet.
     */
    private var lastFetchData: Long = -1

    /**
     * Set by AndroidScope injection in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var connectivityController: ConnectivityController
    internal lateinit var uiThreadDispatchQueue: UiThreadDispatchQueue
    internal lateinit var analyticsController: AnalyticsController
    internal lateinit var appInitializationController: AppInitializationController

    /**
     * Null when the layout has no view with this id, which is why every use goes through a safe
     * call.
     */
    @JvmField
    @BindView(R.id.connectivity_banner)
    internal var connectivityBanner: ConnectivityBanner? = null

    @Suppress("LeakingThis")
    @JvmField
    @BindView(R.id.loading_indicator)
    internal var loadingIndicator: DelayedProgressBar? = null

    /**
     * Saved and restored by Icepick so that a recreated fragment shows the indicator again in
     * onViewCreated.
     */
    @JvmField
    @State
    internal var loadingIndicatorShown = false

    var isTabSelected: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        // Injection must happen here, before onResume reads the lateinit controllers.
        AndroidScope.get().inject(this)
        // Restores loadingIndicatorShown before onViewCreated reads it.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)

        // The callback is built with this resume's subscriptionManager, and a new subscription is
        // added on every resume.
        connectivityController.reachabilityStateObservable.subscribe(object : SCRATCHObservableCallback<CallbackResultViewData<ReachabilityStateViewData>>(subscriptionManager) {
            public override fun onEvent(reachabilityStateState: CallbackResultViewData<ReachabilityStateViewData>?) {
                // Failed events and events without a result are ignored, leaving isReachable and
                // the banner unchanged.
                if (reachabilityStateState?.isSuccess == true && reachabilityStateState.result != null) {
                    val wasReachable = isReachable
                    isReachable = reachabilityStateState.result!!.isReachable
                    connectivityBanner?.update(reachabilityStateState.result!!)
                    onConnectivityStateChange(reachabilityStateState.result!!)

                    // For example, a false value followed by a true one calls
                    // onConnectivityResumed, while true followed by true does nothing extra.
                    if (!wasReachable) {
                        if (reachabilityStateState.result!!.isReachable) {
                            onConnectivityResumed(subscriptionManager)
                        }
                    }
                }
            }
        })

        fetchDataIfNeeded(subscriptionManager)
    }

    /**
     * Delivers appInitializedObservable on the UI queue. On the first ready event it cancels
     * through subscriptionToken, so later initialization events cannot refetch.
     */
    private fun fetchDataIfNeeded(subscriptionManager: SCRATCHSubscriptionManager) {
        subscribe(appInitializationController.appInitializedObservable, object : SCRATCHObservableCallback<CallbackResultViewData<AppInitializationViewData>>(subscriptionManager) {
            override fun onEvent(appInitViewData: CallbackResultViewData<AppInitializationViewData>) {
                if (appInitViewData.isSuccess && appInitViewData.result!!.isAppReady) {
                    subscriptionToken!!.cancel()
                    // Skip fetches requested within MINIMUM_FETCH_INTERVAL_MS of the previous one
                    if (lastFetchData == -1L || System.currentTimeMillis() - lastFetchData > MINIMUM_FETCH_INTERVAL_MS) {
                        // With the 100 ms interval, resumes at t=1000 and t=1050 fetch only once,
                        // while a resume at t=1200 fetches again. Screen views are tracked only on
                        // fetches that pass this check.
                        if (logScreenViewOnFetchData()) {
                            trackScreenView()
                        }
                        lastFetchData = System.currentTimeMillis()
                        fetchData(subscriptionManager)
                    }
                }
            }
        })
    }

    /**
     * Does nothing when the subclass returns no screen.
     */
    open fun trackScreenView() {
        val screen = getAnalyticsScreen()
        if (screen != null) {
            analyticsController.trackScreenView(screen, activity)
        }
    }

    abstract fun getAnalyticsScreen(): Screen?

    protected open fun onConnectivityStateChange(reachabilityStateViewData: ReachabilityStateViewData) {

    }

    /**
     * Skips fetchDataIfNeeded, so it ignores app readiness and the minimum interval, does not
     * update lastFetchData and tracks no screen view.
     */
    protected fun onConnectivityResumed(subscriptionManager: SCRATCHSubscriptionManager) {
        fetchData(subscriptionManager)
    }

    /**
     * No-op by default, for subclasses to load their content.
     */
    protected open fun fetchData(subscriptionManager: SCRATCHSubscriptionManager) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        // A clickable root consumes touch events, so they do not reach views lying underneath the
        // fragment.
        view.isClickable = true
        ButterKnife.bind(this, view)

        // Tints the spinner with the accent color, then shows it again if the restored flag says
        // it was visible.
        loadingIndicator?.indeterminateDrawable?.setColorFilter(resources.getColor(R.color.colorAccentDark), PorterDuff.Mode.MULTIPLY)
        if (loadingIndicatorShown) {
            loadingIndicator?.show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * The flag keeps show from being called repeatedly while the indicator is already visible.
     */
    override fun showDelayedLoadingIndicator() {
        if (!loadingIndicatorShown) {
            loadingIndicator?.show()
            loadingIndicatorShown = true
        }
    }

    /**
     * The flag is cleared even when the view is null.
     */
    override fun hideLoadingIndicator() {
        loadingIndicator?.hide()
        loadingIndicatorShown = false
    }

    /**
     * Only the first emission is delivered, and it arrives on the UI dispatch queue.
     */
    fun <T> subscribeOnce(observable: SCRATCHObservable<T>, callback: SCRATCHObservable.Callback<T>) {
        observable.first()
            .observeOn(uiThreadDispatchQueue as SCRATCHExecutionQueue)
            .subscribe(callback)
    }

    /**
     * Unlike subscribeOnce, this delivers every emission on the UI dispatch queue.
     */
    fun <T> subscribe(observable: SCRATCHObservable<T>, callback: SCRATCHObservable.Callback<T>) {
        observable
            .observeOn(uiThreadDispatchQueue as SCRATCHExecutionQueue)
            .subscribe(callback)
    }

    open fun getInstanceStateKey(): String? {
        return null
    }

    open fun getInstanceStateData(): Bundle? {
        return null
    }

    /**
     * Subclasses return false so that fetches from fetchDataIfNeeded skip trackScreenView.
     */
    protected open fun logScreenViewOnFetchData(): Boolean {
        return true
    }

    /**
     * Null when the host is not a BaseActivity or the fragment is not attached.
     */
    val baseActivity: BaseActivity?
        get() = when(activity) {
            is BaseActivity -> activity as BaseActivity
            else -> null
        }


    /**
     * Non-null only when the host is a BaseMultiScreenActivity whose multiScreenDelegate is a
     * BaseMainSectionsActivityDelegate.
     */
    protected val mainSectionDelegate: BaseMainSectionsActivityDelegate?
        get() = when(val multiScreenActivity = activity) {
            is BaseMultiScreenActivity -> when(val multiScreenDelegate = multiScreenActivity.multiScreenDelegate) {
                is BaseMainSectionsActivityDelegate -> multiScreenDelegate
                else -> null
            }
            else -> null
        }

    val toolbarControllableActivity: FragmentControllableActivity?
        get() = when(activity)  {
            is FragmentControllableActivity -> activity as FragmentControllableActivity
            else -> null
        }

    protected val postponedEnterTransitionActivity: PostponedEnterTransitionListener?
        get() = when(activity)  {
            is PostponedEnterTransitionListener -> activity as PostponedEnterTransitionListener
            else -> null
        }

    companion object {
        /**
         * In milliseconds; a fetch runs only once strictly more than this has passed since the
         * last one.
         */
        private const val MINIMUM_FETCH_INTERVAL_MS = 100
    }
}
