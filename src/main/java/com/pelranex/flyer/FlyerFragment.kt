/*
 * Shows the personalized flyer screen. onCreate gets a fragment-scoped PersonalizedFlyerViewModel,
 * and onCreateView binds it to the inflated layout and gives it a navigation delegate. That
 * delegate turns ViewModel requests into fragment pushes, activity launches, snackbars and
 * dialogs. onViewCreated configures the RecyclerView with a grid adapter fed from the ViewModel's
 * grid property. On split-screen layouts a second subscription fills a side panel with either a
 * flyer header cell or an empty cell. The binding must exist before any observer fires, because
 * each observer writes to it.
 */
package com.pelranex.flyer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.dralanor.coffeeshop.extensions.setVisible
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.PropertyField
import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.account.LoginInvitationHelper
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.ShoppingListCreationDialogListener
import com.pelranex.controller.viewdata.FlyerViewData
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.databinding.FragmentFlyersBinding
import com.pelranex.productdetails.ProductDetailsFragment
import com.pelranex.routes.AppRoute
import com.pelranex.search.SearchWithFiltersFragment
import com.pelranex.service.analytics.SectionType
import com.pelranex.service.analytics.ShoppingListCreationSource
import com.pelranex.shared.SharedElement
import com.pelranex.shared.ShoppingListHelper
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.stores.BaseStoreLocatorActivity
import com.pelranex.util.MadeInQcAnimation
import com.pelranex.util.TabNavigableFragment
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.flyer.PersonalizedFlyerNavigationDelegate
import com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModel
import com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModelMeta
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerSplitContentViewModel
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerSplitContentViewModelMeta

@ItchInjectable
class FlyerFragment : BaseViewModelFragment<PersonalizedFlyerViewModel>(), TabNavigableFragment, MadeInQcAnimation {

    private lateinit var binding: FragmentFlyersBinding
    /**
     * Set in navigateToProductDetails to the logo view next to the tapped cell, so the
     * MadeInQcAnimation methods act on that view.
     */
    override var madeInQcImage: ImageView? = null
    private val gridListAdapter = GridViewModelAdapter()
    /**
     * Remembers which adapter holds scrollToTopObserver, so setupRecyclerView can move the
     * observer to a new adapter without registering it twice.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Any insertion, including the first fill of the grid, scrolls the list back to position 0. It
     * reads binding, so it must not fire before onCreateView has assigned it.
     */
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.rvFlyerGrid.smoothScrollToPosition(0)
        }
    }
    /**
     * Must be assigned before navigateToLogin or showAddShoppingListPopup runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var shoppingListController: ShoppingListController

    private val navigationDelegate = object : PersonalizedFlyerNavigationDelegate {
        override fun navigateToPersonalizedFlyerList() {
            // Opens the search screen with an empty query string and a null second argument.
            toolbarControllableActivity?.pushNewFragment(SearchWithFiltersFragment.newInstance("", null, true), null)
        }

        // Only flyerViewData reaches the launched activity; sourceImageView is not used.
        override fun navigateToFlyer(flyerViewData: FlyerViewData, sourceImageView: Any?) {
            startActivity(Henson.with(context)
                .gotoFlippFlyerActivity()
                .flyerViewData(flyerViewData)
                .build())
        }

        override fun navigateToMoreFlyers(route: SCRATCHRoute) {
            toolbarControllableActivity?.pushNewFragment(AllFlyersFragment())
        }
        override fun navigateToImageZoomIn(productViewData: ProductViewData, sourceImageView: Any?) {
        }

        // Opens the store locator in store-selection mode, tagged with the OTHER module, with the
        // optional search text prefilled.
        override fun navigateToStoreLocator(search: String?) {
            val intent = Henson.with(context)
                .gotoStoreLocatorActivity()
                .fromModule(BaseStoreLocatorActivity.Module.OTHER)
                .storeSelectionMode(true)
                .defaultSearch(search)
                .build()
            startActivity(intent)
        }

        override fun showToastMessage(toastMessage: ToastMessage) {
            // The local copy lets the null check and the Snackbar call see the same value; no
            // message is shown when there is no root view.
            val rootView = rootView;
            if (rootView != null) {
                Snackbar.make(rootView, toastMessage.message(), Snackbar.LENGTH_LONG).show();
            }
        }

        // Runs only while baseActivity is non-null. item must be a SharedElement, and its
        // sourceView's parent must contain R.id.iv_made_qc. The view's transition name is passed
        // to the details fragment along with the element.
        override fun navigateToProductDetails(productViewData: ProductViewData,
                                              priceValidityViewData: PriceValidityViewData, sectionType: SectionType, item: Any?) {
            baseActivity?.let {
                item as SharedElement
                madeInQcImage = (item.sourceView.parent as ViewGroup).findViewById(R.id.iv_made_qc)
                animateOutMadeInQuebecLogo()

                toolbarControllableActivity?.pushNewFragment(ProductDetailsFragment.newInstance(productViewData, sectionType, item.sourceView.transitionName), item)
            }
        }

        override fun navigateToLogin() {
            // The dialog is told whether the shopping list already has content, and it is only
            // launched while the fragment is attached to an activity.
            activity?.let {
                LoginInvitationHelper.launchLoginInvitationDialog(shoppingListController.hasAnyContent(), it)
            }
        }

        // Relays both outcomes of the popup to the caller's listener: a created list goes to
        // onShoppingListCreated, and a cancel goes to onDialogCanceled.
        override fun showAddShoppingListPopup(shoppingListCreationDialogListener: ShoppingListCreationDialogListener, shoppingListCreationSource: ShoppingListCreationSource) {
            val alertDialog = ShoppingListHelper
                .buildAddShoppingListPopup(shoppingListController, baseActivity, binding.root, object : ShoppingListHelper.ShoppingListCreationCallback {
                    override fun onShoppingListCreated(data: ShoppingListViewData) {
                        shoppingListCreationDialogListener.onShoppingListCreated(data)
                    }
                })
            alertDialog.setOnCancelListener {
                shoppingListCreationDialogListener.onDialogCanceled()
            }
            alertDialog.show()
        }
    }

    /**
     * The qualified super call selects the MadeInQcAnimation implementation explicitly.
     */
    override fun animateInMadeInQuebecLogo() {
        super<MadeInQcAnimation>.animateInMadeInQuebecLogo()
    }

    override fun animateOutMadeInQuebecLogo() {
        super<MadeInQcAnimation>.animateOutMadeInQuebecLogo()
    }

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
    
        // This route, holding only the PERSONALIZED_FLYER segment, is handed to the factory that
        // builds the ViewModel.
        val route = AppRoute.builder()
            .segment(AppRoute.PERSONALIZED_FLYER)
            .build()
    
        // The provider is scoped to this fragment and keyed by the ViewModel's canonical class
        // name. Later calls with the same key get the same ViewModelWrapper, whose inner ViewModel
        // is unwrapped and cast.
        this.viewModel = (
            ViewModelProviders.of(this,
                WrapperViewModelFactory(viewModelsFactory, PersonalizedFlyerViewModel::class.java, route, null)
            ).get(PersonalizedFlyerViewModel::class.java.canonicalName, ViewModelWrapper::class.java).viewModel() as PersonalizedFlyerViewModel
        )
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View? {
        // Assigned here so every later observer and delegate method can reach the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_flyers, container, false)
        binding.viewModel = viewModel
        // The delegate is attached before the view is returned, so navigation requests have a
        // target as soon as the layout is shown.
        viewModel.setNavigationDelegate(navigationDelegate)
        setHasOptionsMenu(true)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        // The grid is always wired up; the split-panel subscription is added only when the
        // flyerSplitScreen resource is true.
        setupRecyclerView(subscriptionManager)
        if (isSplitScreen()) {
            subscribeToSplitFlyer(subscriptionManager)
        }
    }
    
    /**
     * Grid updates are delivered on the UI thread. Null emissions are ignored, so the adapter
     * keeps the last grid it received.
     */
    private fun subscribeToGrid(subscriptionManager: SCRATCHSubscriptionManager) {
        viewModel.observeOne(getGridPropertyField())
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel> {
                override fun onNext(gridViewModel: GridViewModel?) {
                    gridViewModel?.let {
                        gridListAdapter.grid = it
                    }
                }
            })
    }
    
    /**
     * Two nested subscriptions share one manager: the outer one gets each split-content ViewModel,
     * and the inner one follows that ViewModel's content. Both deliver on the UI thread.
     */
    private fun subscribeToSplitFlyer(subscriptionManager: SCRATCHSubscriptionManager) {
        viewModel.observeOne(PersonalizedFlyerViewModelMeta.splitFlyerContent)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<PersonalizedFlyerSplitContentViewModel> {
                override fun onNext(value: PersonalizedFlyerSplitContentViewModel?) {
                    value?.observeOne(PersonalizedFlyerSplitContentViewModelMeta.content)
                        ?.observeOn(UiThreadDispatchQueue.newInstance())
                        ?.subscribe(subscriptionManager, object : SCRATCHObserver<ViewModel?> {
                            override fun onNext(value: ViewModel?) {
                                value?.let { viewModelContent ->
                                    if (viewModelContent is PersonalizedFlyerHeaderCell) {
                                        binding.incEmptyFlyerCell?.root?.setVisible(false)
                                        binding.incFlyerCell?.root?.setVisible(true)
                                        binding.incFlyerCell?.viewModel = viewModelContent
                                        // A tap performs the header cell's tap action with a null
                                        // argument, if the cell has one.
                                        binding.incFlyerCell?.root?.setOnClickListener {
                                            viewModelContent.tapAction?.perform(null)
                                        }
                                    } else if (viewModelContent is EmptyFlyersCellViewModel) {
                                        binding.incFlyerCell?.root?.setVisible(false)
                                        binding.incEmptyFlyerCell?.root?.setVisible(true)
                                        binding.incEmptyFlyerCell?.viewModel = viewModelContent
                                    }
                                }
                            }
                        })
                }
            })
    }
    
    /**
     * While loading, both the pager container and the grid are hidden; they are shown again once
     * loading ends.
     */
    override fun onLoadingChanged(loading: Boolean) {
        super.onLoadingChanged(loading)
        binding.pagerContainer?.setVisible(!loading)
        binding.rvFlyerGrid.visibility = if (loading) View.GONE else View.VISIBLE
    }
    
    /**
     * With no context, for example when detached, this returns false and the fullscreen layout
     * path is used.
     */
    private fun isSplitScreen(): Boolean {
        return context?.resources?.getBoolean(R.bool.flyerSplitScreen) ?: false
    }
    
    private fun getGridPropertyField(): PropertyField<GridViewModel> {
        // The grid property depends on the layout, so split and fullscreen layouts read different
        // grids from the same ViewModel.
        return if (isSplitScreen()) PersonalizedFlyerViewModelMeta.splitGrid else PersonalizedFlyerViewModelMeta.fullscreenGrid
    }
    
    /**
     * The grid subscription is started from the configureWithAdapter callback rather than
     * directly. Nothing is set up while the fragment has no context.
     */
    private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {
        context?.let {
            binding.rvFlyerGrid.configureWithAdapter(it, calculateRecyclerViewWidth(), gridListAdapter) {
                subscribeToGrid(subscriptionManager)
            }
            val adapter = binding.rvFlyerGrid.adapter
            // The identity check moves the observer only when the RecyclerView holds a different
            // adapter instance from the one already observed.
            if (adapter != null && adapter !== observedAdapter) {
                observedAdapter?.unregisterAdapterDataObserver(scrollToTopObserver)
                adapter.registerAdapterDataObserver(scrollToTopObserver)
                observedAdapter = adapter
            }
        }
    }
    
    /**
     * In split mode the grid gets the screen width minus the pager panel and one outer margin. For
     * example, 1280 − 400 − 16 = 864 pixels. Without a context the width is 0.
     */
    private fun calculateRecyclerViewWidth(): Int {
        context?.let {
            return if (isSplitScreen()) {
                DimenUtils.getScreenWidth(it) - resources.getDimensionPixelSize(R.dimen.flyer_pager_width_tablet) - resources.getDimensionPixelSize(R.dimen.standard_outer_margin)
            } else {
                DimenUtils.getScreenWidth(it)
            }
        }
        return 0
    }

    override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        // Passes 3 to updateToolbarTitle, then animates the logo back in.
        mainSectionDelegate?.updateToolbarTitle(3)
        animateInMadeInQuebecLogo()
    }
}
