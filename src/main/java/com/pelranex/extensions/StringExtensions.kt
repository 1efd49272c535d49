/*
 * Strips accents by NFD decomposition and removal of combining marks, so "é" becomes "e";
 * lowerCasedNoAccent also lowercases.
 */
package com.pelranex.extensions

import java.text.Normalizer

fun String.removeAccents(): String {
    val normalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    return Regex("\\p{InCombiningDiacriticalMarks}+").replace(normalizedString, "")
}

fun String.lowerCasedNoAccent(): String {
    return removeAccents().toLowerCase()
}
