/*
 * Shows a paginated grid of product search results for a search term, an optional category and a
 * flyer flag. onCreate builds the ProductSearchResultViewModel from a route made of those three
 * values. onCreateView binds that view model, registers this fragment as its navigation delegate
 * and ties the sort and filter buttons to their enabled state. onViewCreated attaches the grid
 * adapter and an endless scroll listener that asks the current grid for more rows. Sort and filter
 * dialogs call back through updateSortOrFilter, which hands the new route to the same view model,
 * so onCreate must run before any view or navigation method reads viewModel.
 */
package com.pelranex.search

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import com.f2prateek.dart.InjectExtra
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservableCallback
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelFactory
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelMeta
import com.pelranex.R
import com.pelranex.BaseViewModelFragment
import com.pelranex.account.LoginInvitationHelper
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.ShoppingListCreationDialogListener
import com.pelranex.controller.viewdata.CategoryViewData
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductQueryViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.databinding.FragmentFilterSearchResultsBinding
import com.pelranex.productdetails.ProductDetailsFragment
import com.pelranex.service.analytics.SectionType
import com.pelranex.service.analytics.ShoppingListCreationSource
import com.pelranex.shared.DeviceUtil
import com.pelranex.shared.SharedElement
import com.pelranex.shared.ShoppingListHelper
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.util.MadeInQcAnimation
import com.pelranex.util.TabNavigableFragment
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.catalog.CatalogRouteHelper
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.product.search.ProductSearchResultNavigationDelegate
import com.pelranex.viewmodel.product.search.ProductSearchResultViewModel
import com.pelranex.viewmodel.product.search.ProductSearchResultViewModelMeta

import javax.inject.Inject

@ItchInjectable
class SearchWithFiltersFragment : BaseViewModelFragment<ProductSearchResultViewModel>(),
    TabNavigableFragment,
    ProductSearchResultNavigationDelegate,
    SortDialogFragment.SortAndFilterUpdateListener,
    MadeInQcAnimation {
    /**
     * Non-null but lateinit, so reading it before onCreate (or the extra injector) assigns it
     * throws UninitializedPropertyAccessException.
     */
    @InjectExtra
    lateinit var searchTerm: String

    @JvmField
    @InjectExtra
    var categoryViewData: CategoryViewData? = null

    @JvmField
    @InjectExtra
    var isFromFlyer = false

    /**
     * Assigned in onCreateView; every later lifecycle method and dialog helper reads it through
     * binding.
     */
    private lateinit var binding: FragmentFilterSearchResultsBinding

    @Inject
    internal lateinit var shoppingListController: ShoppingListController

    /**
     * Holds the logo view that animateOutMadeInQuebecLogo works on; navigateToProductDetails
     * repoints it at the logo beside the tapped product before animating.
     */
    override var madeInQcImage: ImageView? = null

    /**
     * One adapter for the fragment's life; its grid is swapped each time the view model emits one,
     * and the scroll listener reads loading state from whatever grid it currently holds.
     */
    private val gridListAdapter = ProductGridViewModelAdapter()

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        setHasOptionsMenu(true)
        // Keys match those written by newInstance; the Boolean cast is non-null, so a bundle
        // without "isFromFlyer" fails here rather than defaulting to false.
        categoryViewData = arguments?.get("categoryViewData") as CategoryViewData?
        searchTerm = arguments?.get("searchTerm") as String
        isFromFlyer = arguments?.get("isFromFlyer") as Boolean
        // ViewModelProvider returns the existing wrapper stored under the canonical class name if
        // there is one, so the route built from these arguments only takes effect when no view
        // model exists yet for this fragment.
        val viewModel: ProductSearchResultViewModel =
            ViewModelProviders.of(
                this,
                WrapperViewModelFactory(
                    viewModelsFactory,
                    ProductSearchResultViewModel::class.java,
                    CatalogRouteHelper.buildProductSearchResultsRoute(searchTerm, categoryViewData, isFromFlyer),
                    SCRATCHRoute::class.java,
                    lifecycle = null
                )
            )[ProductSearchResultViewModel::class.java.canonicalName, ViewModelWrapper::class.java].viewModel() as ProductSearchResultViewModel

        this.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View? {
        // attachToRoot is false because the fragment returns binding.root and the container
        // attaches it itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_search_results, container, false)!!
        // From here on the view model calls back into this fragment for product details, shopping
        // list popups, login, sort and filters.
        viewModel.setNavigationDelegate(this)
        binding.viewModel = viewModel

        // Both areas follow their own button view model, so each can be enabled or disabled
        // independently.
        setupButton(binding.sortBtnArea, viewModel.sortButton, subscriptionManager)
        setupButton(binding.filterBtnArea, viewModel.filterButton, subscriptionManager)

        setHasOptionsMenu(true)

        return binding.root
    }

    private fun setupButton(
        view: FrameLayout,
        buttonViewModel: ButtonViewModel,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        // Enable state changes are delivered on the UI thread because configureButtonView changes
        // the view; the callback is bound to subscriptionManager, so it stops with that manager.
        buttonViewModel.observeOne(ButtonViewModelMeta.isEnabled)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(object : SCRATCHObservableCallback<Boolean>(subscriptionManager) {
                override fun onEvent(enabled: Boolean?) {
                    // A null emission is ignored, leaving the view in its previous state.
                    enabled?.let { configureButtonView(view, it, buttonViewModel) }
                }
            })
    }

    private fun configureButtonView(view: FrameLayout, enabled: Boolean, buttonViewModel: ButtonViewModel) {
        view.isEnabled = enabled
        // A disabled area is drawn at half opacity and loses its click listener, so tapping it
        // does nothing.
        view.alpha = if (enabled) 1.0f else 0.5f
        if (enabled) {
            // tap is nullable; if the view model has no tap action, clicks are silently ignored.
            view.setOnClickListener { buttonViewModel.tap?.perform() }
        } else {
            view.setOnClickListener(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        // Grid subscription happens here and again from the configureWithAdapter callback, so the
        // adapter receives grids through both paths.
        setupRecyclerView(subscriptionManager)
        subscribeToGrid(subscriptionManager)
        val layoutManager = binding.rvProducts.layoutManager

        // isLoading reports false while no grid has arrived yet; onLoadMore ignores currentPage
        // and leaves paging to the grid's own loadMoreAction.
        binding.rvProducts.addOnScrollListener(object : EndlessRecyclerOnScrollListener(layoutManager, 20) {
            override fun isLoading(): Boolean {
                return gridListAdapter.grid?.isLoadingMoreData ?: false
            }

            override fun onLoadMore(currentPage: Int) {
                gridListAdapter.grid?.loadMoreAction?.perform()
            }
        })
    }

    fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {
        // When the fragment has no context (not attached), the list is left unconfigured.
        val context = context ?: return

        // The screen width is passed along with the adapter, and the trailing block subscribes the
        // adapter to grid updates.
        binding.rvProducts.configureWithAdapter(context, DimenUtils.getScreenWidth(context), gridListAdapter) {
            subscribeToGrid(subscriptionManager)
        }
    }

    private fun subscribeToGrid(subscriptionManager: SCRATCHSubscriptionManager) {
        viewModel
            .observeOne(ProductSearchResultViewModelMeta.grid)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel> {
                override fun onNext(value: GridViewModel?) {
                    // Only non-null grids replace the adapter's grid; a null emission keeps the
                    // current rows on screen.
                    value?.let { gridListAdapter.grid = it }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreateOptionsMenu(menu, inflater, subscriptionManager)
        updateToolbarTitle()
    }

    override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        // Hides any pending loading indicator (navigateToProductDetails shows one), refreshes the
        // title and brings the logo back in.
        hideLoadingIndicator()
        updateToolbarTitle()
        animateInMadeInQuebecLogo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the anonymous endless scroll listener, which holds references to the adapter and
        // layout manager.
        binding.rvProducts.clearOnScrollListeners()
    }

    private fun updateToolbarTitle() {
        // Both are nullable, so with no host activity or section delegate the title is simply not
        // updated.
        toolbarControllableActivity?.prepareToolbarForFragment()
        // The title comes from the view model, so it reflects the current search.
        mainSectionDelegate?.updateToolbarTitleFromFragment(viewModel.title)
    }

    override fun navigateToProductDetails(
        productViewData: ProductViewData,
        priceValidityViewData: PriceValidityViewData,
        sectionType: SectionType,
        item: Any?
    ) {
        // Without an attached activity nothing can be pushed, so the tap is dropped before any
        // indicator or animation starts.
        if (baseActivity == null) {
            return
        }

        showDelayedLoadingIndicator()

        // item must be a SharedElement; any other type throws ClassCastException here.
        val sharedElement = item as SharedElement

        // Animate out the Made in Quebec image shown next to the tapped product
        madeInQcImage = (sharedElement.sourceView.parent as ViewGroup).findViewById(R.id.iv_made_qc)
        animateOutMadeInQuebecLogo()

        toolbarControllableActivity?.let {
            // The tapped view's transition name doubles as the details screen title, and the same
            // sharedElement drives the transition into ProductDetailsFragment.
            val screenTitle = sharedElement.sourceView.transitionName
            it.pushNewFragment(
                ProductDetailsFragment.newInstance(productViewData, sectionType, screenTitle),
                sharedElement
            )
        }
    }

    /**
     * Image zoom is not handled on this screen; the call is a no-op.
     */
    override fun navigateToImageZoomIn(productViewData: ProductViewData, sourceImageView: Any?) {}

    override fun showAddShoppingListPopup(
        shoppingListCreationDialogListener: ShoppingListCreationDialogListener,
        shoppingListCreationSource: ShoppingListCreationSource
    ) {
        // The helper builds the dialog from the shopping list controller and this screen's root
        // view; a created list is forwarded unchanged to the caller's listener.
        val dialog = ShoppingListHelper.buildAddShoppingListPopup(
            shoppingListController,
            baseActivity,
            binding.root,
            object : ShoppingListHelper.ShoppingListCreationCallback {
                override fun onShoppingListCreated(shoppingListViewData: ShoppingListViewData) {
                    shoppingListCreationDialogListener.onShoppingListCreated(shoppingListViewData)
                }
            }
        )
        // Cancelling also reaches the listener, so the caller learns of both outcomes, created or
        // cancelled.
        dialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(di: DialogInterface?) {
                shoppingListCreationDialogListener.onDialogCanceled()
            }
        })
        dialog.show()
    }

    override fun navigateToLogin() {
        baseActivity?.let {
            // Whether the shopping list controller already has content is passed to the login
            // invitation dialog.
            LoginInvitationHelper.launchLoginInvitationDialog(shoppingListController.hasAnyContent(), it)
        }
    }

    /**
     * Toast messages from the view model are ignored on this screen.
     */
    override fun showToastMessage(toastMessage: ToastMessage) {}

    override fun navigateToFilters(productQueryViewData: ProductQueryViewData) {
        fragmentManager?.let {
            // The target fragment with request code 0 lets the dialog reach this fragment through
            // getTargetFragment; the dialog is shown under the tag "FILTERS".
            val dialogFragment = FilterDialogFragment.newInstance(productQueryViewData)
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWidthDialog)
            dialogFragment.show(it, "FILTERS")
        }
    }

    override fun navigateToSort(route: SCRATCHRoute) {
        fragmentManager?.let {
            val dialogFragment = SortDialogFragment.newInstance(route)
            dialogFragment.setTargetFragment(this, 0)
            // Phones get the full-width style; on tablets, or without a context, the default
            // dialog style is kept.
            context?.let { context ->
                if (!DeviceUtil.isTablet(context)) {
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWidthDialog)
                }
            }
            dialogFragment.show(it, "SORT")
        }
    }

    override fun updateSortOrFilter(route: SCRATCHRoute) {
        // The route from the sort or filter dialog replaces the view model's query, and the grid
        // subscription picks up whatever grid it then emits.
        viewModel.update(route)
    }

    companion object {
        /**
         * Stores each value under the key onCreate reads; categoryViewData may be null, and
         * isFromFlyer is false unless given.
         */
        fun newInstance(searchParam: String, categoryViewData: CategoryViewData?, isFromFlyer: Boolean = false): SearchWithFiltersFragment {
            val fragment = SearchWithFiltersFragment()
            val args = Bundle()
            args.putSerializable("searchTerm", searchParam)
            args.putSerializable("categoryViewData", categoryViewData)
            args.putSerializable("isFromFlyer", isFromFlyer)
            fragment.arguments = args
            return fragment
        }
    }
}
