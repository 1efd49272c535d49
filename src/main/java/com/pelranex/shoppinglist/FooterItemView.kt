/*
 * A ConstraintLayout row that shows a footer title and amount. It can switch into a "total" style
 * with bold, larger text and a visible divider line. Either setFooterInfo overload fills the text,
 * and the wrapper overload can also apply the total style. The divider's visibility is the only
 * record of total state. onSaveInstanceState reads it into a Bundle with both texts, and
 * onRestoreInstanceState reapplies them.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.pelranex.R
import com.pelranex.databinding.ItemFooterLineBinding
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData

class FooterItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view during
     * construction.
     */
    val binding = ItemFooterLineBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The parent's own state is nested under SUPER_STATE so that onRestoreInstanceState can pass
     * exactly that object back to the parent.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        bundle.putString(TITLE, binding.title?.text.toString())
        bundle.putString(AMOUNT, binding.amount?.text.toString())
        bundle.putBoolean(IS_TOTAL, isTotalFooterItem())

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle is unpacked here, and any other state goes to the parent untouched,
        // because the parent expects its own Parcelable and not this wrapper.
        if (state is Bundle) {
            binding.title?.text = state.getString(TITLE)
            binding.amount?.text = state.getString(AMOUNT)
            val isTotal = state.getBoolean(IS_TOTAL)
            // A false flag leaves the current styling as it is, since nothing here switches a
            // total row back to normal.
            if (isTotal) {
                setAsTotal()
            }

            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * A null line is ignored and the previous text stays shown.
     */
    fun setFooterInfo(line: ShoppingCartFooterLineViewData?) {
        if (line == null) return
        binding.title.text = line.title
        binding.amount.text = line.amount
    }

    fun setFooterInfo(footerWrapper: ShoppingListDetailCheckoutButtonView.FooterItemWrapper?) {
        if (footerWrapper == null) return
        binding.title.text = footerWrapper.title
        binding.amount.text = footerWrapper.amount
        // A non-total wrapper does not undo earlier total styling.
        if (footerWrapper.isTotal) {
            setAsTotal()
        }
    }

    fun setAsTotal() {
        binding.title.typeface = ResourcesCompat.getFont(context, R.font.main_bold)
        binding.amount.typeface = ResourcesCompat.getFont(context, R.font.main_bold)
        // TOTAL_TEXT_SIZE of 15 becomes 15sp, so it scales with the user's font size setting.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, TOTAL_TEXT_SIZE.toFloat())
        binding.amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, TOTAL_TEXT_SIZE.toFloat())
        // isTotalFooterItem reads this visibility, so the divider must stay in step with the total
        // style.
        binding.line.visibility = View.VISIBLE
    }

    fun isTotalFooterItem(): Boolean {
        return binding.line.visibility == View.VISIBLE
    }

    /**
     * These keys are shared by save and restore, so renaming one makes previously saved state
     * restore as empty.
     */
    companion object {
        private const val TITLE = "title"
        private const val AMOUNT = "amount"
        private const val SUPER_STATE = "superstate"
        private const val IS_TOTAL = "istotal"

        private const val TOTAL_TEXT_SIZE = 15
    }
}
