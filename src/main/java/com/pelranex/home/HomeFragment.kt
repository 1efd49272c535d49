/*
 * Hosts the home screen. It gets a HomeViewModel through a lifecycle-aware wrapper, binds it to
 * the fragment_home layout, and feeds the view model's grid into a RecyclerView adapter. The view
 * model drives navigation through navigationDelegate, which the fragment registers in
 * onCreateView. Each callback turns a request into a pushed fragment, a URI hand-off, a snackbar,
 * a dialog or an app launch. Call order matters: onCreate sets viewModel before onCreateView binds
 * it, and binding must exist before onViewCreated wires the list or any delegate callback touches
 * binding.
 */
package com.pelranex.home

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.android.factory.LifecycleAwareViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelComponentFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.R
import com.pelranex.account.LoginInvitationHelper
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.ShoppingListCreationDialogListener
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.controller.viewdata.RecipeSummaryViewData
import com.pelranex.databinding.FragmentHomeBinding
import com.pelranex.productdetails.ProductDetailsFragment
import com.pelranex.recipe.RecipeDetailFragment
import com.pelranex.recipe.RecipeListFragment
import com.pelranex.routes.AppRoute
import com.pelranex.search.SearchWithFiltersFragment
import com.pelranex.service.analytics.RecipeTapSource
import com.pelranex.service.analytics.SectionType
import com.pelranex.service.analytics.ShoppingListCreationSource
import com.pelranex.shared.CustomUriHandler
import com.pelranex.shared.SharedElement
import com.pelranex.shared.ShoppingListHelper
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.util.MadeInQcAnimation
import com.pelranex.util.TabNavigableFragment
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.home.HomeNavigationDelegate
import com.pelranex.viewmodel.home.HomeViewModel
import com.pelranex.viewmodel.home.HomeViewModelMeta

@ItchInjectable
class HomeFragment : BaseViewModelFragment<HomeViewModel>(), TabNavigableFragment, MadeInQcAnimation {
    /**
     * Assigned in onCreateView. onViewCreated, onLoadingChanged, setupRecyclerView and the
     * add-list popup all read it, so none of them may run before inflation.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Reassigned in navigateToProductDetails, so the logo animations act on the logo of the most
     * recently tapped item.
     */
    override var madeInQcImage: ImageView? = null
    /**
     * Must be set before showAddShoppingListPopup or navigateToLogin runs, because reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    internal lateinit var shoppingListController: ShoppingListController

    /**
     * HomeViewModel calls into this object once setNavigationDelegate has run. Several callbacks
     * guard on context, activity or rootView, so they do nothing while the fragment has none.
     */
    private val navigationDelegate: HomeNavigationDelegate = object : HomeNavigationDelegate {

        override fun navigateToAirMilesEnrollment(url: String) {
            openBrowserWithUrl(url)
        }

        override fun navigateToUrl(url: String?) {
            openBrowserWithUrl(url)
        }

        override fun showToastMessage(toastMessage: ToastMessage) {
            // With no root view the message is dropped rather than queued.
            rootView?.let {
                Snackbar.make(it, toastMessage.message(), Snackbar.LENGTH_LONG).show()
            }
        }

        override fun navigateToVoila() {
            context?.let {
                val packageManager = it.packageManager
                // A missing or disabled package sends the user to the listing at storePathToVoila
                // through an ACTION_VIEW intent. Otherwise the package's own launch intent is
                // started.
                if (!isPackageInstalled(voilaPackageName, packageManager)) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storePathToVoila)))
                } else {
                    val launchIntent = it.packageManager.getLaunchIntentForPackage(voilaPackageName)
                    startActivity(launchIntent)
                }
            }
        }

        private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
            return try {
                // A package counts as installed only if it exists and is enabled. A present but
                // disabled app returns false here, so it is treated like an absent one.
                packageManager.getApplicationInfo(packageName, 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

        }

        override fun showAddShoppingListPopup(
                shoppingListCreationDialogListener: ShoppingListCreationDialogListener,
                shoppingListCreationSource: ShoppingListCreationSource
        ) {
            // The popup hangs off binding.root and reports a created list through the callback. A
            // cancel goes to onDialogCanceled instead, so the listener learns the outcome either
            // way.
            val dialog = ShoppingListHelper.buildAddShoppingListPopup(
                    shoppingListController,
                    baseActivity,
                    binding.root,
                    ShoppingListHelper.ShoppingListCreationCallback { shoppingListViewData ->
                        shoppingListCreationDialogListener.onShoppingListCreated(
                                shoppingListViewData
                        )
                    }
            )
            dialog.setOnCancelListener { shoppingListCreationDialogListener.onDialogCanceled() }
            dialog.show()
        }

        override fun navigateToLogin() {
            activity?.let {
                LoginInvitationHelper.launchLoginInvitationDialog(shoppingListController.hasAnyContent(), it)
            }
        }

        override fun navigateToProductDetails(productViewData: ProductViewData, priceValidityViewData: PriceValidityViewData, sectionType: SectionType, item: Any?) {
            // Ignores taps while the loading indicator is showing, so rapid repeat taps push only
            // one details fragment.
            if (loadingIndicatorShown) {
                return

            }

            showDelayedLoadingIndicator()

            baseActivity?.let {
                // Update image reference to seamlessly hide logo for shared element transitions
                val sharedElement = item as SharedElement
                val parent = sharedElement.sourceView.parent as ViewGroup
                // The logo is looked up in the tapped view's parent, so madeInQcImage now points
                // at that item's logo. updateToolbar later animates this same view back in.
                madeInQcImage = parent.findViewById(R.id.iv_made_qc)
                animateOutMadeInQuebecLogo()

                // The source view's transitionName goes to ProductDetailsFragment, and the same
                // SharedElement goes to pushNewFragment, so both ends of the shared-element
                // transition use one name.
                toolbarControllableActivity?.pushNewFragment(
                        ProductDetailsFragment.newInstance(productViewData, sectionType, sharedElement.sourceView.transitionName),
                        sharedElement
                )
            }
        }

        override fun navigateToProductList() {
            toolbarControllableActivity?.pushNewFragment(SearchWithFiltersFragment.newInstance("", null, false), null)
        }

        override fun navigateToRecipeList() {
            toolbarControllableActivity?.pushNewFragment(RecipeListFragment())
        }

        override fun navigateToRecipeDetails(recipeSummaryViewData: RecipeSummaryViewData, source: RecipeTapSource, item: Any?) {
            // A null recipe id is passed on as an empty string.
            toolbarControllableActivity?.pushNewFragment(
                    RecipeDetailFragment.newInstance(recipeSummaryViewData.id ?: "", recipeSummaryViewData.recipeUrl, source),
                    item as SharedElement
            )
        }

        override fun navigateToImageZoomIn(productViewData: ProductViewData, sourceImageView: Any?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        val wrapperResolvableRoutePath = AppRoute.builder()
                .segment(AppRoute.HOME)
                .build()
        // The provider keys the wrapper by HomeViewModel's canonical name, falling back to an
        // empty key. The factory is built with the HOME route and the fragment lifecycle. Because
        // ViewModelProviders keeps its store across configuration changes, a recreated fragment
        // gets the same wrapper back.
        val viewModel = ViewModelProviders.of(this, WrapperViewModelComponentFactory(componentFactory, HomeViewModel::class.java, lifecycle, wrapperResolvableRoutePath)).get(HomeViewModel::class.java.canonicalName ?: "", LifecycleAwareViewModelWrapper::class.java)
        // Ties the wrapper to this fragment's lifecycle before the inner view model is used.
        viewModel.observeLifecycle(lifecycle)

        // Unwraps the real view model. The cast throws if the wrapper holds any other type.
        this.viewModel = (viewModel.viewModel() as HomeViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.viewModel = viewModel
        // Runs on every view creation, so a recreated view re-registers this delegate.
        viewModel.setNavigationDelegate(navigationDelegate)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        setupRecyclerView(subscriptionManager)
        // The root layout becomes visible only after the list and its grid subscription are set
        // up.
        binding.rootLayout.visibility = View.VISIBLE
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
        // The list stays hidden while loading and reappears once loading ends.
        binding.rvHome.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {
        context?.let { context ->
            val adapter = GridViewModelAdapter()
            // The grid subscription is started from the lambda given to configureWithAdapter, not
            // directly here. The screen width is passed for the grid layout.
            binding.rvHome.configureWithAdapter(context, DimenUtils.getScreenWidth(context), adapter) {
                subscribeToRecipeList(subscriptionManager, adapter)
            }
            // The adapter is read back from rvHome; if it is null, no observer is added. Any
            // insertion scrolls to the top. For example, 3 items inserted at position 10 still
            // scroll the list to position 0.
            binding.rvHome.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    binding.rvHome.smoothScrollToPosition(0)
                }
            })
        }
    }

    private fun subscribeToRecipeList(subscriptionManager: SCRATCHSubscriptionManager, adapter: GridViewModelAdapter) {
        // Grid emissions are delivered on the UI thread and tied to subscriptionManager for
        // teardown. A null grid is skipped, so the adapter keeps its previous grid.
        viewModel.observeOne(HomeViewModelMeta.grid).observeOn(UiThreadDispatchQueue.newInstance()).subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel?> {
            override fun onNext(gridViewModel: GridViewModel?) {
                gridViewModel?.let {
                    adapter.grid = it
                }
            }
        })
    }

    override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        // Clears any indicator left by navigateToProductDetails, then resets the title and brings
        // the logo back.
        hideLoadingIndicator()

        mainSectionDelegate?.updateToolbarTitle(0)
        animateInMadeInQuebecLogo()
    }

    fun openBrowserWithUrl(url: String?) {
        // Every URL, including the enrollment link, is reported with HomePageCarousel as its tap
        // source. Without an activity, nothing happens.
        baseActivity?.let { CustomUriHandler.handle(it, url!!, null, null, RecipeTapSource.HomePageCarousel) }
    }

    companion object {
        private const val storePathToVoila: String = "https://play.google.com/store/apps/details?id=com.voila.mobile.android"
        private const val voilaPackageName: String = "com.voila.mobile.android"
    }
}
