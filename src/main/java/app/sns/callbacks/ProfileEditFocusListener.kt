/*
 * Fragment-result callback for the profile edit screen. When the bundle's isResult flag is true,
 * it moves focus to the SMS EditText inside smsLayout. A missing flag counts as false and nothing
 * happens.
 */
package app.sns.callbacks

import android.os.Bundle
import android.widget.EditText
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

internal class ProfileEditFocusListener(private val fragment: ProfileEditFragment) :
    Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            val smsEditText = fragment.binding.smsLayout.findViewById<EditText>(R.id.et_sms)
            smsEditText.requestFocus()
        }
    }
}
