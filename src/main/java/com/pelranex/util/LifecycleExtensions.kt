/*
 * Tells whether the activity is resumed: isAtLeast(RESUMED) holds only in RESUMED, the highest
 * lifecycle state.
 */
package com.pelranex.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

fun AppCompatActivity.isResumed(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
