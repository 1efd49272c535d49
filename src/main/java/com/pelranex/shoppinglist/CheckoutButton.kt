package com.pelranex.shoppinglist

import android.view.View

import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter

/**
 * The button under a list or cart that shows its totals and starts the checkout.
 */
interface CheckoutButton {

    interface OnDataPopulatedListener {
        /**
         * Called once the totals are shown.
         */
        fun onDataPopulated()
    }

    fun initialize(shoppingListViewData: ShoppingListViewData, presenter: ShoppingCartFooterPresenter)

    /**
     * Starts receiving the footer presenter's totals.
     */
    fun attachListener()

    fun setButtonOnClickListener(onClickListener: View.OnClickListener)

    fun setOnDataPopulatedListener(onDataPopulatedListener: OnDataPopulatedListener)
}
