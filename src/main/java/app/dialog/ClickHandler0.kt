/*
 * Maps registryIndex to one of four actions, each on a differently typed target. Three actions
 * return Unit. Index 2 instead builds constructor parameters from a fragment's arguments. The cast
 * for each branch fails with ClassCastException if the target is not the expected type.
 */
package app.dialog

import android.content.Context
import android.os.Parcelable
import org.koin.core.parameter.parametersOf
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageFragment
import kr.co.quavorix.brandi_app.app.page.refund.exchange.complete.ExchangeCompleteFragment
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity

class ClickHandler0(
    val registryIndex: Int,
    val target: Any,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (registryIndex) {
            0 -> {
                val fragment = target as OrderMemberAgreeFragment
                val context: Context? = fragment.context
                if (context != null) {
                    // The URL is looked up under privacy_collect_use_url with an empty-string
                    // default. The non-null assertion below throws only if the lookup itself
                    // returns null.
                    val url = WebActivity.settings.prefs
                        .getString("privacy_collect_use_url", "")
                    context.startActivity(
                        WebActivity.newIntent(
                            context,
                            url!!,
                            "\uac1c\uc778\uc815\ubcf4 \uc218\uc9d1 \ubc0f \uc774\uc6a9\uc5d0 \ub300\ud55c \uc548\ub0b4",
                        ),
                    )
                }
                // The sheet is dismissed whether or not a context was available, so the click
                // always closes it.
                fragment.dismiss()
                return Unit
            }
            1 -> {
                (target as EventPageFragment).scrollTop()
                return Unit
            }
            2 -> {
                val fragment = target as ExchangeCompleteFragment
                val gAuthKey = fragment.requireArguments().getString("g_auth_key")
                // This branch returns a Koin parameter holder rather than Unit. It holds the auth
                // key, or an empty string when the key is absent, followed by three parcelables.
                // Their order matters because Koin matches these parameters by position.
                // requireArguments throws if the fragment has no arguments bundle.
                return parametersOf(
                    gAuthKey ?: "",
                    fragment.requireArguments().getParcelable<Parcelable>("BUNDLE_REFUND_RESPONSE_DATA"),
                    fragment.requireArguments().getParcelable<Parcelable>("BUNDLE_ORDER_DETAIL_DATA"),
                    fragment.requireArguments().getParcelable<Parcelable>("BUNDLE_SELLER_ENTITY"),
                )
            }
            else -> {
                (target as MyPageFragment).viewModel.onEvent(MyPageEvent.NavigationEvent.OpenFirstTarget)
                return Unit
            }
        }
    }
}
