/*
 * Section ids that also serve as fragment tags; GROCERY equals CART (-1).
 */
package com.pelranex.sections

object Sections {
    const val HOME = 0
    const val CART = -1
    const val SHOPPING_LISTS = 2
    const val FLYER = 3
    const val MY_OFFERS = 1
    const val GROCERY = CART
}
