/*
 * Opens the marketing push URL stored in the owner's preferences on the owner sheet, titled with
 * the app push agreement string.
 */
package app.dialog

import com.brandicorp.brandi3.R

class MarketingPushAction(private val owner: PushAgreeBottomSheet) : Function0<Unit> {
    override fun invoke() {
        val marketingPushUrl = owner.databaseTableLazy.value.prefs
            .getString("marketing_push_url", "")
        owner.openWebPage(
            marketingPushUrl,
            owner.resources.getString(R.string.setting_dialog_push_agree_app)
        )
    }
}
