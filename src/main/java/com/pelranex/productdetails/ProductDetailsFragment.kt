package com.pelranex.productdetails

/**
 * These keys must stay stable, since values stored under an old key are not found under a new one.
 */
private const val PRODUCT_VIEW_DATA = "productViewData"
private const val SECTION_TYPE = "sectionType"
private const val TRANSITION_NAME = "transitionName"
