/*
 * A screen showing one shopping list, styled as a shopping cart when the list says so.
 * shoppingListViewData must be set before onCreate, which reads it for theme, title, menu and
 * header setup. The content view is handed to a ShoppingListDetailContentViewController, and
 * lifecycle calls, menu actions, scan results and connectivity changes are forwarded to it. The
 * header gets the same controller and first say on back presses. A successful result for request 0
 * sets gotoCheckout, which doOnResume consumes once to start checkout.
 */
package com.pelranex.shoppinglist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.controller.viewdata.ReachabilityStateViewData
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.controller.viewdata.ShoppingListItemViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.controller.viewdata.TransferViewData
import com.pelranex.databinding.ActivityShoppingListDetailsBinding
import com.pelranex.service.analytics.Screen
import com.pelranex.service.analytics.SectionType
import com.pelranex.shared.ToolbarHelper

@ItchInjectable
class ShoppingListDetailActivity : BaseActivity(), BaseShoppingListDetailContentViewController.ViewControllerListener {
    /**
     * Assigned in onCreate, so reading it in any callback before then throws.
     */
    lateinit var binding: ActivityShoppingListDetailsBinding

    /**
     * A public field so the extra injector can assign it directly, and null skips all
     * cart-specific styling.
     */
    @JvmField
    var shoppingListViewData: ShoppingListViewData? = null

    @JvmField
    var message: String? = null

    /**
     * Set in onActivityResult, read in doOnResume and cleared there.
     */
    var gotoCheckout = false
    /**
     * Created in onCreate, and every forwarding call uses ?. so it does nothing while this is
     * null.
     */
    private var shoppingListDetailContentViewController: ShoppingListDetailContentViewController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSharedElementsUseOverlay(false)
        // The theme is set before setContentView so that the inflated views pick up the cart
        // styling.
        if (shoppingListViewData != null && shoppingListViewData!!.isShoppingCart) {
            setTheme(R.style.ShoppingCartTheme)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_list_details)
        setSupportActionBar(binding.shoppingListDetailsToolbar)
        binding.shoppingListDetailsToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbarTint))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = shoppingListViewData?.name

        if (shoppingListViewData != null && shoppingListViewData!!.isShoppingCart) {
            binding.shoppingListDetailsToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.darkToolbar))
        }

        // Phone and tablet layouts use different ids, and whichever exists is used, with null
        // passed on if neither does.
        val shoppingListDetailContentView = binding.included?.shoppingListDetailContent
                ?: binding.included?.shoppingListDetailContentTablet

        shoppingListDetailContentViewController = ShoppingListDetailContentViewController(shoppingListDetailContentView,
                this,
                this,
                message,
                false,
                this)

        // The list data reaches the controller before the header is linked to it.
        shoppingListDetailContentViewController?.setShoppingListViewData(shoppingListViewData)

        binding.shoppingListHeader.setShoppingListDetailContentViewController(shoppingListDetailContentViewController)

        if (shoppingListViewData != null && shoppingListViewData!!.isShoppingCart) {
            binding.shoppingListHeader.setupForShoppingCart()
        }

        // The soft keyboard stays hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * No action is needed here when the details finish loading.
     */
    override fun onShoppingListDetailsLoaded(shoppingListDetailViewData: ShoppingListDetailViewData) {}
    override fun onDestroy() {
        // The controller is torn down before the activity itself is destroyed.
        shoppingListDetailContentViewController?.onDestroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // The menu is inflated straight into the toolbar, and item clicks are routed to
        // onOptionsItemSelected so they go through the same handling as action bar items.
        binding.shoppingListDetailsToolbar.inflateMenu(
                if (shoppingListViewData != null && shoppingListViewData!!.isShoppingCart)
                    R.menu.shopping_list_cart_detail_menu
                else
                    R.menu.shopping_list_detail_menu)

        ToolbarHelper.colorToolbarMenu(this, binding.shoppingListDetailsToolbar, false)

        binding.shoppingListDetailsToolbar.setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener { item ->
            return@OnMenuItemClickListener onOptionsItemSelected(item)
        })

        return true
    }

    override fun onStart() {
        super.onStart()
        shoppingListDetailContentViewController?.onStart()
    }

    override fun onStop() {
        super.onStop()
        shoppingListDetailContentViewController?.onStop()
    }

    override fun doOnResume() {
        // This also hides the delayed indicator shown when opening product details.
        hideLoadingIndicator()
        super.doOnResume()

        if (gotoCheckout) {
            val content = binding.included?.shoppingListDetailContent
                    ?: binding.included?.shoppingListDetailContentTablet

            if (content != null) {
                val presenter = content.shoppingListDetailPresenter
                presenter?.startCheckout()
            }
            // The flag is cleared even when no content or presenter was found, so checkout is
            // attempted at most once per result.
            gotoCheckout = false
        }
    }

    override fun fetchData() {
        shoppingListDetailContentViewController?.fetchData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_check_all -> {
                shoppingListDetailContentViewController?.onCheckAllClicked()
                return true
            }
            R.id.action_uncheck_all -> {
                shoppingListDetailContentViewController?.onUnCheckAllClicked()
                return true
            }
            R.id.action_share -> {
                shoppingListDetailContentViewController?.share()
                return true
            }
        }
        // Ids not handled above, such as home-up, fall back to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun getAnalyticsScreen(): Screen {
        return Screen.ShoppingListDetail
    }

    override fun handleScanResult(productViewData: ProductViewData) {
        shoppingListDetailContentViewController?.handleScanResult(productViewData)
    }

    override fun onConnectivityStateChange(reachabilityStateViewData: ReachabilityStateViewData) {
        shoppingListDetailContentViewController?.setConnectivityState(reachabilityStateViewData.isReachable)
    }

    override fun onBackPressed() {
        // The header returns true when it consumed the press, for example to close something it
        // shows.
        if (!binding.shoppingListHeader.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun ensureCommentIsSavedByRemovingFocus() {
        // Moving focus onto the root makes any focused input lose focus before navigating away.
        binding.shoppingListDetailsRoot?.requestFocus()
    }

    override fun onShoppingListItemClicked(shoppingListItemViewData: ShoppingListItemViewData, imageView: ImageView, priceValidityViewData: PriceValidityViewData) {
        ensureCommentIsSavedByRemovingFocus()
        showDelayedLoadingIndicator()
        // The same "image" name is used on the view, in the intent and in the scene transition, so
        // the image animates into the details screen.
        imageView.transitionName = "image"
        val intent = Henson.with(this).gotoProductDetailsActivity()
                .analyticsSectionTypeOrigin(SectionType.ShoppingList)
                .priceValidityViewData(priceValidityViewData)
                .productViewData(shoppingListItemViewData.productViewData)
                .transitionName("image")
                .build()
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, "image")
        startActivity(intent, options.toBundle())
    }

    override fun onTransferToShoppingCartComplete(transferViewData: TransferViewData) {
        // Opens a fresh instance of this screen for the cart the items went to, carrying the
        // transfer message.
        startActivity(Henson.with(this).gotoShoppingListDetailActivity()
                .shoppingListViewData(transferViewData.shoppingList)
                .message(transferViewData.message)
                .build())
        // The old list screen is finished so back does not return to it.
        finish()
    }

    fun setHeaderFullWidth(fullWidth: Boolean) {
        // sideView may be absent in some layouts, and then nothing changes.
        binding.sideView?.visibility = if (fullWidth) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful result for request 0 resumes the checkout in doOnResume
        gotoCheckout = requestCode == 0 && resultCode == Activity.RESULT_OK
    }

}
