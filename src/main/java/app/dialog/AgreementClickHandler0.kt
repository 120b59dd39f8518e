/*
 * Wraps two unrelated click actions in one no-argument function, chosen by registryIndex, so the
 * same class can be passed to click helpers on different screens. Both branches return Unit.
 */
package app.dialog

import android.content.Context
import app.epoxy.PaymentAmountItem
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity

/**
 * Dispatches on registryIndex. Index 0 expects the agree fragment, and any other index expects a
 * PaymentAmountItem.PaymentAmountHolder.
 */
class AgreementClickHandler0(
    val registryIndex: Int,
    val target: Any,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (registryIndex) {
            0 -> {
                val fragment = target as OrderMemberAgreeFragment
                val context: Context? = fragment.context
                // Reading the lazy value here runs its initializer on first use. The web page
                // opens only when both the context and this URL are non-null.
                val url = fragment.lazyClickHandler.value as String?
                if (!arrayOf(context, url).contains(null)) {
                    context!!
                    url!!
                    context.startActivity(
                        WebActivity.newIntent(
                            context,
                            url,
                            "\uad6c\ub9e4\uc870\uac74 \ubc0f \uac1c\uc778\uc815\ubcf4 \uc81c3\uc790 \uc81c\uacf5",
                        ),
                    )
                }
                // Dismissal sits outside the null check, so the sheet closes on every click, even
                // when no page could be opened.
                fragment.dismiss()
                return Unit
            }
            else -> {
                val holder = target as PaymentAmountItem.PaymentAmountHolder
                val expandState = holder.cache
                val onExpandChanged: (() -> Unit)? = holder.onClick
                // The click does nothing at all unless both the holder's cached expand state and
                // its callback are present.
                if (!arrayOf(expandState, onExpandChanged).contains(null)) {
                    expandState!!
                    onExpandChanged!!
                    // State is flipped before refreshArrow so the view shows the new state,
                    // then the callback is notified.
                    expandState.isOpen = !expandState.isOpen
                    holder.refreshArrow()
                    onExpandChanged.invoke()
                }
                return Unit
            }
        }
    }
}
