/*
 * Dispatches a one-argument callback by kind over four branches. They may open the app's store
 * listing through a market URI, hide the home delivery timer, read an edit-mode flag, or forward a
 * Bundle to a stored function.
 */
package app.delivery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.bookmark.folder.EditModeState
import app.home.HomeTodayTimerState
import app.home.HomeScreen
import app.home.JobCancelCallback
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment
import app.base.ui.PagerScreenEvent

// kind picks which callback runs on the target.
class ResultHandler(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as DeliveryListFragment
                val bundle = p1 as Bundle
                // isResult defaults to false when absent. With no activity, nothing is started.
                if (bundle.getBoolean("isResult", false)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(
                        StringBuilder().append("market://details?id=")
                            .append(fragment.activity?.packageName).toString()
                    )
                    fragment.activity?.startActivity(intent)
                }
                Unit
            }

            1 -> {
                val homeScreen = target as HomeScreen
                homeScreen.navigator.send(HomeTodayTimerState.TodayDeliveryTimerHidden)
                // Returns a JobCancelCallback for the home screen rather than Unit.
                JobCancelCallback(homeScreen)
            }

            2 -> {
                val event = target as PagerScreenEvent
                // p1 must be a Boolean or this cast throws, and its value is unused.
                p1 as Boolean
                (event as EditModeState).isEditMode
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (Bundle) -> Unit
                val bundle = p1 as Bundle
                function.invoke(bundle)
                Unit
            }
        }
    }
}
