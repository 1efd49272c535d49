/*
 * Binds a list of card view data to RecyclerView rows. getItemViewType maps each item's cardType
 * to a view-type code, and onCreateViewHolder builds the matching card view, handing the shared
 * click listener to the cards that take it. onBindViewHolder then pushes the item's data into that
 * card and adjusts its top margin. dispose cancels the adapter's subscriptions and leaves a fresh
 * manager in place.
 */
package com.pelranex.myoffers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.controller.viewdata.CardViewData
import com.pelranex.controller.viewdata.MyOfferCardViewData
import com.pelranex.preferences.ApplicationPreferences

@ItchInjectable
class MyOffersFragmentAdapter(private val context: Context,
                              private val cardViewDataList: List<CardViewData>,
                              private val myOffersClickListener: MyOffersClickListener)
    : RecyclerView.Adapter<MyOffersFragmentAdapter.ViewHolder>() {

    internal lateinit var applicationPreferences: ApplicationPreferences

    private var subscriptionManager = SCRATCHSubscriptionManager()

    init {
        AndroidScope.get().inject(this)
    }

    /**
     * Swapping in a new manager after cancel means any later subscription is tracked by a manager
     * that has not been cancelled.
     */
    fun dispose() {
        subscriptionManager.cancel()
        subscriptionManager = SCRATCHSubscriptionManager()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the three codes falls back to the terms-and-conditions card, so
        // creation never fails on an unexpected code.
        val card = when (viewType) {
            MY_OFFERS_TYPE -> MyOffersCard(context, null, myOffersClickListener)
            TERMS_AND_CONDITIONS_TYPE -> MyOffersTermsAndConditionsCard(context, myOffersClickListener)
            MY_OFFERS_DEBUG_TYPE -> MyOffersDebugCard(context)
            else -> MyOffersTermsAndConditionsCard(context, myOffersClickListener)
        }
        return ViewHolder(card)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cardViewData = cardViewDataList[holder.adapterPosition]

        // Only the offer and debug types receive data, and the terms card is left as it was
        // created. For an offer row the item must be a MyOfferCardViewData, otherwise the cast
        // throws.
        when (getItemViewType(position)) {
            MY_OFFERS_TYPE -> {
                val myOffersCardViewData = cardViewData as MyOfferCardViewData
                val myOffersCard = holder.card as MyOffersCard
                myOffersCard.update(myOffersCardViewData)
                setCardMarginTop(holder, myOffersCardViewData)
            }
            MY_OFFERS_DEBUG_TYPE -> (holder.card as MyOffersDebugCard).updateData(cardViewData as MyOfferCardViewData)
        }
    }

    private fun setCardMarginTop(holder: ViewHolder, myOfferCardViewData: MyOfferCardViewData) {
        val cardContainer = holder.card.findViewById<View>(R.id.card_container)
        val params = cardContainer.layoutParams as FrameLayout.LayoutParams
        // Every margin is set explicitly because holders are recycled: a non-featured card reusing
        // a featured card's view would otherwise keep the extra top margin. Featured cards get the
        // dimension resource truncated to whole pixels, and others get 0.
        params.setMargins(0, if (myOfferCardViewData.isFeatured) context.resources.getDimension(R.dimen.myoffer_card_margin_top).toInt() else 0, 0, 0)
        cardContainer.layoutParams = params
    }

    override fun getItemCount(): Int {
        return cardViewDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only MY_OFFERS maps to the offer type. Every other card type is shown as the terms card.
        return when (cardViewDataList[position].cardType) {
            CardViewData.CardType.MY_OFFERS -> MY_OFFERS_TYPE
            else -> TERMS_AND_CONDITIONS_TYPE
        }
    }

    class ViewHolder(internal var card: View) : RecyclerView.ViewHolder(card)

    interface MyOffersClickListener {
        fun onDescriptionClicked(myOfferCardViewData: MyOfferCardViewData)
        fun onCardTermsAndConditionsClicked(myOfferCardViewData: MyOfferCardViewData)
        fun onGeneralTermsAndConditionsClicked()
    }
}

private const val MY_OFFERS_TYPE = 0
private const val TERMS_AND_CONDITIONS_TYPE = 1
private const val MY_OFFERS_DEBUG_TYPE = 2
