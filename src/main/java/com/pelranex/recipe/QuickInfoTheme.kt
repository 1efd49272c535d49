/*
 * Turns a flavor into text, separator and icon colors for a quick-info block: each public method
 * picks a color resource id for the flavor, then resolves it through the context into a color int.
 */
package com.pelranex.recipe

import android.content.Context

import androidx.core.content.ContextCompat

import com.pelranex.R

/**
 * HOME_PAGE makes all three colors white; DEFAULT uses separate brand text, separator and accent
 * colors.
 */
class QuickInfoTheme(private val context: Context, private val flavor: QuickInfoThemeEnum) {

    fun textColor(): Int {
        return ContextCompat.getColor(context, getTextColorInt())
    }

    fun separatorColor(): Int {
        return ContextCompat.getColor(context, getSeparatorColorInt())
    }

    fun drawableColor(): Int {
        return ContextCompat.getColor(context, getDrawableColorInt())
    }

    private fun getTextColorInt(): Int {

        // This when is used as an expression, so it must cover every enum value; a new
        // QuickInfoThemeEnum entry will not compile until all three mappings handle it.
        return when (flavor) {
            QuickInfoThemeEnum.HOME_PAGE -> R.color.white
            QuickInfoThemeEnum.DEFAULT -> R.color.brandBlackText
        }
    }

    private fun getSeparatorColorInt(): Int {

        return when (flavor) {
            QuickInfoThemeEnum.HOME_PAGE -> R.color.white
            QuickInfoThemeEnum.DEFAULT -> R.color.separatorColor
        }
    }


    private fun getDrawableColorInt(): Int {

        return when (flavor) {
            QuickInfoThemeEnum.HOME_PAGE -> R.color.white
            QuickInfoThemeEnum.DEFAULT -> R.color.accent
        }
    }
}
