/*
 * Declares a file-private copy of the category query argument key.
 */
@file:JvmName("CatalogSubcategoryFragmentKt")

package com.pelranex.catalog

private const val CATEGORY_QUERY_VIEW_DATA: String = "categoryQueryViewData"
