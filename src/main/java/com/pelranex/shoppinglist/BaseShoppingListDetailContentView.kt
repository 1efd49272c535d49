/*
 * Shows the detail screen for either a shopping list or a shopping cart: a vertical RecyclerView
 * of items plus an empty-state view, checkout button, promo view and an offline indicator. The
 * presenter calls update() to push the cart/list mode and connectivity, and populateList() to push
 * item data. The first populateList() with data builds the adapter and swipe helper and may play a
 * one-time tutorial animation, while later calls reuse the adapter and animate visibility changes.
 * The hasItems, shoppingCart and isFirstUpdate fields carry state between these calls and are read
 * by the padding and animation code. Listeners given to this view are wrapped so that a sort
 * change fades the rows out, forwards the change and fades them back in.
 */
package com.pelranex.shoppinglist

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.Banner
import com.pelranex.LoadingIndicatorHandler
import com.pelranex.R
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.controller.viewdata.ShoppingListItemViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.databinding.ViewShoppingListDetailBinding
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter
import com.pelranex.shared.ItemTouchHelperAdapter
import com.pelranex.shared.VisibilityHelper
import com.pelranex.tutorial.TutorialHelper

/**
 * JvmOverloads generates the shorter constructors, including the (Context, AttributeSet) one used
 * when the view is inflated from XML; every overload ends in the init block below.
 */
@ItchInjectable
open class BaseShoppingListDetailContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read once at construction and truncated to whole pixels; it is the list's bottom padding in
     * cart mode.
     */
    private val listPadding: Int =
        resources.getDimension(R.dimen.shopping_list_details_list_padding).toInt()
    /**
     * A non-null value is stored inside a ListenerWrapper, so the adapter and presenter never get
     * the raw listener. Assigning null leaves the current value untouched.
     */
    protected var shoppingListDetailListener: ShoppingListDetailListener? = null
        set(value) {
            if (value != null) {
                field = ListenerWrapper(value)
            }
        }

    /**
     * Every use in this class is null-safe apart from being passed on to the adapter; it supplies
     * the footer presenter and attaches or detaches the adapter listener.
     */
    @JvmField
    var shoppingListDetailPresenter: ShoppingListDetailPresenter? = null

    /**
     * Handed to the adapter only when the adapter is first created, so later changes do not reach
     * an existing adapter.
     */
    var message: String? = null

    /**
     * Assigned in init(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewShoppingListDetailBinding

    /**
     * Stays null until the first populateList() call with non-null data, and is reused afterwards.
     */
    var adapter: ShoppingListDetailAdapter? = null

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds the latest value given to update() or populateList(); the tutorial's end callback
     * reads it to decide how the empty-state view finishes.
     */
    internal var hasItems = false
    /**
     * Chooses the bottom-padding rule in calculateBottomPadding().
     */
    private var shoppingCart: Boolean = false
    protected var floatingCheckoutButton: Boolean = false

    val recyclerView: RecyclerView
        get() = binding.shoppingListDetailRecyclerView as RecyclerView

    /**
     * Returns 0 when the adapter is not a ShoppingListDetailAdapter, when there is no product row
     * (index below 0), or when that row is not laid out. The inner returns leave the getter
     * itself, not only the let block.
     */
    internal val firstRecyclerCellHeightForAnimation: Int
        get() = (recyclerView.adapter as? ShoppingListDetailAdapter)?.let { detailAdapter ->
            val indexOfFirstProduct = detailAdapter.getIndexOfFirstProduct()
            if (indexOfFirstProduct < 0) {
                return 0
            }
            return recyclerView.layoutManager?.findViewByPosition(indexOfFirstProduct)?.measuredHeight
                ?: 0

        } ?: 0

    /**
     * Property initializers and init blocks run in declaration order, so isFirstUpdate, declared
     * further down, is set to true after this block; init() must not depend on it.
     */
    init {
        init()
    }

    fun init() {
        // Injection happens before inflation, so injected members are available as soon as the
        // binding exists.
        AndroidScope.get().inject(this)

        // Passing this as parent with attach=true adds the inflated layout as a child of this
        // RelativeLayout.
        binding = ViewShoppingListDetailBinding.inflate(LayoutInflater.from(context), this, true)
        // Vertical and not reversed. The same instance is kept in the field because
        // animateItemsAlpha() uses it to find visible children.
        layoutManager = FixedLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
    }

    fun updateList() {
        // Rebinds every row; use it when the adapter's data changed in place.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Receives data update from presenter and updates the views.
     *
     * @param shoppingListViewData view data.
     * @param connectivityState    current network connectivity state.
     * @param hasItems             indicates if the list has items.
     */
    fun update(
        shoppingListViewData: ShoppingListViewData,
        connectivityState: Boolean,
        hasItems: Boolean
    ) {
        this.hasItems = hasItems
        // Stored so that the padding calculated below, and the calls made later by
        // update(reachable, hasItems), follow the current mode.
        shoppingCart = shoppingListViewData.isShoppingCart

        // For a cart this call leaves the scroll view alone; handleViewIfNoItem() below sets it
        // either way.
        if (!shoppingListViewData.isShoppingCart) {
            binding.checkoutButtonScrollview?.visibility = View.GONE
        }

        // The empty-state text and image both follow the same cart-or-list choice.
        binding.shoppingListDetailsEmptyCart.setEmptyText(if (shoppingListViewData.isShoppingCart) R.string.shopping_list_empty_cart else R.string.shopping_list_empty_list)
        binding.shoppingListDetailsEmptyCart.setEmptyImage(if (shoppingListViewData.isShoppingCart) R.drawable.icn_empty_cart else R.drawable.img_empty_list)
        handleViewIfNoItem(hasItems, shoppingListViewData)

        // The indicator slides in when there is no connectivity and slides out when there is.
        VisibilityHelper.setVisibleWithSlide(binding.offlineModeIndicator, !connectivityState)
        // Only the bottom padding changes, so the last rows are not hidden behind the checkout
        // button or offline bar. measuredHeight is 0 until those views have been measured.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            calculateBottomPadding(connectivityState)
        )

        attachListenerToAdapter(shoppingListViewData)

        // The checkout button is set up only when the presenter exposes a footer presenter. Each
        // update replaces the click listener, which captures this call's view data and acts only
        // in cart mode.
        val footerPresenter = shoppingListDetailPresenter?.footerPresenter
        if (footerPresenter != null) {
            binding.checkoutButton.initialize(shoppingListViewData, footerPresenter)
            binding.checkoutButton.setButtonOnClickListener {
                if (shoppingListViewData.isShoppingCart) {
                    footerPresenter.performAction()
                }
            }
        }
    }

    private fun attachListenerToAdapter(shoppingListViewData: ShoppingListViewData) {
        // In cart mode the presenter and checkout button listen to the adapter only for two
        // specific banner values and only once an adapter exists; for other banners nothing is
        // attached. List mode always detaches.
        if (shoppingListViewData.isShoppingCart) {
            adapter?.run {
                if(Banner.getCurrent() == "IGA" || Banner.getCurrent() == "THRIFTY_FOODS"){
                    shoppingListDetailPresenter?.attachListener(this)
                    binding.checkoutButton.attachListener()
                }
            }
        } else {
            shoppingListDetailPresenter?.detachListener()
        }
    }


    /**
     * Cart mode always uses listPadding. List mode adds the offline bar height to the checkout
     * button height only when offline; for example, a 120 px button and a 48 px bar give 168
     * offline and 120 online.
     */
    protected open fun calculateBottomPadding(connectivityState: Boolean): Int {
        return if (shoppingCart) {
            listPadding
        } else {
            binding.checkoutButton.measuredHeight +
                    if (connectivityState) 0 else binding.offlineModeIndicator.measuredHeight
        }
    }

    /**
     * Receives data update from presenter and updates the views.
     *
     * @param reachable current network connectivity state.
     * @param hasItems  indicates if the list has items.
     */
    fun update(reachable: Boolean, hasItems: Boolean) {
        // Applies only the connectivity part of the full update(); the mode used for padding is
        // the one stored by the last full update or populateList.
        VisibilityHelper.setVisibleWithSlide(binding.offlineModeIndicator, !reachable)
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            calculateBottomPadding(reachable)
        )
    }

    /**
     * Does nothing here; subclasses override it to show loading on their checkout button.
     */
    open fun setCheckoutButtonLoading(loading: Boolean) {

    }

    fun showLoadingIndicator(loadingIndicatorHandler: LoadingIndicatorHandler) {
        // The delayed indicator is requested only while the list is still GONE. Once
        // populateList() has shown the list, this call does nothing.
        if (recyclerView.visibility == View.GONE) {
            loadingIndicatorHandler.showDelayedLoadingIndicator()
        }
    }

    /**
     * Populate the recycler view with the items in shopping list.
     *
     * @param shoppingListDetailViewData    the view data.
     * @param shoppingListViewData          indicate current list activity.
     * @param hasItems                      indicate if cart/list has items.
     */
    fun populateList(
        shoppingListDetailViewData: ShoppingListDetailViewData?,
        shoppingListViewData: ShoppingListViewData,
        hasItems: Boolean
    ) {
        this.hasItems = hasItems
        this.shoppingCart = shoppingListViewData.isShoppingCart
        // With null view data only the state fields change and isFirstUpdate is cleared; no view
        // is touched.
        shoppingListDetailViewData?.let {
            recyclerView.visibility = View.VISIBLE
            // On the first call visibilities are set at once; on later calls they are animated so
            // that switching between empty and non-empty states fades.
            if (isFirstUpdate) {
                handleViewIfNoItem(hasItems, shoppingListViewData)
            } else {
                ViewHelper.setVisibilityAnimated(recyclerView, hasItems)
                ViewHelper.setVisibilityAnimated(binding.shoppingListDetailsEmptyCart, hasItems.not())
                ViewHelper.setVisibilityAnimated(binding.checkoutButton, hasItems)
                ViewHelper.setVisibilityAnimated(
                    binding.promoView?.promoCodeView,
                    hasItems
                )
                // The header goes full width when the list is empty or when this is a list rather
                // than a cart; a cart with items gives false.
                handleActivityViewFullWidth(hasItems.not() || !shoppingListViewData.isShoppingCart)

            }
            // First creation: build the adapter, attach listeners, set the header message, then
            // install it with a swipe helper and try the tutorial.
            if (adapter == null) {
                adapter = createAdapter(
                    shoppingListDetailViewData,
                    shoppingListDetailListener,
                    context,
                    shoppingListViewData
                )
                // The presenter is attached only if a listener was already set, so the listener
                // must be assigned before the first populateList().
                if (shoppingListDetailListener != null) {
                    attachListenerToAdapter(shoppingListViewData)
                }
                adapter?.setHeaderMessage(message)
                recyclerView.adapter = adapter
                // The last argument is true for lists and false for carts and is given to the
                // swipe callback along with the delete background view.
                val simpleItemTouchHelperCallback = SimpleItemTouchHelperCallback(
                    adapter as ItemTouchHelperAdapter,
                    binding.layoutDeleteSwipeBg, shoppingListViewData.isShoppingCart.not()
                )
                val mItemTouchHelper = ItemTouchHelper(simpleItemTouchHelperCallback)
                mItemTouchHelper.attachToRecyclerView(recyclerView)
                // The adapter keeps the helper, presumably so its rows can start drags or swipes.
                adapter?.setItemTouchHelper(mItemTouchHelper)
                animateTutorial()
            } else {
                // Subclass hook that runs before the existing adapter receives the new data.
                updateShoppingListDetailViewData(shoppingListDetailViewData)
                adapter?.setData(shoppingListDetailViewData, false)
                // Identity check: if the RecyclerView shows a different adapter, this one is
                // reinstalled with a new swipe helper and the tutorial is tried again.
                if (adapter !== recyclerView.adapter) {
                    recyclerView.adapter = adapter
                    val simpleItemTouchHelperCallback = SimpleItemTouchHelperCallback(
                        adapter as ItemTouchHelperAdapter,
                        binding.layoutDeleteSwipeBg, shoppingListViewData.isShoppingCart.not()
                    )
                    val mItemTouchHelper = ItemTouchHelper(simpleItemTouchHelperCallback)
                    mItemTouchHelper.attachToRecyclerView(recyclerView)
                    adapter?.setItemTouchHelper(mItemTouchHelper)
                    animateTutorial()
                }
            }

        }
        // Cleared even when the data was null, so every later call takes the animated branch.
        isFirstUpdate = false
    }

    /**
     * Updates visibility of the views depending on if there are items in the cart/list
     */
    private fun handleViewIfNoItem(
        hasItems: Boolean,
        shoppingListViewData: ShoppingListViewData
    ) {
        // Promo and checkout views show only with items, the checkout scroll view only with items
        // in cart mode, and the empty-state view only without items.
        binding.promoView?.promoCodeView?.visibility =
            if(hasItems) View.VISIBLE else View.GONE
        binding.checkoutButtonScrollview?.visibility =
            if (hasItems && shoppingListViewData.isShoppingCart)
                View.VISIBLE else View.GONE
        binding.checkoutButton.visibility =
            if (hasItems) View.VISIBLE else View.GONE
        binding.shoppingListDetailsEmptyCart.visibility =
            if (hasItems) View.GONE else View.VISIBLE
        // Has an effect only when the context is a ShoppingListDetailActivity; any other host
        // ignores it.
        handleActivityViewFullWidth(hasItems.not() || !shoppingListViewData.isShoppingCart)
    }

    /**
     * Calls the activity and update the view full width based on condition
     *
     * @param fullWidth true if full width
     */
    private fun handleActivityViewFullWidth(fullWidth: Boolean) {
        (context as? ShoppingListDetailActivity)?.setHeaderFullWidth(fullWidth)
    }

    /**
     * No-op hook that subclasses can override to adjust their state before setData().
     */
    open fun updateShoppingListDetailViewData(shoppingListDetailViewData: ShoppingListDetailViewData) {
    }


    /**
     * The listener must be non-null at this point; the !! throws NullPointerException otherwise.
     * The presenter may be null.
     */
    protected open fun createAdapter(
        shoppingListDetailViewData: ShoppingListDetailViewData,
        shoppingListDetailListener: ShoppingListDetailListener?,
        context: Context,
        shoppingListViewData: ShoppingListViewData
    ): ShoppingListDetailAdapter {
        return ShoppingListDetailAdapter(
            shoppingListDetailViewData,
            shoppingListDetailListener!!,
            context,
            shoppingListViewData,
            shoppingListDetailPresenter
        )
    }

    private fun animateTutorial() {
        adapter?.run {
            val indexOfFirstProduct = this.getIndexOfFirstProduct()
            // Runs only while the tutorial flag is unset and the first-product index is below the
            // item count. If the view is not shown, nothing is recorded, so the next adapter
            // install tries again.
            if (!TutorialHelper.hasSeenShoppingListTutorial(context) && indexOfFirstProduct < itemCount) {
                if (isShown) {
                    // Posting delays the work until after the pending layout pass, when row
                    // positions and heights can be read.
                    post {
                        if (recyclerView.layoutManager != null && recyclerView.layoutManager?.getChildAt(
                                indexOfFirstProduct
                            ) != null
                        ) {
                            val itemHeight = firstRecyclerCellHeightForAnimation
                            // A zero height means the row was not measured, so the animation is
                            // skipped and the tutorial stays unseen.
                            if (itemHeight <= 0)
                                return@post
                            val marginLayoutParams =
                                binding.includedAnim.animContainer.layoutParams as? MarginLayoutParams
                            // The container is placed over the first product row: the row's y, cut
                            // to an int, plus the swipe background margin. For example, y 40.0
                            // with an 8 px margin gives a top margin of 48.
                            marginLayoutParams?.topMargin =
                                recyclerView.layoutManager?.getChildAt(indexOfFirstProduct)?.y?.toInt()!! + resources.getDimension(
                                    R.dimen.swipe_bg_top_margin
                                ).toInt()
                            marginLayoutParams?.height = itemHeight
                            binding.includedAnim.animContainer.layoutParams = marginLayoutParams
                            /* -- Configuring animators -- */
                            binding.animOverlay.visibility = View.VISIBLE
                            binding.includedAnim.animContainer.visibility = View.VISIBLE
                            // Made visible but transparent so that it can fade in at the end if
                            // the list is empty.
                            binding.shoppingListDetailsEmptyCart.alpha = 0f
                            binding.shoppingListDetailsEmptyCart.visibility = View.VISIBLE
                            val containerAnimator = ObjectAnimator.ofFloat(
                                binding.includedAnim.animContainer,
                                View.ALPHA,
                                1f,
                                0f
                            ).apply {
                                duration = 500L
                            }

                            val overlayAnimator =
                                ObjectAnimator.ofFloat(binding.animOverlay, View.ALPHA, 1f, 0f)
                                    .apply {
                                        duration = 250L
                                    }

                            // Loaded from an animator resource and aimed at the tutorial text
                            // view; its length decides when the fades start.
                            val cartAnimation = AnimatorInflater.loadAnimator(
                                context,
                                R.animator.shopping_cart_animator
                            ) as AnimatorSet
                            cartAnimation.setTarget(binding.includedAnim.animTextView)
                            val animatorSet = AnimatorSet()
                            // Order: the cart animation runs, then the container fades over 500
                            // ms, then the overlay fades over 250 ms.
                            animatorSet.play(cartAnimation).before(containerAnimator)
                            animatorSet.play(overlayAnimator).after(containerAnimator)
                            /* -- Adding listeners and starting animation -- */
                            animatorSet.addListener(object : AnimatorListenerAdapter() {
                                // Hides the tutorial views, settles the empty-state view according
                                // to hasItems, and only then marks the tutorial as seen.
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    binding.animOverlay.visibility = View.GONE
                                    binding.includedAnim.animContainer.visibility = View.GONE
                                    if (hasItems) {
                                        binding.shoppingListDetailsEmptyCart.visibility =
                                            View.GONE
                                    } else {
                                        binding.shoppingListDetailsEmptyCart.animate()
                                            .alpha(1f)
                                            .setDuration(250L)
                                            .start()
                                    }
                                    // The context must be an Activity, or this cast throws
                                    // ClassCastException.
                                    TutorialHelper.flagShoppingListTutorialAsSeen(context as Activity)
                                }
                            })
                            animatorSet.start()
                        }
                    }
                }
            }
        }
    }

    /**
     * True until the first populateList() call ends.
     */
    private var isFirstUpdate: Boolean = true

    internal fun animateItemsAlpha(
        fromAlpha: Float,
        toAlpha: Float,
        animatorListener: Animator.AnimatorListener?
    ) {
        val animatorList = ArrayList<Animator>()

        // With the last visible position at 5, the loop takes children at indices 1 through 5;
        // child 0 is not animated.
        val firstVisibleItem = layoutManager.findLastVisibleItemPosition() + 1
        for (i in 1 until firstVisibleItem) {
            val checkoutView = layoutManager.getChildAt(i)
            if (checkoutView != null) {
                // The start alpha is set right away so rows don't flash at their old alpha before
                // the set starts.
                checkoutView.alpha = fromAlpha
                animatorList.add(ObjectAnimator.ofFloat(checkoutView, View.ALPHA, toAlpha))
            }
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorList)
        // One 150 ms duration applies to every child animator in the set.
        animatorSet.duration = 150
        if (animatorListener != null) {
            animatorSet.addListener(animatorListener)
        }

        animatorSet.start()
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.blockingLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun adjustMarginsForTablet() {
        // Places the content between 15% and 85% of the width, leaving 70% for the list on
        // tablets.
        adjustGuidelinePercent(binding.startGuideline, START_GUIDE_PERCENT)
        adjustGuidelinePercent(binding.endGuideline, END_GUIDE_PERCENT)
    }

    private fun adjustGuidelinePercent(startGuideline: Guideline?, guidePercent: Float) {
        // Guidelines missing from the current layout are skipped; assigning layoutParams again
        // makes the change take effect.
        startGuideline?.let {
            val layoutParams =
                it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.guidePercent = guidePercent
            it.layoutParams = layoutParams
        }
    }

    fun detachListener() {
        shoppingListDetailPresenter?.detachListener()
    }

    /**
     * Forwards every callback to the wrapped listener and adds view effects for sort changes,
     * removals and checks.
     */
    private inner class ListenerWrapper internal constructor(val originalListener: ShoppingListDetailListener) :
        ShoppingListDetailListener {

        override fun onCheckUncheckClicked() {
            originalListener.onCheckUncheckClicked()
        }

        override fun onSortFieldChanged(newSortField: ShoppingListDetailViewData.SortField) {
            // With no adapter the sort change is dropped and never forwarded. Otherwise the rows
            // fade out, the change is forwarded after the fade, and the rows fade back in.
            if (this@BaseShoppingListDetailContentView.adapter != null) {
                animateItemsAlpha(1f, 0f, object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        if (adapter != null) {
                            originalListener.onSortFieldChanged(newSortField)
                            animateItemsAlpha(0f, 1f, null)
                        }
                    }
                })
            }
        }

        override fun onCheckoutClicked() {
            originalListener.onCheckoutClicked()
        }

        override fun onCheckAllClicked() {
            originalListener.onCheckAllClicked()
        }

        override fun onUnCheckAllClicked() {
            originalListener.onUnCheckAllClicked()
        }

        override fun onDisplaySnackbar(message: String) {
            originalListener.onDisplaySnackbar(message)
        }

        override fun setLoadingVisible(visible: Boolean) {
            originalListener.setLoadingVisible(visible)
        }

        override fun onShoppingListItemViewRemoved(
            itemRemoved: ShoppingListItemViewData,
            position: Int
        ) {
            // The swipe background fades before the removal is forwarded; for checks it fades
            // after forwarding.
            binding.layoutDeleteSwipeBg.animate().alpha(0F)
            originalListener.onShoppingListItemViewRemoved(itemRemoved, position)
        }

        override fun onShoppingListItemViewDataClicked(
            shoppingListItemViewData: ShoppingListItemViewData,
            image: ImageView
        ) {
            originalListener.onShoppingListItemViewDataClicked(shoppingListItemViewData, image)
        }

        override fun onShoppingListItemViewDataItemCountClicked(
            shoppingListItemViewData: ShoppingListItemViewData,
            view: View
        ) {
            originalListener.onShoppingListItemViewDataItemCountClicked(shoppingListItemViewData, view)
        }

        override fun onShoppingListItemViewChecked(
            shoppingListItemViewData: ShoppingListItemViewData,
            position: Int
        ) {
            originalListener.onShoppingListItemViewChecked(shoppingListItemViewData, position)
            binding.layoutDeleteSwipeBg.animate().alpha(0F)
        }

    }

    companion object {
        /**
         * Guideline fractions of the parent width used by adjustMarginsForTablet().
         */
        private const val START_GUIDE_PERCENT = 0.15f
        private const val END_GUIDE_PERCENT = 0.85f
    }

}
