/*
 * Assigns transition names on construction: the source view gets "image_" plus a random UUID, and
 * each other view gets its paired string plus that same suffix.
 */
package com.pelranex.shared

import android.view.View

import androidx.core.util.Pair

import java.util.UUID

data class SharedElement(val sourceView: View, val otherSharedElements: List<Pair<View, String>> = emptyList()) {

    init {
        val suffix = UUID.randomUUID()
            .toString()
        sourceView.transitionName = "image_" + suffix
        otherSharedElements.forEach { pair ->
            pair.first?.transitionName = pair.second + "_" + suffix
        }
    }
}
