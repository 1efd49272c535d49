/*
 * Gives tablets their own version of the shopping list detail content view by overriding hooks of
 * ShoppingListDetailContentView. Detail data goes to the promo code view in the binding, bottom
 * padding is always zero, and the list adapter is a ShoppingListDetailAdapterTablet. There is no
 * defStyleRes parameter, so the parent's default of 0 applies.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.util.AttributeSet

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.controller.viewdata.ShoppingListViewData

@ItchInjectable
class ShoppingListDetailContentViewTablet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShoppingListDetailContentView(context, attrs, defStyleAttr) {
    /**
     * The ?. chain skips the update when the binding has no promoView or that view has no
     * promoCodeView.
     */
    override fun updateShoppingListDetailViewData(shoppingListDetailViewData: ShoppingListDetailViewData) {
        binding.promoView?.promoCodeView?.updateShoppingListDetailViewData(
            shoppingListDetailViewData
        )
    }

    /**
     * Returns 0 whatever the connectivity state is.
     */
    override fun calculateBottomPadding(connectivityState: Boolean): Int {
        return 0
    }

    override fun createAdapter(
        shoppingListDetailViewData: ShoppingListDetailViewData,
        shoppingListDetailListener: ShoppingListDetailListener?,
        context: Context,
        shoppingListViewData: ShoppingListViewData
    ): ShoppingListDetailAdapter {
        // Besides the four arguments, the tablet adapter receives the inherited
        // shoppingListDetailPresenter.
        return ShoppingListDetailAdapterTablet(
            shoppingListDetailViewData,
            shoppingListDetailListener,
            context,
            shoppingListViewData,
            shoppingListDetailPresenter
        ).apply {
            // apply sets up the promo code view with the same detail data and still returns the
            // new adapter.
            binding.promoView?.promoCodeView?.initialize(shoppingListDetailViewData)
        }
    }
}
