/*
 * Reads a fragment result bundle and, only when its "isResult" flag is true, asks the host
 * activity to perform a back press.
 */
package app.sns.callbacks

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

class BackPressResultCallback(
    private val fragment: ProfileEditFragment
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            fragment.activity?.onBackPressed()
        }
    }
}
