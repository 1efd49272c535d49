/*
 * Shows one product's details through a ProductDetailViewModel whose route is built from the
 * product id, the display name and the origin section. onCreate reads the arguments written by
 * newInstance and obtains the view model. onCreateView binds it, installs the navigation delegate
 * and sets up the shared-element transition. onViewCreated then fills the recycler with the
 * related-products grid for the current split-screen mode, and the enter transition stays
 * postponed until that grid reports a loaded image. Navigation requests come back through the
 * delegate, which pushes new instances of this fragment, opens dialogs or the image screen, or
 * animates the promotional banner.
 */
package com.pelranex.productdetails

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.app.SharedElementCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.f2prateek.dart.InjectExtra
import com.google.android.material.snackbar.Snackbar
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservableCallback
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.PropertyField
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.account.LoginInvitationHelper
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.ShoppingListCreationDialogListener
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.databinding.FragmentProductDetailsBinding
import com.pelranex.routes.AppRouteBuilder
import com.pelranex.service.analytics.Screen
import com.pelranex.service.analytics.SectionType
import com.pelranex.service.analytics.ShoppingListCreationSource
import com.pelranex.shared.SharedElement
import com.pelranex.shared.ShoppingListHelper
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.util.MadeInQcAnimation
import com.pelranex.util.TabNavigableFragment
import com.pelranex.util.WatchableImageView
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.product.detail.ProductDetailNavigationDelegate
import com.pelranex.viewmodel.product.detail.ProductDetailViewModel
import com.pelranex.viewmodel.product.detail.ProductDetailViewModelMeta

import java.io.Serializable

private const val PRODUCT_VIEW_DATA = "productViewData"
private const val SECTION_TYPE = "sectionType"
private const val TRANSITION_NAME = "transitionName"

@ItchInjectable
class ProductDetailsFragment : BaseViewModelFragment<ProductDetailViewModel>(), TabNavigableFragment,
        MadeInQcAnimation {

    /**
     * Durations in milliseconds. The close animation runs the details slide for 500 - 200 = 300
     * ms.
     */
    private val bannerAnimationDuration = 300
    private val promoDetailsAnimationDuration = 500

    /**
     * Starts as this screen's logo; a related-product tap repoints it at the logo beside the
     * tapped cell before animating it out.
     */
    override var madeInQcImage: ImageView? = null

    @InjectExtra
    lateinit var productViewData: ProductViewData
    @InjectExtra
    lateinit var priceValidityViewData: PriceValidityViewData
    /**
     * Holds the section type's name rather than the enum value; onCreate sets it to an empty
     * string when the argument is absent.
     */
    @InjectExtra
    lateinit var analyticsSectionTypeOrigin: String
    @InjectExtra
    lateinit var transitionName: String

    /**
     * Set on a related-product tap so the next updateToolbar leaves the loading indicator showing;
     * updateToolbar clears it after one use.
     */
    private var otherProductClicked = false

    /**
     * Assigned in onCreateView; any method that touches it earlier throws.
     */
    private lateinit var binding: FragmentProductDetailsBinding

    internal lateinit var shoppingListController: ShoppingListController

    private lateinit var promotionHelper: PromotionHelper

    companion object {
        /**
         * Packs the arguments that onCreate reads back. The section type is stored as a
         * serializable enum and turned into its name there. Each related-product tap creates a
         * fresh instance through this method.
         */
        fun newInstance(productViewData: ProductViewData, sectionType: SectionType, transitionName: String): ProductDetailsFragment {
            val productDetailsFragment = ProductDetailsFragment()
            val args = Bundle()
            args.putSerializable("productViewData", productViewData as Serializable?)
            args.putSerializable("sectionType", sectionType as Serializable?)
            args.putString("transitionName", transitionName)
            productDetailsFragment.arguments = args
            return productDetailsFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        // Held back until the grid adapter reports a loaded image, so the shared image does not
        // animate in ahead of its content.
        postponeEnterTransition()

        // This non-null cast throws when the arguments are missing or hold no product.
        productViewData = arguments?.get("productViewData") as ProductViewData

        // A missing or non-SectionType value gives an empty origin, and that empty string then
        // goes into the route.
        analyticsSectionTypeOrigin = (arguments?.getSerializable("sectionType") as? SectionType)?.name ?: ""

        transitionName = arguments?.getString("transitionName") ?: ""

        val route = AppRouteBuilder.buildProductDetails(productViewData.productId, productViewData.displayName, analyticsSectionTypeOrigin)
        // Fetched from the ViewModelProvider under the class's canonical name, so the wrapper
        // factory creates it only when the provider does not already hold one.
        viewModel = ViewModelProviders.of(this, WrapperViewModelFactory(viewModelsFactory, ProductDetailViewModel::class.java,
                route, null, lifecycle = null)).get(ProductDetailViewModel::class.java.canonicalName, ViewModelWrapper::class.java).viewModel() as ProductDetailViewModel
        promotionHelper = PromotionHelper()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?,
                              subscriptionManager: SCRATCHSubscriptionManager): View? {

        binding = DataBindingUtil.inflate<FragmentProductDetailsBinding>(inflater,
                R.layout.fragment_product_details,
                container,
                false)

        // The delegate set next receives every navigation request that the view model makes.
        binding.viewModel = viewModel
        viewModel.setNavigationDelegate(navigationDelegate)
        // Taps do nothing while didTapImage is null.
        binding.ivProductCellPicture.setOnClickListener { v -> viewModel.didTapImage?.perform(v) }
        // Stays up until updateToolbar or onResume hides it.
        showDelayedLoadingIndicator()
        val root = binding.root
        // Must run after binding.viewModel is set, because it reaches the view model through the
        // binding.
        handleImageViewVisibility()
        createTransition()
        setHasOptionsMenu(true)
        return root
    }

    private fun createTransition() {
        val inflater = TransitionInflater.from(context)
        val transition = inflater.inflateTransition(R.transition.product_detail)
        // One 500 ms transition serves both entering and returning.
        transition.duration = 500
        transition.interpolator = AccelerateDecelerateInterpolator()
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreateOptionsMenu(menu, inflater, subscriptionManager)
        updateToolbar(subscriptionManager)
    }

    override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        if (!otherProductClicked) {
            hideLoadingIndicator()
        }
        otherProductClicked = false

        // Posted so the toolbar changes run later on the main thread. They are skipped if the
        // fragment has started being removed by then.
        binding.root.post {
            if (!isRemoving) {
                (toolbarControllableActivity)?.prepareToolbarForFragment()
                (toolbarControllableActivity)?.updateToolbarTitleFromFragment(productViewData.displayName)
            }
        }
        animateInMadeInQuebecLogo()
    }

    override fun getAnalyticsScreen(): Screen {
        return Screen.ProductDetail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        setupRecyclerView(subscriptionManager)
        setupEnterAnimation()
    }

    private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {
        context?.let {
            val adapter = GridViewModelAdapter(object : WatchableImageView.OnImageLoadedListener {
                // Both the fragment's and the host activity's transitions are released, because
                // each one was postponed in its own onCreate.
                override fun onImageLoaded() {
                    startPostponedEnterTransition()
                    postponedEnterTransitionActivity?.readyForTransition()
                }
            })
            // In split screen the grid gets half the width, so a 1080 px screen yields 540 px.
            val screenWidth = if (isSplitScreen()) DimenUtils.getScreenWidth(it) / 2 else DimenUtils.getScreenWidth(it)
            // The grid subscription is passed to configureWithAdapter as a callback rather than
            // made here.
            binding.rvProductDetails.configureWithAdapter(it, screenWidth, adapter) { subscribeToRelatedProducts(subscriptionManager, adapter) }
        }
    }

    private fun subscribeToRelatedProducts(subscriptionManager: SCRATCHSubscriptionManager, adapter: GridViewModelAdapter) {
        val gridPropertyField = getGridPropertyField()
        // Delivered on the UI thread because setting the adapter's grid changes views.
        viewModel.observeOne(gridPropertyField)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(subscriptionManager, SCRATCHObserver { gridViewModel ->
                    // Only non-null grids are handed to the adapter
                    if (gridViewModel != null) {
                        adapter.grid = gridViewModel
                    }
                })
    }

    private fun isSplitScreen(): Boolean {
        return context?.resources?.getBoolean(R.bool.productDetailSplitScreen) ?: false
    }

    private fun getGridPropertyField(): PropertyField<GridViewModel> {
        // The split-screen and fullscreen layouts each read their own grid property.
        return if (isSplitScreen()) ProductDetailViewModelMeta.splitGrid else ProductDetailViewModelMeta.fullscreenGrid
    }

    private fun handleImageViewVisibility() {
        val isSplitScreen = isSplitScreen()
        binding.viewModel?.let {
            // Outside split screen the picture is shown from the grid item with id
            // iv_detail_product_cell_picture, and the shared-element mapping and the image zoom
            // pick the same view.
            it.setIsImageHidden(!isSplitScreen)
        }
    }

    private fun setupEnterAnimation() {
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                super.onMapSharedElements(names, sharedElements)
                // Maps the first incoming transition name onto the picture view visible in the
                // current mode, which requires at least one name in the list.
                sharedElements.put(names[0], if (isSplitScreen()) binding.ivProductCellPicture else requireView().findViewById<WatchableImageView>(R.id.iv_detail_product_cell_picture))
            }
        })
    }

    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)
        hideLoadingIndicator()
        // Runs the promo banner animation only on true; null or false leave the banner alone.
        viewModel.observeOne(ProductDetailViewModelMeta.isIncentiveAnimationEnabled)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(subscriptionManager, SCRATCHObserver { isIncentiveAnimationEnabled ->
                    if (isIncentiveAnimationEnabled != null && isIncentiveAnimationEnabled) {
                        animateIfNeeded()

                    }
                })

        viewModel.observeOne(ProductDetailViewModelMeta.isIncentiveAnimationEnabled)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(object : SCRATCHObservableCallback<Boolean>(subscriptionManager) {
                    override fun onEvent(t: Boolean?) {
                    }
                })
    }

    /**
     * Installed on the view model in onCreateView; every navigation request arrives here.
     */
    private val navigationDelegate = object : ProductDetailNavigationDelegate() {
        override fun showToastMessage(toastMessage: ToastMessage) {
            rootView?.let {
                // Shown only while the fragment has a root view.
                Snackbar.make(it, toastMessage.message(), Snackbar.LENGTH_LONG).show()
            }
        }

        override fun navigateToProductDetails(productViewData: ProductViewData,
                                              priceValidityViewData: PriceValidityViewData,
                                              sectionType: SectionType,
                                              item: Any?) {

            // The indicator stays visible across the push, because otherProductClicked makes the
            // next updateToolbar skip hiding it.
            showDelayedLoadingIndicator()

            otherProductClicked = true
            baseActivity?.let {
                // Requires item to be a SharedElement whose source view has a ViewGroup parent;
                // otherwise the cast throws.
                val sharedElement = item as SharedElement

                // Looks in the tapped cell's parent for its logo, so the exit animation targets
                // that cell's logo.
                madeInQcImage = (sharedElement.sourceView.parent as ViewGroup).findViewById(R.id.iv_made_qc)
                animateOutMadeInQuebecLogo()

                // The new fragment receives the tapped view's transition name, so the shared
                // element lands on the matching view.
                toolbarControllableActivity?.pushNewFragment(newInstance(productViewData, sectionType, sharedElement.sourceView.transitionName),
                        sharedElement)
            }
        }

        override fun showAddShoppingListPopup(shoppingListCreationDialogListener: ShoppingListCreationDialogListener, shoppingListCreationSource: ShoppingListCreationSource) {
            // A created list is reported through onShoppingListCreated, while cancelling the
            // dialog reports onDialogCanceled instead.
            ShoppingListHelper.buildAddShoppingListPopup(shoppingListController, baseActivity, binding.root, ShoppingListHelper.ShoppingListCreationCallback { shoppingListViewData -> shoppingListCreationDialogListener.onShoppingListCreated(shoppingListViewData) })
                    .let { dialog ->
                        dialog.setOnCancelListener { shoppingListCreationDialogListener.onDialogCanceled() }
                        dialog.show()
                    }
        }

        override fun navigateToLogin() {
            activity?.let { activity ->
                LoginInvitationHelper.launchLoginInvitationDialog(shoppingListController.hasAnyContent(), activity)
            }
        }

        override fun navigateToImageZoomIn(productViewData: ProductViewData, sourceImageView: Any?) {
            // Picks the picture view the same way setupEnterAnimation does, so the zoom starts
            // from the image that is actually visible.
            val onScreenImageView = if (isSplitScreen()) binding.ivProductCellPicture else requireView().findViewById<WatchableImageView>(R.id.iv_detail_product_cell_picture)
            val intent: Intent =
                    Henson
                            .with(baseActivity)
                            .gotoProductImageActivity()
                            .productViewData(productViewData)
                            .transitionName(onScreenImageView.transitionName)
                            .build()
            // Uses the same transition name that was put in the intent, so the image screen can
            // match the shared element.
            val transitionBuilder =
                    ActivityOptions.makeSceneTransitionAnimation(baseActivity, onScreenImageView as View, onScreenImageView.transitionName)

            baseActivity?.let {
                it.startActivity(intent, transitionBuilder.toBundle())
            }
        }

        override fun openPromotionalBanner() {
            executeOpenBannerAnimation()
        }

        override fun closePromotionalBanner() {
            executeCloseBannerAnimation()
        }
    }

    private fun executeOpenBannerAnimation() {
        // Stops any running promo banner animation before the banner slides.
        promotionHelper.stopAnimation()

        val layoutManager = binding.rvProductDetails.layoutManager
        if (layoutManager is LinearLayoutManager) {
            context?.let {
                // Scrolls the list back to the top, offset by the grid spacing, so the banner is
                // in view.
                layoutManager.scrollToPositionWithOffset(0, it.resources.getDimensionPixelOffset(R.dimen.grid_spacing))
            }
        }
        // The offer banner slides up by the details' measured height over 300 ms. The details then
        // start that same distance above and slide down to 0 over 500 ms, and the close button
        // follows after a 200 ms delay over 300 ms. If a measured height is 0, that view does not
        // move.
        binding.productDetailViewOffer.translationY = 0f
        binding.productDetailViewOffer.animate()
                .translationY(-binding.productPromoDetails.measuredHeight.toFloat())
                .setDuration(bannerAnimationDuration.toLong())
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    binding.productPromoDetails.translationY = -binding.productPromoDetails.measuredHeight.toFloat()
                    binding.productPromoDetails.visibility = View.VISIBLE

                    binding.productPromoDetails.animate()
                            .translationY(0f)
                            .setDuration(promoDetailsAnimationDuration.toLong())
                            .setInterpolator(DecelerateInterpolator())
                            .start()

                    binding.productDetailCloseOffer.translationY = -binding.productDetailCloseOffer.measuredHeight.toFloat()
                    binding.productDetailCloseOffer.visibility = View.VISIBLE

                    binding.productDetailCloseOffer.animate()
                            .translationY(0f)
                            .setStartDelay(200)
                            .setDuration(bannerAnimationDuration.toLong())
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                }
                .start()
    }

    private fun executeCloseBannerAnimation() {
        // The details slide up over 300 ms, and the offer banner then drops back in from above
        // over 300 ms.
        binding.productPromoDetails.translationY = 0f
        binding.productPromoDetails.animate()
                .translationY(-binding.productPromoDetails.measuredHeight.toFloat())
                .setDuration((promoDetailsAnimationDuration - 200).toLong())
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    binding.productDetailViewOffer.translationY = -binding.productDetailViewOffer.measuredHeight.toFloat()
                    binding.productDetailViewOffer.animate()
                            .translationY(0f)
                            .setDuration(bannerAnimationDuration.toLong())
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                }
                .start()

        // Runs alongside the details slide rather than waiting for its end.
        binding.productDetailCloseOffer.translationY = 0f
        binding.productDetailCloseOffer.animate()
                .translationY(-binding.productDetailCloseOffer.measuredHeight.toFloat())
                .setDuration(bannerAnimationDuration.toLong())
                .setInterpolator(DecelerateInterpolator())
                .start()
    }

    private fun animateIfNeeded() {
        // Hands the offer banner to the promotion helper, which decides whether to animate it.
        promotionHelper.animatePromoBannerIfRequired(binding.productDetailViewOffer)
    }

}
