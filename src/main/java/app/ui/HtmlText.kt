package app.ui

import android.text.Spanned

/** This text read as HTML (font colours, line breaks), as PriceFormatter.toHtml reads it. */
fun String.toHtml(): Spanned = PriceFormatter.toHtml(this)
