/*
 * Selects which color set QuickInfoTheme resolves for a quick-info block.
 */
package com.pelranex.recipe

enum class QuickInfoThemeEnum {
    HOME_PAGE,
    DEFAULT
}
