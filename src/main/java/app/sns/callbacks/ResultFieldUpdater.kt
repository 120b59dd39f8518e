/*
 * When a result bundle's "isResult" flag is true, writes the given value into the profile's
 * content input and message views through ProfileEditFragment.setContentsMessage, then focuses the
 * input.
 */
package app.sns.callbacks

import android.os.Bundle
import app.databinding.ProfileBinding
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

class ResultFieldUpdater(
    private val fragment: ProfileEditFragment,
    private val value: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            // The value is fixed when the updater is built, not taken from the bundle, so each
            // dialog needs its own instance.
            ProfileEditFragment.setContentsMessage(
                (fragment.binding as ProfileBinding).etContents,
                (fragment.binding as ProfileBinding).tvContentsMessage,
                value
            )
            (fragment.binding as ProfileBinding).etContents.requestFocus()
        }
    }
}
