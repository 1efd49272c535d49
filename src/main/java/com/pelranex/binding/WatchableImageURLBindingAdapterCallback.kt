package com.pelranex.binding

import com.pelranex.util.WatchableImageView
import com.squareup.picasso.Callback

/**
 * Tells the view that its load ended, whether the image or the error image is shown, so a
 * transition waiting for it never hangs.
 */
class WatchableImageURLBindingAdapterCallback(private val view: WatchableImageView) : Callback {
    override fun onSuccess() {
        view.notifyImageLoaded()
    }

    override fun onError(e: Exception) {
        view.notifyImageLoaded()
    }
}
