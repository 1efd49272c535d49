/*
 * Turns an ImageResource into an Android drawable by looking up its resource id in resourceMap and
 * loading that id. It tries VectorDrawableCompat first and falls back to
 * AppCompatResources.getDrawable when that gives null or the resource is not found. Both public
 * methods are open, so they can be overridden.
 */
package com.dralanor.scratch.viewmodel.android

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.dralanor.scratch.viewmodel.ImageResource

open class AndroidImageResourceMapper(private val resourceMap: Map<ImageResource, Int>) {
    open fun getDrawableResourceId(imageResource: ImageResource?): Int? {
        // A null or unmapped imageResource yields null, and getDrawableResource then returns null
        // as well.
        return resourceMap[imageResource]
    }

    open fun getDrawableResource(context: Context, imageResource: ImageResource?): Drawable? {
        return getDrawableResourceId(imageResource)?.let {
            getVectorDrawableCompat(context, it) ?: AppCompatResources.getDrawable(context, it)
        }
    }

    private fun getVectorDrawableCompat(context: Context, resourceId: Int): VectorDrawableCompat? {
        return try {
            VectorDrawableCompat.create(context.resources, resourceId, context.theme)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
