/*
 * Holds the activity, the message and the view references for one displayed in-app message, and
 * sends its dismissal through tasks posted to the main looper. dismiss() posts a fade-out task.
 * When that animation ends, DismissAnimatorListener posts the dismiss task. The display, layout
 * and dismiss tasks fill in container and webView. The companion holds one process-wide flag and
 * the call that reports the message as opened.
 */
package app.inapp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import app.inapp.model.InAppMessage
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the views of a displayed in-app message and handles its dismissal.
 */
internal class InAppView(
    @JvmField val activity: Activity,
    @JvmField val message: InAppMessage,
) {
    // The display, layout and dismiss tasks (Java) read and set these directly.
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var container: FrameLayout? = null
    @JvmField var webView: WebView? = null
    /**
     * This flag is read and set only in dismiss(). Only the first call posts the fade-out task,
     * and every later call returns at once.
     */
    private var dismissed = false

    /**
     * This runs after the fade-out animation ends, so InAppDismissTask is posted only after the
     * animation has finished.
     */
    class DismissAnimatorListener(private val inAppView: InAppView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            inAppView.mainHandler.post(InAppDismissTask(inAppView))
        }
    }

    fun dismiss() {
        if (dismissed) return
        dismissed = true
        mainHandler.post(InAppFadeOutTask(this))
    }

    companion object {
        /**
         * There is one flag per process, shared by every InAppView, that the display code can set
         * atomically.
         */
        @JvmField val shownGuard = AtomicBoolean(false)

        @JvmStatic
        fun sendOpenedEvent(activity: Activity, notificationId: String) {
            // The event is built with the captured time and posted to the client's crm-events
            // path. Any failure is logged at verbose level and not rethrown.
            try {
                val clientId = BluxPreferences.getClientId(activity, false)
                val apiKey = BluxPreferences.getApiKey(activity, false)
                val payload = JSONObject().apply {
                    put("notification_id", notificationId)
                    put("crm_event_type", "inapp_opened")
                    put("captured_at", TimeProvider.now())
                }
                HttpClient.post(apiKey, "/applications/$clientId/crm-events", payload, null)
            } catch (e: Exception) {
                logVerbose("INAPP VIEW: Failed to send inapp_opened event: ${e.message}")
            }
        }
    }
}
