/*
 * Formats a product price label into a TextView with spans. Weighted prices show the whole text at
 * 14dp, with the price substring in the black font at 18dp. Other prices show the whole text in
 * that font at the view's own size. The view's text is cleared first, and the model's text colour,
 * if any, is applied last.
 */
package com.pelranex.binding

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.pelranex.R
import com.pelranex.components.CustomTypefaceSpan
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel

class ProductPriceLabelBindingAdapter : ComponentBindingAdapter<TextView, ProductPriceLabelViewModel> {
    override fun bind(view: TextView, viewModel: ProductPriceLabelViewModel) {
        super.bind(view, viewModel)

        val typeFace = ResourcesCompat.getFont(view.context, R.font.main_black)
        // Clearing first means a null text leaves the view empty instead of showing a price from
        // an earlier binding.
        view.text = null
        viewModel.apply {
            if (isWeighted) {
                text?.let { priceText ->
                    val length = priceText.length
                    val spannableString = SpannableString(priceText)
                    // The true flag makes 14 and 18 density-independent pixels rather than raw
                    // pixels.
                    spannableString.setSpan(AbsoluteSizeSpan(14, true), 0, length, 0)

                    price?.let { price ->
                        val start = spannableString.indexOf(price)
                        val end = start + price.length
                        spannableString.setSpan(
                            CustomTypefaceSpan(typeFace),
                            start,
                            end,
                            0
                        )
                        // This span is added after the whole-text 14dp span, so 18dp applies over
                        // the price range.
                        spannableString.setSpan(
                            AbsoluteSizeSpan(18, true),
                            start,
                            end,
                            0
                        )
                    }
                    view.text = spannableString
                }
            } else {
                // Non-weighted text gets only the typeface span, so its size comes from the view.
                text?.let { priceText ->
                    val length = priceText.length
                    val spannableString = SpannableString(priceText)
                    spannableString.setSpan(CustomTypefaceSpan(typeFace), 0, length, 0)
                    view.text = spannableString
                }
            }

            // The colour is applied to the whole view, outside both branches, so it holds even
            // when text is null.
            textColor?.let {
                view.setTextColor(it.intValue)
            }
        }
    }
}
