/*
 * Moves the caret to the end of any existing text, then asks the input method manager to show the
 * keyboard implicitly for that field.
 */
package app.epoxy

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ShowKeyboardRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        if (editText.text.toString().length > 0) {
            editText.setSelection(editText.text.toString().length)
        }
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
