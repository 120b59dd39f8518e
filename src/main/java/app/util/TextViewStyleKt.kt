package app.util

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView

fun TextView.makeBold() {
    this.setTypeface(this.typeface, Typeface.BOLD)
}

fun TextView.makeNormal() {
    this.setTypeface(Typeface.create(typeface, Typeface.NORMAL))
}

fun TextView.toggleBold() {
    // Non-empty text becomes bold; empty text is reset to normal weight.
    if(this.text.isNotEmpty()) {
        this.setTypeface(this.typeface, Typeface.BOLD)
    }else {
        this.setTypeface(Typeface.create(typeface, Typeface.NORMAL))
    }
}

// Adds the underline flag to the text paint
fun TextView.strikeThrough() {
    val paint = paintFlags
    // OR keeps other paint flags already set.
    paintFlags = paint or Paint.UNDERLINE_TEXT_FLAG
}

/** The text shown, as a plain String. */
fun TextView.textString(): String = text.toString()
