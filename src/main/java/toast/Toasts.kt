package toast

import android.widget.Toast
import kr.co.quavorix.brandi_app.RootApplication

/**
 * Short toasts shown from places that hold no Context, on the application context.
 */
object Toasts {

    /**
     * A toast with [message]; [subMessage], when not empty, goes on a second line. [iconRes] is
     * not drawn, since a plain text toast has no icon.
     */
    class Message(val message: String, val subMessage: String = "", val iconRes: Int? = null) {
        /** Nothing is shown before the application is created. */
        fun show() {
            val context = RootApplication.instance ?: return
            val text = if (subMessage.isEmpty()) message else message + "\n" + subMessage
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
