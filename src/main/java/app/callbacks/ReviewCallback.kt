package app.callbacks

import app.base.ui.BaseFragment
import logging.AppLogger
import com.appsflyer.AppsFlyerLib
import com.google.firebase.iid.InstanceIdResult
import kr.co.quavorix.brandi_app.RootApplication

/**
 * [kind] 0 returns [target] (a list) and ignores the input, 1 passes the FCM token to AppsFlyer,
 * any other value scrolls [target] to the given position (-1 means the last item).
 */
class ReviewCallback(private val kind: Int, private val target: Any) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> target as List<*>
        1 -> {
            val application = target as RootApplication
            val token = (value as InstanceIdResult).token
            AppLogger.d("AppsFlyerLib FCM TOKEN updated")
            // Registers the FCM token with AppsFlyer for uninstall measurement.
            AppsFlyerLib.getInstance().updateServerUninstallToken(application, token)
            Unit
        }
        else -> {
            val scrollTarget = target as BaseFragment<*, *>
            val position = value as Int?
            if (position == null || position != -1) {
                scrollTarget.scrollToPosition(position!!)
            } else {
                // -1 resolves to the last index; e.g. 10 items scroll to 9.
                scrollTarget.scrollToPosition(scrollTarget.recyclerView!!.adapter!!.itemCount - 1)
            }
            Unit
        }
    }
}
