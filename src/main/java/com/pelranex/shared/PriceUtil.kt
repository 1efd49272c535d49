/*
 * Fills a price label and an optional struck-through label from a product's price info, once for
 * the unit price and once for the subtotal. Both methods choose one of three states: on sale, in
 * the sale color with the regular price struck beside it; regular price only, with the struck view
 * gone; or no price, with the main label invisible.
 */
package com.pelranex.shared

import android.view.View
import android.widget.TextView

import com.pelranex.R
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.shared.views.StrikedTextView

object PriceUtil {

    fun populatePriceTextViewWithPrice(
        textView: TextView,
        strikedTextView: StrikedTextView?,
        productViewData: ProductViewData
    ) {

        val context = textView.context
        val priceInfo = productViewData.priceInfo

        if (priceInfo.isUnitPriceOnSale) {
            textView.visibility = View.VISIBLE
            textView.text = priceInfo.getOnSaleUnitPrice()
            textView.setTextColor(context.resources.getColor(R.color.price_on_sale))
            // The struck view's color is set only in the sale branch; the other branches just hide
            // it.
            strikedTextView?.let {
                it.setTextColor(context.resources.getColor(R.color.brandDarkText))
                if (priceInfo.regularUnitPrice != null) {
                    it.visibility = View.VISIBLE
                    it.text = priceInfo.regularUnitPrice
                } else {
                    // INVISIBLE rather than GONE keeps the struck view's space when a sale has no
                    // regular price to compare.
                    it.visibility = View.INVISIBLE
                }
            }
        } else if (priceInfo.regularUnitPrice != null) {
            textView.visibility = View.VISIBLE
            strikedTextView?.visibility = View.GONE
            textView.text = priceInfo.regularUnitPrice
            textView.setTextColor(context.resources.getColor(R.color.brandBlackText))
        } else {
            // INVISIBLE keeps the main label's space in the layout, while the struck view is
            // removed with GONE.
            textView.visibility = View.INVISIBLE
            strikedTextView?.visibility = View.GONE
        }
    }

    fun populateSubtotalTextViewWithPrice(
        textView: TextView,
        strikedTextView: StrikedTextView?,
        productViewData: ProductViewData
    ) {

        val context = textView.context
        val priceInfo = productViewData.priceInfo

        if (priceInfo.isSubTotalOnSale) {
            textView.visibility = View.VISIBLE
            textView.text = priceInfo.getOnSaleSubTotal()
            textView.setTextColor(context.resources.getColor(R.color.price_on_sale))
            strikedTextView?.let {
                it.setTextColor(context.resources.getColor(R.color.brandDarkText))
                if (priceInfo.regularSubTotal != null) {
                    it.visibility = View.VISIBLE
                    it.text = priceInfo.regularSubTotal
                } else {
                    it.visibility = View.INVISIBLE
                }
            }
        } else if (priceInfo.regularSubTotal != null) {
            textView.visibility = View.VISIBLE
            textView.text = priceInfo.regularSubTotal
            // Unlike the unit price, which uses brandBlackText, a regular subtotal uses the
            // price_regular color.
            textView.setTextColor(context.resources.getColor(R.color.price_regular))
            strikedTextView?.visibility = View.GONE
        } else {
            textView.visibility = View.INVISIBLE
            strikedTextView?.visibility = View.GONE
        }
    }
}
