/*
 * Provides an injectable controller for the shopping list detail content view. It hands its view,
 * activity, loading indicator handler, message, floating checkout flag and listener to
 * BaseShoppingListDetailContentViewController in the same order. It overrides the checkout and
 * loading visibility hooks and adds a scan result entry point.
 */
package com.pelranex.shoppinglist

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.LoadingIndicatorHandler
import com.pelranex.controller.viewdata.ProductViewData

/**
 * The nullable view, activity and message are passed on unchanged, so handling null is up to the
 * base controller.
 */
@ItchInjectable
class ShoppingListDetailContentViewController(
    shoppingListDetailContentView: ShoppingListDetailContentView?,
    baseActivity: BaseActivity?,
    loadingIndicatorHandler: LoadingIndicatorHandler,
    message: String?,
    floatingCheckoutButton: Boolean,
    viewControllerListener: BaseShoppingListDetailContentViewController.ViewControllerListener
) : BaseShoppingListDetailContentViewController(
    shoppingListDetailContentView,
    baseActivity,
    loadingIndicatorHandler,
    message,
    floatingCheckoutButton,
    viewControllerListener
) {

    override fun onCheckoutClicked() {
    }

    override fun setLoadingVisible(visible: Boolean) {
    }

    fun handleScanResult(productViewData: ProductViewData) {
    }
}
