package app.epoxy

import android.widget.TextView

/** The field's text without surrounding blanks. */
val TextView.trimmedText: String
    get() = EditTextUtil.getTrimmedText(this)
