/*
 * Shows a shopping list's promo code area in one of two modes: an entry mode with a code field and
 * apply button, or an applied mode showing the coupon code, its description and a cancel button.
 * The mode is chosen from the stored ShoppingListDetailViewData: no coupon means entry mode.
 * Applying sends the typed code through ShoppingListController, shows a progress bar, and switches
 * to applied mode on success or shows a Snackbar on failure. Cancelling removes the displayed code
 * the same way and returns to entry mode. initialize must run first, because it wires the info and
 * keyboard listeners that later updates do not.
 */
package com.pelranex.shoppinglist

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.snackbar.Snackbar
import com.mikepenz.materialize.util.KeyboardUtil
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.SCRATCHStringUtils
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.model.NoResults
import com.pelranex.service.analytics.Screen

import net.cachapa.expandablelayout.ExpandableLayout

@ItchInjectable
class PromoCodeView@JvmOverloads constructor(context: Context,attrs :AttributeSet,defStyleAtt :Int = 0) :
    ConstraintLayout(context,attrs,defStyleAtt){

    /**
     * Current list data; null, or a null coupon inside it, puts the view in entry mode.
     */
    private var shoppingListDetailViewData : ShoppingListDetailViewData? = null



    /**
     * Inflation must come before ButterKnife.bind, since the bound ids are looked up among the
     * inflated children. The controller fields are not assigned anywhere in this class, so they
     * depend on the injection call.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_shopping_list_detail_promo_content, this, true)
        ButterKnife.bind(this)
        AndroidScope.get().inject(this)
    }



    @BindView(R.id.promo_info)
    internal lateinit var promoInfo: ExpandableLayout

    @BindView(R.id.info_button)
    internal lateinit var infoButton: View

    @BindView(R.id.progress_bar)
    internal lateinit var progressBar: ProgressBar

    @BindView(R.id.promo_code)
    internal lateinit var promoCode: EditText

    @BindView(R.id.promo_apply)
    internal lateinit var applyPromo: Button

    @BindView(R.id.applied_promo_code)
    internal lateinit var appliedPromoCode: TextView

    @BindView(R.id.applied_promo_code_description)
    internal lateinit var appliedPromoCodeDescription: TextView

    @BindView(R.id.cancel_promo)
    internal lateinit var cancelPromo: ImageButton

    internal lateinit var shoppingListController: ShoppingListController
    internal lateinit var analyticsController: AnalyticsController

    /**
     * Call once after the view is built; it stores the data, then sets up listeners and the
     * starting mode.
     */
    fun initialize(shoppingListDetailViewData: ShoppingListDetailViewData? ) {
        this.shoppingListDetailViewData = shoppingListDetailViewData
        handlePromoCode()
    }

    /**
     * Only re-picks the mode from the new data; listeners set by initialize are kept.
     */
    fun updateShoppingListDetailViewData(shoppingListDetailViewData: ShoppingListDetailViewData?) {
        this.shoppingListDetailViewData = shoppingListDetailViewData
        evaluateIfCoupon()
    }

    private fun evaluateIfCoupon() {

        if (shoppingListDetailViewData?.coupon == null) {
            showPromoCodeEntryViews()
        } else {
            showPromoCodeViews()
            appliedPromoCode.text = shoppingListDetailViewData?.coupon?.code
            appliedPromoCodeDescription.text = shoppingListDetailViewData?.coupon?.displayText
        }
    }


    private fun handlePromoCode() {
        infoButton.setOnClickListener {
            promoInfo.toggle()
        }

        evaluateIfCoupon()

        // Pressing Done on the soft keyboard closes it and applies the code like the apply button;
        // other editor actions return false so default handling goes on.
        promoCode.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewHelper.closeSoftInput(context)
                applyCouponToShoppingCart()

                true
            } else {
                false
            }
        }
    }
    
    fun showPromoCodeEntryViews() {
        applyPromo.visibility = View.VISIBLE
        promoCode.visibility = View.VISIBLE
        cancelPromo.visibility = View.GONE
        appliedPromoCode.visibility = View.GONE
        appliedPromoCodeDescription.visibility = View.GONE

        // Clears any earlier input so entry mode always starts with an empty field.
        promoCode.setText("")

        // The apply listener is set again each time entry mode is shown.
        setFooterPromoApplyButtonClickListener()
    }

     fun showPromoCodeViews() {
        applyPromo.visibility = View.GONE
        promoCode.visibility = View.GONE
        cancelPromo.visibility = View.VISIBLE
        appliedPromoCode.visibility = View.VISIBLE
        appliedPromoCodeDescription.visibility = View.VISIBLE
        setFooterPromoCancelButtonClickListener()

        // The texts are set again later on the UI thread, and only when the data in place at that
        // time has a coupon; otherwise the existing texts stay.
        post {
            if (shoppingListDetailViewData?.coupon != null) {
                appliedPromoCode.text = shoppingListDetailViewData?.coupon?.code
                appliedPromoCodeDescription.text = shoppingListDetailViewData?.coupon?.displayText
            }
        }
    }

    fun setFooterPromoApplyButtonClickListener() {
        applyPromo.setOnClickListener {
            applyCouponToShoppingCart()
        }
    }

    private fun applyCouponToShoppingCart() {
        // Blank input does nothing: no progress bar, no tracking, no request.
        if (SCRATCHStringUtils.isNotEmpty(promoCode.text.toString())) {
            progressBar.visibility = View.VISIBLE
            analyticsController.trackAddCouponCode(promoCode.text.toString(), Screen.ShoppingListDetail)
            // first() handles only a single result per apply, and post runs the UI changes on the
            // view's UI thread.
            shoppingListController.applyCouponToShoppingCart(promoCode.text.toString())
                .first().subscribe { _, data: CallbackResultViewData<NoResults> ->
                    post {
                        // On failure the entry field keeps its text so the user can correct it.
                        if (!data.isSuccess) {
                            Snackbar.make(promoCode, data.error.localizedMessage, Snackbar.LENGTH_LONG).show()
                        } else {
                            showPromoCodeViews()
                            val activity = context
                            if (activity is Activity) {
                                KeyboardUtil.hideKeyboard(activity)
                            }
                        }
                        // The progress bar is hidden after both success and failure.
                        progressBar.visibility = View.GONE
                    }
                }
        }
    }

    private fun setFooterPromoCancelButtonClickListener() {
        cancelPromo.setOnClickListener { view ->
            progressBar.visibility = View.VISIBLE

            // The code to remove is read from the applied code label, which is filled from the
            // coupon in the view data.
            shoppingListController.removeCouponFromShoppingCart(appliedPromoCode.text.toString())
                .first().subscribe { _, data: CallbackResultViewData<NoResults> ->
                    ThreadUtil.runOnUiThread {
                        progressBar.visibility = View.GONE
                        if (data.isSuccess) {
                            showPromoCodeEntryViews()
                            setFooterPromoApplyButtonClickListener()
                        } else {
                            // The Snackbar is anchored to the tapped cancel button, and the view
                            // stays in applied mode.
                            Snackbar.make(view, data.error.localizedMessage, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
        }
    }


}
