/*
 * Opens the payment-cancellation personal-information page as a web link: the URL is read from the
 * stored preference payment_cancel_personal_info_url, and the title comes from the order
 * privacy-collection string resource.
 */
package app.epoxy

import kotlin.jvm.functions.Function0
import app.databinding.ImageTextBinding
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences
import app.navigation.NavigationEvent
import com.brandicorp.brandi3.R

class PaymentCancelPrivacyAction(private val binding: ImageTextBinding, private val settingsHolder: PrivacyAgreeModel.PrivacyAgreeHolder):Function0<Unit> {

    override fun invoke() {
        NavigationEvent.WebLink(
            (settingsHolder.lazyTable.value as AppPreferences).preferences.getString(
                "payment_cancel_personal_info_url",
                ""
            )!!,
            binding.root.context.getString(R.string.order_privacy_collect_agree_title)
        ).navigate()
    }

}
