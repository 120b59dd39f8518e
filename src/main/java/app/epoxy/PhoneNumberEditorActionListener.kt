package app.epoxy

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.extension.hideKeyboard
import kr.co.quavorix.brandi_app.databinding.BusinessNumberBinding

class PhoneNumberEditorActionListener(
    private val binding: BusinessNumberBinding
) : TextView.OnEditorActionListener {
    /**
     * Returns true for every action, so none reach default handling. Only Done hides the keyboard
     * and drops focus.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.etPhoneNumber.hideKeyboard()
            binding.etPhoneNumber.clearFocus()
        }
        return true
    }
}
