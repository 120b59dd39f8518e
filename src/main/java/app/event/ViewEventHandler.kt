/*
 * Three callbacks chosen by kind: kind 0 shows or hides a share progress indicator, kind 1 puts
 * the error message into the invitation screen's recommend advice when getUserSelfRecommendCode
 * fails, and other kinds return the target unchanged.
 */
package app.event

import app.model.Result
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment
import app.model.message

class ViewEventHandler(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as EventPageFragment
            // Only the Boolean is read; true shows progress with the share_progress text, false
            // hides it.
            val eventInfo = input as Pair<Boolean, *>
            if (eventInfo.first) {
                val progressMsg = fragment.getString(R.string.share_progress)
                fragment.showProgress(progressMsg)
            } else {
                fragment.hideProgress()
            }
            Unit
        }
        1 -> {
            val fragment = target as InvitationFragment
            val eventInfo = input as Pair<Result.Error, String>?
            val label = eventInfo?.second
            fragment.viewModel
            // A null pair gives a null label, which never matches, so the !! below runs only with
            // a non-null pair.
            if ("getUserSelfRecommendCode" == label) {
                val recommendHolder = fragment.recommendHolder!!
                val msg = eventInfo!!.first.message
                recommendHolder.holder.adviceText = msg
                fragment.recommendHolder!!.showAdvice()
            }
            Unit
        }
        else -> target
    }
}
