/*
 * Formats a distance to two decimals, so 1.5f becomes "1.50".
 */
package com.pelranex.stores

object StoreHelper {
    fun formatDistance(rawDistance: Float) = String.format("%.2f", rawDistance)
}
