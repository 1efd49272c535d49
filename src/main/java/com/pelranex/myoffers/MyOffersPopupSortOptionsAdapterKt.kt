/*
 * View-type ids for sort rows, kept as 0 and 1 to match the adapter's count of 2.
 */
@file:JvmName("MyOffersPopupSortOptionsAdapterKt")

package com.pelranex.myoffers

const val VIEW_TYPE_OPTION_TEXT = 0

const val VIEW_TYPE_OPTION_AIR_MILES = 1
