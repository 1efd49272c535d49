/*
 * Base dialog fragment that ties SCRATCH subscriptions to three lifecycle windows: view created to
 * view destroyed, start to stop, and options menu created to destroyed. The final framework
 * callbacks pass the matching subscription manager to open overloads that subclasses override. The
 * closing callback cancels that manager and swaps in a new one, so the next window starts empty.
 * Injection runs in onCreate, and each onStart observes the view model's loading flag to show or
 * hide the loading indicator.
 */
package com.pelranex.util

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.controller.AnalyticsController
import com.pelranex.main.FragmentControllableActivity
import com.pelranex.search.SortDialogFragment
import com.pelranex.shared.views.DelayedProgressBar
import com.pelranex.viewmodel.ScreenNavigationViewModel
import com.pelranex.viewmodel.ScreenViewModel
import com.pelranex.viewmodel.ScreenViewModelMeta

@ItchInjectable
abstract class DialogFragmentViewModel<VM : ScreenViewModel> : DialogFragment() {
    lateinit var viewModel: VM

    /**
     * Null when the host activity is not a FragmentControllableActivity.
     */
    protected val toolbarControllableActivity: FragmentControllableActivity?
        get() = activity as? FragmentControllableActivity

    lateinit var analyticsController: AnalyticsController

    lateinit var viewModelsFactory: ViewModelsFactory

    /**
     * Final, so subclasses override the four-argument overload instead. The manager they receive
     * is cancelled in onDestroyView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView(inflater, container, savedInstanceState, onViewCreatedToOnDestroyViewSubscriptionManager)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view, savedInstanceState, onViewCreatedToOnDestroyViewSubscriptionManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so any field it fills can only be read from this
        // point on.
        AndroidScope.get().inject(this)
    }

    final override fun onStart() {
        super.onStart()
        onStart(onStartToOnStopSubscriptionManager)
    }

    /**
     * Overrides must call super, or the loading indicator is never wired up for this start.
     */
    open fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
        setUpLoadingIndicator(subscriptionManager)
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        onCreateOptionsMenu(menu, inflater, onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager)
    }

    override fun onStop() {
        // Cancelling ends every subscription made since onStart. The replacement means the next
        // onStart hands out a manager with no subscriptions.
        SCRATCHCancelableUtil.safeCancel(onStartToOnStopSubscriptionManager)
        onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()
        super.onStop()
    }

    override fun onDestroyView() {
        (viewModel as? ScreenNavigationViewModel<*>)?.navigationDelegate = null
        // The navigation delegate is cleared first. View-scoped subscriptions are then cancelled
        // before super, so observers stop before the view is torn down.
        SCRATCHCancelableUtil.safeCancel(onViewCreatedToOnDestroyViewSubscriptionManager)
        onViewCreatedToOnDestroyViewSubscriptionManager = SCRATCHSubscriptionManager()
        super.onDestroyView()
    }

    override fun onDestroyOptionsMenu() {
        SCRATCHCancelableUtil.safeCancel(onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager)
        onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager = SCRATCHSubscriptionManager()
        super.onDestroyOptionsMenu()
    }

    protected var baseSearchResultFragment: SortDialogFragment.SortAndFilterUpdateListener? = null

    /**
     * Consumed in [onCreateOptionsMenu]
     */
    private var onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager = SCRATCHSubscriptionManager()

    /**
     * Consumed in [onCreateView] and [onViewCreated]
     */
    private var onViewCreatedToOnDestroyViewSubscriptionManager = SCRATCHSubscriptionManager()

    /**
     * Consumed in onStart, and cancelled and replaced in onStop.
     */
    private var onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View? {
        // The default null gives no fragment view, in which case the framework skips
        // onViewCreated.
        return null
    }

    open fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        /**
         * Do nothing
         */
    }

    open fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater, subscriptionManager: SCRATCHSubscriptionManager) {
        /**
         * Do nothing
         */
    }

    private fun setUpLoadingIndicator(subscriptionManager: SCRATCHSubscriptionManager) {
        context?.let {
            // The tint is applied only while a context is attached. requireView throws unless
            // onCreateView returned a view.
            requireView().findViewById<DelayedProgressBar>(R.id.loading_indicator)?.indeterminateDrawable?.setColorFilter(ContextCompat.getColor(it, R.color.colorAccentDark), PorterDuff.Mode.MULTIPLY)
        }

        (viewModel as ViewModel)
                .observeOne(ScreenViewModelMeta.isLoading)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(subscriptionManager, object : SCRATCHObserver<Boolean> {
                    override fun onNext(value: Boolean?) {
                        // A null emission is ignored, so the indicator keeps its current state.
                        if (value != null) {
                            if (value) {
                                showDelayedLoadingIndicator()
                            } else {
                                hideLoadingIndicator()
                            }
                        }
                    }
                })
    }

    fun showDelayedLoadingIndicator() {
        val loadingIndicator = requireView().findViewById<DelayedProgressBar>(R.id.loading_indicator)
        // Show is skipped while the indicator is already visible, so repeated true values do not
        // call show again.
        if (loadingIndicator == null || !loadingIndicator.isShown) {
            // When the first lookup found nothing, this repeated lookup also yields null and the
            // safe call does nothing.
            requireView().findViewById<DelayedProgressBar>(R.id.loading_indicator)?.show()
        }
    }

    fun hideLoadingIndicator() {
        requireView().findViewById<DelayedProgressBar>(R.id.loading_indicator)?.hide()
    }

    fun getRootView(): View? {
        // Searches the activity's hierarchy, not this dialog's view. Returns null when the
        // fragment is detached or no view has that id.
        return activity?.findViewById(R.id.root)
    }
}
