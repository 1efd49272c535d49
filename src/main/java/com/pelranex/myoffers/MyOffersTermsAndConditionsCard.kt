/*
 * Builds in code a full-width frame holding one centered, accent-colored link, and sends a tap to
 * the click listener it was given, which decides what opens.
 */
package com.pelranex.myoffers

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelranex.R

/**
 * The last card of an offer list: a link to the general offer terms.
 */
class MyOffersTermsAndConditionsCard(context: Context, myOffersClickListener: MyOffersFragmentAdapter.MyOffersClickListener)
    : FrameLayout(context) {

    init {
        // Full width, with height wrapping the link.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val link = TextView(context)
        link.setText(R.string.myoffers_general_terms_and_conditions)
        link.setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
        link.gravity = Gravity.CENTER
        // The card margin dimension is reused as padding on all four sides.
        val padding = resources.getDimensionPixelSize(R.dimen.myoffer_card_margin_top)
        link.setPadding(padding, padding, padding, padding)
        link.setOnClickListener { myOffersClickListener.onGeneralTermsAndConditionsClicked() }
        addView(link, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
