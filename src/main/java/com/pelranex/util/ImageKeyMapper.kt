/*
 * Translates local image keys from the presenter layer into drawable resource ids. Any key without
 * a mapping logs an error and yields 0.
 */
package com.pelranex.util

import android.util.Log
import com.pelranex.R
import com.pelranex.presenter.resources.LocalImageKey

object ImageKeyMapper {
    /**
     * Because of the else branch, keys added to the enum still compile without a mapping and only
     * surface at runtime through the log.
     */
    fun getId(key: LocalImageKey): Int {
        return when (key) {
            LocalImageKey.CHECKOUT_WEEKLY_GIFT_NO_GIFT -> R.drawable.icn_no_gift
            LocalImageKey.CHECKOUT_WEEKLY_GIFT_PLACEHOLDER -> R.drawable.icn_placeholder_gift
            LocalImageKey.CHECKOUT_CHANGE_STORE_POPUP_ICON -> R.drawable.icn_bulb
            LocalImageKey.SHOPPING_LIST_DETAIL_CHECKOUT_PRECONDITION_IMAGE -> R.drawable.ic_delivery
            LocalImageKey.NEAREST_STORES_NO_STORES_IMAGE -> R.drawable.ic_delivery_truck_large
            // Two keys share one drawable here, as they do in the CVV help branch below.
            LocalImageKey.NEAREST_STORES_INVALID_ADDRESS_IMAGE, LocalImageKey.CHECKOUT_CHANGE_STORE_NO_ADDRESSES_ICON -> R.drawable.ic_invalid_address
            LocalImageKey.CHECKOUT_PAYMENT_SAVED_CARD_VISA -> R.drawable.logo_visa
            LocalImageKey.CHECKOUT_PAYMENT_SAVED_CARD_MC -> R.drawable.logo_mastercard
            LocalImageKey.CHECKOUT_PAYMENT_SAVED_CARD_AMEX -> R.drawable.logo_amex
            LocalImageKey.AIR_MILES_LOGO -> R.drawable.logo_airmiles_big
            LocalImageKey.CHECKOUT_REVIEW_AGE_RESTRICTION -> R.drawable.icn_age_restriction
            LocalImageKey.CHECKOUT_PAYMENT_CREDIT_CARD_ISSUE -> R.drawable.icn_invalid_cc
            LocalImageKey.CHECKOUT_PAYMENT_FATAL_ERROR -> R.drawable.icn_checkout_error
            LocalImageKey.CHECKOUT_TIMESLOT_EXPIRED -> R.drawable.icn_expired_timeslot
            LocalImageKey.CHECKOUT_FIRST_CREDIT_CARD_PAYMENT, LocalImageKey.CHECKOUT_PAYMENT_NEW_CARD_CVV_HELP -> R.drawable.icn_cvv_help
            else -> {
                Log.e("Image mapping error", "No drawable exists with the key " + key.name)
                0
            }
        }
    }
}
