/*
 * Binds a product cell. It moves the comparison price to the start or the end depending on whether
 * the regular price is hidden, and on tap it opens the product with the picture as a shared
 * element. onViewRecycled closes qpProductCell if it is open, but nothing in this holder calls it.
 */
package com.pelranex.shared.adapter.viewholders

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelranex.databinding.ItemProductCellBinding
import com.pelranex.shared.SharedElement
import com.pelranex.viewmodel.product.cells.ProductCellViewModel

class ProductViewHolder(private val binding: ItemProductCellBinding) : ItemViewHolder(binding.root) {
    fun bind(viewModel: ProductCellViewModel) {
        binding.viewModel = viewModel
        // Anchor the comparison price to the start when there is no regular price, otherwise to the end
        val layoutParams = binding.tvProductCellComparisonPrice.layoutParams as? ConstraintLayout.LayoutParams
        if (viewModel.regularPrice.isHidden) {
            layoutParams?.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams?.endToEnd = ConstraintLayout.LayoutParams.UNSET
        } else {
            layoutParams?.startToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams?.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Changing the params fields in place does not lay the view out again, so a layout pass is
        // requested to apply the new anchors.
        binding.tvProductCellComparisonPrice.requestLayout()
        binding.root.setOnClickListener {
            productClick(viewModel)
        }
    }

    private fun productClick(viewModel: ProductCellViewModel) {
        viewModel.tapAction?.perform(SharedElement(binding.ivProductCellPicture))
    }

    fun onViewRecycled(){
        binding.qpProductCell.closeIfOpened();
    }

}
