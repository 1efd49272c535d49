/*
 * Builds three layers in code inside a FrameLayout: the offer list, a column of loading cards and
 * the no-offer message, stacked so that their visibility flags decide what shows. Callers drive
 * the page by calling startShimmerAnimation while offers load and update when they arrive. Each
 * update swaps in a new adapter and disposes the old one. The page is itself the adapter's click
 * listener, turning taps into dialogs, an analytics event or a browser link, and it passes taps on
 * the empty message to its own listener.
 */
package com.pelranex.myoffers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.CardViewData
import com.pelranex.controller.viewdata.MyOfferCardViewData
import com.pelranex.popup.PopupHelperPelranex

/**
 * One category of offers (loaded, redeemed or expired): a list of offer cards closed by the
 * general terms card that the section brings, loading cards while the offers are fetched, and a
 * message when there are none.
 */
@ItchInjectable
class MyOffersFragmentPage @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : FrameLayout(context, attributeSet), MyOffersFragmentAdapter.MyOffersClickListener {

    interface MyOffersFragmentPageListener {
        fun fetchMyOffers()
    }

    /**
     * Set by the injector during init; it is read only on terms clicks, which come later.
     */
    lateinit var analyticsController: AnalyticsController

    /**
     * Nullable; until it is set, taps on the empty message do nothing.
     */
    private var listener: MyOffersFragmentPageListener? = null
    /**
     * Replaced on every update and kept so the previous one can be disposed.
     */
    private var adapter: MyOffersFragmentAdapter? = null
    private val recyclerView = RecyclerView(context)
    private val loadingContainer = LinearLayout(context)
    private val emptyContainer = LinearLayout(context)
    private val noOfferTitle = TextView(context)
    private val noOfferDescription = TextView(context)

    init {
        // Injection runs first in init, before any view is built or listener set.
        AndroidScope.get().inject(this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        loadingContainer.orientation = LinearLayout.VERTICAL
        // Builds LOADING_CARD_COUNT cards once and reuses them for every load; each starts loading
        // at once, even though the column is hidden.
        for (i in 0 until LOADING_CARD_COUNT) {
            val card = MyOffersCard(context, null)
            loadingContainer.addView(card, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            card.startLoading()
        }
        loadingContainer.visibility = View.GONE
        // Added after the list, so it is drawn on top of it; its height wraps the cards.
        addView(loadingContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        emptyContainer.orientation = LinearLayout.VERTICAL
        emptyContainer.gravity = Gravity.CENTER
        emptyContainer.addView(noOfferTitle)
        emptyContainer.addView(noOfferDescription)
        emptyContainer.visibility = View.GONE
        // A tap on the empty page asks for the offers again.
        emptyContainer.setOnClickListener { listener?.fetchMyOffers() }
        addView(emptyContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setMyOffersFragmentPageListener(listener: MyOffersFragmentPageListener?) {
        this.listener = listener
    }

    /**
     * Shows the loading cards in place of the list until the next update.
     */
    fun startShimmerAnimation() {
        // Afterwards only the loading column shows.
        recyclerView.visibility = View.GONE
        emptyContainer.visibility = View.GONE
        loadingContainer.visibility = View.VISIBLE
        forEachLoadingCard { it.startShimmerAnimation() }
    }

    /**
     * Shows these cards (a section's offers, closed by its general terms card), or the no-offer
     * message when the list is empty. The result, when given, is the one the offers came from.
     */
    @JvmOverloads
    fun update(offers: List<CardViewData>, result: CallbackResultViewData<*>? = null) {
        // Stops the cards even when no loading was shown, so update works without a prior
        // startShimmerAnimation.
        forEachLoadingCard { it.stopLoading() }
        loadingContainer.visibility = View.GONE

        // A copy, so later changes to the caller's list do not reach the adapter.
        val cards = ArrayList<CardViewData>(offers)
        // The old adapter is disposed before the new one takes its place.
        adapter?.dispose()
        adapter = MyOffersFragmentAdapter(context, cards, this)
        recyclerView.adapter = adapter

        // For example, an empty list hides the list and shows the message, while one or more cards
        // show the list, so exactly one of the two is visible.
        val empty = offers.isEmpty()
        recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        emptyContainer.visibility = if (empty) View.VISIBLE else View.GONE
    }

    fun setNoOfferText(title: String, description: String) {
        noOfferTitle.text = title
        noOfferDescription.text = description
    }

    fun scrollToTop() {
        // Jumps to the first card without animation.
        recyclerView.scrollToPosition(0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the adapter when the page leaves the window.
        adapter?.dispose()
    }

    //region MyOffersClickListener
    override fun onDescriptionClicked(myOfferCardViewData: MyOfferCardViewData) {
        (context as? Activity)?.let { PopupHelperPelranex.showMyOffersDescriptionDialog(it, myOfferCardViewData) }
    }

    /**
     * The event carries the card's id and is sent before the dialog; as with the description
     * dialog, the dialog shows only when the context is an Activity.
     */
    override fun onCardTermsAndConditionsClicked(myOfferCardViewData: MyOfferCardViewData) {
        analyticsController.trackOffersTerms(myOfferCardViewData.id)
        (context as? Activity)?.let { PopupHelperPelranex.showMyOffersTermsAndConditionsDialog(it, myOfferCardViewData) }
    }

    override fun onGeneralTermsAndConditionsClicked() {
        // Opens the terms link from resources in whichever app handles ACTION_VIEW; when none
        // exists, the error is logged and nothing shows.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.myoffers_terms_and_conditions_link))))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "Cannot launch web activity")
        }
    }
    //endregion

    private fun forEachLoadingCard(action: (MyOffersCard) -> Unit) {
        // The cast holds because init adds only MyOffersCard children to this column.
        for (i in 0 until loadingContainer.childCount) {
            action(loadingContainer.getChildAt(i) as MyOffersCard)
        }
    }

    companion object {
        /**
         * Log tag, the class's full name.
         */
        private val TAG = MyOffersFragmentPage::class.java.name
        private const val LOADING_CARD_COUNT = 3
    }
}
