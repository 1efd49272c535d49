package com.pelranex.util

/** True only for a non-null true. */
fun Boolean?.check(): Boolean = this == true
