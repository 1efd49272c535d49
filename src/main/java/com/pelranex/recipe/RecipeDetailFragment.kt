package com.pelranex.recipe

/**
 * Argument keys share the names of the activity's intent extras.
 */
private const val RECIPE_ID = "recipeId"
private const val SOURCE = "source"
private const val SHARE_URL = "shareUrl"
private const val IMAGE_RATIO_PORTRAIT = 40
private const val IMAGE_RATIO_LANDSCAPE = 55
private const val TITLE_PADDING_RATIO = 8
private const val RECIPE_CARD_OVERLAP_RATIO = 6
