/*
 * Sets an ImageView's drawable straight from an image resource, with no visibility handling. A
 * null imageMapper clears the image.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.ImageView
import com.dralanor.scratch.viewmodel.ImageResource

open class ImageResourceAdapter {
    fun bind(view: ImageView, imageResource: ImageResource) {
        view.setImageDrawable(imageMapper?.getDrawableResource(view.context, imageResource))
    }
}
