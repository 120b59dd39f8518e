/*
 * Opens a web page with the personal information collection terms. The URL comes from the app
 * config preferences and the title from a string resource.
 */
package app.sns.callbacks

import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity

class OpenPersonalInfoAction(
    private val fragment: ProfileEditFragment
) : () -> Unit {

    override fun invoke() {
        // If the fragment is not attached to an activity, nothing is started.
        fragment.activity?.let {
            it.startActivity(
                WebActivity.createIntent(
                    it,
                    fragment.dataManager.appConfig().configPrefs.getString("my_page_personal_info_url", ""),
                    fragment.resources.getString(R.string.order_privacy_collect_agree_optional_title)
                )
            )
        }
    }
}
