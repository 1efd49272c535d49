/*
 * Holds the two argument keys as private constants.
 */
@file:JvmName("ShoppingListDetailFragmentKt")

package com.pelranex.shoppinglist

private const val SHOPPING_LIST_VIEW_DATA = "shoppingListViewData"

private const val MESSAGE = "message"
