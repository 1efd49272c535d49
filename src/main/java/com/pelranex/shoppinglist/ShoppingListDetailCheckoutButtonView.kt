/*
 * A FrameLayout footer for the shopping list detail screen that holds the checkout button, a
 * loading spinner and a list of cost lines, some of which fold out. initialize must run first: it
 * stores the presenter, sets the button label and wires either the cart footer or the hidden list
 * footer. The presenter then pushes cost lines through displayTotals, which clears the footer and
 * rebuilds it as FooterItemView children. A keyboard listener set up on attach and the overridden
 * setVisibility keep the footer gone while the soft keyboard is open. Button text, the estimated
 * total and the footerItems rows are saved into a Bundle and rebuilt on restore.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.pelranex.R
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.databinding.ViewShoppingListDetailCheckoutButtonBinding
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter
import com.pelranex.util.check

import com.dralanor.coffeeshop.util.concurrent.ThreadUtil

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class ShoppingListDetailCheckoutButtonView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ShoppingCartFooterPresenter.Listener, CheckoutButton {

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState, so both must use the
     * same constants.
     */
    companion object {
        private const val SUPER_STATE = "superstate"
        private const val COST = "cost"
        private const val BUTTON = "button"
        private const val FOOTER_ITEMS = "footer"
    }

    /**
     * Filled in init before any other member runs; fields for views that only some layout variants
     * have are nullable.
     */
    internal lateinit var binding: ViewShoppingListDetailCheckoutButtonBinding
    /**
     * Null until initialize runs, so attachListener and the detach call do nothing before then.
     */
    private var footerPresenter: ShoppingCartFooterPresenter? = null
    /**
     * Null until initialize; displayTotals checks it so that a plain shopping list never builds
     * footer rows.
     */
    private var isShoppingCart: Boolean? = null
    private var currentCheckoutButtonText: String? = null
    private var onDataPopulatedListener: CheckoutButton.OnDataPopulatedListener? = null
    /**
     * Set to false by the keyboard listener while the keyboard is open on the expandable layout;
     * setVisibility then forces GONE.
     */
    internal var canBeVisible = true
    private var keyboardUnregistrar: Unregistrar? = null

    init {
        // Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_shopping_list_detail_checkout_button, this, true)
        // Tints the spinner's indeterminate drawable with the white text colour; SRC_IN keeps its
        // shape and replaces its colour.
        binding.shoppingListDetailCheckoutButtonLoading.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.white_text), PorterDuff.Mode.SRC_IN)
    }

    /**
     * True when the inflated layout has no footerExpandableLayout; with that layout the footer
     * does not fold, and the totals go into estimatedTotal and footerItems.
     */
    internal fun isTabletView() = binding.footerExpandableLayout == null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The presenter stops calling back once the view leaves the window; attachListener joins
        // it again.
        footerPresenter?.detachListener()
        // Dropping the keyboard listener here matches its registration in onAttachedToWindow.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
    }

    override fun attachListener() {
        footerPresenter?.attachListener(this)
    }

    override fun onSaveInstanceState(): Parcelable {
        val b = Bundle()
        // The Bundle wraps the framework's own state under its own key so restore can hand it back
        // unchanged.
        b.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        b.putString(COST, binding.estimatedTotal?.text.toString())
        b.putString(BUTTON, binding.shoppingListDetailCheckoutButton.text.toString())
        // Only the rows in footerItems are saved; sticky header and sticky total rows are rebuilt
        // by the next displayTotals.
        b.putParcelableArrayList(FOOTER_ITEMS, saveFooterItems())
        return b
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            binding.estimatedTotal?.text = state.getString(COST)
            binding.shoppingListDetailCheckoutButton?.text = state.getString(BUTTON)
            restoreFooterItems(array = state.getParcelableArrayList<FooterItemWrapper>(FOOTER_ITEMS) as ArrayList<FooterItemWrapper>)
            // The parent's state is restored last, after the texts and rows this view owns are
            // back.
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun initialize(shoppingListViewData: ShoppingListViewData,
                            presenter: ShoppingCartFooterPresenter) {
        this.footerPresenter = presenter
        // Picks the label by list type: checkout for a cart, transfer for a plain list.
        binding.shoppingListDetailCheckoutButton.setText(if (shoppingListViewData.isShoppingCart) R.string.shopping_list_checkout_cart
        else R.string.shopping_list_transfer_to_cart)
        currentCheckoutButtonText = binding.shoppingListDetailCheckoutButton.text.toString()
        binding.shoppingListDetailCheckoutButtonLoading.visibility = View.GONE
        this.isShoppingCart = shoppingListViewData.isShoppingCart
        // The cart branch wires the fold-out controls; the list branch hides the footer's
        // rootView.
        if (isShoppingCart.check()) {
            setUpForShoppingCart()
        } else {
            setUpForShoppingList()
        }
        // Goes through the overridden setVisibility, so it follows rootView's visibility and still
        // stays gone while the keyboard blocks it.
        this.visibility = binding.rootView?.visibility ?: View.VISIBLE
    }

    /**
     * Hides the footer root view for a plain shopping list.
     */
    private fun setUpForShoppingList() {
        binding.rootView?.visibility = View.GONE
    }

    private fun setUpForShoppingCart() {
        if (isTabletView()) {
            return
        }
        // One listener shared by every footer area, so a tap anywhere opens or closes both the
        // item layout and the air miles layout together.
        val onClickListener = OnClickListener {
            binding.footerExpandableLayout?.toggle()
            binding.footerAirMileExpandableLayout?.toggle()

            binding.footerExpand?.let {
                // Flips the arrow: with scaleY 1, 1 × -1 = -1 < 0 so it animates to -1; with
                // scaleY -1 the product is 1, so it animates back to 1.
                it.animate()?.scaleY(if (it.scaleY * -1 < 0) -1F else 1F)?.start()
            }
        }
        // Both sections start folded, so the first tap opens them together.
        binding.footerExpandableLayout?.setExpanded(false)
        binding.footerAirMileExpandableLayout?.setExpanded(false)
        binding.footerItems.setOnClickListener(onClickListener)
        binding.footerExpand?.setOnClickListener(onClickListener)
        binding.stickyItems?.setOnClickListener(onClickListener)
        binding.stickyHeader?.setOnClickListener(onClickListener)
        binding.topBackground?.setOnClickListener(onClickListener)
        binding.cartAirMilesLabel.setOnClickListener(onClickListener)

        binding.footerExpand?.isClickable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The keyboard library needs an Activity, so this view assumes it is inflated with an
        // Activity context.
        val activityContext: android.app.Activity? = context as android.app.Activity
        // Attach can happen again after a detach, so an old registration is removed before a new
        // one is made.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activityContext, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                ThreadUtil.runOnUiThread(object : Runnable {
                    override fun run() {
                        // Only the expandable layout hides when the keyboard opens; without
                        // footerExpandableLayout the footer stays visible.
                        canBeVisible = !isOpen || isTabletView()
                        // Visibility is set again from rootView's visibility, so the override can
                        // show the footer again when the keyboard closes.
                        visibility = binding.rootView?.visibility ?: View.VISIBLE
                    }
                })
            }
        })
    }

    override fun setVisibility(visibility: Int) {
        // While canBeVisible is false every request becomes GONE; the requested value is not
        // stored, so callers set it again later.
        if (canBeVisible) {
            super.setVisibility(visibility)
        } else {
            super.setVisibility(View.GONE)
        }
    }

    override fun setActionButtonEnabled(enabled: Boolean) {}

    /**
     * Clicks meant for the whole view go to the checkout button instead.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.shoppingListDetailCheckoutButton.setOnClickListener(l)
    }

    override fun setButtonOnClickListener(onClickListener: OnClickListener) {
        binding.shoppingListDetailCheckoutButton.setOnClickListener(onClickListener)
    }

    override fun setButtonTitle(title: String) {
        currentCheckoutButtonText = title
        binding.shoppingListDetailCheckoutButton?.text = currentCheckoutButtonText
    }

    override fun displayTotals(lines: List<ShoppingCartFooterLineViewData>) {
        // Rows are built only when the button is clickable and the data is a cart; otherwise the
        // current footer is left unchanged.
        if (binding.shoppingListDetailCheckoutButton.isClickable && isShoppingCart.check()) {
            animateIfNecessary()
            // Removes old rows before adding new ones, so repeated calls do not stack duplicates;
            // an empty list leaves the footer cleared and fires no populated callback.
            cleanupFooter()

            if (lines.isEmpty()) {
                return
            }
            populateData(lines)
            onDataPopulatedListener?.onDataPopulated()

            if (!isTabletView()) {
                binding.topShadow?.visibility = View.VISIBLE
                binding.topBackground?.visibility = View.VISIBLE
            }
        }
    }

    private fun animateIfNecessary() {
        if (isTabletView()) {
            return
        }

        binding.footerExpand?.let {
            // Runs only while the expand arrow is still GONE, which is its state until the first
            // non-empty totals arrive.
            if (it.visibility == View.GONE) {
                // Reveal the hidden footer controls and fade them in
                binding.footerExpand?.visibility = View.VISIBLE
                binding.stickyItems?.visibility = View.VISIBLE
                binding.stickyHeader?.visibility = View.VISIBLE
                binding.topBackground?.visibility = View.VISIBLE

                binding.stickyHeader?.animate()?.alpha(1F)?.start()
                binding.footerExpand?.animate()?.alpha(1F)?.scaleY(1F)?.start()
                binding.stickyItems?.animate()?.alpha(1F)?.start()
            }
        }
    }

    private fun populateData(lines: List<ShoppingCartFooterLineViewData>) {
        // The first sticky line goes to the header; later sticky lines are shown as totals.
        var isSticky = true
        // Example with rows [sticky A, plain B, sticky C, sticky D]: on the expandable layout A
        // goes to stickyHeader, B to footerItems, and C and D become totals in stickyItems.
        // Otherwise A goes to footerItems, B to footerItems, and C then D overwrite
        // estimatedTotal, so D's amount is the one shown.
        lines.forEach {
            val itemView = FooterItemView(context)
            itemView.setFooterInfo(it)
            if (it.isSticky) {
                if (isSticky) {
                    if (isTabletView()) {
                        binding.footerItems.addView(itemView)
                    } else {
                        binding.stickyHeader?.addView(itemView)
                    }
                } else {
                    itemView.setAsTotal()
                    if (isTabletView()) {
                        binding.estimatedTotal?.text = itemView.binding.amount.text
                    } else {
                        binding.stickyItems?.addView(itemView)
                    }
                }
                isSticky = false
            } else {
                binding.footerItems.addView(itemView)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Never intercepts, so touches always reach the button and the footer's children.
        return false
    }

    override fun setOnDataPopulatedListener(onDataPopulatedListener: CheckoutButton.OnDataPopulatedListener) {
        this.onDataPopulatedListener = onDataPopulatedListener
    }

    private fun cleanupFooter() {
        if (!isTabletView()) {
            binding.stickyHeader?.removeAllViews()
            binding.stickyItems?.removeAllViews()
        } else {
            // Without sticky containers the only sticky output is the estimatedTotal text, so that
            // is what gets cleared.
            binding.estimatedTotal?.text = ""
        }
        binding.footerItems.removeAllViews()
    }

    private fun saveFooterItems(): ArrayList<FooterItemWrapper> {
        val list = ArrayList<FooterItemWrapper>()
        for (i in 0 until binding.footerItems.childCount) {
            // The cast expects every child of footerItems to be a FooterItemView, which holds
            // while only populateData and restoreFooterItems add rows.
            val item = binding.footerItems.getChildAt(i) as FooterItemView
            list.add(FooterItemWrapper(title = item.binding.title.text.toString(), amount = item.binding.amount.text.toString(), isTotal = item.isTotalFooterItem()))
        }

        return list
    }

    private fun restoreFooterItems(array: List<FooterItemWrapper>) {
        for (item in array) {
            val footerItem = FooterItemView(context)
            footerItem.setFooterInfo(item)
            binding.footerItems.addView(footerItem)
        }
    }

    /**
     * A parcelable copy of a footer row's displayed text, used to save and restore rows along with
     * the view state.
     */
    class FooterItemWrapper(
            val title: String = "", val amount: String = "", val isTotal: Boolean = false) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Field order here must match the read order in createFromParcel: title, amount, then
            // isTotal as 1 or 0.
            parcel.writeString(title)
            parcel.writeString(amount)
            parcel.writeInt(if (isTotal) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FooterItemWrapper> {
            override fun createFromParcel(source: Parcel): FooterItemWrapper {
                // The !! assertions rely on writeToParcel always writing non-null strings, which
                // the non-null title and amount fields ensure.
                return FooterItemWrapper(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FooterItemWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

}
