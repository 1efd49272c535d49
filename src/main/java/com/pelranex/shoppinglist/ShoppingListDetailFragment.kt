/*
 * Shows one shopping list's details inside a tab-navigable host activity, taking the list and a
 * message from its arguments bundle. onCreate reads the arguments, then onCreateView inflates the
 * layout and builds a ShoppingListDetailContentViewController over whichever content view the
 * layout holds, so onCreate must run first. Lifecycle calls, menu actions and connectivity changes
 * are passed on to that controller. The controller calls back through the listener methods:
 * tapping an item pushes product details with a shared-element transition, and a finished transfer
 * starts a new detail activity.
 */
package com.pelranex.shoppinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.pelranex.BaseActivity
import com.pelranex.BaseFragment
import com.pelranex.Henson
import com.pelranex.LoadingIndicatorHandler
import com.pelranex.R
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ReachabilityStateViewData
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.controller.viewdata.ShoppingListItemViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.controller.viewdata.TransferViewData
import com.pelranex.databinding.ActivityShoppingListDetailsBinding
import com.pelranex.productdetails.ProductDetailsFragment
import com.pelranex.service.analytics.Screen
import com.pelranex.service.analytics.SectionType
import com.pelranex.shared.DeviceUtil
import com.pelranex.shared.SharedElement
import com.pelranex.util.TabNavigableFragment

@ItchInjectable
class ShoppingListDetailFragment : BaseFragment(), TabNavigableFragment, BaseShoppingListDetailContentViewController.ViewControllerListener {
    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: ActivityShoppingListDetailsBinding
    /**
     * Stays null until onCreateView, so the safe calls below do nothing for callbacks that arrive
     * earlier.
     */
    private var shoppingListDetailContentViewController: ShoppingListDetailContentViewController? = null
    /**
     * Public so the extra injector can assign it as well as onCreate.
     */
    lateinit var shoppingListViewData: ShoppingListViewData
    lateinit var message: String

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        // The cast throws when the arguments or this key are missing, so the fragment must come
        // from newInstance or carry the same key.
        shoppingListViewData = arguments?.get("shoppingListViewData") as ShoppingListViewData
        // An absent message becomes an empty string rather than failing.
        message = arguments?.getString("message") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_shopping_list_details, container, false)
        // Without this the framework never calls onCreateOptionsMenu below.
        setHasOptionsMenu(true)
        // The fragment's own toolbar stays hidden; the host activity's toolbar is set up in
        // updateToolbar instead.
        binding.shoppingListDetailsToolbar.visibility = View.GONE
        // The phone layout has shoppingListDetailContent and the tablet layout the tablet variant,
        // so the elvis picks whichever was inflated, and null is passed on if neither exists.
        val shoppingListDetailContentView = binding.included?.shoppingListDetailContent ?: binding.included?.shoppingListDetailContentTablet as ShoppingListDetailContentView?
        shoppingListDetailContentViewController = ShoppingListDetailContentViewController(shoppingListDetailContentView, baseActivity as BaseActivity?, this as LoadingIndicatorHandler, message, false, this)
        shoppingListDetailContentViewController?.shoppingListViewData = shoppingListViewData
        binding.shoppingListHeader.setShoppingListDetailContentViewController(shoppingListDetailContentViewController)
        binding.sideView?.visibility = View.GONE
        // On tablets the guidelines move to 15% and 85%, so content fills the middle 70% of the
        // width; setLayoutParams re-applies the changed params.
        if (activity != null && DeviceUtil.isTablet(activity!!)) {
            binding.startGuideline?.let { it.setLayoutParams((it.layoutParams as ConstraintLayout.LayoutParams).apply { guidePercent = 0.15F }) }
            binding.endGuideline?.let { it.setLayoutParams((it.layoutParams as ConstraintLayout.LayoutParams).apply { guidePercent = 0.85F }) }
            binding.included?.shoppingListDetailContentTablet?.adjustMarginsForTablet()
        }
        // Keeps the keyboard closed when the screen opens.
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return binding.root
    }

    override fun onDestroy() {
        shoppingListDetailContentViewController?.onDestroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreateOptionsMenu(menu, inflater, subscriptionManager)
        // The title is set first, and the menu is cleared before inflating so items from earlier
        // fragments do not pile up.
        updateToolbar(subscriptionManager)
        menu.clear()
        inflater.inflate(R.menu.shopping_list_detail_menu, menu)
        toolbarControllableActivity?.setToolbarMenuColor(R.color.toolbarTextColor, R.color.white)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // A hidden tab should not leave its loading indicator over the tab now shown.
            hideLoadingIndicator()
        }
    }

    override fun fetchData(subscriptionManager: SCRATCHSubscriptionManager) {
        super.fetchData(subscriptionManager)
        shoppingListDetailContentViewController?.fetchData()
    }

    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)
        // The controller is started and stopped with resume and pause, so its work runs only while
        // the fragment is in the foreground.
        shoppingListDetailContentViewController?.onStart()
    }

    override fun onPause() {
        super.onPause()
        shoppingListDetailContentViewController?.onStop()
    }

    override fun getAnalyticsScreen(): Screen {
        return Screen.ShoppingListDetail
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled ids return true; any other id goes to the superclass.
        when (item.itemId) {
            R.id.action_share -> shoppingListDetailContentViewController?.share()
            R.id.action_check_all -> shoppingListDetailContentViewController?.onCheckAllClicked()
            R.id.action_uncheck_all -> shoppingListDetailContentViewController?.onUnCheckAllClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onConnectivityStateChange(reachabilityStateViewData: ReachabilityStateViewData) {
        // Only the reachable flag is passed on, not the whole view data.
        shoppingListDetailContentViewController?.setConnectivityState(reachabilityStateViewData.isReachable)
    }

    override fun onShoppingListDetailsLoaded(shoppingListDetailViewData: ShoppingListDetailViewData) {

    }

    override fun onShoppingListItemClicked(shoppingListItemViewData: ShoppingListItemViewData, imageView: ImageView, priceValidityViewData: PriceValidityViewData) {
        // The indicator goes up before navigation and is dismissed when this fragment becomes
        // hidden.
        showDelayedLoadingIndicator()
        val sharedElement = SharedElement(imageView)
        // Navigation only happens when the host activity can push fragments.
        if (toolbarControllableActivity != null) {
            // The image's transition name lets the product details screen match the shared
            // element.
            val productDetailsFragment = ProductDetailsFragment.newInstance(shoppingListItemViewData.productViewData, SectionType.ShoppingList, sharedElement.sourceView.transitionName)
            toolbarControllableActivity!!.pushNewFragment(productDetailsFragment, sharedElement)
        }
    }

    override fun onTransferToShoppingCartComplete(transferViewData: TransferViewData) {
        // Opens a new detail activity for the list returned by the transfer, with its message.
        startActivity(Henson.with(baseActivity).gotoShoppingListDetailActivity()
                .shoppingListViewData(transferViewData.shoppingList)
                .message(transferViewData.message)
                .build())
    }

    override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        toolbarControllableActivity?.prepareToolbarForFragment()
        // The host toolbar shows the list's name.
        toolbarControllableActivity?.updateToolbarTitleFromFragment(shoppingListViewData.name)
    }

    companion object {

        fun newInstance(shoppingListViewData: ShoppingListViewData, message: String): ShoppingListDetailFragment {
            val fragment = ShoppingListDetailFragment()
            val args = Bundle()

            // These keys must match the ones onCreate reads.
            args.putSerializable("shoppingListViewData", shoppingListViewData)
            args.putString("message", message)

            fragment.arguments = args
            return fragment
        }
    }
}
