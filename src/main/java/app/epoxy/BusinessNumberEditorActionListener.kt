/*
 * Handles keyboard actions for the business-number field: on Done it hides the keyboard and clears
 * the field's focus.
 */
package app.epoxy

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.extension.hideKeyboard
import kr.co.quavorix.brandi_app.databinding.EpoxyItemFastPayCashReceiptBinding

class BusinessNumberEditorActionListener(private val binding: EpoxyItemFastPayCashReceiptBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                binding.etBusinessNumber.hideKeyboard()
                binding.etBusinessNumber.clearFocus()
            }
        }
        // Returns true for every action id, Done or not, so each one is reported as handled.
        return true
    }
}
