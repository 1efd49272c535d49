package com.dralanor.scratch.viewmodel.android

/**
 * How a view is clipped: NONE leaves it as it is, CIRCLE clips it to a circle.
 */
enum class ViewCrop {
    NONE,
    CIRCLE
}
