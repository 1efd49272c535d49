package com.dralanor.scratch.viewmodel.android

/**
 * The image mapper the application set, for callers that read it through a function.
 */
fun getImageMapper(): AndroidImageResourceMapper? = imageMapper
