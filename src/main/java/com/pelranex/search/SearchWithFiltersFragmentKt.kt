/*
 * Private bundle key constants, with the file's JVM class name fixed by JvmName.
 */
@file:JvmName("SearchWithFiltersFragmentKt")

package com.pelranex.search

private const val CATEGORY_VIEW_DATA = "categoryViewData"

private const val IS_FROM_FLYER = "isFromFlyer"

private const val SEARCH_TERM = "searchTerm"
