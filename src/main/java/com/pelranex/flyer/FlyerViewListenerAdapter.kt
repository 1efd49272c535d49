/*
 * Adapts the flyer view's listener interface to one optional callback. Every event except a single
 * tap is ignored, and a single tap is forwarded only when it carries an annotation.
 */
package com.pelranex.flyer

import com.flipp.flyerkit.FlyerView

class FlyerViewListenerAdapter (
    private val onSingleTap: ((FlyerView.TapAnnotation) -> Unit)?
) : FlyerView.FlyerViewListener {
    override fun onFlyerLoading(flyerView: FlyerView?) = Unit

    override fun onFlyerLoadError(flyerView: FlyerView?, ex: Exception?) = Unit

    override fun onDoubleTap(
        flyerView: FlyerView?,
        tapAnnotation: FlyerView.TapAnnotation?,
        x: Int,
        y: Int
    ) = Unit

    override fun onSingleTap(
        flyerView: FlyerView?,
        tapAnnotation: FlyerView.TapAnnotation?,
        x: Int,
        y: Int
    ) {
        // A tap without an annotation, or with no callback supplied, is dropped silently.
        tapAnnotation?.let { onSingleTap?.invoke(it) }
    }

    override fun onLongPress(
        flyerView: FlyerView?,
        tapAnnotation: FlyerView.TapAnnotation?,
        x: Int,
        y: Int
    ) = Unit

    override fun onScroll(flyerView: FlyerView?) = Unit

    override fun onFlyerLoaded(flyerView: FlyerView?) = Unit
}
