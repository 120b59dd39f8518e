/*
 * Serves as one shared callback whose selector picks the behavior. Selector 0 returns target cast
 * to an ArrayList. Any other selector treats target as the profile edit fragment and value as a
 * result Bundle.
 */
package app.page.handlers

import android.os.Bundle
import databinding.FragmentProfileEditBinding
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

class ProfileEditResultHandler2(
    val selector: Int,
    val target: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                return target as ArrayList<*>
            }
            else -> {
                val fragment = target as ProfileEditFragment
                val bundle = value as Bundle
                // Focus moves to the input's edit text only when the bundle's "isResult" flag is
                // true. A missing key reads as false, so nothing happens then.
                if (bundle.getBoolean("isResult", false)) {
                    (fragment.binding as FragmentProfileEditBinding).content.inputLayout.editText.requestFocus()
                }
                return Unit
            }
        }
    }
}
