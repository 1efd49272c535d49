package com.pelranex.util

import com.pelranex.PelranexAndroidImageResourceMapper
import com.pelranex.R
import com.pelranex.resources.PelranexImageResource

/**
 * The drawable of a product category icon; the all-products icon when the icon has none.
 */
class ProductCategoryImageHelper {
    companion object {
        private val imageResourceMapper = PelranexAndroidImageResourceMapper()

        fun getCategoryImage(imageResource: PelranexImageResource): Int =
            imageResourceMapper.getDrawableResourceId(imageResource) ?: R.drawable.ic_product_category_all_product
    }
}
