/*
 * When run, asks the input method manager to show the soft keyboard for the EditText implicitly.
 */
package app.ui.extension

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ShowKeyboardRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
