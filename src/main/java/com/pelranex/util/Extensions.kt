/*
 * Small helpers: a null-safe non-empty check for strings, and two overloads that show a short
 * Snackbar from either literal text or a string resource.
 */
package com.pelranex.util

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun String?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

fun showShortSnackBar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}

fun showShortSnackBar(view: View, @StringRes message: Int) {
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}
