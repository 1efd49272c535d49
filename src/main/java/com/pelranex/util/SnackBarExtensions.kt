package com.pelranex.util

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** A long snack bar on the fragment's activity's content view. Nothing if it has none. */
fun longRootSnackBar(fragment: Fragment, message: String?) {
    val root = fragment.activity?.findViewById<android.view.View>(android.R.id.content) ?: return
    Snackbar.make(root, message ?: "", Snackbar.LENGTH_LONG).show()
}
