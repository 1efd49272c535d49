/*
 * Drives the recycler view of one shopping list or cart, adding header and footer rows and
 * per-item quantity, comment and substitution controls to the base item adapter. getItemViewType,
 * getItemCount and getItem together fix the row layout: a list has a header at 0, its items after
 * that and a transfer-to-cart footer last, while a cart starts with its items and ends with a
 * promo footer unless the side checkout box is shown. Quantity edits pass through an overlay, a
 * one-second idle countdown on countdownHandler and doneChangingQuantity, which sends the new
 * count to the controller. As the presenter's listener it also stores substitution options, opens
 * checkout and store screens and shows errors.
 */
package com.pelranex.shoppinglist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.snackbar.Snackbar
import com.mikepenz.materialize.util.KeyboardUtil
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.pelranex.AndroidScope
import com.pelranex.Constants
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.controller.viewdata.ShoppingListItemViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.controller.viewdata.ThemedPopupViewData
import com.pelranex.popup.CustomDialog
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter
import com.pelranex.stores.BaseStoreLocatorActivity
import com.pelranex.util.SpinnerInteractionListener
import com.pelranex.viewdata.profile.SubstitutionOptionViewData

import java.util.ArrayList

/**
 * shoppingListViewData must be non-null by the time the RecyclerView asks for counts, types or
 * items, since those paths dereference it with !!; shoppingListDetailViewData must be non-null
 * whenever the base adapter has items, because the header bind reads its title and value.
 */
@ItchInjectable
open class ShoppingListDetailAdapter(
    private var shoppingListDetailViewData: ShoppingListDetailViewData?,
    protected var listener: ShoppingListDetailListener,
    context: Context,
    private var shoppingListViewData: ShoppingListViewData?,
    internal var shoppingListDetailPresenter: ShoppingListDetailPresenter?
) : AbstractShoppingListItemAdapter(shoppingListDetailViewData?.shoppingListItemGroups, listener, context), ShoppingListDetailPresenter.Listener {

    /**
     * Must be set before doneChangingQuantity or moveKeywords run; reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    internal lateinit var shoppingListController: ShoppingListController

    internal lateinit var analyticsController: AnalyticsController

    private var headerMessage: String? = null
    /**
     * The one holder whose quantity overlay is open; animateQuantityView replaces it after closing
     * the previous one, and onBindViewHolder cancels it when that holder is rebound.
     */
    internal var currentAnimatingViewHolder: AbstractShoppingListItemAdapter.ProductViewHolder? = null

    /**
     * Handler() binds to the Looper of the constructing thread, so the countdown runs on that
     * thread, and construction throws on a thread without a Looper.
     */
    internal val countdownHandler = Handler()
    /**
     * Set by the plus and minus buttons; the countdown reads and clears it to tell whether the
     * last window had a tap.
     */
    internal var hasClickedQuantityInDelay: Boolean = false
    private var currentDefaultSubstitutionValue: String? = null
    /**
     * Filled by displayAvailableSubstitutions; while it is null the cart spinners are left
     * unbound.
     */
    private var substitutionOptionViewDataList: MutableList<SubstitutionOptionViewData>? = null
    private val minimumOrderAmountDialog: CustomDialog
    /**
     * Only changes how comment backgrounds are drawn in onBindViewHolder.
     */
    private var commentFieldsEnabled: Boolean = true
    /**
     * Runs TIMEOUT_DELAY ms after the reveal ends. Example: with taps at 0.3 s and 1.5 s after the
     * reveal, the run at 1.0 s sees the flag and re-posts to 2.0 s, that run sees the 1.5 s tap
     * and re-posts to 3.0 s, and only then does the overlay fade for 350 ms before the count is
     * saved.
     */
    private val countdownRunnable = object : Runnable {

        override fun run() {
            checkIfDoneChangingQuantity()

        }

        private fun checkIfDoneChangingQuantity() {
            if (hasClickedQuantityInDelay) {
                keepChangingQuantity()
            } else {
                // With no tap in the last window, fades the overlay out and saves once the fade
                // ends.
                currentAnimatingViewHolder?.apply {
                    quantityContainer.animate()
                            .alpha(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    doneChangingQuantity()
                                }
                            })
                            .setDuration(350)
                            .start()
                }
            }
        }

        private fun keepChangingQuantity() {
            // Clears the flag before re-posting, so the next run only sees taps made after this
            // one.
            hasClickedQuantityInDelay = false
            countdownHandler.postDelayed(this, TIMEOUT_DELAY.toLong())
        }
    }

    private var footerViewHolder: FooterViewHolder? = null

    init {
        AndroidScope.get().inject(this)
        this.shoppingListDetailViewData?.let { shoppingListDetailViewData ->
            this.footerViewHolder?.promoCodeView?.updateShoppingListDetailViewData(shoppingListDetailViewData)
        }
        // Created once here and reused by every showThemedDialog call.
        minimumOrderAmountDialog = CustomDialog(context)
    }

    /**
     * Scans rows in order and returns the first whose view type is 0, the product row type built
     * by createProductViewHolder, or -1 if no row has it. For a list whose first item is a product
     * this returns 1, since the header sits at 0.
     */
    fun getIndexOfFirstProduct(): Int {
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == 0) {
                return i
            }
        }
        return -1
    }

    /**
     * Last step of a quantity edit: hides the overlay and sends the number in the quantity field,
     * not itemCount, to the controller.
     */
    internal fun doneChangingQuantity() {
        currentAnimatingViewHolder?.let { currentAnimatingViewHolder ->

            //Set the quantity View not visible
            currentAnimatingViewHolder.quantityContainer?.visibility = View.GONE

            // -1 means the holder is no longer bound to an adapter position, so there is no item
            // to update and the edit is dropped.
            if (currentAnimatingViewHolder.adapterPosition != -1) {
                // getItem applies the list's header offset, so the adapter position maps to the
                // right item.
                val shoppingListItemViewData = getItem(currentAnimatingViewHolder.adapterPosition).shoppingListItemViewData
                // toInt throws NumberFormatException if the field text is not a whole number.
                val newCount = currentAnimatingViewHolder.quantity.text.toString().toInt()

                // Only the first value from the controller's stream is awaited; a result without
                // success shows the failure snackbar, and a success needs nothing more here.
                SCRATCHPromise.fromSingle(
                        shoppingListController.setShoppingListItemCount(
                                shoppingListItemViewData,
                                shoppingListDetailViewData, newCount).first())
                        .onSuccess { data ->
                            if (!data.isSuccess) {
                                listener.onDisplaySnackbar(context.getString(R.string.product_added_to_cart_failure))
                            }
                        }
            }
        }
    }

    /**
     * Only stored; it appears on the next header bind, such as the one setData triggers.
     */
    fun setHeaderMessage(headerMessage: String?) {
        this.headerMessage = headerMessage
    }

    /**
     * Types come from getItemViewType; 0 is the product row, and any type not matched here is
     * built by the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER_STANDARD -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(headerLayout, parent, false))
            0 -> createProductViewHolder(parent, viewType)
            TYPE_FOOTER_SHOPPING_CART -> createFooterView(parent)
            TYPE_FOOTER_SHOPPING_LIST -> createFooterViewShoppingList(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }

    }

    private fun createProductViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val productHolder = super.onCreateViewHolder(parent, viewType) as AbstractShoppingListItemAdapter.ProductViewHolder
        // The listener is set once per holder, so it always opens the overlay for whichever item
        // this holder shows at click time.
        productHolder.quantityButton.setOnClickListener { v -> animateQuantityView(productHolder.quantityButton, productHolder) }

        // Example: a field showing 3 becomes 2 in both quantity and itemCount. At 0 the tap is
        // ignored and does not extend the countdown. Nothing is saved until the countdown ends.
        productHolder.decrease.setOnClickListener {
            if (productHolder.quantity.text.toString() != "0")  {
                hasClickedQuantityInDelay = true
                val newQuantity = Integer.valueOf(productHolder.quantity.text.toString()) - 1
                productHolder.quantity.setText(String.format("%d", newQuantity))
                productHolder.itemCount.setText(String.format("%d", newQuantity))
            }
        }
        productHolder.increase.setOnClickListener {
            // The flag is set before the limit check, so a tap at the maximum still keeps the
            // overlay open for another window. The check compares text, so the field must hold the
            // maximum in plain digits.
            hasClickedQuantityInDelay = true
            if (productHolder.quantity.text.toString() != Constants.MAXIMUM_NUMBER_OF_ITEMS_TO_ORDER.toString()) {
                val newQuantity = Integer.valueOf(productHolder.quantity.text.toString()) + 1
                productHolder.quantity.setText(String.format("%d", newQuantity))
                productHolder.itemCount.setText(String.format("%d", newQuantity))
            }
        }

        return productHolder
    }

    protected open fun createFooterView(parent: ViewGroup): RecyclerView.ViewHolder {
        // Kept in footerViewHolder so setData can push new data into the promo code view later;
        // only the most recently created footer is kept.
        val footerViewHolder = FooterViewHolder(LayoutInflater.from(parent.context).inflate(footerLayout, parent, false))
        this.shoppingListDetailViewData?.let { shoppingListDetailViewData ->
            footerViewHolder.promoCodeView.initialize(shoppingListDetailViewData)
        }
        this.footerViewHolder = footerViewHolder
        return footerViewHolder
    }

    private fun createFooterViewShoppingList(parent: ViewGroup): RecyclerView.ViewHolder {
        // footerLayout resolves to the transfer-to-cart layout here, because this type is only
        // returned for lists that are not carts.
        val view = LayoutInflater.from(parent.context).inflate(footerLayout, parent, false)
        val footerViewHolderShoppingList = FooterViewHolderShoppingList(view)
        footerViewHolderShoppingList.transferToCartButton.setOnClickListener {
            listener.onCheckoutClicked()
        }
        return footerViewHolderShoppingList
    }

    override fun moveKeywords(keywords: List<ShoppingListItemViewData>) {
        shoppingListController.updateKeywordList(keywords)
    }

    /**
     * A null shoppingListViewData falls back to the list card.
     */
    protected override fun getProductLayout(): Int = if (shoppingListViewData != null && shoppingListViewData!!.isShoppingCart)
        R.layout.item_shopping_cart_detail_product_card
    else
        R.layout.item_shopping_list_detail_product_card

    /**
     * Unlike getProductLayout, this dereferences shoppingListViewData with !!, so it throws when
     * that is null. A cart gets the promo footer layout and a list gets the transfer button.
     */
    protected val footerLayout: Int
        get() {
            if (shoppingListViewData!!.isShoppingCart) {
                return R.layout.item_shopping_list_detail_footer
            }
            return R.layout.view_shopping_list_transfer_to_cart_button
        }

    /**
     * Open so subclasses can supply another header layout, which must contain the four ids
     * HeaderViewHolder binds.
     */
    protected open val headerLayout: Int
        get() = R.layout.item_shopping_list_detail_header

    /**
     * Header rows are filled here. The cart footer is skipped because its promo view was set up
     * when it was created. All other rows, including the list footer, go through the base bind
     * first.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val viewTypeIsHeader = viewTypeIsHeader(viewType)
        if (viewTypeIsHeader) {
            val headerViewHolder = holder as HeaderViewHolder

            // super.getItemCount counts only items, so an empty list or cart hides its header.
            if (super.getItemCount() == 0) {
                headerViewHolder.itemView.visibility = View.GONE
            } else {
                headerViewHolder.itemView.visibility = View.VISIBLE
                headerViewHolder.headerTitle.text = shoppingListDetailViewData!!.headerTitle
                headerViewHolder.headerValue.text = shoppingListDetailViewData!!.headerValue
                // The message section is shown only for a non-empty message.
                if (headerMessage == null || headerMessage!!.isEmpty()) {
                    headerViewHolder.messageSection.visibility = View.GONE
                } else {
                    headerViewHolder.messageSection.visibility = View.VISIBLE
                    headerViewHolder.message.text = headerMessage
                }
            }

        } else if (!viewTypeIsFooterShoppingCart(viewType)) {
            super.onBindViewHolder(holder, position)
            if (getItemViewType(position) == 0) {
                val productViewHolder = holder as AbstractShoppingListItemAdapter.ProductViewHolder
                // A recycled holder now shows another item, so its open overlay and pending
                // countdown are dropped, and the edit in progress is not saved.
                if (productViewHolder == currentAnimatingViewHolder) {
                    cancelCurrentAnimatingViewHolder()
                }

                // Comments and substitution choices are bound only for a cart.
                if (shoppingListViewData != null && shoppingListViewData!!.isShoppingCart) {

                    val shoppingListItemViewData = getItem(position).shoppingListItemViewData
                    productViewHolder.cartAdditions?.visibility = View.VISIBLE
                    bindItemSubstitutionAdapter(productViewHolder, shoppingListItemViewData)
                    productViewHolder.comment?.setText(shoppingListItemViewData.productViewData.comments)
                    // Done clears focus, which fires the focus listener below and saves the
                    // comment, then hides the keyboard. Other actions return false so the default
                    // handling runs. context must be an Activity or the cast throws.
                    productViewHolder.comment?.setOnEditorActionListener { textView, actionId, keyEvent ->
                        when (actionId) {
                            EditorInfo.IME_ACTION_DONE -> {
                                productViewHolder.comment?.clearFocus()
                                KeyboardUtil.hideKeyboard(context as Activity)
                                true
                            }
                            else -> {
                                false
                            }
                        }
                    }
                    // Set again on every bind so the saved comment goes to the item now shown, not
                    // to one from an earlier bind.
                    setCommentFocusChangeListener(productViewHolder, shoppingListItemViewData)
                    // This step changes only the background.
                    if (commentFieldsEnabled) {
                        productViewHolder.comment?.background = context.getDrawable(R.drawable.edit_text_stroke)
                    } else {
                        productViewHolder.comment?.setBackgroundColor(context.resources.getColor(R.color.disabled_field))
                    }
                }
            }
        }
    }

    private fun setCommentFocusChangeListener(productViewHolder: AbstractShoppingListItemAdapter.ProductViewHolder,
                                              shoppingListItemViewData: ShoppingListItemViewData) {
        // Saves only on focus loss, so typing alone sends nothing.
        productViewHolder.comment?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) saveComment(productViewHolder, shoppingListItemViewData) }
    }

    private fun saveComment(productViewHolder: AbstractShoppingListItemAdapter.ProductViewHolder,
                            shoppingListItemViewData: ShoppingListItemViewData) {
        if (productViewHolder.comment != null) {
            // Does nothing when no presenter was given.
            shoppingListDetailPresenter?.setItemComment(shoppingListItemViewData, productViewHolder.comment!!.text.toString())
        }
    }

    /**
     * Called only from the cart branch of onBindViewHolder; it does nothing until
     * displayAvailableSubstitutions has filled the list.
     */
    private fun bindItemSubstitutionAdapter(productViewHolder: AbstractShoppingListItemAdapter.ProductViewHolder,
                                            shoppingListItemViewData: ShoppingListItemViewData) {
        //Only use this on the shopping cart
        if (shoppingListViewData == null || shoppingListViewData!!.isShoppingCart) {
            substitutionOptionViewDataList?.let { list ->

                //Find out the position of the correct substitution in the list
                var position = 0
                var foundPosition = false
                // An item with no stored option counts as found at position 0. Example: with
                // values A, B and C, a stored B selects 1, and a stored Z is not found and also
                // falls back to 0.
                if (shoppingListItemViewData.productViewData.substitutionOption.isNullOrEmpty()) {
                    foundPosition = true
                } else {
                    for (i in list.indices) {
                        if (shoppingListItemViewData.productViewData.substitutionOption == list[i].value) {
                            position = i
                            foundPosition = true
                            break
                        }
                    }
                }

                //Now Set the substitution options adapter to an ArrayAdapter with the list from presenter
                var spinnerArrayAdapter = productViewHolder.substitutionOption?.adapter
                if (spinnerArrayAdapter == null) {
                    val spinnerArray = ArrayList<String>()
                    for (option in list) {
                        spinnerArray.add(option.displayName)
                    }
                    // Labels are the displayName values in list order, so a spinner index is also
                    // an index into list.
                    spinnerArrayAdapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, spinnerArray)
                }
                productViewHolder.substitutionOption?.adapter = spinnerArrayAdapter

                if (foundPosition) {
                    //Set the value of the substitution option to be the one stored in the product
                    productViewHolder.substitutionOption?.setSelection(position)
                } else {
                    //Set the value of the substitution option to be the default one selected
                    productViewHolder.substitutionOption?.setSelection(0)
                }

                // One listener object serves as both the selection listener and the touch listener
                // of the spinner.
                val interactionListener = SpinnerInteractionListener()
                interactionListener.setOnItemSelectedByUser(object : SpinnerInteractionListener.OnItemSelectedByUser {
                    override fun onItemSelectedByUser(parent: AdapterView<*>, selectedItemView: View, pos: Int, id: Long) {
                        // list is the same instance that displayAvailableSubstitutions clears and
                        // refills, so pos indexes its current contents.
                        shoppingListDetailPresenter?.setItemSubstitution(shoppingListItemViewData, list[pos])
                    }
                })

                productViewHolder.substitutionOption?.onItemSelectedListener = interactionListener
                productViewHolder.substitutionOption?.setOnTouchListener(interactionListener)

            }
        }
    }

    /**
     * Opens the quantity overlay over one product with a circular reveal, then starts the idle
     * countdown when the reveal ends.
     */
    private fun animateQuantityView(view: View, productHolder: AbstractShoppingListItemAdapter.ProductViewHolder) {

        val colour = if (shoppingListViewData != null && shoppingListViewData!!.isShoppingCart) {
            context.resources.getColor(R.color.addToCartBackground)
        } else {
            context.resources.getColor(R.color.list_bg)
        }

        // Closes any other overlay first, so at most one is open and only one countdown is
        // pending.
        cancelCurrentAnimatingViewHolder()

        currentAnimatingViewHolder = productHolder
        // The editor starts from the count the row already shows.
        productHolder.quantity.setText(productHolder.itemCount.text)
        val finalRadius: Float
        val circularReveal: Animator

        productHolder.quantityContainer.setBackgroundColor(colour)
        // The countdown's fade-out leaves alpha at 0, so it is set back to 1 below before the
        // reveal starts.
        productHolder.quantityContainer.alpha = 0f
        productHolder.quantityContainer.visibility = View.VISIBLE
        val parent = view.parent as ViewGroup

        // The centre is the button's midpoint shifted by its parent's left and top. Example: a
        // button spanning 260 to 340 across and 20 to 60 down, in a parent at 0, 0, gives cx 300
        // and cy 40.
        val delta_x = parent.left
        val delta_y = parent.top

        // get the center for the clipping circle
        val cx = (view.left + view.right) / 2 + delta_x
        val cy = (view.top + view.bottom) / 2 + delta_y

        // get the final radius for the clipping circle
        finalRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

        // create the animator for this view (the start radius is zero)
        circularReveal = ViewAnimationUtils.createCircularReveal(productHolder.quantityContainer, cx, cy, 0f, finalRadius)
        circularReveal.duration = 350

        // make the view visible and start the animation
        productHolder.quantityContainer.alpha = 1f
        circularReveal.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                startCountdown()
            }
        })
        circularReveal.start()
    }

    /**
     * Hides the overlay and cancels its pending countdown without saving, then forgets the holder;
     * with no overlay open it only clears the field.
     */
    private fun cancelCurrentAnimatingViewHolder() {
        currentAnimatingViewHolder?.let { currentAnimatingViewHolder ->
            currentAnimatingViewHolder.quantityContainer.visibility = View.GONE
            countdownHandler.removeCallbacks(countdownRunnable)
        }
        currentAnimatingViewHolder = null
    }

    private fun startCountdown() {
        // Removing first keeps a single pending run.
        countdownHandler.removeCallbacks(countdownRunnable)
        countdownHandler.postDelayed(countdownRunnable, TIMEOUT_DELAY.toLong())
    }

    /**
     * Open so subclasses can treat other view types as headers too.
     */
    protected open fun viewTypeIsHeader(viewType: Int): Boolean {
        return viewType == TYPE_HEADER_STANDARD
    }

    private fun viewTypeIsFooterShoppingCart(viewType: Int): Boolean {
        return viewType == TYPE_FOOTER_SHOPPING_CART
    }

    /**
     * Example: a list with 3 items gives 0 for the header, 1 to 3 from the base and 4 for the
     * transfer footer. A cart with 3 items gives 0 to 2 from the base and 3 for the promo footer.
     * An empty cart's only row, 0, is the header, which the bind hides. Item positions reach the
     * base unshifted.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && (!shoppingListViewData!!.isShoppingCart || super.getItemCount() == 0)) {
            return TYPE_HEADER_STANDARD
        } else if (position == super.getItemCount() + 1 && !shoppingListViewData!!.isShoppingCart) {
            return TYPE_FOOTER_SHOPPING_LIST
        } else if (position == super.getItemCount() && shoppingListViewData!!.isShoppingCart) {
            return TYPE_FOOTER_SHOPPING_CART
        } else return super.getItemViewType(position)
    }

    /**
     * Lists shift by one for the header; position 0 would give -1 and is mapped to the first item
     * instead.
     */
    override fun getItem(position: Int): AbstractShoppingListItemAdapter.ShoppingListItemWrapper {
        if (!shoppingListViewData!!.isShoppingCart) {
            val newPosition = position - 1
            return if (newPosition >= 0) {
                super.getItem(newPosition)
            } else {
                super.getItem(0)
            }
        } else {
            return super.getItem(position)
        }
    }

    /**
     * Adds the extra rows to the base item count: 2 for a list's header and footer, and for a cart
     * 1 for the footer, or 0 when the side checkout box is shown. Example: a 3-item cart with the
     * box showing has 3 rows.
     */
    override fun getItemCount(): Int {
        val size = if (!shoppingListViewData!!.isShoppingCart) {
            2
        } else {
            if (context.resources.getBoolean(R.bool.isSideCheckoutBoxShowing)) 0 else 1
        }
        return super.getItemCount() + size
    }

    /**
     * Replaces the data only when it differs by equals, then updates the promo footer and the base
     * groups. Every row is rebound either way, so a header message set earlier appears even when
     * the data is equal.
     */
    open fun setData(newShoppingListDetailViewData: ShoppingListDetailViewData, fromSortChange: Boolean) {
        if (this.shoppingListDetailViewData != newShoppingListDetailViewData) {
            this.shoppingListDetailViewData = newShoppingListDetailViewData
            this.footerViewHolder?.promoCodeView?.updateShoppingListDetailViewData(newShoppingListDetailViewData)
            super.setData(this.shoppingListDetailViewData!!.shoppingListItemGroups, fromSortChange)
        }
        notifyDataSetChanged()
    }

    override fun refreshKeywords() {
        moveKeywords(onlyKeywords)
    }

    override fun isSwipeDisabled(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Header and promo footer rows never swipe, on top of the base rules.
        return super.isSwipeDisabled(viewHolder) || viewHolder is HeaderViewHolder
                || viewHolder is FooterViewHolder
    }

    /**
     * Rebinds every row so the comment backgrounds are redrawn.
     */
    override fun setCommentFieldsEnabled(enabled: Boolean) {
        commentFieldsEnabled = enabled
        notifyDataSetChanged()
    }

    override fun setSubstitutionFieldsEnabled(enabled: Boolean) {
        // nothing to do here.
    }

    override fun onFailedUpdatingShoppingList(message: String) {
        listener.onDisplaySnackbar(message)
    }

    override fun navigateToNativeCheckout() {
        context.startActivity(Henson.with(context).gotoCheckoutActivity().build())
    }

    /**
     * Uses startActivityForResult with request code 0, so the result goes to the hosting Activity;
     * context must be an Activity.
     */
    override fun navigateToStoreSelector() {
        (context as Activity).startActivityForResult(
                Henson.with(context).gotoStoreSelectorActivity()
                        .fromModule(BaseStoreLocatorActivity.Module.CART)
                        .build(), 0
        )
    }

    /**
     * Tracks the checkout only when detail data is present; the browser opens either way.
     */
    override fun navigateToWebCheckout(sessionUrl: String) {
        shoppingListDetailViewData?.let {
            analyticsController.trackWebCheckout(it)
        }
        context.startActivity(Henson.with(context).gotoWebBrowserActivity().checkoutUrl(sessionUrl).build())
    }

    override fun showThemedDialog(themedPopupViewData: ThemedPopupViewData) {
        // The first callback dismisses the reused dialog, and the other two are passed as null.
        minimumOrderAmountDialog.show(themedPopupViewData, { minimumOrderAmountDialog.dismiss() }, null, null)
    }

    override fun onFailedToInitiateCheckout(message: String) {
        // Shown on the Activity's content view with a long duration; context must be an Activity.
        Snackbar.make((context as Activity).window.decorView.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    override fun setLoadingVisible(visible: Boolean) {
        listener.setLoadingVisible(visible)
    }

    /**
     * Creates the list once and then refills that same instance, so spinner listeners from earlier
     * binds see the new options; the full rebind then fills the cart spinners.
     */
    override fun displayAvailableSubstitutions(substitutionOptions: List<SubstitutionOptionViewData>) {
        if (substitutionOptionViewDataList == null) {
            substitutionOptionViewDataList = ArrayList()
        }
        substitutionOptionViewDataList!!.clear()
        substitutionOptionViewDataList!!.addAll(substitutionOptions)

        if (currentDefaultSubstitutionValue == null) {
            currentDefaultSubstitutionValue = substitutionOptions.firstOrNull()?.value
        }

        notifyDataSetChanged()
    }

    override fun onFailedLoadingSubstitutionOptions(message: String) {
        listener.onDisplaySnackbar(message)
    }

    /**
     * ButterKnife.bind in init fills the four lateinit views, and onBindViewHolder then writes
     * their text and visibility.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.shopping_list_detail_header_title)
        internal lateinit var headerTitle: TextView
        @BindView(R.id.shopping_list_detail_header_value)
        internal lateinit var headerValue: TextView
        @BindView(R.id.shopping_list_detail_header_message)
        internal lateinit var message: TextView
        @BindView(R.id.shopping_list_detail_header_message_section)
        internal lateinit var messageSection: View


        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Cart footer holder whose promo view is set up by createFooterView and updated by setData.
     */
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.promo_code_view)
        internal lateinit var promoCodeView: PromoCodeView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * List footer holder whose button calls listener.onCheckoutClicked, wired in
     * createFooterViewShoppingList.
     */
    class FooterViewHolderShoppingList(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.transferToCartButton)
        internal lateinit var transferToCartButton: Button

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    companion object {
        /**
         * These row types differ from 0, the product row type, so onCreateViewHolder can tell them
         * apart.
         */
        protected const val TYPE_HEADER_STANDARD = 10
        private const val TYPE_FOOTER_SHOPPING_CART = 30
        private const val TYPE_FOOTER_SHOPPING_LIST = 40
        /**
         * Idle window in milliseconds; the count is saved after the first window with no quantity
         * tap.
         */
        private const val TIMEOUT_DELAY = 1000
    }
}
