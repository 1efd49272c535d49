/*
 * Product grid adapter that only forwards an optional image-loaded listener, null by default, to
 * GridViewModelAdapter.
 */
package com.pelranex.search

import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.util.WatchableImageView

class ProductGridViewModelAdapter(listenerAnimation: WatchableImageView.OnImageLoadedListener? = null) : GridViewModelAdapter(listenerAnimation)
