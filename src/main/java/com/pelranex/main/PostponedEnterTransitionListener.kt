/*
 * Single-method callback interface whose readyForTransition has no default body.
 */
package com.pelranex.main

interface PostponedEnterTransitionListener {
    fun readyForTransition()
}
