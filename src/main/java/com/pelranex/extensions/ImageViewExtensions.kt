/*
 * Loads an Image into this view through Picasso. A local key is mapped to a resource id, and a web
 * image is loaded by its URL. Any other type is only logged and leaves the view unchanged.
 */
package com.pelranex.extensions

import android.util.Log
import android.widget.ImageView
import com.pelranex.presenter.resources.Image
import com.pelranex.presenter.resources.LocalImageKey
import com.pelranex.presenter.resources.impl.WebImage
import com.pelranex.util.ImageKeyMapper
import com.squareup.picasso.Picasso

fun ImageView.setImage(image: Image) {
    when (image) {
        is LocalImageKey -> {
            val imageId = ImageKeyMapper.getId(image)
            Picasso.get().load(imageId).into(this)
        }
        is WebImage -> {
            val url = image.imageUrl
            Picasso.get().load(url).into(this)
        }
        else -> Log.e("Type error", "Unsupported Image Type")
    }
}
