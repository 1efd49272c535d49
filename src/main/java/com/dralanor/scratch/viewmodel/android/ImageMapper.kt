package com.dralanor.scratch.viewmodel.android

/**
 * The mapper the binding adapters use to turn image resources into drawables; the application sets
 * it at start.
 */
var imageMapper: AndroidImageResourceMapper? = null
