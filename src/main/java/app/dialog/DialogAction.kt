/*
 * Runs one of two deferred UI actions chosen by an integer id and casts the untyped owner to the
 * type that branch needs. Id 0 opens the marketing push page from the push agreement sheet, titled
 * with the email string. Any other id toggles a customer center holder between expanded and
 * collapsed and animates its arrow and content.
 */
package app.dialog

import android.view.View
import android.view.ViewPropertyAnimator
import app.epoxy.ArrowIconUpdater
import app.epoxy.ContentHideRunnable
import app.epoxy.CustomerCenterModel
import app.epoxy.ShowViewRunnable
import com.brandicorp.brandi3.R
import app.databinding.ArrowIconHolder

class DialogAction(private val actionId: Int, private val owner: Any) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> {
                val pushAgreeBottomSheet: PushAgreeBottomSheet = owner as PushAgreeBottomSheet
                val marketingPushUrl = pushAgreeBottomSheet.databaseTableLazy.value.prefs
                    .getString("marketing_push_url", "")
                pushAgreeBottomSheet.openWebPage(
                    marketingPushUrl,
                    pushAgreeBottomSheet.resources.getString(R.string.setting_dialog_push_agree_email)
                )

                return
            }
            else -> {
                (owner as CustomerCenterModel.CustomerCenterHolder).run {
                    // This flips the expanded flag and notifies the listener with the new value
                    // before any animation begins.
                    var toggled = expanded
                    toggled = !toggled
                    this.expanded = toggled
                    val isExpanded = expanded
                    expandListener?.onExpandChanged(isExpanded)
                    val arrowIconHolder: ArrowIconHolder = this.arrowIconHolder
                    val content: View = arrowIconHolder.content
                    val arrow: View = arrowIconHolder.arrow
                    // The arrow fades out over 200 ms, and ArrowIconUpdater is attached to run
                    // when that fade ends.
                    val animateContent: ViewPropertyAnimator =
                        arrow.animate().alpha(0f).setDuration(200)
                    val withEndAction: ViewPropertyAnimator =
                        animateContent.withEndAction(ArrowIconUpdater(this, arrowIconHolder))
                    if (expanded) {
                        // The value 0 is View.VISIBLE. Alpha is reset to 0 first, so the content
                        // fades in from invisible instead of appearing at full opacity at once.
                        content.visibility = 0
                        content.alpha = 0f
                        val animate: ViewPropertyAnimator =
                            content.animate().alpha(1f).setDuration(200)
                        val startAction: ViewPropertyAnimator =
                            animate.withStartAction(ShowViewRunnable(arrowIconHolder))
                        startAction.start()
                        return Unit
                    } else {
                        val animate: ViewPropertyAnimator =
                            content.animate().alpha(0f).setDuration(200)
                        // On collapse the content fades out over 200 ms, and ContentHideRunnable
                        // waits until the fade ends.
                        val withEndAction: ViewPropertyAnimator =
                            animate.withEndAction(ContentHideRunnable(arrowIconHolder))
                        withEndAction.start()
                        return Unit
                    }
                }
            }
        }
    }
}
