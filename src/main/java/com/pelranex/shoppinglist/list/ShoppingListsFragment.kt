/*
 * Shows the shopping lists screen as a grid driven by a view model. onCreate obtains a
 * ShoppingListViewModel for the shopping lists route. onCreateView inflates the data-binding
 * layout, binds the view model and hands it a navigation delegate. onViewCreated configures the
 * list and subscribes to the view model's grid, pushing each non-null grid into the adapter on the
 * UI thread. The call order matters: viewModel must exist before onCreateView, and binding must
 * exist before the list is configured or loading state changes.
 */
package com.pelranex.shoppinglist.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.R
import com.pelranex.account.LoginInvitationHelper
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.databinding.FragmentShoppingListsBinding
import com.pelranex.routes.AppRoute
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.shoppinglist.ShoppingListDetailFragment
import com.pelranex.util.TabNavigableFragment
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.shoppinglist.list.ShoppingListNavigationDelegate
import com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel
import com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModelMeta

@ItchInjectable
class ShoppingListsFragment : BaseViewModelFragment<ShoppingListViewModel>(), TabNavigableFragment {
	/**
	 * Only read in navigateToLogin; it must be assigned before that runs, or the lateinit access
	 * throws.
	 */
	lateinit var shoppingListController: ShoppingListController
	/**
	 * Assigned in onCreateView; onLoadingChanged and setupRecyclerView dereference it, so neither
	 * may run earlier.
	 */
	private lateinit var binding: FragmentShoppingListsBinding

	override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
		// Does nothing when mainSectionDelegate is null.
		mainSectionDelegate?.updateToolbarTitle(2)
	}

	override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
		super.onCreate(savedInstanceState, subscriptionManager)
		val route: SCRATCHRoute = AppRoute.builder().segment(AppRoute.SHOPPING_LISTS).build()
		// The factory receives the route, so the view model it creates is tied to the shopping
		// lists segment.
		val provider = ViewModelProviders.of(this, WrapperViewModelFactory(viewModelsFactory, ShoppingListViewModel::class.java, route, null))

		// The canonical class name is the key, so a later onCreate in the same scope gets back the
		// same wrapper instead of building a new view model.
		viewModel = provider.get(ShoppingListViewModel::class.java.canonicalName, ViewModelWrapper::class.java).viewModel() as ShoppingListViewModel
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_lists, container, false)
		binding.viewModel = viewModel

		// Set again on every view creation, so the view model's navigation requests reach this
		// fragment's current activity and root view.
		viewModel.navigationDelegate = navigationDelegate
		return binding.root
	}

	override fun onLoadingChanged(loading: Boolean) {
		super.onLoadingChanged(loading)
		binding.rvShoppingListsList.visibility = if (loading) View.GONE else View.VISIBLE
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
		super.onViewCreated(view, savedInstanceState, subscriptionManager)
		setupRecyclerView(subscriptionManager)
	}

	private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {
		// When the fragment has no context, no adapter is created and no grid subscription is
		// made.
		context?.apply {
			val adapter = GridViewModelAdapter()
			binding.rvShoppingListsList.configureWithAdapter(this, DimenUtils.getScreenWidth(this), adapter) {
				// The subscription starts only from the configuration callback, so grids arrive
				// after the adapter is attached.
				subscribeToShoppingLists(subscriptionManager, adapter)
			}
		}
	}

	private fun subscribeToShoppingLists(subscriptionManager: SCRATCHSubscriptionManager, adapter: GridViewModelAdapter) {
		viewModel.observeOne(ShoppingListViewModelMeta.grid)
			.observeOn(UiThreadDispatchQueue.newInstance())
			.subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel?> {
				override fun onNext(gridViewModel: GridViewModel?) {
					// A null grid is ignored, so the adapter keeps showing the previous grid.
					if (gridViewModel != null) {
						adapter.grid = gridViewModel
					}
				}
			})
	}

	private val navigationDelegate = object : ShoppingListNavigationDelegate {
		override fun navigateToLogin() {
			activity?.apply {
				// Skipped when the fragment is detached from its activity.
				LoginInvitationHelper.launchLoginInvitationDialog(shoppingListController.hasAnyContent(), this)
			}
		}

		override fun navigateToDetail(shoppingListViewData: ShoppingListViewData) {
			toolbarControllableActivity?.pushNewFragment(ShoppingListDetailFragment.newInstance(shoppingListViewData, ""), null)
		}

		override fun showToastMessage(toastMessage: ToastMessage) {
			// No snackbar is shown when there is no root view.
			rootView?.apply {
				Snackbar.make(this, toastMessage.message(), Snackbar.LENGTH_LONG).show()
			}
		}
	}
}
