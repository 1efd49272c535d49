/*
 * Binds a detail product cell from the product model inside a DetailProductCellViewModel. It
 * anchors the comparison price according to whether the regular price is hidden. Image taps go to
 * the product's tap action with the picture as shared element. GridViewModelAdapter supplies the
 * optional image-loaded listener and calls onViewRecycled for this holder.
 */
package com.pelranex.shared.adapter.viewholders

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelranex.databinding.ItemProductDetailCellBinding
import com.pelranex.shared.SharedElement
import com.pelranex.util.WatchableImageView
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModel
import com.pelranex.viewmodel.product.cells.ProductCellViewModel

class DetailProductViewHolder(
    private val binding: ItemProductDetailCellBinding,
    private val listenerAnimation: WatchableImageView.OnImageLoadedListener?
) : ItemViewHolder(binding.root) {

    fun bind(viewModel: DetailProductCellViewModel) {

        val productViewModel = viewModel.productCellViewModel
        binding.viewModel = productViewModel

        val tvPrice = binding.tvProductCellComparisonPrice
        val parentLayout = tvPrice.layoutParams as? ConstraintLayout.LayoutParams
        // A null isHidden counts as shown. When the regular price is hidden, the comparison price
        // is pinned to the parent's start; otherwise it is pinned to the parent's end.
        if(productViewModel.regularPrice.isHidden == true){
            parentLayout?.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            parentLayout?.endToEnd = ConstraintLayout.LayoutParams.UNSET
        } else  {
            parentLayout?.startToStart = ConstraintLayout.LayoutParams.UNSET
            parentLayout?.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // The layout params were edited in place, so a new layout pass is requested.
        binding.tvProductCellComparisonPrice.requestLayout()

        listenerAnimation?.let {
            binding.ivDetailProductCellPicture.setOnImageLoadedListener(it)
        }

        binding.ivDetailProductCellPicture.setOnClickListener {
            productClick(productViewModel)
        }
    }

    private fun productClick(viewModel: ProductCellViewModel){
        viewModel.tapAction?.perform(SharedElement(binding.ivDetailProductCellPicture))
    }

    /**
     * Called on recycling to close the cart and list controls if they are open.
     */
    fun onViewRecycled() {
        binding.qpProductCellCart.closeIfOpened()
        binding.qpProductCellList.closeIfOpened()
    }


}
