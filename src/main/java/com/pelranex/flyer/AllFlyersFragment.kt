/*
 * Shows every flyer as a grid backed by AllFlyersViewModel. onCreate fetches the view model, and
 * onCreateView inflates the binding and attaches the navigation delegate. onViewCreated then
 * configures the RecyclerView and subscribes to the allFlyers grid, which is pushed into one
 * long-lived adapter on the UI thread. The grid scrolls back to the top whenever rows are inserted
 * and is hidden while loading. A tap opens FlippFlyerActivity for the chosen flyer, and messages
 * appear as a Snackbar.
 */
package com.pelranex.flyer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.viewdata.FlyerViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.FragmentAllFlyersBinding
import com.pelranex.routes.AppRoute
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.flyer.AllFlyersViewModel
import com.pelranex.viewmodel.flyer.AllFlyersViewModelMeta
import com.pelranex.viewmodel.flyer.AllFlyersViewModelNavigationDelegate

@ItchInjectable
class AllFlyersFragment : BaseViewModelFragment<AllFlyersViewModel>() {

    lateinit var localizedStringSource: LocalizedStringSource
    private lateinit var binding: FragmentAllFlyersBinding
    /**
     * Created once per fragment, so it outlives view recreation, while binding is replaced by each
     * onCreateView.
     */
    private val gridListAdapter: GridViewModelAdapter = GridViewModelAdapter()
    /**
     * The adapter that scrollToTopObserver is registered on. Keeping it prevents a double
     * registration on one adapter and lets the observer move off an old adapter when a new one
     * appears.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Any insertion scrolls to position 0, wherever it lands; rows inserted at positions 20 to 29
     * still bring the list back to the top.
     */
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.rvFlyerGrid.smoothScrollToPosition(0)
        }
    }
    private val navigationDelegate = object : AllFlyersViewModelNavigationDelegate {
        override fun navigateToFlyer(flyerViewData: FlyerViewData, item: Any?) {
            startActivity(Henson.with(context).gotoFlippFlyerActivity()
                .flyerViewData(flyerViewData)
                .build()
            )
        }

        override fun showToastMessage(toastMessage: ToastMessage) {
            // With no root view, the message is dropped.
            rootView?.apply {
                Snackbar.make(this, toastMessage.message(), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)

        // The wrapper is fetched by the view model's canonical class name, so this fragment gets
        // the same view model back across configuration changes. The factory receives the
        // ALL_FLYERS route.
        viewModel = ViewModelProviders
            .of(
                this,
                WrapperViewModelFactory(viewModelsFactory, AllFlyersViewModel::class.java, AppRoute.builder().segment(
                    AppRoute.ALL_FLYERS).build(), null)
            ).get(AllFlyersViewModel::class.java.canonicalName, ViewModelWrapper::class.java).viewModel() as AllFlyersViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_flyers, container, false)
        // Set on each view creation, before onViewCreated wires the grid that reports taps.
        viewModel.navigationDelegate = navigationDelegate
        // The binding must already be inflated here, because updateToolbar posts to binding.root.
        updateToolbar(subscriptionManager)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        setupRecyclerView(subscriptionManager)
    }

    private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {

        // With no context, nothing is configured and no subscription is made.
        context?.let {
            binding.rvFlyerGrid.configureWithAdapter(
                it,
                DimenUtils.getScreenWidth(it),
                gridListAdapter
            ) {
                // The grid subscription starts from the callback given to configureWithAdapter.
                subscribeToGrid(subscriptionManager)
            }

            // Reads back whatever adapter configureWithAdapter installed, since that is the one
            // the observer must watch.
            val adapter = binding.rvFlyerGrid.adapter
            if (adapter != null && adapter !== observedAdapter) {
                observedAdapter?.unregisterAdapterDataObserver(scrollToTopObserver)
                adapter.registerAdapterDataObserver(scrollToTopObserver)
                observedAdapter = adapter
            }
        }
    }

    private fun subscribeToGrid(subscriptionManager: SCRATCHSubscriptionManager) {
        viewModel.observeOne(AllFlyersViewModelMeta.allFlyers)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel?> {
                override fun onNext(value: GridViewModel?) {
                    // Null values are skipped, so the adapter keeps showing the last grid.
                    if (value != null) {
                        gridListAdapter.grid = value
                    }
                }
            })
    }

    override fun onLoadingChanged(loading: Boolean) {
        super.onLoadingChanged(loading)

        binding.rvFlyerGrid.visibility = if(!loading) View.VISIBLE else View.GONE
    }

    fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        // Runs later on the UI thread. By then isRemoving skips the update if the fragment is
        // being removed, and a missing toolbar activity makes both calls do nothing.
        binding.root.post {
            if (!isRemoving) {
                toolbarControllableActivity?.prepareToolbarForFragment()
                toolbarControllableActivity?.updateToolbarTitleFromFragment(
                    localizedStringSource[LocalizedString.ALL_FLYERS_TITLE]
                )
            }
        }
    }
}
