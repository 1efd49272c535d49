package com.pelranex.util

/** True only for a non-null true. */
fun check(value: Boolean?): Boolean = value == true
