/*
 * Shows the root catalog categories as a grid and turns the view model's navigation requests into
 * screen changes. onCreate fetches the view model for the grocery route. onCreateView inflates the
 * binding and hands the view model its navigation delegate, so onCreate must run first.
 * onViewCreated then centres the list, attaches the shared adapter and feeds it each new grid on
 * the UI thread. The list is hidden while loading is reported.
 */
package com.pelranex.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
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
import com.pelranex.controller.viewdata.CategoryQueryViewData
import com.pelranex.databinding.FragmentCatalogBinding
import com.pelranex.routes.AppRoute
import com.pelranex.search.SearchWithFiltersFragment
import com.pelranex.shared.SharedElement
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.util.TabNavigableFragment
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.catalog.CatalogRootCategoryNavigationDelegate
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModelMeta
import com.pelranex.viewmodel.components.grid.GridViewModel

@ItchInjectable
class CatalogFragment : BaseViewModelFragment<CatalogRootCategoryViewModel>(), TabNavigableFragment {

    /**
     * Set only in onCreateView; setupPadding, setupRecyclerView and onLoadingChanged read it, so
     * they must not run before the view exists.
     */
    private lateinit var binding: FragmentCatalogBinding
    /**
     * One adapter per fragment instance, kept across view recreation; its grid is replaced
     * whenever the view model emits a non-null grid.
     */
    private val gridListAdapter = GridViewModelAdapter()

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)

        setHasOptionsMenu(true)

        val route = AppRoute.builder()
            .segment(AppRoute.GROCERY)
            .build()

        // The provider is scoped to this fragment and keyed by the view model's canonical class
        // name, so later calls within the same scope return the same wrapper; its inner view model
        // is then cast to the concrete type.
        viewModel = ViewModelProviders.of(
            this,
            WrapperViewModelFactory(viewModelsFactory, CatalogRootCategoryViewModel::class.java, route, SCRATCHRoute::class.java, lifecycle = null)
        ).get(
            CatalogRootCategoryViewModel::class.java.canonicalName,
            ViewModelWrapper::class.java
        ).viewModel() as CatalogRootCategoryViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_catalog, container, false)
        binding.viewModel = viewModel
        // Called each time a view is created, so the view model always holds this fragment's
        // delegate.
        viewModel.setNavigationDelegate(navigationDelegate)

        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        setupPadding()
        setupRecyclerView(subscriptionManager)
        subscribeToGrid(subscriptionManager)
    }

    private fun setupPadding() {
        context?.let {
            // Centres content no wider than catalog_max_width, e.g. a 1200 px screen with an 800
            // px maximum gives (1200 − 800) / 2 = 200 px on each side, while a 600 px screen gives
            // max(0, −200) / 2 = 0.
            val padding = Math.max(0, DimenUtils.getScreenWidth(it) - resources.getDimensionPixelSize(R.dimen.catalog_max_width)) / 2
            binding.rvRootCategories.setPadding(padding, resources.getDimensionPixelSize(R.dimen.catalog_top_bottom_spacing), padding, resources.getDimensionPixelSize(R.dimen.catalog_top_bottom_spacing))
        }
    }

    private fun subscribeToGrid(subscriptionManager: SCRATCHSubscriptionManager) {
        // Emissions are moved to the UI thread before touching the adapter, and null grids are
        // ignored, so the last grid stays shown.
        viewModel.observeOne(CatalogRootCategoryViewModelMeta.grid).observeOn(UiThreadDispatchQueue.newInstance()).subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel?> {
            override fun onNext(value: GridViewModel?) {
                value?.let {
                    gridListAdapter.grid = it
                }
            }
        })
    }

    private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {
        context?.let {
            // The trailing block subscribes to the grid again with the same subscription manager;
            // when it runs is decided by configureWithAdapter. Without a context, nothing is
            // configured.
            binding.rvRootCategories.configureWithAdapter(it, DimenUtils.getScreenWidth(it), gridListAdapter) {
                subscribeToGrid(subscriptionManager)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreateOptionsMenu(menu, inflater, subscriptionManager)
        updateToolbar(subscriptionManager)
    }

    override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        mainSectionDelegate?.let {
            // Runs only when a main section delegate is present.
            it.updateToolbarTitle(-1)
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        super.onLoadingChanged(loading)
        // GONE removes the list from layout while loading, and VISIBLE restores it once loading
        // ends.
        binding.rvRootCategories.visibility = if (loading) View.GONE else View.VISIBLE
    }

    /**
     * A property initializer, so it exists from construction and is ready when onCreateView passes
     * it to the view model.
     */
    private val navigationDelegate = object : CatalogRootCategoryNavigationDelegate() {
        override fun showToastMessage(toastMessage: ToastMessage) {
            rootView?.let {
                Snackbar.make(it, toastMessage.message(), Snackbar.LENGTH_LONG).show()
            }
        }

        override fun navigateToAllProducts(item: Any?) {
            baseActivity?.let {
                // baseActivity only gates the call; the push goes through
                // toolbarControllableActivity with no shared element.
                toolbarControllableActivity?.pushNewFragment(SearchWithFiltersFragment.newInstance("", null), null)
            }
        }

        override fun navigateToSubcategories(categoryQueryViewData: CategoryQueryViewData, item: Any?) {
            baseActivity?.let {
                // item must be a SharedElement; any other value, null included, makes this cast
                // throw before anything is pushed.
                val sharedElement = item as SharedElement
                toolbarControllableActivity?.pushNewFragment(CatalogSubcategoryFragment.newInstance(categoryQueryViewData), sharedElement)
            }
        }
    }

}
