/*
 * Bundles three unrelated callbacks into one function object, choosing the branch by `kind` and
 * casting the untyped `target` to the type that branch needs. Kinds 0 and 1 return Unit, and every
 * other kind returns a boolean preference that defaults to false when unset.
 */
package app.delivery

import app.model.Result
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel
import kr.co.quavorix.brandi_app.app.page.delivery_frag.GuestDeliveryFragment

// Shared handler; `kind` selects which screen callback runs.
internal class ActionHandler(private val kind: Int, private val target: Any) :
    (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as GuestDeliveryFragment
                val pair = data as Pair<*, *>?
                val from = pair?.second as String?
                fragment.viewModel
                // Only data whose second element is the postOrdersVerification tag, which
                // PostOrdersVerificationJob passes with its errors, hides the progress indicator
                // and shows the message carried as the pair's first element.
                if (from == "postOrdersVerification") {
                    fragment.hideProgress()
                    fragment.showFragmentSnackbar((pair!!.first as Result.Error).message)
                }
                return Unit
            }
            1 -> {
                val fragment = target as ProfileEditFragment
                fragment.trackerService.eventLogger.logEvent(null, "\uacf5\ud1b5I_\ud655\uc778_click")
                return Unit
            }
            else -> {
                val viewModel = target as ConfigListViewModel
                return viewModel.appPreferences().pushSettings().prefs.getBoolean("is_push_night_marketing", false)
            }
        }
    }
}
