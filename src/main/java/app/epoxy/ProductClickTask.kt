/*
 * Runnable that handles an event item action by its prefix. CD and PP actions look up the event
 * entry whose code matches and track a banner link event with that entry's link. AAA actions share
 * the event through KakaoShareHelper. Any other action tracks a banner link event with the code
 * itself and the event id.
 */
package app.epoxy

import kr.co.quavorix.brandi_app.databinding.EpoxyItemEventBinding
import app.navigation.BannerEvent.GoToBannerLinkEvent
import app.ui.KakaoShareHelper
import app.ui.LinkTypes

internal class ProductClickTask(
        private val owner: CouponItem,
        private val action: String,
        private val code: String,
        private val view: EpoxyItemEventBinding) : Runnable {

    override fun run() {
        val context=view.webView.context
        val services=owner.lazyService.value
        val cartTracker = services?.appsFlyerTracker
        // Does nothing when the owner has no item or event body.
        val eventBody = owner.item?.eventBody?:return
        when {
            // Prefix checks ignore case, so "cd…" and "Pp…" also match this branch.
            action.startsWith("CD", ignoreCase = true) ||
                    action.startsWith("PP", ignoreCase = true) -> {
                if (action.startsWith("PP", ignoreCase = true)) {
                    services?.appsFlyerTracker
                }
                // Only the first entry with a matching code is tracked; when no code matches,
                // nothing is tracked.
                for (i in eventBody.items.indices) {
                    if (code == eventBody.items[i].code) {
                        val link = eventBody.items[i].link
                        // An action that LinkTypes.fromValue does not map gives an empty type
                        // name.
                        GoToBannerLinkEvent(
                                LinkTypes.fromValue(action)?.name.orEmpty(),
                                link,
                                null,
                                null,
                                null
                        ).track()
                        break
                    }
                }
            }
            action.startsWith("AAA", ignoreCase = true) -> {
                KakaoShareHelper.shareEvent(null, context, eventBody)
            }
            else -> {
                GoToBannerLinkEvent(
                        LinkTypes.fromValue(action)?.name.orEmpty(),
                        code,
                        null,
                        null,
                        eventBody.id
                ).track()
            }
        }
    }

}
