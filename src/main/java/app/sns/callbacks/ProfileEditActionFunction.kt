/*
 * Acts as one function that does two jobs chosen by actionType. Its input and output are loosely
 * typed, so each branch casts the argument and the target to the types it expects. A wrong pairing
 * fails with a cast exception.
 */
package app.sns.callbacks

import android.os.Bundle
import app.base2.NavigationAction
import app.certification.CertificationArgs
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel

class ProfileEditActionFunction(
    private val actionType: Int,
    private val target: Any
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (actionType) {
            // Opens the certification screen when the dialog confirms.
            0 -> {
                // Branch 0 needs a Bundle argument and a ProfileEditFragment target. It always
                // returns Unit, whether or not navigation happened.
                val isExistOrNotResult = p1 as Bundle
                val fragment = target as ProfileEditFragment
                if (isExistOrNotResult.getBoolean("isResult", false)) {
                    fragment.pushFragment(NavigationAction(
                        R.id.action_global_certificationFragment,
                        CertificationArgs()
                    ))
                }
                return Unit
            }

            // Reads the stored SMS marketing push setting.
            else -> {
                // Every actionType other than 0 lands here. p1 must be a non-null Boolean and the
                // target a ConfigListViewModel, or the cast throws. The preference value is
                // returned, with false when the key is absent.
                p1 as Boolean
                val viewModel = target as ConfigListViewModel
                return viewModel.session.pushSetting().pushPrefs.getBoolean("is_push_marketing_sms", false)
            }
        }
    }
}
